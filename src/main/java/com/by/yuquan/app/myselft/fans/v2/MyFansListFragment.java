/*
 * Shows a fan summary (avatar, inviter link, fan count) above two tabs. Each tab is an
 * ExclusiveTeamFansFragment whose "tab" argument says whether it lists "self" or "team" fans. The
 * fragment does not request data itself. Instead it registers on the default EventBus in initView,
 * updates its header and tab titles from Message events whose what is 70, 84 or 85, and
 * unregisters in onDestroy. The inviter id taken from event 70 is what the look-inviter click
 * later hands to MyFanDetailActivity as its "uid" extra.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFansListFragment extends BaseFragment {

    @BindView(R.id.tv_myFansNum)
    TextView tvMyFansNum;
    @BindView(R.id.tv_lookInviter)
    TextView tvLookInviter;
    @BindView(R.id.riv_userImg)
    RoundImageView rivUserImg;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.stl_tabLayout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    public boolean isFansFirst = true;
    /**
     * Both lists are replaced in initViewPager. Index 0 is the "self" tab and index 1 is the
     * "team" tab, the order that the title updates rely on.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<String>();
    /**
     * Holds the inviter id as text. It stays "" until event 70 arrives, so a look-inviter click
     * before then fails to parse and does nothing.
     */
    private String referrer = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView registers the EventBus subscriber, and initViewPager then builds the tabs whose
        // titles those events rewrite.
        initView();
        initViewPager();
    }

    private void initView() {
        titleBarBack.setOnClickListener((v) -> {
            getActivity().finish();
        });
        searchEdit.setHint("输入手机号搜索");
        // The field cannot take focus or a long press, so tapping it only opens SearchFansActivity
        // through onViewClicked.
        searchEdit.setFocusable(false);
        searchEdit.setLongClickable(false);
        EventBus.getDefault().register(this);
    }

    /**
     * Titles and fragments are paired by index, so the order of list_Title must match the order of
     * fragmentList.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<String>();
        list_Title.add("专属粉丝");
        list_Title.add("团队粉丝");
        ExclusiveTeamFansFragment selfFamsFragment = new ExclusiveTeamFansFragment();
        Bundle selfBundle = new Bundle();
        selfBundle.putString("tab", "self");
        selfFamsFragment.setArguments(selfBundle);
        fragmentList.add(selfFamsFragment);
        ExclusiveTeamFansFragment teamFamsFragment = new ExclusiveTeamFansFragment();
        Bundle teamBundle = new Bundle();
        teamBundle.putString("tab", "team");
        teamFamsFragment.setArguments(teamBundle);
        fragmentList.add(teamFamsFragment);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title));
        // The tab title views exist only after this, and the event handler reads them by positions
        // 0 and 1.
        stlTabLayout.setViewPager(vpViewPager);
    }


    /**
     * riv_userImg is bound here but has no case below, so taps on the avatar do nothing.
     */
    @OnClick({R.id.tv_lookInviter, R.id.riv_userImg, R.id.rl_search, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
            case R.id.search_edit:
                if(!ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(getContext(), SearchFansActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_lookInviter:
                if(!ClickUtils.isFastClick())
                    return;
                // "0" marks a user with no inviter, and that case gets a centred toast.
                if ("0".equals(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int inviteUid = 0;
                // A referrer that is not an integer makes valueOf throw, and the click then ends
                // silently; examples are "" before event 70, "null" when the key was missing, and
                // "5.0" from a double.
                try {
                    inviteUid = Integer.valueOf(referrer);
                } catch (Exception e) {
                    return;
                }
                intent = new Intent(getContext(), MyFanDetailActivity.class);
                Bundle bundle = new Bundle();
                // The "uid" key matches what MyFanDetailActivity reads with getInt.
                bundle.putInt("uid", inviteUid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    /**
     * 事件总线
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDataEvent(Message msg) {
        switch (msg.what) {
            // team info loaded: avatar, inviter and both fan counts
            case 70:
                try {
                    HashMap data = (HashMap<String, Object>) msg.obj;
                    // A missing "userInfo" map makes the next line throw, and the catch then skips
                    // every update of this event, referrer included.
                    HashMap userInfo = (HashMap<String, Object>) data.get("userInfo");
                    String imgPath = String.valueOf(userInfo.get("avatar"));
                    referrer = String.valueOf(userInfo.get("referrer"));
                    Glide.with(getContext()).load(imgPath).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivUserImg);
                    String team1Count = String.valueOf(data.get("team1Count"));
                    String team3Count = String.valueOf(data.get("team3Count"));
                    // The header number and the first tab title both use team1Count; for example,
                    // 12 gives "专属粉丝（12）" with full-width brackets.
                    tvMyFansNum.setText(team1Count);
                    stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // exclusive fans count changed
            case 84:
                try {
                    HashMap typeUser = (HashMap<String, Object>) msg.obj;
                    // An absent key leaves the title unchanged, and an obj that is not a map
                    // throws ClassCastException, which is caught.
                    if (typeUser.get("team1Count") != null) {
                        String team1Count = String.valueOf(typeUser.get("team1Count"));
                        stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // team fans count changed
            case 85:
                try {
                    HashMap typeUser = (HashMap<String, Object>) msg.obj;
                    if (typeUser.get("team3Count") != null) {
                        String team3Count = String.valueOf(typeUser.get("team3Count"));
                        stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
