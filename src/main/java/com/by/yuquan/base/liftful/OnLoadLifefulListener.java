package com.by.yuquan.base.liftful;

import java.lang.ref.WeakReference;

/**
 * Wraps a listener and drops the result once the screen that asked for it is gone.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final WeakReference<Lifeful> lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = new WeakReference<>(lifeful);
    }

    private boolean alive() {
        Lifeful owner = lifeful.get();
        return owner != null && owner.isAlive();
    }

    @Override
    public void success(T data) {
        if (alive()) listener.success(data);
    }

    @Override
    public void fail(T data) {
        if (alive()) listener.fail(data);
    }
}
