/*
 * Checks the withdrawal fragment hosted in ExtractCashActivity: its balance figures, the fill-all
 * shortcut, the links to account binding and the record page, the order of the submit checks, and
 * a successful withdrawal. bindAccount writes an account into the server user and signs in again,
 * so open has to come after it for the fragment to see the account.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import com.by.yuquan.app.Launcher;
import com.by.yuquan.app.R;
import com.by.yuquan.app.ScreenTest;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExtractCashFragmentTest extends ScreenTest {

    private ExtractCashFragment open() {
        ExtractCashActivity screen = launch(ExtractCashActivity.class);
        // The fragment is found by its container id, so it is present only once the launched
        // activity has attached it.
        return (ExtractCashFragment) screen.getSupportFragmentManager().findFragmentById(R.id.extract_container);
    }

    private void bindAccount() throws InterruptedException {
        server.user().addProperty("withdraw_to", "wxy@example.com");
        server.user().addProperty("withdraw_name", "王小鱼");
        // Signing in again after editing the server user lets the app pick up the edited user
        // before the next open.
        Launcher.signIn(app);
    }

    private String className() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void allFillsTheWithdrawableAmountAndRowsOpenTheirScreens() {
        ExtractCashFragment screen = open();
        assertEquals("468.30", screen.jifenbaoNum.getText().toString());
        assertEquals("111.50", screen.tixianzhong.getText().toString());
        click(screen.getView().findViewById(R.id.tiquAll_layout));
        // The fill-all shortcut enters the withdrawable amount: 468.30 total minus 111.50 in
        // withdrawal gives 356.80.
        assertEquals("356.80", screen.tixian_edt.getText().toString());

        click(screen.getView().findViewById(R.id.zhifu_layout));
        assertEquals(AddAccountNumberActivity.class.getName(), className());
        click(screen.changedZhiFuType);
        assertEquals(AddAccountNumberActivity.class.getName(), className());
        click(screen.right_text_layout);
        assertTrue(nextStarted().getDataString().endsWith("/withdrawRecord"));
    }

    @Test
    public void withdrawalMovesTheAmountAtTheStandInAndReloads() throws Exception {
        bindAccount();
        ExtractCashFragment screen = open();
        assertEquals("王小鱼 wxy@example.com", screen.zhanghao.getText().toString());
        screen.tixian_edt.setText("100.5");
        click(screen.getView().findViewById(R.id.submit));
        // Withdrawing 100.5 leaves 356.80 - 100.50 = 256.30 withdrawable and raises the pending
        // amount to 111.50 + 100.50 = 212.00; the server and the cached user info hold the new
        // figure too.
        await(() -> "256.30".equals(screen.ketixian.getText().toString()));
        assertEquals("212.00", screen.tixianzhong.getText().toString());
        assertEquals("256.30", server.user().get("credit_withdrawable").getAsString());
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"256.30\""));
    }

    @Test
    public void submitChecksAccountThenAmountInOrder() throws Exception {
        ExtractCashFragment screen = open();
        screen.tixian_edt.setText("10");
        click(screen.getView().findViewById(R.id.submit));
        // Without a bound account the account check fires first, even though a valid amount was
        // typed.
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());

        bindAccount();
        ExtractCashFragment bound = open();
        // Cases in order: an empty amount, zero, and 356.81, one cent above the withdrawable
        // 356.80.
        String[][] cases = {{"", "请输入提现金额"}, {"0", "提现金额必须大于0"}, {"356.81", "提现金额不能大于可提现金额"}};
        for (String[] c : cases) {
            bound.tixian_edt.setText(c[0]);
            click(bound.getView().findViewById(R.id.submit));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The unchanged server balance shows that none of the rejected submits reached the server.
        assertEquals("356.80", server.user().get("credit_withdrawable").getAsString());
    }
}
