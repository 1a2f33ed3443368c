/*
 * Loads one user's team profile by uid and shows the name, contact fields, avatar, registration
 * time and two profit figures, and lets the viewer copy the invite code, WeChat number or phone
 * number to the clipboard. onCreate binds the views, then dealData creates the Handler, reads the
 * uid extra and calls requestData. The success callback posts a Runnable through that Handler, and
 * the Runnable fills the views. The copy handlers read back the text shown in the views, so the
 * placeholder strings written on load decide whether a copy happens.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MyFanDetailActivity extends BaseActivity {


    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_lastMonthEstimateProfit)
    TextView tvLastMonthEstimateProfit;
    @BindView(R.id.tv_cumulativeEstimateProfit)
    TextView tvCumulativeEstimateProfit;
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    /**
     * Created in dealData before requestData runs, because the success callback posts through it;
     * since it is made during onCreate, its posts run on the main thread.
     */
    private Handler handler;
    /**
     * Taken from the "uid" extra, then both sent to userTeamInfo and shown in the "(UID:…)" label,
     * so the request and the label refer to the same user.
     */
    private int uid;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail);
        // Binding must come after setContentView, because the binding looks views up in the
        // window's decor view and throws when a required id is absent.
        unbinder = ButterKnife.bind(this);
        // Runs after binding, because the request callback writes into the bound view fields.
        dealData();
    }


    /**
     * 逻辑处理
     */
    private void dealData() {
        handler = new Handler();
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the extra is absent, and that 0 is then requested and shown as
        // "(UID:0)".
        uid = bundle.getInt("uid");
        requestData();

    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Only success changes the screen; fail is empty, so after a failed request every view
        // keeps the text from the layout.
        MySelfService.getInstance(this).userTeamInfo(uid, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A cast or parse error stops filling at that point and is only printed,
                        // so views set before it keep their new text and the rest keep their old
                        // text.
                        try {
                            HashMap data = (HashMap<String, Object>) msg.get("data");
                            if (data != null && data.size() > 0) {
                                HashMap userInfo = (HashMap<String, Object>) data.get("userInfo");
                                // String.valueOf turns a missing key into the text "null", which
                                // is shown as it is; for example an absent "moneying" displays
                                // "null".
                                String estimateProfit = String.valueOf(data.get("moneying"));
                                String cumulativeEstimateProfit = String.valueOf(data.get("moneyed"));
                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));
                                tvUserId.setText("(UID:" + uid + ")");
                                // A missing or empty field shows its placeholder: "未填写" for phone and
                                // WeChat and "未绑定" for invite code; the copy handlers compare against
                                // these same strings, so change both places together.
                                tvPhoneNumValue.setText(userInfo.get("mobile") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("mobile"))) ? "未填写" : String.valueOf(userInfo.get("mobile")));
                                tvInviteIdValue.setText(userInfo.get("invite_code") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("invite_code"))) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
                                tvWxNumValue.setText(userInfo.get("wx_number") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("wx_number"))) ? "未填写" : String.valueOf(userInfo.get("wx_number")));

                                String imgPath = String.valueOf(userInfo.get("avatar"));
                                // A missing avatar becomes the string "null", not a null model, so
                                // Glide takes the error path rather than the fallback; both show
                                // R.mipmap.logo.
                                Glide.with(MyFanDetailActivity.this).load(imgPath).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivImg);
                                // created_at must parse as a long. A missing value becomes "null",
                                // Long.valueOf throws, and the two profit lines below are then
                                // never set.
                                String date = DateUtils.longToString(Long.valueOf(String.valueOf(userInfo.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                                tvRegisterTime.setText(TextUtils.isEmpty(date) ? "" : ("注册时间：" + date));
                                tvLastMonthEstimateProfit.setText(estimateProfit);
                                tvCumulativeEstimateProfit.setText(cumulativeEstimateProfit);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * Does nothing; clicks on this screen reach onViewClicked through the ButterKnife binding
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Each copy case takes the trimmed text of its value view. When that text is empty or the
     * placeholder, it shows a centred "未填写" toast; otherwise it puts the text on the clipboard as
     * plain text and shows "复制成功".
     */
    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId: {
                // Continues only when ClickUtils.isFastClick returns true; otherwise the click is
                // dropped without feedback.
                if (!ClickUtils.isFastClick())
                    return;
                String inviteId = tvInviteIdValue.getText().toString().trim();
                // The invite view's placeholder is "未绑定", unlike the other two fields, yet the
                // toast text here is the same "未填写".
                if ("未绑定".equals(inviteId) || TextUtils.isEmpty(inviteId)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // setPrimaryClip replaces whatever the clipboard held; the label "text" is only
                // the clip's description.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", inviteId);
                cmb.setPrimaryClip(clipData);
                Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                break;
            }
            case R.id.tv_copyWxNum: {
                if (!ClickUtils.isFastClick())
                    return;
                String wxNum = tvWxNumValue.getText().toString().trim();
                if ("未填写".equals(wxNum) || TextUtils.isEmpty(wxNum)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", wxNum);
                cmb.setPrimaryClip(clipData);
                Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            }
            case R.id.tv_copyPhoneNum: {
                // Unlike the other two copy cases, this one has no ClickUtils check, so only the
                // binding's debouncing limits repeat clicks.
                String phoneNum = tvPhoneNumValue.getText().toString().trim();
                if ("未填写".equals(phoneNum) || TextUtils.isEmpty(phoneNum)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", phoneNum);
                cmb.setPrimaryClip(clipData);
                Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            }
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
