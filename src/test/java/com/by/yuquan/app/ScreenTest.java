package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebounceReset;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: a fresh stand-in server per test, the app pointed at it and signed in
 * as the launcher does; screens launched here are destroyed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected StandInServer server;
    protected AppApplication app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        DebounceReset.reset();
        // Robolectric sets the clock back for each test, so a click time kept from an earlier test
        // lies in the future; and a poster of the static EventBus may still wait for an old message
        reset(ClickUtils.class, "lastClickTime", -3600000L);
        reset(EventBus.class, "defaultInstance", null);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        server = Launcher.startStandIn(app);
        Launcher.signIn(app);
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test
            }
        }
        server.stop();
    }

    private static void reset(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app, screen));
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given seconds pass on the main looper's clock (e.g. past ClickUtils' guard). */
    protected void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks and runs what the click posted; re-arms ButterKnife's debounce for the next one. */
    protected void click(View view) {
        view.performClick();
        idle();
        DebounceReset.reset();
    }

    /** Waits up to 5 s for the server's answer to reach the screen. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 5 s");
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
