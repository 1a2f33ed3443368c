package com.by.yuquan.base.liftful;

/**
 * Something with a life span (a screen): callbacks are delivered only while it is alive.
 */
public interface Lifeful {
    boolean isAlive();
}
