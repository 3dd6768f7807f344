// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Keeps a presenter's subscriptions so they can all be ended together. */
public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription s) {
        if (s != null) {
            subscriptions.add(s);
        }
    }

    /** Unsubscribes everything added so far; the manager stays usable. */
    public void clear() {
        subscriptions.clear();
    }
}
