/*
 * When the view is created, two independent requests start: team info fills the header and stores
 * the inviter uid, and the fans list fills a FansAdapter for the current group and search text.
 * Both callbacks move to the main thread through a Handler made in onViewCreated. The tab and
 * referrer fields are the state shared between the click handler and the requests. Each list
 * reload reads the group from tab and the phone from the search box at call time, with sort type
 * and id fixed at 0.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.myselft.fans.v2.FansAdapter;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

/**
 * Fans screen v3: header with the signed-in user's avatar and fan counts, whose three count rows
 * switch the list between all, direct and indirect fans; the list is searched by phone and
 * reloaded by pulling.
 */
public class MyFansListFragment_v3 extends BaseFragment {

    @BindView(R.id.fans_listview)
    RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout)
    LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout)
    LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout)
    RelativeLayout user_logo_layout;
    @BindView(R.id.myfans_all)
    TextView myfans_all;
    @BindView(R.id.myfans_zhitui)
    TextView myfans_zhitui;
    @BindView(R.id.myfans_jiantui)
    TextView myfans_jiantui;
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.riv_img)
    RoundImageView userLogo;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.recentcontactsfragment_layout)
    FrameLayout recentcontactsfragment_layout;

    private FansAdapter adapter;
    private Handler handler;
    /** Group shown: "all" (direct + indirect), "self" (direct) or "team" (indirect). */
    private String tab = "all";
    /** Inviter uid as text from the team info; "" until it arrives, "0" means no inviter. */
    private String referrer = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView and unbinder are inherited fields; ButterKnife fills every @BindView field here,
        // so none may be read before this call.
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made here on the main thread, before either request can post back to it.
        handler = new Handler();
        initView();
        // The two requests run side by side and no order between their replies is needed, except
        // that the inviter row needs referrer from this one.
        requestTeamInfo();
        requestFans();
    }

    private void initView() {
        titleBar_title.setText("我的粉丝");
        titlebar_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity.
                getActivity().finish();
            }
        });
        fans_listview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FansAdapter(getContext());
        fans_listview.setAdapter(adapter);
        // A pull reloads only the list, not the header counts; both callbacks of requestFans stop
        // the spinner.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestFans();
            }
        });
    }

    /**
     * Header: avatar, counts and inviter of the signed-in user.
     */
    private void requestTeamInfo() {
        // Reads the same stored USERINFO uid as the v2 activity, so the record must exist with a
        // numeric uid.
        JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", "")), JsonObject.class);
        MySelfService.getInstance(getContext()).userTeamInfo(user.get("uid").getAsInt(), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                final HashMap data = (HashMap) msg.get("data");
                // Without data the header keeps its layout defaults and referrer stays unset.
                if (data == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap userInfo = (HashMap) data.get("userInfo");
                        // String.valueOf keeps the value's own text form; a missing key becomes
                        // the text null, which fails the later int parse so the inviter row does
                        // nothing.
                        referrer = String.valueOf(userInfo.get("referrer"));
                        // The app logo is shown when the avatar cannot be loaded; the image is
                        // requested at 200 by 200 pixels.
                        Glide.with(getContext()).load(String.valueOf(userInfo.get("avatar"))).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).into(userLogo);
                        long team1Count = ((Number) data.get("team1Count")).longValue();
                        long team3Count = ((Number) data.get("team3Count")).longValue();
                        // Both counts must be numeric, and all is their sum: 5 direct and 12
                        // indirect show 17, 5 and 12.
                        myfans_all.setText(String.valueOf(team1Count + team3Count));
                        myfans_zhitui.setText(String.valueOf(team1Count));
                        myfans_jiantui.setText(String.valueOf(team3Count));
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /**
     * Fans of the current group whose phone contains the text of the search box (empty: all).
     */
    private void requestFans() {
        // Read on every call, so a pull or a group switch reuses whatever is typed; empty text
        // asks for the whole group.
        String phone = search_value_edt.getText().toString().trim();
        // Sort type and id are always 0 here, unlike on the v2 search screen.
        MySelfService.getInstance(getContext()).getFansList(tab, phone, 0, 0, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stopped before the data check so the spinner also ends on a reply
                        // without data.
                        swiperefreshlayout.setRefreshing(false);
                        HashMap data = (HashMap) msg.get("data");
                        if (data == null) return;
                        List<HashMap> list = (List<HashMap>) data.get("list");
                        adapter.setFans(list);
                        // The empty view follows the new list, shown for 0 rows and hidden
                        // otherwise; list must not be null.
                        nodataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // On failure only the spinner stops; the old rows stay.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, this));
    }

    /**
     * Each count row sets tab and reloads, and the search button reloads with the current tab;
     * tapping zhishu_fans_layout and then searching sends self with the typed phone.
     */
    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                tab = "all";
                requestFans();
                break;
            case R.id.zhishu_fans_layout:
                tab = "self";
                requestFans();
                break;
            case R.id.jiantui_fans_layout:
                tab = "team";
                requestFans();
                break;
            case R.id.seach_fans_btn:
                requestFans();
                break;
            case R.id.look_myreferrer_layout:
                // Taps that ClickUtils.isFastClick answers false for are dropped.
                if (!ClickUtils.isFastClick())
                    return;
                // as in v2: "0" is the no-inviter marker; no team info yet fails the parse silently
                if ("0".equals(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int inviteUid;
                try {
                    // A referrer such as 12 parses to 12 and opens that user's detail.
                    inviteUid = Integer.valueOf(referrer);
                } catch (Exception e) {
                    return;
                }
                Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
                Bundle bundle = new Bundle();
                // Sent as an int extra under uid, matching what FansAdapter sends for a fan row.
                bundle.putInt("uid", inviteUid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
