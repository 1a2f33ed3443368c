package com.by.yuquan.base;

import android.os.Handler;
import android.os.Message;

/**
 * The 60-second countdown of an SMS-code button. start() runs the listener once, then sends the
 * caller's handler what=0 with the seconds left in arg1 every second, and what=1 at the end. A
 * start while a countdown runs is ignored.
 */
public class CountDownTime {
    private static final int SECONDS = 60;
    private Handler handler;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                handler.sendMessage(Message.obtain(handler, 0, left, 0));
                handler.postDelayed(this, 1000);
            } else {
                handler.sendEmptyMessage(1);
                handler = null;
            }
        }
    };

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (this.handler != null) return;
        this.handler = handler;
        left = SECONDS;
        listener.execute();
        handler.sendMessage(Message.obtain(handler, 0, left, 0));
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tick);
            handler = null;
        }
    }

    public interface OnExecuteChangeListerner {
        void execute();
    }
}
