/*
 * Records where each gesture starts on ACTION_DOWN. Once a move is wider than the touch slop and
 * wider than it is tall, it stops intercepting for the rest of that gesture so the child keeps the
 * sideways drag. In every other case SwipeRefreshLayout decides as usual.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A pull-to-refresh layout that leaves sideways drags to its children (horizontal lists, pagers).
 */
public class SwipeRefreshLayoutHorizontal extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Latched for one gesture and cleared on the next ACTION_DOWN.
     */
    private boolean horizontal;

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                // With a slop of 16 px, a move of dx 20 and dy 5 marks the gesture horizontal,
                // while dx 20 and dy 30 goes on to super. After the latch, later vertical movement
                // also returns false until the next down.
                if (horizontal || (dx > touchSlop && dx > Math.abs(event.getY() - startY))) {
                    horizontal = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
