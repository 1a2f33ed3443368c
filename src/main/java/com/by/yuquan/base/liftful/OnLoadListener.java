package com.by.yuquan.base.liftful;

/**
 * Result of a server call: success for every answer the server gave, fail when none could be read.
 */
public interface OnLoadListener<T> {
    void success(T data);

    void fail(T data);
}
