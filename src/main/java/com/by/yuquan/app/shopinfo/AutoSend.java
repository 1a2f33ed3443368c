package com.by.yuquan.app.shopinfo;

import android.os.Handler;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The auto-send call of the goods screens: puts the goods into a queue ("queue" at the end, "jump"
 * at the front, "moments") and toasts the answer. Call on the main thread.
 */
class AutoSend {
    static void send(final BaseActivity activity, String type, String goodsId) {
        final Handler handler = new Handler();
        MySelfService.getInstance(activity).autoSend(type, goodsId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            Map data = (Map) msg.get("data");
                            ToastUtils.showCenter(activity, "已加入队列，第" + data.get("position") + "位");
                        } else {
                            ToastUtils.showCenter(activity, String.valueOf(msg.get("msg")));
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, activity));
    }
}
