/*
 * Exercises the service-address setting, privacy switches, WeChat number form and exchange header
 * against the ScreenTest server, the app's SharedPreferences and the Url singleton. The
 * server-choice test also calls app.applyServerChoice, which on start copies the saved choice back
 * into the Url fields. The privacy and WeChat tests set server state before launching, await the
 * asynchronous answer, and then compare both the views and the server JSON.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.ScreenTest;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeRecordActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service-IP, privacy, WeChat number and exchange screens. */
public class SettingScreensTest extends ScreenTest {

    @Test
    public void serverChoiceIsSavedAndPutBackOnStart() {
        SettingIpActivity screen = launch(SettingIpActivity.class);
        // the saved custom choice of the launcher shows
        assertTrue(((CheckBox) screen.findViewById(R.id.zidingyi)).isChecked());
        assertEquals(server.url(), ((EditText) screen.findViewById(R.id.serviceUrl)).getText().toString());

        ((EditText) screen.findViewById(R.id.serviceUrl)).setText("http://127.0.0.1:9");
        ((EditText) screen.findViewById(R.id.h5Url)).setText("http://127.0.0.1:9/h5");
        click(screen.findViewById(R.id.submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving a custom address stores ip_state 3 and the address, and rebuilds the endpoints at
        // once, so USERINFO becomes that base plus /api/user/info.
        assertEquals(3, SharedPreferencesUtils.get(app, "ip_state", 0));
        assertEquals("http://127.0.0.1:9", SharedPreferencesUtils.get(app, "ip_zdy_url", ""));
        assertEquals("http://127.0.0.1:9/api/user/info", Url.getInstance().USERINFO);

        click(screen.findViewById(R.id.zhengshi));
        // Checking the production box clears the custom one, so the boxes act as a single choice.
        assertFalse(((CheckBox) screen.findViewById(R.id.zidingyi)).isChecked());
        idleFor(2);
        click(screen.findViewById(R.id.submit));
        // Submitting the production choice stores ip_state 1 and points FANS_LIST at the
        // production base.
        assertEquals(1, SharedPreferencesUtils.get(app, "ip_state", 0));
        assertEquals("http://native.production.example/api/team/fans", Url.getInstance().FANS_LIST);

        // on the next start the saved choice goes back into Url
        Url.getInstance().BASEURL = "";
        // Blanking both bases proves that the values checked next come from applyServerChoice, not
        // from what the submits left in Url.
        Url.getInstance().BASE_HTML_URL = "";
        app.applyServerChoice();
        assertEquals("http://native.production.example", Url.getInstance().BASEURL);
        // The native base follows the production choice while the H5 base keeps the custom value
        // entered earlier, so the two bases are restored separately.
        assertEquals("http://127.0.0.1:9/h5", Url.getInstance().BASE_HTML_URL);
    }

    @Test
    public void privacySwitchesLoadAndSend() {
        // The server holds "0" for the order flag and the switch is awaited to become checked, so
        // "0" turns a switch on.
        server.state.getAsJsonObject("privacy").addProperty("if_show_order", "0");
        PrivacySettingsActivity screen = launch(PrivacySettingsActivity.class);
        final CompoundButton user = screen.findViewById(R.id.sb_ios_grxxyc);
        final CompoundButton order = screen.findViewById(R.id.sb_ios_ddyc);
        await(order::isChecked);
        assertFalse(user.isChecked());

        click(user);
        // Turning the user switch on sends "0" for if_show_user, the same mapping in the other
        // direction.
        await(() -> "0".equals(server.state.getAsJsonObject("privacy").get("if_show_user").getAsString()));
        assertTrue(user.isChecked());
    }

    @Test
    public void refusedPrivacyChangePutsTheSwitchBack() {
        // The locked flag makes the server refuse the change; after the failure toast the switch
        // must be back on and the stored value unchanged.
        server.state.getAsJsonObject("privacy").addProperty("locked", true);
        server.state.getAsJsonObject("privacy").addProperty("if_show_order", "0");
        PrivacySettingsActivity screen = launch(PrivacySettingsActivity.class);
        CompoundButton order = screen.findViewById(R.id.sb_ios_ddyc);
        await(order::isChecked);
        click(order);
        await(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.isChecked());
        assertEquals("0", server.state.getAsJsonObject("privacy").get("if_show_order").getAsString());
    }

    @Test
    public void weixinNumberIsSentCachedAndReturned() {
        WeixNumberActivity screen = launch(WeixNumberActivity.class);
        EditText number = screen.findViewById(R.id.weixNumber);
        click(screen.findViewById(R.id.submit));
        // An empty submit stops at a toast before anything is sent.
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());

        number.setText("wx_new");
        // The clear icon shows once the field has text, and clicking it empties the field.
        assertTrue(screen.findViewById(R.id.clearEdit).isShown());
        click(screen.findViewById(R.id.clearEdit));
        assertEquals("", number.getText().toString());

        number.setText("wx_new");
        click(screen.findViewById(R.id.submit));
        await(screen::isFinishing);
        assertEquals("wx_new", server.user().get("wx_number").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"wx_number\":\"wx_new\""));
        // The screen returns result code 2 with the new number as the wx_number extra, the result
        // the setting screens read back.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("wx_new", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));

        // the cached number shows next time
        assertEquals("wx_new", ((EditText) launch(WeixNumberActivity.class).findViewById(R.id.weixNumber)).getText().toString());
    }

    @Test
    public void weixinNumberIsSentWhenTheCachedUserInfoIsMalformed() {
        // A cached USERINFO that is not valid JSON must not block the submit; the screen still
        // finishes and returns the number.
        SharedPreferencesUtils.put(app, "USERINFO", "{broken");
        WeixNumberActivity screen = launch(WeixNumberActivity.class);
        ((EditText) screen.findViewById(R.id.weixNumber)).setText("wx_new");
        click(screen.findViewById(R.id.submit));
        await(screen::isFinishing);
        assertEquals("wx_new", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
    }

    @Test
    public void exchangeHeaderOpensTheRecords() {
        ExchangeMainActivity screen = launch(ExchangeMainActivity.class);
        click(screen.findViewById(R.id.right_text_layout));
        Intent started = nextStarted();
        assertEquals(ExchangeRecordActivity.class.getName(), started.getComponent().getClassName());
        // The intent started by the header is launched as is, checking that the records screen
        // opens with its title.
        Activity records = launch(ExchangeRecordActivity.class, started);
        assertEquals("兑换记录", ((TextView) records.findViewById(R.id.titleBar_title)).getText().toString());
    }
}
