/*
 * Connects the main settings screen's views to its activity. Nineteen views are looked up and
 * assigned to activity fields, and eighteen clickable views get listeners that call the matching
 * handler on the activity. Four views are both fields and click targets. The other fourteen click
 * targets are never stored on the activity, only in this binding's own fields, so that unbind can
 * detach their listeners. Construction must follow setContentView, and unbind clears everything
 * and may run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind detectable.
     */
    private SettingMainActivity target;
    /**
     * Each field in this group holds a clickable view from construction until unbind, only so its
     * listener can be removed later.
     */
    private View rightTextLayoutView;
    private View bingdingMobileLayoutView;
    private View changeRealnameView;
    private View settingIpView;
    private View checkappupdateView;
    private View changeNicknameView;
    private View settingClearView;
    private View exitLoginView;
    private View weixNumberLayoutView;
    private View messageremindLayoutView;
    private View bingdingZfbLayoutView;
    private View bingdingWxLayoutView;
    private View myLabelLayoutView;
    private View chagedPhoneView;
    private View chagedPWDView;
    private View rlSetPasswordView;
    private View privacySettingsLayoutView;
    private View taobaorenzhengView;

    @UiThread
    public SettingMainActivity_ViewBinding(SettingMainActivity target) {
        // Binding against the decor view finds ids anywhere in the activity's window. Before the
        // content view is set, every required lookup below would throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener, and copied into that view's binding field
        // before the next lookup overwrites it.
        View view;
        // The description names both the field and the handler, so a missing id reports every
        // binding that needed it.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
        // castView checks the type of the view already found rather than searching a second time.
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        rightTextLayoutView = view;
        // Debounced: a second click arriving before the main thread re-enables ButterKnife's
        // listeners is dropped, so onEditBtnClick runs once per rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditBtnClick();
            }
        });
        // Display-only views: each is looked up and type-checked but gets no listener, so it needs
        // no binding field here.
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
        target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
        target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
        target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
        target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);
        target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
        // Like right_text_layout, this view is both an activity field and a click target, so it is
        // cast and also stored in bingdingMobileLayoutView.
        view = Utils.findRequiredView(source, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout' and method 'setMobile'");
        target.bingding_mobile_layout = Utils.castView(view, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout'", RelativeLayout.class);
        bingdingMobileLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMobile();
            }
        });
        target.bingding_mobile_txt = Utils.findRequiredViewAsType(source, R.id.bingding_mobile_txt, "field 'bingding_mobile_txt'", TextView.class);
        target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
        target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);
        target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
        target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
        target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
        target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
        // The field and the handler share the name changeRealname but are different members. The
        // view goes into the field, and clicks call the method.
        view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
        target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
        changeRealnameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRealname();
            }
        });
        // This is the only handler here that receives the clicked view. All the others take no
        // arguments.
        view = Utils.findRequiredView(source, R.id.setting_ip, "field 'setting_ip' and method 'onSettingIPClcik'");
        target.setting_ip = Utils.castView(view, R.id.setting_ip, "field 'setting_ip'", RelativeLayout.class);
        settingIpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingIPClcik(p0);
            }
        });
        // From here on the views are click targets only. The description names just the method,
        // and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
        checkappupdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkappupdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
        changeNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeNickname();
            }
        });
        // The setting_clear view calls clearMemory, so the handler name does not follow the id,
        // unlike most bindings here.
        view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
        settingClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMemory();
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
        exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
        weixNumberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWeiNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
        messageremindLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingMsgRemid();
            }
        });
        view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
        bingdingZfbLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindingZFB();
            }
        });
        view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
        bingdingWxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindingWX();
            }
        });
        view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
        myLabelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLabelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
        chagedPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chagedPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
        chagedPWDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chagedPWD();
            }
        });
        // The rl_set_password view calls setTransactionPWD, and privacy_settings_layout below
        // calls setPrivacy. Their names differ from the ids.
        view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'setTransactionPWD'");
        rlSetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTransactionPWD();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
        privacySettingsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
        taobaorenzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.taobaorenzheng();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingMainActivity target = this.target;
        // A second call throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer refers to the activity even though the cleanup
        // below continues through the local copy.
        this.target = null;

        // After this, any activity code that reads these fields sees null instead of a view.
        target.right_text_layout = null;
        target.right_text = null;
        target.userid = null;
        target.nicheng_text = null;
        target.wxNumber_text = null;
        target.user_logo = null;
        target.totalcachesize = null;
        target.weixin_right_txt = null;
        target.bingding_mobile_layout = null;
        target.bingding_mobile_txt = null;
        target.bingding_zfb_txt = null;
        target.zfbNumber_text = null;
        target.weixin_binding_right_txt = null;
        target.versionName = null;
        target.taobao_shouquan = null;
        target.realname_label = null;
        target.realname_text = null;
        target.changeRealname = null;
        target.setting_ip = null;

        // Each listener is removed before its reference is dropped. Every anonymous listener holds
        // the activity as target, so a view that outlived the activity would otherwise keep it
        // reachable.
        rightTextLayoutView.setOnClickListener(null);
        rightTextLayoutView = null;
        bingdingMobileLayoutView.setOnClickListener(null);
        bingdingMobileLayoutView = null;
        changeRealnameView.setOnClickListener(null);
        changeRealnameView = null;
        settingIpView.setOnClickListener(null);
        settingIpView = null;
        checkappupdateView.setOnClickListener(null);
        checkappupdateView = null;
        changeNicknameView.setOnClickListener(null);
        changeNicknameView = null;
        settingClearView.setOnClickListener(null);
        settingClearView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        weixNumberLayoutView.setOnClickListener(null);
        weixNumberLayoutView = null;
        messageremindLayoutView.setOnClickListener(null);
        messageremindLayoutView = null;
        bingdingZfbLayoutView.setOnClickListener(null);
        bingdingZfbLayoutView = null;
        bingdingWxLayoutView.setOnClickListener(null);
        bingdingWxLayoutView = null;
        myLabelLayoutView.setOnClickListener(null);
        myLabelLayoutView = null;
        chagedPhoneView.setOnClickListener(null);
        chagedPhoneView = null;
        chagedPWDView.setOnClickListener(null);
        chagedPWDView = null;
        rlSetPasswordView.setOnClickListener(null);
        rlSetPasswordView = null;
        privacySettingsLayoutView.setOnClickListener(null);
        privacySettingsLayoutView = null;
        taobaorenzhengView.setOnClickListener(null);
        taobaorenzhengView = null;
    }
}
