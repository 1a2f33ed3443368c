/*
 * Fills four rows from the user record that SettingsHelper delivers through showUserInfo, and asks
 * for a fresh record on each resume so that changes made on the screens it opens appear when the
 * user returns. Blank values get placeholder texts. The WeChat row is also updated straight from
 * the result of the helper's edit screen, without waiting for a refresh. The other rows open
 * native screens or named H5 pages.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.H5Utils;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.google.gson.JsonObject;

/**
 * 账号与安全: the bound WeChat number, Alipay account, mobile and Taobao authorisation.
 */
public class MyAccountnumberSafeActivity extends BaseActivity implements SettingsHelper.UserInfoView {
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_tb_auth)
    TextView tvTbAuth;

    private SettingsHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountnumbersafeactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
        // The activity serves as both context and view for the helper, which calls showUserInfo
        // back.
        helper = new SettingsHelper(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, so onCreate needs no separate load.
        helper.refreshUserInfo();
    }

    @Override
    public void showUserInfo(JsonObject user) {
        showWx(SettingsHelper.text(user, "wx_number"));
        String zfb = SettingsHelper.text(user, "withdraw_to");
        // An empty withdraw_to shows 未绑定.
        tvZfb.setText(TextUtils.isEmpty(zfb) ? "未绑定" : zfb);
        tvMobile.setText(SettingsHelper.text(user, "mobile"));
        // Only the exact text 1 counts as authorised; any other value shows 未授权.
        tvTbAuth.setText("1".equals(SettingsHelper.text(user, "taobao_auth")) ? "已授权" : "未授权");
    }

    private void showWx(String wxNumber) {
        tvWx.setText(TextUtils.isEmpty(wxNumber) ? "未设置" : wxNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String wxNumber = SettingsHelper.weixNumberResult(requestCode, resultCode, data);
        // Only a non-null result from the helper updates the row; other results leave it as it
        // was.
        if (wxNumber != null) showWx(wxNumber);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.rl_mobile, R.id.rl_tb_auth, R.id.rl_pay_pwd, R.id.rl_account_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                helper.openWeixNumber();
                break;
            case R.id.rl_zfb:
                startActivity(new Intent(this, AddAccountNumberActivity.class));
                break;
            case R.id.rl_mobile:
                H5Utils.open(this, "changeMobile");
                break;
            case R.id.rl_tb_auth:
                H5Utils.open(this, "taobaoAuth");
                break;
            case R.id.rl_pay_pwd:
                H5Utils.open(this, "payPassword");
                break;
            case R.id.rl_account_cancellation:
                H5Utils.open(this, "accountCancellation");
                break;
        }
    }
}
