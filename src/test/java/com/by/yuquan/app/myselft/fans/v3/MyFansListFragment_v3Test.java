/*
 * Tests the v3 fans list fragment inside MyFansActivity_v3: header counts, switching between the
 * all, direct and indirect groups, phone search within the current group, pull-to-refresh with the
 * no-data view, and the links to fan and inviter details. open waits until the all-fans count and
 * a first list of five rows have loaded, so every test starts from the same settled state. rows
 * reads the adapter count rather than the rows laid out on screen.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.ScreenTest;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyFansListFragment_v3Test extends ScreenTest {

    /** Opens the host and waits for the header and the first list (all fans: 3 direct + 2 indirect). */
    private MyFansListFragment_v3 open() {
        MyFansActivity_v3 host = launch(MyFansActivity_v3.class);
        MyFansListFragment_v3 f = (MyFansListFragment_v3) host.getSupportFragmentManager().findFragmentById(R.id.fans_container);
        // Both the total and the row count are awaited, so neither is read while still loading.
        await(() -> "5".equals(f.myfans_all.getText().toString()) && rows(f) == 5);
        return f;
    }

    private static int rows(MyFansListFragment_v3 f) {
        return f.fans_listview.getAdapter().getItemCount();
    }

    @Test
    public void headerShowsCountsAndBackCloses() {
        MyFansListFragment_v3 f = open();
        assertEquals("我的粉丝", f.titleBar_title.getText().toString());
        assertEquals("3", f.myfans_zhitui.getText().toString());
        assertEquals("2", f.myfans_jiantui.getText().toString());
        click(f.titlebar_back_icon);
        assertTrue(f.getActivity().isFinishing());
    }

    @Test
    public void headerRowsSwitchTheGroup() {
        MyFansListFragment_v3 f = open();
        // The header rows pick the direct (3), indirect (2) and all (5) groups; each change
        // reloads the list, so the count is awaited each time.
        click(f.getView().findViewById(R.id.zhishu_fans_layout));
        await(() -> rows(f) == 3);
        click(f.getView().findViewById(R.id.jiantui_fans_layout));
        await(() -> rows(f) == 2);
        click(f.getView().findViewById(R.id.all_fan));
        await(() -> rows(f) == 5);
    }

    @Test
    public void searchFiltersTheCurrentGroupByPhone() {
        MyFansListFragment_v3 f = open();
        click(f.getView().findViewById(R.id.zhishu_fans_layout));
        await(() -> rows(f) == 3);
        // The search stays within the chosen group, so an indirect fan's number finds nothing
        // while the direct group is shown.
        f.search_value_edt.setText("1006"); // an indirect fan: not in the direct group
        click(f.getView().findViewById(R.id.seach_fans_btn));
        await(() -> rows(f) == 0);
        f.search_value_edt.setText("1003");
        click(f.getView().findViewById(R.id.seach_fans_btn));
        await(() -> rows(f) == 1);
        // An empty search brings back the whole current group, not all fans.
        f.search_value_edt.setText("");
        click(f.getView().findViewById(R.id.seach_fans_btn));
        await(() -> rows(f) == 3);
    }

    @Test
    public void pullReloadsAndShowsNoDataWhenEmpty() throws Exception {
        MyFansListFragment_v3 f = open();
        assertEquals(View.GONE, f.nodataLayout.getVisibility());
        // Emptying the server's people array makes the refreshed answer empty.
        server.state.add("people", new JsonArray());
        // SwipeRefreshLayout keeps its listener in the private mListener field; reading it by
        // reflection lets the test run a refresh without a touch gesture, and ties the test to
        // that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.swiperefreshlayout)).onRefresh();
        await(() -> rows(f) == 0 && f.nodataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void rowOpensFanDetail() {
        MyFansListFragment_v3 f = open();
        click(f.fans_listview.getChildAt(0));
        Intent started = nextStarted();
        assertEquals(MyFanDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first row in all-fans order is fan 1002, whose uid is passed as the extra.
        assertEquals(1002, started.getIntExtra("uid", 0));
    }

    @Test
    public void inviterOpensReferrerOrSaysThereIsNone() {
        click(open().getView().findViewById(R.id.look_myreferrer_layout));
        Intent started = nextStarted();
        assertEquals(MyFanDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1000, started.getIntExtra("uid", 0));

        server.user().addProperty("referrer", 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // A new host is opened after the referrer is cleared, so the fragment loads the changed
        // user instead of reusing the first answer.
        click(open().getView().findViewById(R.id.look_myreferrer_layout));
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
