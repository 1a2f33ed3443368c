/*
 * Selecting a platform row marks it, stores its code in the platform field and requests that
 * platform's profit; onCreate makes the first selection, tb. A reply is shown only if its code is
 * 0 and its platform still matches the field, so a late answer for a row the user has left is
 * dropped. Showing the data copies fourteen named values into fourteen text views. The other
 * handlers open the detail page, the withdraw screen or a help dialog for one of seven remind
 * icons.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.H5Utils;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收益: balances and the figures of one platform (tb, jd or pdd), chosen by its row.
 */
public class ProfitMainActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.credit3)
    TextView credit3;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.unliquidated)
    TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    TextView last_month_payment;
    @BindView(R.id.today_payment)
    TextView today_payment;
    @BindView(R.id.today_payment_share)
    TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    TextView yesterday_share;
    @BindView(R.id.tb_checked)
    LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    LinearLayout pdd_checked;
    private Handler handler;
    /**
     * Platform selected last; each reply is checked against it so stale replies are dropped.
     */
    private String platform;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profit_main_layout);
        // Binding must come before the row call below, which sets the check marks.
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        // Calls the click handler directly so tb is selected and loaded when the screen opens.
        onTbJdPddClick(findViewById(R.id.tb_layout));
    }

    @OnClick({R.id.tb_layout, R.id.jd_layout, R.id.pdd_layout})
    public void onTbJdPddClick(View v) {
        // Only the mark of the tapped row stays visible.
        tb_checked.setVisibility(v.getId() == R.id.tb_layout ? View.VISIBLE : View.GONE);
        jd_checked.setVisibility(v.getId() == R.id.jd_layout ? View.VISIBLE : View.GONE);
        pdd_checked.setVisibility(v.getId() == R.id.pdd_layout ? View.VISIBLE : View.GONE);
        // Any id other than jd_layout or pdd_layout maps to tb, which covers the direct call from
        // onCreate.
        final String platform = v.getId() == R.id.jd_layout ? "jd" : v.getId() == R.id.pdd_layout ? "pdd" : "tb";
        this.platform = platform;
        MySelfService.getInstance(this).getProfit(platform, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the user taps jd and then pdd quickly, the jd reply arrives with pdd
                        // stored, fails the check and is ignored. code is compared through
                        // String.valueOf, so an Integer 0 or the string 0 passes.
                        if (platform.equals(ProfitMainActivity.this.platform) && "0".equals(String.valueOf(msg.get("code")))) showProfit((Map) msg.get("data"));
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    private void showProfit(Map data) {
        // views and keys are parallel arrays where views[i] shows data under keys[i], so both must
        // keep the same order and length.
        TextView[] views = {credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
                last_month_Settlement, thismonth_settlement, last_month_payment, today_payment,
                today_payment_share, yesterday_payment, yesterday_share};
        String[] keys = {"credit3", "sum_price", "withdraw", "unliquidated", "tb_sum_price", "jd_sum_price", "pdd_sum_price",
                "last_month_Settlement", "thismonth_settlement", "last_month_payment", "today_payment",
                "today_payment_share", "yesterday_payment", "yesterday_share"};
        for (int i = 0; i < keys.length; i++) {
            // A missing key shows the text null.
            views[i].setText(String.valueOf(data.get(keys[i])));
        }
    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick() {
        H5Utils.open(this, "profitDetail");
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick() {
        startActivity(new Intent(this, ExtractCashActivity.class));
    }

    @OnClick({R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7})
    public void onRemindClick(View v) {
        // ids and the profit_remind string array are matched by index, remind1 showing texts[0]
        // and remind7 texts[6]; the array needs at least seven entries.
        int[] ids = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        String[] texts = getResources().getStringArray(R.array.profit_remind);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == v.getId()) {
                // The dialog has only a dismiss button.
                new AlertDialog.Builder(this).setMessage(texts[i]).setPositiveButton("知道了", null).show();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
