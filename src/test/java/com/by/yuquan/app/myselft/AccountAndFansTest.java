/*
 * Drives the account-binding, fan-detail, fans-overview and fan-search screens under Robolectric
 * against the test server inherited from ScreenTest, whose JSON state each test edits beforehand
 * or reads afterwards to check what the app sent. Each test launches a screen, types into fields
 * or clicks views, then checks texts, the latest toast, started intents and the server state.
 * Network answers arrive on other threads, so results are waited for with await instead of being
 * read at once. The type and shows helpers keep the form filling and the list-order check in one
 * place for all tests.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.ScreenTest;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.app.myselft.fans.v2.MyFansActivity;
import com.by.yuquan.app.myselft.fans.v2.SearchFansActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alipay account and the fans screens. */
public class AccountAndFansTest extends ScreenTest {

    /**
     * Writes all three fields of the account form in one call, so a value left from an earlier
     * case can never mask the field a later case leaves empty.
     */
    private static void type(AddAccountNumberActivity screen, String name, String number, String code) {
        ((EditText) screen.findViewById(R.id.zfb_username)).setText(name);
        ((EditText) screen.findViewById(R.id.zfb_number)).setText(number);
        ((EditText) screen.findViewById(R.id.userYZM)).setText(code);
    }

    @Test
    public void addAccountChecksTheFieldsInOrder() {
        AddAccountNumberActivity screen = launch(AddAccountNumberActivity.class);
        assertEquals("添加账号", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());
        // Each case leaves exactly one field empty: first the name, then the account, then the
        // code, with the expected toast fourth; the sequence proves that the first empty field in
        // that order is the one reported.
        String[][] cases = {{"", "a@b.com", "1", "真实姓名不能为空"}, {"王", "", "1", "支付宝账号不能为空"}, {"王", "a@b.com", "", "验证码不能为空"}};
        for (String[] c : cases) {
            type(screen, c[0], c[1], c[2]);
            click(screen.findViewById(R.id.submit));
            // Only the latest toast is compared, so each submit must raise its own toast for the
            // check to mean anything.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void smsCodeCountsDownAndBindsTheAccount() {
        AddAccountNumberActivity screen = launch(AddAccountNumberActivity.class);
        TextView codeButton = screen.findViewById(R.id.getYzmBtn);
        click(codeButton);
        // The first click starts the countdown at 60 seconds; after idleFor(10) the label reads
        // 50S, one tick per second of virtual time.
        assertEquals("60S", codeButton.getText().toString());
        // The code request reaches the server on another thread, so the test waits until a code is
        // stored under the phone number before reading it.
        await(() -> server.state.has("sms") && server.state.getAsJsonObject("sms").has("13800001001"));
        String code = server.state.getAsJsonObject("sms").get("13800001001").getAsString();
        idleFor(10);
        assertEquals("50S", codeButton.getText().toString());
        click(codeButton);  // ignored while counting
        // A click during the countdown must not request a new code, so the stored code is still
        // the one read before.
        assertEquals(code, server.state.getAsJsonObject("sms").get("13800001001").getAsString());
        idleFor(50);
        // After the remaining 50 seconds the label is back to its idle text, so the countdown runs
        // 60 seconds in total.
        assertEquals("获取验证码", codeButton.getText().toString());

        // A wrong code goes first: the conditional always picks a value different from the real
        // code, even when the real one is 000000, so this submit must not bind the account.
        type(screen, "王小鱼", "wang@alipay.example", code.equals("000000") ? "111111" : "000000");
        click(screen.findViewById(R.id.submit));
        type(screen, "王小鱼", "wang@alipay.example", code);
        click(screen.findViewById(R.id.submit));
        // Binding is asynchronous; once the screen finishes, the toast, the server's withdraw_to
        // field and the cached USERINFO together show the account was saved on both sides.
        await(screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wang@alipay.example", server.user().get("withdraw_to").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("wang@alipay.example"));
        // A fresh launch now carries a different title because the user now has an account bound.
        assertEquals("更换账号", ((TextView) launch(AddAccountNumberActivity.class).findViewById(R.id.titleBar_title)).getText().toString());
    }

    @Test
    public void fanDetailShowsAndCopies() {
        // Removing the key instead of blanking it checks that an absent field shows the same
        // placeholder as an empty one.
        server.person(1003).remove("wx_number"); // a missing field shows its placeholder, as an empty one does
        MyFanDetailActivity screen = launch(MyFanDetailActivity.class, new Intent(app, MyFanDetailActivity.class).putExtra("uid", 1003));
        final TextView phone = screen.findViewById(R.id.tv_phoneNumValue);
        // The phone number comes from the server answer, so its arrival marks that the detail has
        // loaded before the other views are checked.
        await(() -> "13900001003".equals(phone.getText().toString()));
        assertEquals("小红", ((TextView) screen.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("(UID:1003)", ((TextView) screen.findViewById(R.id.tv_userId)).getText().toString());
        assertEquals("未填写", ((TextView) screen.findViewById(R.id.tv_wxNumValue)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_registerTime)).getText().toString().startsWith("注册时间：2019-05-01"));

        click(screen.findViewById(R.id.tv_copyInviteId));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite-code copy puts the uid with a prefix on the clipboard, YQ1003 for uid 1003,
        // and confirms with a toast.
        assertEquals("YQ1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        idleFor(2);
        click(screen.findViewById(R.id.tv_copyWxNum));
        // Copying an unset WeChat number only repeats the placeholder as a toast, and the
        // clipboard still holds the invite code.
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        assertEquals("YQ1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(screen.findViewById(R.id.iv_close));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fansScreenShowsTeamAndOpensSearchAndInviter() {
        MyFansActivity screen = launch(MyFansActivity.class);
        final SlidingTabLayout tabs = screen.findViewById(R.id.stl_tabLayout);
        final TextView count = screen.findViewById(R.id.tv_myFansNum);
        // Waits for both the header count and the team tab title, so the second tab's figure has
        // landed before the first tab's title is checked.
        await(() -> "3".equals(count.getText().toString()) && "团队粉丝（2）".contentEquals(tabs.getTitleView(1).getText()));
        assertEquals("专属粉丝（3）", tabs.getTitleView(0).getText().toString());
        final RecyclerView selfList = screen.findViewById(R.id.fans_list);
        // The own-fans list fills on its own, so its three rows are awaited separately.
        await(() -> selfList.getAdapter().getItemCount() == 3);

        click(screen.findViewById(R.id.search_edit));
        // Tapping the search field starts the search screen rather than taking input here.
        assertEquals(SearchFansActivity.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(2);
        click(screen.findViewById(R.id.tv_lookInviter));
        Intent inviter = nextStarted();
        assertEquals(MyFanDetailActivity.class.getName(), inviter.getComponent().getClassName());
        // The inviter link passes the referrer's uid, 1000 in the server data, as the uid extra.
        assertEquals(1000, inviter.getIntExtra("uid", 0));
        click(screen.findViewById(R.id.titleBar_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fansScreenWithoutInviterSaysSo() {
        // A referrer of 0 means no inviter, so the link must show a toast and start nothing.
        server.user().addProperty("referrer", 0);
        MyFansActivity screen = launch(MyFansActivity.class);
        final TextView count = screen.findViewById(R.id.tv_myFansNum);
        await(() -> "3".equals(count.getText().toString()));
        click(screen.findViewById(R.id.tv_lookInviter));
        assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
        // A null from nextStarted shows that no activity was started.
        assertEquals(null, nextStarted());
    }

    /** Waits until the list holds these fans, in this order (the rows on screen are checked). */
    private void shows(final RecyclerView list, String... expected) {
        // The adapter count must equal the full expected length, while only the rows laid out on
        // screen are compared, against the same-length prefix of expected; the non-empty check
        // stops a list with no rows laid out from passing.
        await(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.fan_name)).getText().toString());
            }
            return list.getAdapter().getItemCount() == expected.length && !names.isEmpty()
                    && names.equals(Arrays.asList(expected).subList(0, names.size()));
        });
    }

    @Test
    public void searchSortsAndFiltersFans() {
        SearchFansActivity screen = launch(SearchFansActivity.class);
        RecyclerView list = screen.findViewById(R.id.search_fans_list);
        // With the phone field empty, search only shows a prompt toast.
        click(screen.findViewById(R.id.search_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.search_phone_edt)).setText("139");
        click(screen.findViewById(R.id.search_btn));
        // The query 139 matches two fans, and the default order lists them one way; each sort
        // header below reorders the same two rows.
        shows(list, "阿明", "小红");
        click(screen.findViewById(R.id.search_result_zongzhuan_layout));  // 总转化, high first
        shows(list, "小红", "阿明");
        click(screen.findViewById(R.id.search_result_ddsl_layout));  // 订单数量, high first
        shows(list, "阿明", "小红");
        // A second click on the same header reverses its order, so the order-count sort toggles
        // between high first and low first.
        click(screen.findViewById(R.id.search_result_ddsl_layout));  // then low first
        shows(list, "小红", "阿明");

        ((EditText) screen.findViewById(R.id.search_phone_edt)).setText("1");
        click(screen.findViewById(R.id.search_result_zh_layout));  // 综合 popup: 最早加入
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content holds a group whose second child is the earliest-joined option;
        // clicking it closes the popup and reloads the list.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(1));
        assertFalse(popup.isShowing());
        shows(list, "阿明", "小红", "大伟", "丽丽", "阿强");

        click(screen.findViewById(R.id.search_result_yhdj_layout));  // 等级 popup: 超级会员
        popup = shadowOf(app).getLatestPopupWindow();
        // The third child of the level popup is the super-member option; choosing it narrows the
        // five matches to the two fans of that level.
        View superMembers = ((android.view.ViewGroup) ((android.view.ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(2);
        click(superMembers);
        shows(list, "小红", "阿强");
    }
}
