/*
 * Shows the exchange screen. It binds its views, sets the title and a grey right-hand label, and
 * shows that label's layout; tapping the layout opens the exchange record list.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity{

    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.kami_edit)
    public EditText kami_edit;
    @BindView(R.id.balance_txt)
    public TextView balance_txt;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. The returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("兑换记录");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        // The right-hand layout is made visible here so it can serve as the tap target bound to
        // onExchanggeRecordClick.
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.right_text_layout)
    public void onExchanggeRecordClick(){
        // An explicit intent naming ExchangeRecordActivity, so no intent filter is involved.
        Intent intent = new Intent();
        intent.setClass(this,ExchangeRecordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {}

    @OnClick(R.id.sm_layout)
    public void smClick(){}

}
