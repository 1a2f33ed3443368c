/*
 * Takes a phone number from the text box and asks the service for matching fans in the all group,
 * passing the sort type and id last picked on the SearchFansViewFragment bar. The reply's list
 * replaces the adapter's rows on the main thread. A search runs on the search button and again on
 * every sort pick, and both paths refuse an empty phone with a toast. The sort state is two fields
 * that start at 0 and are changed only by the bar's callback.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.myselft.fans.v3.SearchFansViewFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Searches all fans by phone, in the order chosen on the sort bar; a row opens the fan's detail.
 */
public class SearchFansActivity extends BaseActivity {
    private EditText phoneEdit;
    private FansAdapter adapter;
    /**
     * Created on the main thread in onCreate, so runnables posted to it run there.
     */
    private Handler handler;
    /**
     * Last pick from the sort bar; both fields are 0 until the first pick and are sent unchanged
     * with each search.
     */
    private int sortType;
    private int sortId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchfansactivity_layout);
        setTitleName("搜索粉丝");
        handler = new Handler();
        phoneEdit = findViewById(R.id.search_phone_edt);
        // onClick below sends this button to search.
        findViewById(R.id.search_btn).setOnClickListener(this);
        RecyclerView list = findViewById(R.id.search_fans_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(this);
        list.setAdapter(adapter);
        initSortBar();
    }

    private void initSortBar() {
        SearchFansViewFragment sortBar = new SearchFansViewFragment();
        // commitNow adds the bar before the setters and listener below run.
        getSupportFragmentManager().beginTransaction().replace(R.id.sort_container, sortBar).commitNow();
        LinkedList<SortModel> sortAll = new LinkedList<>();
        // Order choices: id 1 is newest joined first, id 2 oldest joined first.
        sortAll.add(new SortModel(1, "最新加入"));
        sortAll.add(new SortModel(2, "最早加入"));
        sortBar.setSortAll(sortAll);
        LinkedList<SortModel> levels = new LinkedList<>();
        // Level id 0 stands for all levels; 1 to 3 are ordinary member, super member and operator.
        levels.add(new SortModel(0, "全部等级"));
        levels.add(new SortModel(1, "普通会员"));
        levels.add(new SortModel(2, "超级会员"));
        levels.add(new SortModel(3, "运营商"));
        sortBar.setSortLevels(levels);
        sortBar.setOnsortClickLister(new SearchFansViewFragment.OnsortClickLister() {
            @Override
            public void onclick(int type, int id) {
                // type is stored and passed through unread here; id is the picked SortModel's id.
                // The search that follows still needs a phone in the box.
                sortType = type;
                sortId = id;
                search();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_btn) search();
    }

    private void search() {
        String phone = phoneEdit.getText().toString().trim();
        // Empty or whitespace-only input stops here with a centred toast and no request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCenter(this, "请输入手机号");
            return;
        }
        // The group is fixed to all; for example, after picking 最早加入 the call carries sortId 2
        // with the typed phone.
        MySelfService.getInstance(this).getFansList("all", phone, sortType, sortId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                final HashMap data = (HashMap) msg.get("data");
                // A reply without data leaves the current rows as they are.
                if (data == null) return;
                // Adapter changes go through the main-thread handler rather than running on the
                // callback's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The entries of list must carry the keys FansAdapter reads, a numeric
                        // created_at among them.
                        adapter.setFans((List<HashMap>) data.get("list"));
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }
}
