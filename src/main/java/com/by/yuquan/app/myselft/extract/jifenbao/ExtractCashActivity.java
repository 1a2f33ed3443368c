package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 提现: hosts ExtractCashFragment, whose layout holds the title bar.
 */
public class ExtractCashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashactivity_layout);
        unbinder = ButterKnife.bind(this);
        getSupportFragmentManager().beginTransaction().add(R.id.extract_container, new ExtractCashFragment()).commitNow();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's view, which holds the title bar, is made in onStart.
        setTitleName("提现");
    }

    @Override
    public void onClick(View v) {

    }
}
