/*
 * Shows the signed-in user's profile and account state, and sends each settings row to a web page,
 * another screen or a dialog run by SettingsHelper. The helper is built in onCreate and holds this
 * activity as both its host and its UserInfoView, so its fetches and edits come back through
 * showUserInfo. On each resume the cache size is measured again and refreshUserInfo draws the
 * cached USERINFO, then the server's copy if it answers with code 0. The WeChat number is the one
 * value that comes back as an activity result, read in onActivityResult.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 设置: profile, bound accounts, security, notices, privacy, version, cache and log out.
 */
public class SettingMainActivity extends BaseActivity implements SettingsHelper.UserInfoView {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.nicheng_text)
    TextView nicheng_text;
    @BindView(R.id.wxNumber_text)
    TextView wxNumber_text;
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.totalcachesize)
    TextView totalcachesize;
    @BindView(R.id.weixin_right_txt)
    TextView weixin_right_txt;
    @BindView(R.id.bingding_mobile_layout)
    RelativeLayout bingding_mobile_layout;
    @BindView(R.id.bingding_mobile_txt)
    TextView bingding_mobile_txt;
    @BindView(R.id.bingding_zfb_txt)
    TextView bingding_zfb_txt;
    @BindView(R.id.zfbNumber_text)
    TextView zfbNumber_text;
    @BindView(R.id.weixin_binding_right_txt)
    TextView weixin_binding_right_txt;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.taobao_shouquan)
    TextView taobao_shouquan;
    @BindView(R.id.realname_label)
    TextView realname_label;
    @BindView(R.id.realname_text)
    TextView realname_text;
    @BindView(R.id.changeRealname)
    TextView changeRealname;
    @BindView(R.id.setting_ip)
    RelativeLayout setting_ip;

    private SettingsHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        // Binding has to happen before any bound field is touched; until then the fields below are
        // null.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text.setText("编辑");
        right_text_layout.setVisibility(View.VISIBLE);
        // The helper needs the bound views to exist, because its callbacks go straight into
        // showUserInfo.
        helper = new SettingsHelper(this, this);
        // Shows an empty label when the package lookup fails.
        versionName.setText(helper.versionName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Measured again on each resume, so a return from another screen shows the current size,
        // e.g. 1536 bytes reads "1.5KB".
        totalcachesize.setText(helper.cacheSize());
        // Calls showUserInfo at once with the cached data, then again on the main thread if the
        // server answers code 0. One resume can therefore draw the screen twice.
        helper.refreshUserInfo();
    }

    @Override
    public void showUserInfo(JsonObject user) {
        // Uses the logo when the avatar is missing or fails to load.
        helper.showAvatar(user_logo, user);
        userid.setText(SettingsHelper.text(user, "uid"));
        nicheng_text.setText(SettingsHelper.text(user, "nickname"));
        realname_text.setText(SettingsHelper.text(user, "realname"));
        showWxNumber(SettingsHelper.text(user, "wx_number"));
        String mobile = SettingsHelper.text(user, "mobile");
        // An empty mobile, whether missing or null in the JSON, reads "未绑定".
        bingding_mobile_txt.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        String zfb = SettingsHelper.text(user, "withdraw_to");
        zfbNumber_text.setText(zfb);
        // The action label follows whether an account is stored: "去绑定" when empty, "更换" otherwise.
        bingding_zfb_txt.setText(TextUtils.isEmpty(zfb) ? "去绑定" : "更换");
        // Only the text "1" counts as authorised. A numeric 1 in the cached JSON also reads as "1"
        // through text(), so both forms work.
        taobao_shouquan.setText("1".equals(SettingsHelper.text(user, "taobao_auth")) ? "已授权" : "未授权");
    }

    /**
     * Shared by showUserInfo and onActivityResult, so the number and its action label always
     * change together.
     */
    private void showWxNumber(String wxNumber) {
        wxNumber_text.setText(wxNumber);
        weixin_right_txt.setText(TextUtils.isEmpty(wxNumber) ? "去设置" : "修改");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null for any other request, any other result code, a missing intent or an empty number,
        // and the labels then stay as they are. onResume runs after this and draws USERINFO again.
        String wxNumber = SettingsHelper.weixNumberResult(requestCode, resultCode, data);
        if (wxNumber != null) showWxNumber(wxNumber);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.right_text_layout})
    public void onEditBtnClick() {
        H5Utils.open(this, "editInfo");
    }

    @OnClick({R.id.bingding_mobile_layout})
    public void setMobile() {
        H5Utils.open(this, "bindMobile");
    }

    @OnClick({R.id.changeRealname})
    public void changeRealname() {
        // The dialog starts with the current real name and updates the cache and the screen only
        // on code 0.
        helper.editField("realname", "修改真实姓名");
    }

    @OnClick({R.id.setting_ip})
    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    @OnClick({R.id.checkappupdate})
    public void checkappupdate() {
        helper.checkVersion();
    }

    @OnClick({R.id.changeNickname})
    public void changeNickname() {
        helper.editField("nickname", "修改昵称");
    }

    @OnClick({R.id.setting_clear})
    public void clearMemory() {
        // Measured again after clearing, so anything that could not be deleted still counts in the
        // label.
        helper.clearCache();
        totalcachesize.setText(helper.cacheSize());
    }

    @OnClick({R.id.exit_login})
    public void exitLoginClick() {
        // Removes the cached USERINFO and closes this screen only.
        helper.logout();
    }

    @OnClick({R.id.weixNumber_layout})
    public void addWeiNumber() {
        // Started for a result; the answer comes back in onActivityResult under REQUEST_WX_NUMBER.
        helper.openWeixNumber();
    }

    @OnClick({R.id.messageremind_layout})
    public void settingMsgRemid() {
        // On Android 8 and later this opens the app's notification page; before that it opens the
        // app's details page.
        helper.openNotificationSettings();
    }

    @OnClick({R.id.bingding_zfb_layout})
    public void bindingZFB() {
        startActivity(new Intent(this, AddAccountNumberActivity.class));
    }

    @OnClick({R.id.bingding_wx_layout})
    public void bindingWX() {
        H5Utils.open(this, "bindWeixin");
    }

    @OnClick({R.id.myLabelLayout})
    public void myLabelClick() {
        H5Utils.open(this, "myLabel");
    }

    @OnClick({R.id.chagedPhone})
    public void chagedPhone() {
        H5Utils.open(this, "changeMobile");
    }

    @OnClick({R.id.chagedPWD})
    public void chagedPWD() {
        H5Utils.open(this, "changePassword");
    }

    @OnClick({R.id.rl_set_password})
    public void setTransactionPWD() {
        H5Utils.open(this, "payPassword");
    }

    @OnClick({R.id.privacy_settings_layout})
    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    @OnClick({R.id.taobaorenzheng})
    public void taobaorenzheng() {
        H5Utils.open(this, "taobaoAuth");
    }
}
