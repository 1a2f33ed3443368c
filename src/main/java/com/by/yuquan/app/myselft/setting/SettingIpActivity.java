/*
 * Lets the user choose the server base URL from three CheckBoxes (zhengshi, ceshi, zidingyi),
 * tracked in IPSTATE as 1, 2 or 3. Checking a box runs its listener, which sets service_utl and
 * IPSTATE and unchecks the other two. initView restores the saved state by checking the matching
 * box, which fires those same listeners. onSubmitClick writes the chosen URLs into the Url
 * singleton and into SharedPreferences under "ip_state", "ip_h5_url" and, in custom mode,
 * "ip_zdy_url".
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

/**
 * 设置IP页面
 */
public class SettingIpActivity extends BaseActivity {


    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;

    @BindView(R.id.ceshi)
    public CheckBox ceshi;

    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;

    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    /**
     * These start from the singleton's current values. They are kept if the stored state matches
     * none of 1 to 3, because then no listener runs.
     */
    private String service_utl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * 1 means zhengshi, 2 means ceshi, and 3 means zidingyi. The default of 2 matches the default
     * used when reading "ip_state" below.
     */
    private int IPSTATE=2;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }



    private void initView() {
        setTitleName("服务IP设置");

        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_utl = "http://native.production.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE=1;
                    // Unchecking the other two fires their listeners with isChecked false. Those
                    // listeners return without doing anything, so the calls do not cascade.
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });

        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_utl = "http://unative.testing.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE=2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });

        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Pre-fills the custom field with the last saved custom URL. If none is saved,
                    // it falls back to the same URL that ceshi selects.
                    String ip =String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://unative.testing.example"));
                    serviceUrl.setText(ip);
                    service_utl=ip;
                    IPSTATE=3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });

        // The H5 field is filled regardless of which box ends up checked.
        String ip = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://unative.testing.example/dist/#"));
        h5Url.setText(ip);
        // The cast expects an int, which is the type onSubmitClick stores under "ip_state".
        IPSTATE = (Integer) SharedPreferencesUtils.get(this, "ip_state", 2);
        // Each setChecked(true) fires the listener above. For a stored 3, for example, this shows
        // the custom layout and loads serviceUrl.
        switch (IPSTATE) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }

    }


    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // When isFastClick returns false, the tap is ignored and nothing is saved.
        if (!ClickUtils.isFastClick()) return;
        Url.getInstance().BASEURL = this.service_utl;
        // The H5 URL is always taken from its field, whichever box is checked.
        Url.getInstance().BASE_HTML_URL = h5Url.getText()+"";
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);
       // In custom mode, the field's text replaces service_utl, so edits made after checking the
       // box are used. "ip_zdy_url" is written only in this mode.
       if (IPSTATE==3) {
            Url.getInstance().BASEURL =  serviceUrl.getText()+"";
           SharedPreferencesUtils.put(SettingIpActivity.this, "ip_zdy_url", Url.getInstance().BASEURL);
       }
        // Runs only after both BASEURL and BASE_HTML_URL hold their final values.
        Url.getInstance().setAttributeValue();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }
}
