/*
 * Shows exchangerecordactivity_layout with its title bar text set through BaseActivity; taps
 * routed to onClick do nothing.
 */
package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * The exchange records screen, opened from the exchange screen's header.
 */
public class ExchangeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangerecordactivity_layout);
        // This must come after setContentView, because setTitleName looks up the title bar views
        // in the current layout and skips any it cannot find.
        setTitleName("兑换记录");
    }

    @Override
    public void onClick(View v) {}
}
