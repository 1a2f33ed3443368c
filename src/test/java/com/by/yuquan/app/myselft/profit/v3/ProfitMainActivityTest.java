/*
 * Checks the v3 profit screen: per-platform figures loaded from the test server, the mark on the
 * chosen platform, that a late answer for a platform no longer chosen leaves the shown figures
 * alone, the remind dialog text, and the links to withdrawal and the detail page. The race test
 * holds the monitor of server.state around its clicks to order them against the server thread.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.ScreenTest;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfitMainActivityTest extends ScreenTest {

    @Test
    public void platformRowShowsItsMarkAndFiguresFromTheStandIn() {
        ProfitMainActivity screen = launch(ProfitMainActivity.class);
        await(() -> "5.00".equals(screen.today_payment.getText().toString()));
        assertEquals("2", screen.today_payment_share.getText().toString());
        assertEquals("9.60", screen.yesterday_payment.getText().toString());
        assertEquals("468.30", screen.credit3.getText().toString());
        assertEquals("47.50", screen.sum_price.getText().toString());
        assertEquals("18.00", screen.unliquidated.getText().toString());
        assertEquals("8.40", screen.jd_sum_price.getText().toString());
        // The tb mark shows at start, so that row is chosen by default.
        assertEquals(View.VISIBLE, screen.tb_checked.getVisibility());

        click(screen.findViewById(R.id.jd_layout));
        // Choosing jd reloads the figures: its 2.50 replaces 5.00, and only the jd mark stays
        // visible.
        await(() -> "2.50".equals(screen.today_payment.getText().toString()));
        assertEquals("1", screen.today_payment_share.getText().toString());
        assertEquals("0.00", screen.yesterday_payment.getText().toString());
        assertEquals(View.VISIBLE, screen.jd_checked.getVisibility());
        assertEquals(View.GONE, screen.tb_checked.getVisibility());
        assertEquals(View.GONE, screen.pdd_checked.getVisibility());
    }

    @Test
    public void anAnswerForAnEarlierTappedRowIsNotShownUnderTheMarkedOne() {
        ProfitMainActivity screen = launch(ProfitMainActivity.class);
        await(() -> "5.00".equals(screen.today_payment.getText().toString()));
        synchronized (server.state) {
            click(screen.findViewById(R.id.pdd_layout));
        }
        // pdd's answer reaches the main looper but is not run yet
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.yield();
        synchronized (server.state) {
            // tb is clicked while the pdd answer is pending, so that answer belongs to a row no
            // longer marked and the tb figure 5.00 must still show.
            click(screen.findViewById(R.id.tb_layout));
            assertEquals(View.VISIBLE, screen.tb_checked.getVisibility());
            assertEquals("5.00", screen.today_payment.getText().toString());
        }
    }

    @Test
    public void remindShowsTheExplanationOfItsFigure() {
        ProfitMainActivity1 screen = launch(ProfitMainActivity1.class);
        click(screen.findViewById(R.id.remind4));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // remind4 shows the fourth entry (index 3) of profit_remind as the dialog message.
        assertEquals(screen.getResources().getStringArray(R.array.profit_remind)[3], message.getText().toString());
    }

    @Test
    public void withdrawAndDetailOpenFromTheProfitScreen() {
        ProfitMainActivity screen = launch(ProfitMainActivity.class);
        click(screen.findViewById(R.id.tixianBtn));
        // The intent from the withdraw button is launched to check that the withdrawal screen
        // opens showing 356.80 withdrawable.
        ExtractCashActivity withdraw = launch(ExtractCashActivity.class, nextStarted());
        assertEquals("提现", ((TextView) withdraw.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("356.80", ((TextView) withdraw.findViewById(R.id.ketixian)).getText().toString());

        click(screen.right_text_layout);
        // The header link opens a web page whose address ends in /profitDetail.
        assertTrue(nextStarted().getDataString().endsWith("/profitDetail"));
    }
}
