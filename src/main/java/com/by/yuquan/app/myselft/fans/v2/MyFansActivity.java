/*
 * Shows the fans list fragment at once in onCreate, then, after the activity has started, reads
 * the stored user record for its uid, requests that user's team info and posts the data part on
 * the default EventBus. A reply without data posts nothing, and a failure shows nothing.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Hosts MyFansListFragment and feeds it the signed-in user's team info as EventBus message 70.
 */
public class MyFansActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myfansactivity_layout);
        // commitNow attaches the fragment before onCreate returns, so its view exists by the time
        // onPostCreate runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fans_container, new MyFansListFragment()).commitNow();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // after onStart, when the fragment's view exists and it listens for the message
        requestTeamInfo();
    }

    private void requestTeamInfo() {
        // The stored USERINFO JSON must be present and carry a uid that getAsInt can read.
        JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), JsonObject.class);
        MySelfService.getInstance(this).userTeamInfo(user.get("uid").getAsInt(), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                if (msg.get("data") != null) {
                    Message message = new Message();
                    message.what = 70;
                    // obj carries the data map as it is; receivers tell this message apart by what
                    // being 70.
                    message.obj = msg.get("data");
                    // Posted from the callback's thread; the thread it is delivered on depends on
                    // each subscriber's EventBus ThreadMode.
                    EventBus.getDefault().post(message);
                }
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    @Override
    public void onClick(View v) {}
}
