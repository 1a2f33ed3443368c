/*
 * Shows the user's profile rows, the app version and the cache size, and sends each row tap to a
 * screen, an H5 page or a SettingsHelper action. The version is set once in onCreate, while the
 * cache size and the user record are refreshed on every resume; the record arrives later through
 * showUserInfo. Text fields are edited through helper.editField with the record key and a dialog
 * title, and the WeChat row also takes its new value straight from the edit screen's result.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.H5Utils;
import com.google.gson.JsonObject;

/**
 * 设置 (the launcher): profile, account, notices, privacy, version, cache and log out.
 */
public class MySettingMainActivity extends BaseActivity implements SettingsHelper.UserInfoView {
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_weixin_number)
    TextView tvWeixinNumber;
    @BindView(R.id.tv_version_value)
    TextView tvVersionValue;
    @BindView(R.id.tv_cache_value)
    TextView tvCacheValue;
    @BindView(R.id.rl_setting_ip)
    RelativeLayout rlSettingIp;
    @BindView(R.id.rl_userid)
    RelativeLayout rl_userid;
    @BindView(R.id.rl_userid_line)
    View rl_userid_line;

    private SettingsHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // The activity serves as both context and view for the helper, which calls showUserInfo
        // back.
        helper = new SettingsHelper(this, this);
        // The version cannot change while the app runs, so it is read once.
        tvVersionValue.setText(helper.versionName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume so that space used or freed elsewhere shows on return.
        tvCacheValue.setText(helper.cacheSize());
        helper.refreshUserInfo();
    }

    @Override
    public void showUserInfo(JsonObject user) {
        helper.showAvatar(ivUserLogo, user);
        tvNickname.setText(SettingsHelper.text(user, "nickname"));
        tvUserid.setText(SettingsHelper.text(user, "uid"));
        tvRealname.setText(SettingsHelper.text(user, "realname"));
        String wxNumber = SettingsHelper.text(user, "wx_number");
        // An empty WeChat number shows 未设置, the same rule the account screen uses.
        tvWeixinNumber.setText(TextUtils.isEmpty(wxNumber) ? "未设置" : wxNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String wxNumber = SettingsHelper.weixNumberResult(requestCode, resultCode, data);
        // Only a non-null result from the helper updates the row.
        if (wxNumber != null) tvWeixinNumber.setText(wxNumber);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.rl_setting_ip, R.id.rl_nickname, R.id.rl_realname, R.id.rl_address, R.id.rl_accountnumber,
            R.id.rl_weixin, R.id.rl_notice, R.id.rl_privacy, R.id.rl_feedback, R.id.rl_version, R.id.tv_clear,
            R.id.exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_nickname:
                // Each edit row passes its record key and a dialog title; this one edits nickname
                // under 修改昵称.
                helper.editField("nickname", "修改昵称");
                break;
            case R.id.rl_realname:
                helper.editField("realname", "修改真实姓名");
                break;
            case R.id.rl_address:
                helper.editField("address", "修改地址");
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                helper.openWeixNumber();
                break;
            case R.id.rl_notice:
                helper.openNotificationSettings();
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_feedback:
                H5Utils.open(this, "feedback");
                break;
            case R.id.rl_version:
                helper.checkVersion();
                break;
            case R.id.tv_clear:
                helper.clearCache();
                // The size is read again right after clearing so the row reflects the clear
                // without waiting for the next resume.
                tvCacheValue.setText(helper.cacheSize());
                break;
            case R.id.exit_login:
                // Log-out is handled entirely by the helper.
                helper.logout();
                break;
        }
    }
}
