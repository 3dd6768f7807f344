// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.base;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Builds a screen's presenter or model from the type arguments its class gives the base class. */
final class TypeArguments {
    private TypeArguments() {
    }

    /**
     * Returns a new instance of type argument {@code index} that {@code owner}'s class (or one of its
     * superclasses) gives to {@code base}; null when the class is raw, the argument is not a plain
     * concrete class (a parameterized type, a type variable, an interface, an abstract class), or
     * it cannot be built with its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    static <X> X create(Object owner, Class<?> base, int index) {
        try {
            for (Class<?> c = owner.getClass(); c != null && c != base; c = c.getSuperclass()) {
                Type sup = c.getGenericSuperclass();
                if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == base) {
                    Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                    if (index >= args.length || !(args[index] instanceof Class)) {
                        return null;
                    }
                    Class<?> arg = (Class<?>) args[index];
                    if (arg.isInterface() || Modifier.isAbstract(arg.getModifiers())) {
                        return null;
                    }
                    return (X) arg.getDeclaredConstructor().newInstance();
                }
            }
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
        return null;
    }
}
