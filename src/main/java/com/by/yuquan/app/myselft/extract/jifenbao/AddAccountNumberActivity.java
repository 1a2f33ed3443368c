/*
 * Lets the user add or change a withdrawal account by entering a real name, account number and SMS
 * code. initView reads the cached USERINFO JSON to choose between add and change mode. The code
 * button starts a countdown that requests an SMS code for the cached mobile number. Submitting
 * checks the fields and sends them with bind_info_zfb. On success, handler messages 2 and 3 reload
 * and re-cache the user info, then show a toast and finish.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class AddAccountNumberActivity extends BaseActivity{

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    /**
     * Lives as long as the activity; getYzmClick starts it with the handler, and onDestroy stops
     * it.
     */
    private CountDownTime countdowntime = new CountDownTime();
    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    private Handler handler;
    /**
     * Set by initView; true when the cached user info already holds a withdraw_to value. It picks
     * both the title and the success toast.
     */
    private boolean isEdit = false;

    private void initHandler() throws Exception{
        // A Handler built without a looper uses the creating thread's looper, here the main thread
        // in onCreate, so the text updates and finish run on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        // Message 0 shows the count held in arg1, e.g. arg1 = 42 shows "42S";
                        // message 1 restores the button label.
                        getYzmBtn.setText(msg.arg1+"S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        // Message 2 is sent only after the account bind returns data; it chains
                        // into reloading the user info.
                        getUserInfo();
                        break;
                    case 3:
                        if(isEdit){
                            Toast toastStart = Toast.makeText(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                            toastStart.setGravity(Gravity.CENTER, 0, 0);
                            toastStart.show();
                        }else {
                            Toast toastStart = Toast.makeText(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                            toastStart.setGravity(Gravity.CENTER, 0, 0);
                            toastStart.show();
                        }
                        // The screen closes only after the refreshed info has been cached and the
                        // toast shown.
                        finish();
                        break;
                }
                return false;
            }
        });
    }

    private void getUserInfo(){
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only the "data" sub-map is cached, as JSON under USERINFO, the key that initView
                // and getYzmClick read. A reply without data sends no message 3, so the screen
                // stays open.
                HashMap newMap  = (HashMap) map.get("data");
                if(newMap!=null){
                    SharedPreferencesUtils.put(AddAccountNumberActivity.this,"USERINFO",new Gson().toJson(newMap));
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void fail(HashMap map) {
            }

        },this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        try{
            // The handler is created here, before any click can reach getYzmClick or the submit
            // callback, which both use it.
            initHandler();
        }catch (Exception e){
        }
    }

    private void initView(){
        try {
            String user = String.valueOf(SharedPreferencesUtils.get(this,"USERINFO",""));
            HashMap map = null;
            try {
                map = new Gson().fromJson(user,HashMap.class);
            }catch (Exception e){
                // A JSON parse failure returns at once, leaving isEdit false and no title set.
                return;
            }
            // Example: a cached withdraw_to of "abc" selects change mode. A missing key, or a
            // value whose string form is empty, selects add mode.
            if(map.get("withdraw_to") != null && !TextUtils.isEmpty(String.valueOf(map.get("withdraw_to")))){
                //编辑 更换账户
                isEdit = true;
            }else {
                //添加账户
                isEdit = false;
            }
        }catch (Exception e){
            // Any other exception, such as from a null map, falls back to add mode.
            isEdit = false;
        }
        if(isEdit){
            setTitleName("更换账号");
        }else {
            setTitleName("添加账号");
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClick(){
        String name = zfb_username.getText().toString();
        String number = zfb_number.getText().toString();
        String yzm = userYZM.getText().toString();

        // Checks run in order: name, account, then code. The first empty field shows its toast and
        // returns, so no request is sent.
        if(TextUtils.isEmpty(name)){
            Toast toastStart = Toast.makeText(AddAccountNumberActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.show();
            return;
        }

        if(TextUtils.isEmpty(number)){
            Toast toastStart = Toast.makeText(AddAccountNumberActivity.this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.show();
            return;
        }

        if(TextUtils.isEmpty(yzm)){
            Toast toastStart = Toast.makeText(AddAccountNumberActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.show();
            return;
        }

        MySelfService.getInstance(this).bind_info_zfb(name,number,yzm,new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A success reply without data sends no message, leaving the screen as it is.
                if(map.get("data")!=null){
                    Message message = new Message();
                    message.obj = map.get("data");
                    message.what =2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {
            }

        },this));
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmClick(){
        // The countdown is given this activity's handler. execute requests a code with the
        // "update" purpose for the mobile number read from the cached user info.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                String user = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this,"USERINFO",""));
                HashMap map = null;
                try {
                    map = new Gson().fromJson(user,HashMap.class);
                }catch (Exception e){
                    // If the cached info cannot be parsed, no code is requested.
                    return;
                }
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(map.get("mobile")),"update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here ends it together with the screen.
        if(countdowntime!=null){
            countdowntime.stop();
        }
    }
}
