/*
 * Runs one JUnit test under Robolectric that starts a StandInServer and saves the custom-server
 * choice, so AppApplication points Url at it. The test then caches user info through LoginService
 * and builds the chosen Activity with goods, comment and shop extras read from the server's seed
 * state. While background replies come in it lets the main looper run, then prints each visible
 * non-empty text and writes a PNG of the window under target. main runs that test through
 * JUnitCore and turns its outcome into the process exit code.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.shopinfo.Goods;
import com.by.yuquan.app.shopinfo.ShopTaoBaoCommentFragment;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.standin.StandInServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric (its host here) against the stand-in server: points the app at the
 * server through the saved custom-server choice, caches the signed-in user's info as sign-in would,
 * opens the screen named by the system property "screen" (a class name, default the launcher),
 * prints its texts and saves a screenshot to target/SCREEN.png.
 */
public class Launcher {

    /** Starts a stand-in server and makes the app use it, as the service-IP screen would. */
    public static StandInServer startStandIn(AppApplication app) throws Exception {
        // The addresses written below are read from server.url() after start returns, so they
        // carry whatever address start chose.
        StandInServer server = StandInServer.start(0);
        // With ip_state 3, applyServerChoice takes BASEURL from ip_zdy_url instead of a fixed
        // address.
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", server.url());
        // applyServerChoice copies this into Url.BASE_HTML_URL, which H5Utils puts in front of the
        // page names it opens.
        SharedPreferencesUtils.put(app, "ip_h5_url", server.url() + "/h5");
        // The application has already run onCreate, so the saved choice has to be applied again
        // here.
        app.applyServerChoice();
        return server;
    }

    /** Caches the signed-in user's info into USERINFO through LoginService, as sign-in does. */
    public static void signIn(final Context context) throws InterruptedException {
        // Both callbacks count down, so a failed load does not hold the thread. await gives up
        // after 10 seconds without checking which happened, and in that case USERINFO is left as
        // it was.
        final CountDownLatch done = new CountDownLatch(1);
        LoginService.getInstance(context).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // Only the data member is stored, as JSON; ExtractCashFragment parses this string
                // back into a HashMap.
                SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(answer.get("data")));
                done.countDown();
            }

            @Override
            public void fail(HashMap answer) {
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
    }

    /** The seed's goods item, its image paths made addresses on the stand-in. */
    public static Goods seedGoods(StandInServer server) {
        Goods goods = new Gson().fromJson(server.state.get("goods"), Goods.class);
        // The image paths are rewritten in place, each prefixed with server.url(), so "/a.png"
        // becomes url() + "/a.png".
        for (int i = 0; i < goods.images.size(); i++) goods.images.set(i, server.url() + goods.images.get(i));
        return goods;
    }

    public static void main(String[] args) {
        // The trace of the first failure is printed and the process exits with 1 at once, so later
        // failures are not shown. It exits 0 only when no test failed.
        for (Failure failure : JUnitCore.runClasses(Run.class).getFailures()) {
            System.err.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void launch() throws Exception {
            AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
            StandInServer server = startStandIn(app);
            signIn(app);
            // With no "screen" property the name is empty, and screen() then falls back to its
            // default.
            Class<? extends Activity> screen = screen(app, System.getProperty("screen", ""));
            // what the goods screens are opened with elsewhere in the app, image paths made addresses on the stand-in
            ShopTaoBaoCommentFragment.Comment comment = new Gson().fromJson(server.state.get("goods_comment"), ShopTaoBaoCommentFragment.Comment.class);
            // The avatar, every comment image and the shop icon get the same server.url() prefix
            // as the goods images.
            comment.avatar = server.url() + comment.avatar;
            for (int i = 0; i < comment.images.size(); i++) comment.images.set(i, server.url() + comment.images.get(i));
            ShopTaoBaoCommentFragment.Shop shop = new Gson().fromJson(server.state.get("goods_shop"), ShopTaoBaoCommentFragment.Shop.class);
            shop.icon = server.url() + shop.icon;
            Intent intent = new Intent(app, screen).putExtra("goods", seedGoods(server))
                    .putExtra("comment", comment).putExtra("shop", shop);
            // setup drives the Activity through create, start, resume and becoming visible.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Fifty rounds of a 20 ms sleep followed by an idle give about a second for replies to
            // arrive. Each idle runs whatever has been posted to the main looper by then.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + screen.getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // createBitmap throws on a zero width or height, so a decor view with no size is drawn
            // into a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the Activity's simple class name, and the target directory
            // must already exist or FileOutputStream throws.
            File png = new File("target", screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
            server.stop();
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> screen(Context context, String name) throws Exception {
            // Reads the activities declared in the app's own manifest entry.
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // Matching takes either the full class name or a suffix after a dot. So
            // "myselft.setting.MySettingMainActivity" matches
            // "com.by.yuquan.app.myselft.setting.MySettingMainActivity", and the first match in
            // manifest order wins.
            String wanted = name.isEmpty() ? "myselft.setting.MySettingMainActivity" : name;
            for (ActivityInfo info : activities) {
                if (info.name.equals(wanted) || info.name.endsWith("." + wanted)) {
                    return (Class<? extends Activity>) Class.forName(info.name);
                }
            }
            // The message repeats the name as given, which is empty when the default was looked
            // for.
            throw new IllegalArgumentException("no screen " + name);
        }

        private static void printTexts(View view) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            // Children are walked depth-first in child order, so texts print in drawing order.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
