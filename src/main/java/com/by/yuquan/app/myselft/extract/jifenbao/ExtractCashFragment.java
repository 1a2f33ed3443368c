/*
 * Reads the cached USERINFO JSON on each resume to show the credit balances and the bound account,
 * and checks an entered amount before calling MySelfService.withdraw. A reply whose code is "0"
 * clears the field and calls reloadUserInfo. reloadUserInfo fetches user info through
 * LoginService, writes it back to USERINFO and redraws. View work from both replies is posted to
 * handler, and each callback is wrapped in OnLoadLifefulListener with this fragment as its
 * Lifeful. The header link and the account views open the withdraw record H5 page and
 * AddAccountNumberActivity.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.H5Utils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Withdrawal to the bound Alipay account: balances and account from the cached USERINFO.
 */
public class ExtractCashFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.jifenbaoNum)
    TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.zhifubao_logo)
    ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    TextView tishi_guize;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.tixian_edt)
    EditText tixian_edt;
    @BindView(R.id.jifenbaoNum_txt)
    TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    TextView tixianzhong_txt;
    private Handler handler;
    /**
     * Holds the map last shown, which submit and onAllClick read instead of parsing USERINFO
     * again.
     */
    private HashMap userInfo = new HashMap();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Created on the main thread while the view is made, so the runnables posted to it run
        // there.
        handler = new Handler();
        right_text.setText("提现记录");
        // Shows the header's right-hand link, which opens the withdraw record page.
        right_text_layout.setVisibility(View.VISIBLE);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on every resume shows account changes made on AddAccountNumberActivity after
        // returning from it.
        showUserInfo();
    }

    private void showUserInfo() {
        // Gson parses a raw HashMap's numbers as Double, so a credit of 5 shows as "5.0".
        userInfo = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", "")), HashMap.class);
        jifenbaoNum.setText(String.valueOf(userInfo.get("credit_total")));
        ketixian.setText(String.valueOf(userInfo.get("credit_withdrawable")));
        tixianzhong.setText(String.valueOf(userInfo.get("credit_withdrawing")));
        // A missing or empty withdraw_to makes the view show the unbound text instead of the name
        // and account.
        String account = userInfo.get("withdraw_to") == null ? "" : String.valueOf(userInfo.get("withdraw_to"));
        zhanghao.setText(TextUtils.isEmpty(account) ? "未绑定支付宝账号" : userInfo.get("withdraw_name") + " " + account);
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        H5Utils.open(getContext(), "withdrawRecord");
    }

    @OnClick(R.id.tiquAll_layout)
    public void onAllClick() {
        // Copies the withdrawable credit as displayed, for example "5.0", into the amount field.
        tixian_edt.setText(String.valueOf(userInfo.get("credit_withdrawable")));
    }

    @OnClick(R.id.changedZhiFuType)
    public void changedZhiFuType() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    @OnClick(R.id.zhifu_layout)
    public void zhifuLayoutClick() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    @OnClick(R.id.submit)
    public void submit() {
        // This bound-account test matches the one in showUserInfo, so a user shown as unbound
        // cannot submit.
        if (userInfo.get("withdraw_to") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("withdraw_to")))) {
            ToastUtils.showCenter(getContext(), "请先绑定支付宝账号");
            return;
        }
        String amount = tixian_edt.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        BigDecimal value;
        try {
            // BigDecimal accepts a sign, digits, a decimal point and an exponent. Text it cannot
            // parse counts as zero and is refused below.
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            // e.g. a lone "." typed in the decimal field
            value = BigDecimal.ZERO;
        }
        // Refuses zero and negatives, so "0.00" is rejected.
        if (value.signum() <= 0) {
            ToastUtils.showCenter(getContext(), "提现金额必须大于0");
            return;
        }
        // Compares exact decimals: with 5.0 withdrawable, "5" passes and "5.01" is refused.
        if (value.compareTo(new BigDecimal(String.valueOf(userInfo.get("credit_withdrawable")))) > 0) {
            ToastUtils.showCenter(getContext(), "提现金额不能大于可提现金额");
            return;
        }
        // The trimmed text is sent as typed, not the parsed value.
        MySelfService.getInstance(getContext()).withdraw(amount, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Posted to handler so that the toast and the field change happen on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any other code shows the server's msg and leaves the field and balances
                        // as they were.
                        if (!"0".equals(String.valueOf(msg.get("code")))) {
                            ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
                            return;
                        }
                        ToastUtils.showCenter(getContext(), "提现申请已提交");
                        tixian_edt.setText("");
                        // The withdrawal changes the balances, so they are fetched again rather
                        // than computed here.
                        reloadUserInfo();
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /** Re-reads the user info (balances) into USERINFO and shows it. */
    private void reloadUserInfo() {
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // A reply without data leaves USERINFO and the view unchanged.
                if (msg.get("data") == null) return;
                // USERINFO is written before the redraw is posted, so showUserInfo reads the new
                // values.
                SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(msg.get("data")));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showUserInfo();
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }
}
