/*
 * Lists fans in a vertical RecyclerView through FansAdapter, loading them once when the view is
 * created, for the tab named in its arguments. On success it hands data.list to the adapter and
 * posts the whole data map on the default EventBus inside an android.os.Message. Subscribers tell
 * the two tabs apart by the message's what value.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * One tab of the fans screen: the "self" (direct) or "team" (indirect) fans named by the "tab"
 * argument. After a load it posts the tab's count, 84 with team1Count or 85 with team3Count.
 */
public class ExclusiveTeamFansFragment extends BaseFragment {
    private FansAdapter adapter;
    private Handler handler;
    private String tab;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.exclusiveteamfansfragment_layout, container, false);
        RecyclerView list = mView.findViewById(R.id.fans_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists before the load starts, so a reply always has a list to fill.
        adapter = new FansAdapter(getContext());
        list.setAdapter(adapter);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler belongs to the main thread, so adapter updates posted to it run there.
        handler = new Handler();
        // Arguments must be present with a "tab" entry; without arguments this line throws
        // NullPointerException.
        tab = getArguments().getString("tab");
        requestData();
    }

    private void requestData() {
        // One request per created view, always with "", 0 and 0 for the middle arguments.
        MySelfService.getInstance(getContext()).getFansList(tab, "", 0, 0, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                final HashMap data = (HashMap) msg.get("data");
                // A reply without data leaves the list empty and posts no event.
                if (data == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setFans((List<HashMap>) data.get("list"));
                        Message message = new Message();
                        // Any tab other than "self", not only "team", maps to 85.
                        message.what = "self".equals(tab) ? 84 : 85;
                        // The whole data map travels with the message, so subscribers read the
                        // count fields from it.
                        message.obj = data;
                        EventBus.getDefault().post(message);
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }
}
