/*
 * Shows two switches, one for hiding personal information and one for hiding orders. Their state
 * is loaded from MySelfService at start, and each toggle is sent back to the server. Server
 * callbacks are posted to a Handler created in initView, so switch updates run on the thread that
 * ran onCreate. userIsTrue and orderIsTrue mirror the switches and are restored when the server
 * rejects a change. initView must run before dealData, because the request callbacks post to
 * handler.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {


    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;


    private Handler handler;
    /**
     * These mirror the checked state of the two switches. They are written on load, on each click,
     * and again on a rejected save.
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // The returned unbinder is stored in the inherited field, so BaseActivity can release the
        // bindings.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }


    private void dealData() {

        requestResult();

    }

    /**
     * 获取隐私设置状态
     */
    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null != msg && msg.size() > 0) {
                                // If "data" is missing or is not a map, the cast or the get below
                                // throws, and the catch leaves both switches and fields unchanged.
                                HashMap data = (HashMap) msg.get("data");
                                String if_show_user = String.valueOf(data.get("if_show_user"));
                                String if_show_order = String.valueOf(data.get("if_show_order"));
                                // The mapping is inverted. "1" leaves the switch unchecked, and
                                // any other value checks it, including a missing key, because
                                // String.valueOf(null) yields "null". For example, if_show_user
                                // "1" gives off, and "0" gives on.
                                userIsTrue = "1".equals(if_show_user) ? false : true;
                                sbIosGrxxyc.setChecked(userIsTrue);
                                orderIsTrue = "1".equals(if_show_order) ? false : true;
                                sbIosDdyc.setChecked(orderIsTrue);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            }

            // A failed load does nothing, so both switches keep their layout state and the fields
            // stay false.
            @Override
            public void fail(HashMap msg) {

            }

        }, this));

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 设置隐私设置状态
     */
    private void requestSetResult(final String type, boolean state) {

        // type is "user" or "order" as passed by onViewClicked, and state is the switch's checked
        // value after the click.
        MySelfService.getInstance(this).setPrivacySettings(type, state, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != msg && msg.size() > 0) {

                            // Only a code of "0" counts as success. A missing code becomes "null",
                            // which takes the failure branch.
                            String code = String.valueOf(msg.get("code"));
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                // Any type other than "user" reverts the order switch. The revert
                                // writes !state to both the field and the switch. For example,
                                // turning the user switch on (state true) and being rejected sets
                                // it back off, with userIsTrue false.
                                if (type.equals("user"))
                                    sbIosGrxxyc.setChecked(userIsTrue = !state);
                                else
                                    sbIosDdyc.setChecked(orderIsTrue = !state);
                            }

                        }
                    }
                });


            }

            @Override
            public void fail(HashMap msg) {

            }

        }, this));

    }

    //订单隐藏 if_show_order    ,个人信息隐藏if_show_user
    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        // The field is updated from the switch before the reply arrives. requestSetResult puts it
        // back only if the server answers with a non-"0" code.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", orderIsTrue);
                break;
        }
    }

}
