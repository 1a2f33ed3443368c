/*
 * Tests three settings screens: MySettingMainActivity with its user rows, edit dialog, version
 * check, cache size and log-out; SettingMainActivity; and MyAccountnumberSafeActivity. The helpers
 * read view text, check the next started intent either by class or as an H5 page under
 * server.url() + "/h5/", read the cached USERINFO, and read server user fields while holding the
 * server.state monitor. answerWeixNumber delivers the result WeixNumberActivity returns after a
 * change, so each screen's WeChat row is checked without running that screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.ScreenTest;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingMainScreensTest extends ScreenTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private Intent assertOpens(Class<?> screen) {
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private void assertH5(String page) {
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // H5 pages open as ACTION_VIEW of the server base plus /h5/ and the page name.
        assertEquals(server.url() + "/h5/" + page, started.getDataString());
    }

    private String cached() {
        return String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", ""));
    }

    private String serverUser(String key) {
        // Holding the state monitor keeps the read from overlapping a change the server makes on
        // its own thread.
        synchronized (server.state) {
            return server.user().get(key).getAsString();
        }
    }

    /** Answers the WeixNumberActivity just started as it does after a change. */
    private void answerWeixNumber(Activity screen, String wxNumber) {
        Intent request = assertOpens(WeixNumberActivity.class);
        // Result code 2 with a wx_number extra matches what WeixNumberActivity returns; idling
        // lets the screen handle the result and update its row.
        shadowOf(screen).receiveResult(request, 2, new Intent().putExtra("wx_number", wxNumber));
        idle();
    }

    @Test
    public void mySettingShowsRefreshedUserInfoAndOpensItsRows() {
        synchronized (server.state) {
            // The nickname changes on the server before launch, so the row shows it only after the
            // screen's refresh, while the other rows are checked at once.
            server.user().addProperty("nickname", "新昵称");
        }
        MySettingMainActivity screen = launch(MySettingMainActivity.class);
        assertEquals("1001", text(screen, R.id.tv_userid));
        assertEquals("王小鱼", text(screen, R.id.tv_realname));
        assertEquals("1.0.0", text(screen, R.id.tv_version_value));
        await(() -> "新昵称".equals(text(screen, R.id.tv_nickname)));
        assertTrue(cached().contains("新昵称"));

        click(screen, R.id.rl_accountnumber);
        assertOpens(MyAccountnumberSafeActivity.class);
        click(screen, R.id.rl_feedback);
        assertH5("feedback");
        click(screen, R.id.rl_notice);
        Intent notice = nextStarted();
        // The notifications row opens the system notification settings for this app's package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notice.getAction());
        assertEquals(app.getPackageName(), notice.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        click(screen, R.id.rl_weixin);
        answerWeixNumber(screen, "yu_wx");
        assertEquals("yu_wx", text(screen, R.id.tv_weixin_number));
    }

    private AlertDialog enterInDialog(String entry) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.setting_input)).setText(entry);
        // The positive button is clicked directly and the looper idled, so the dialog's action has
        // run before the next check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void dialogChangesTheFieldAndSendsNoEmptyEntry() {
        synchronized (server.state) {
            server.user().addProperty("nickname", "新昵称");
        }
        MySettingMainActivity screen = launch(MySettingMainActivity.class);
        // the refresh of onResume has landed before the change
        await(() -> "新昵称".equals(text(screen, R.id.tv_nickname)));
        click(screen, R.id.rl_nickname);
        enterInDialog("大鱼");
        await(() -> "大鱼".equals(text(screen, R.id.tv_nickname)));
        assertEquals("大鱼", serverUser("nickname"));
        assertTrue(cached().contains("大鱼"));

        click(screen, R.id.rl_realname);
        // A single space is rejected as empty, and neither the server nor the screen changes.
        enterInDialog(" ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("王小鱼", serverUser("realname"));
        assertEquals("王小鱼", text(screen, R.id.tv_realname));
    }

    @Test
    public void versionCheckSaysLatestOrOpensTheDownload() {
        MySettingMainActivity screen = launch(MySettingMainActivity.class);
        click(screen, R.id.rl_version);
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        synchronized (server.state) {
            // With the server at 1.0.10 against the installed 1.0.0, the check opens the download
            // address instead of showing a toast.
            server.state.getAsJsonObject("app").addProperty("version", "1.0.10");
        }
        click(screen, R.id.rl_version);
        Intent[] started = new Intent[1];
        // The download starts after an asynchronous answer, so the array captures the first
        // non-null intent for the checks that follow.
        await(() -> (started[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals(server.url() + "/download/app.apk", started[0].getDataString());
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        File file = new File(app.getCacheDir(), "img/a.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2048-byte file shows as 2.0KB, the size in kilobytes with one decimal; after
            // clearing it reads 0.0KB.
            out.write(new byte[2048]);
        }
        MySettingMainActivity screen = launch(MySettingMainActivity.class);
        assertEquals("2.0KB", text(screen, R.id.tv_cache_value));
        click(screen, R.id.tv_clear);
        assertFalse(file.exists());
        assertEquals("0.0KB", text(screen, R.id.tv_cache_value));
    }

    @Test
    public void logOutDropsUserInfoAndCloses() {
        MySettingMainActivity screen = launch(MySettingMainActivity.class);
        click(screen, R.id.exit_login);
        // Log-out leaves USERINFO as an empty string and finishes the screen.
        assertEquals("", cached());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingMainShowsUserInfoAndOpensItsRows() {
        SettingMainActivity screen = launch(SettingMainActivity.class);
        assertEquals("小鱼", text(screen, R.id.nicheng_text));
        assertEquals("13800001001", text(screen, R.id.bingding_mobile_txt));
        // With no account bound, the Alipay row shows its bind prompt and opens
        // AddAccountNumberActivity.
        assertEquals("去绑定", text(screen, R.id.bingding_zfb_txt));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_text_layout).getVisibility());

        click(screen, R.id.bingding_zfb_layout);
        assertOpens(AddAccountNumberActivity.class);
        click(screen, R.id.chagedPWD);
        assertH5("changePassword");
        click(screen, R.id.weixNumber_layout);
        answerWeixNumber(screen, "yu_wx");
        assertEquals("yu_wx", text(screen, R.id.wxNumber_text));
    }

    @Test
    public void accountSafeShowsAccountsAndOpensItsRows() {
        MyAccountnumberSafeActivity screen = launch(MyAccountnumberSafeActivity.class);
        assertEquals("13800001001", text(screen, R.id.tv_mobile));
        // The default server user has no Alipay account and no tb authorization, so both rows show
        // their unset texts.
        assertEquals("未绑定", text(screen, R.id.tv_zfb));
        assertEquals("未授权", text(screen, R.id.tv_tb_auth));

        click(screen, R.id.rl_zfb);
        assertOpens(AddAccountNumberActivity.class);
        click(screen, R.id.rl_account_cancellation);
        assertH5("accountCancellation");
        click(screen, R.id.rl_wx);
        answerWeixNumber(screen, "yu_wx");
        assertEquals("yu_wx", text(screen, R.id.tv_wx));
    }
}
