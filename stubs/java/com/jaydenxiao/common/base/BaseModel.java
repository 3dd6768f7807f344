// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.base;

/** Marker for the model layer of a screen. */
public interface BaseModel {
}
