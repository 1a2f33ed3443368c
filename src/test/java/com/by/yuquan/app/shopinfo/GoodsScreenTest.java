package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.Launcher;
import com.by.yuquan.app.ScreenTest;

import org.robolectric.shadows.ShadowToast;

/** Goods screens opened with the seed's goods item, its images served by the stand-in. */
public abstract class GoodsScreenTest extends ScreenTest {
    protected Goods goods() {
        return Launcher.seedGoods(server);
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return launch(screen, new Intent(app, screen).putExtra("goods", goods()));
    }

    protected String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The signed-in user's auto-send queue "queue" or "moments" on the stand-in. */
    protected String queue(String name) {
        return server.state.getAsJsonObject("auto_send").getAsJsonObject("1001").get(name).toString();
    }
}
