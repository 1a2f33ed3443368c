/*
 * Lets the user edit the WeChat number stored in the user-info JSON held in shared preferences.
 * initView parses that JSON, pre-fills the input and shows or hides the clear button as the text
 * changes. submit sends the trimmed value through MySelfService. On success, the handler writes
 * the new wx_number back into the JSON, saves it and finishes. finish always returns result code 2
 * with a wx_number extra, which is empty unless a change succeeded.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 微信号修改
 */
public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    /**
     * Parsed in initView, then updated and written back to preferences after a successful change.
     */
    private JsonObject USERINFO;
    private Handler handler;
    /**
     * Stays empty until the server accepts a change. finish returns it to the caller.
     */
    private String backWeiXinNumber = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
       // Binding must precede initView, which reads weixNumber and attaches a watcher to it.
       unbinder= ButterKnife.bind(this);
        initView();
        // Created on the thread running onCreate, which is the main thread. The success callback
        // only posts a message, and the input, preferences and finish are handled here.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this,"微信号修改成功");
                // Remove then add replaces the old value under the same key.
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number",weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber=weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        String userJson = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            // Malformed JSON ends setup early with empty user info, and the title, prefilled text
            // and clear-button watcher are then skipped.
            USERINFO = new Gson().fromJson(userJson, JsonObject.class);
        } catch (Exception e) {
            USERINFO = new JsonObject();
            return;
        }
        setTitleName("微信号");
        // A JSON string prints with quotes, so "abc123" becomes abc123 once they are stripped. A
        // missing key or a JSON null both give "null", which leaves the input empty.
        String wxNumber = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wxNumber)) {
            weixNumber.setText(wxNumber);
        }
        // The watcher is added after the prefill, so the prefilled text does not change
        // clearEdit's visibility. Only later edits do, showing it for one or more characters and
        // hiding it at zero.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.clearEdit})
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick({R.id.submit})
    public void submit() {
        // The value is checked and sent trimmed, as the copy saved after success is.
        String trim = weixNumber.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed number is the sixth argument, and the other five are passed as empty
        // strings.
        MySelfService.getInstance(this).changeUserInfo("", "", "", "", "", trim, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap data) {

            }
        }, this));
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        // Result code 2 and the wx_number extra are set on every exit, including back navigation,
        // so callers get an empty string when nothing was saved.
        setResult(2, intent);
        super.finish();
    }
}
