/*
 * Puts MyFansListFragment_v3 into the fans container of the shared fans layout with commitNow;
 * unlike the v2 activity it requests nothing and posts no events.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * Hosts MyFansListFragment_v3, which loads and shows everything itself.
 */
public class MyFansActivity_v3 extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myfansactivity_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.fans_container, new MyFansListFragment_v3()).commitNow();
    }

    @Override
    public void onClick(View v) {}
}
