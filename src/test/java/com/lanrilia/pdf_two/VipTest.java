/*
 * Exercises My VIP, Buy VIP and the home tab's paywall against AppServer, using AccountTest's
 * helpers to log in, open screens, click and read texts. setUp gets the shared server and calls
 * AccountTest.reset on it before every test. Outcomes are read both from the server's recorded
 * orders and from the static flags MyApplication.isVip and openVip, which the app sets from server
 * replies. waitFor polls until those replies land. PaidPayTask replaces the Alipay SDK's PayTask
 * only in the one test whose @Config names it.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AccountTest.click;
import static com.lanrilia.pdf_two.AccountTest.loggedIn;
import static com.lanrilia.pdf_two.AccountTest.mine;
import static com.lanrilia.pdf_two.AccountTest.open;
import static com.lanrilia.pdf_two.AccountTest.text;
import static com.lanrilia.pdf_two.AppTestSupport.next;
import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.main.activity.SplashActivity;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.AppServer;

/** My VIP, Buy VIP and the home tab's paywall, against the server stand-in (which never completes a payment). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * These are the six conversion entries on the home tab; the last test clicks each one, first
     * as a guest and then as a non-VIP user.
     */
    private static final int[] HOME_ENTRIES = {R.id.ll_fragment_pdf2_word, R.id.ll_fragment_pdf2_excel,
            R.id.ll_fragment_pdf2_market, R.id.ll_fragment_pdf2_scan, R.id.ll_fragment_word2_pdf, R.id.ll_fragment_excel2_pdf};
    private AppServer server;

    /** Test only: Alipay answering "paid". */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Robolectric runs this in place of PayTask.payV2. Status 9000 is what the app treats as
         * paid, as the test using this shadow shows by expecting the success toast and isVip 1.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }


    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AccountTest.reset(server);
    }

    @Test
    public void myVipShowsTheExpiryAndBenefits() throws Exception {
        String phone = loggedIn();
        // The expiry must be on the server before the mine tab loads, because that tab reads the
        // VIP state from the server.
        paidOnServer(phone);
        MainActivity main = mine().get();
        // isVip is set later, from the server's reply, so the test polls instead of asserting at
        // once.
        waitFor("the VIP state from the server", () -> MyApplication.isVip == 1);
        click(main, R.id.ll_mine_private_vip);
        MyVipInfoActivity vip = next(main, MyVipInfoActivity.class);
        RecyclerView grid = vip.findViewById(R.id.rv_my_vip_recharge_tips);
        // After its prefix, the date label must carry a yyyy-MM-dd date, and the benefits grid
        // must fill with six items.
        waitFor("expiry and benefits", () -> text(vip, R.id.tv_my_vip_date).matches("会员有效期至：\\d{4}-\\d\\d-\\d\\d .*")
                && grid.getAdapter().getItemCount() == 6);
        assertEquals(phone, text(vip, R.id.tv_my_vip_username));
        // Both the button and the row on My VIP must lead to RechargeVipActivity, so each click is
        // checked separately.
        click(vip, R.id.btn_my_vip_recharge_one);
        next(vip, RechargeVipActivity.class);
        click(vip, R.id.ll_my_vip_recharge_one);
        next(vip, RechargeVipActivity.class);
    }

    @Test
    public void buyVipWithEitherPayMethodEndsUnpaid() {
        String phone = loggedIn();
        MainActivity main = mine().get();
        // With openVip 1 and no VIP, the same row that opened My VIP in the previous test must
        // open Buy VIP here.
        waitFor("the paywall switch", () -> MyApplication.openVip == 1);
        click(main, R.id.ll_mine_private_vip);
        RechargeVipActivity buy = next(main, RechargeVipActivity.class);
        waitFor("the plans", () -> "季度会员".equals(text(buy, R.id.tv_activity_recharge_money_two_title)));
        assertEquals(phone, text(buy, R.id.tv_activity_recharge_name));
        // The first plan is preselected, so its price, 19.90, shows before any click.
        assertEquals("19.90", text(buy, R.id.tv_activity_recharge_money));

        click(buy, R.id.ll_activity_recharge_money_two);
        assertEquals("49.90", text(buy, R.id.tv_activity_recharge_money));
        click(buy, R.id.ll_mine_pay_ali);
        click(buy, R.id.btn_activity_recharge_buy_confirm);
        // The Alipay SDK here answers 6001, which the activity shows as a failure toast with the
        // status appended.
        waitFor("the unpaid answer", () -> "支付失败6001".equals(ShadowToast.getTextOfLatestToast()));
        assertOrder(phone, "2", "ali");

        click(buy, R.id.ll_activity_recharge_money_three);
        click(buy, R.id.ll_mine_pay_wx);
        click(buy, R.id.btn_activity_recharge_buy_confirm);
        // lastOrder yields an empty channel when no order exists, so this poll waits until the
        // newest order is the WeChat one rather than throwing.
        waitFor("the WeChat order", () -> lastOrder().get("channel").equals("wx"));
        assertOrder(phone, "3", "wx");
        // With no WeChat app present, the only sign of the request is the SDK logging its refusal;
        // the screen must stay open and the user must remain non-VIP.
        waitFor("WeChat's SDK to refuse the request (no WeChat here)", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
                .stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(buy.isFinishing());
        assertEquals(0, MyApplication.isVip);
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidAlipayAnswerMakesTheUserVip() {
        loggedIn();
        RechargeVipActivity buy = open(RechargeVipActivity.class);
        // Once plan three's title appears, the plans have loaded; confirm then buys whichever plan
        // is preselected.
        waitFor("the plans", () -> "年度会员".equals(text(buy, R.id.tv_activity_recharge_money_three_title)));
        click(buy, R.id.btn_activity_recharge_buy_confirm);
        // Given the 9000 answer from PaidPayTask, the activity must finish itself, toast success
        // and set isVip to 1.
        waitFor("the paid answer", buy::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MyApplication.isVip);
    }

    @Test
    public void homeTabSendsGuestsToLogInAndNonVipUsersToBuyVip() {
        // As a guest, every home entry must start LoginActivity.
        MainActivity guest = open(MainActivity.class);
        for (int id : HOME_ENTRIES) {
            click(guest, id);
            assertStarted(guest, LoginActivity.class);
        }

        loggedIn();
        // Preset to 1 so the wait below can only pass after the server's answer has set it back to
        // 0.
        MyApplication.isVip = 1;
        SplashActivity splash = open(SplashActivity.class);
        waitFor("the paywall switch and VIP state from the server", () -> MyApplication.openVip == 1 && MyApplication.isVip == 0);
        // Splash is used so the app fetches the paywall switch and VIP state; its skip button then
        // leads on to MainActivity.
        click(splash, R.id.tv_activity_splash_next);
        MainActivity main = next(splash, MainActivity.class);
        for (int id : HOME_ENTRIES) {
            click(main, id);
            assertStarted(main, RechargeVipActivity.class);
        }
    }

    private static void assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each loop step checks the start
        // caused by its own click.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    private Map<String, String> lastOrder() {
        List<Map<String, String>> orders = server.orders();
        // An empty list gives a placeholder whose channel is empty, so polls on the channel
        // neither throw nor pass too early.
        return orders.isEmpty() ? Map.of("channel", "") : orders.get(orders.size() - 1);
    }

    private void assertOrder(String phone, String planId, String channel) {
        Map<String, String> order = lastOrder();
        assertEquals(phone, order.get("phone"));
        assertEquals(planId, order.get("planId"));
        assertEquals(channel, order.get("channel"));
        assertEquals("unpaid", order.get("status"));
    }

    /** Test only: the server records a completed payment for the user (the stand-in never does). */
    private void paidOnServer(String phone) throws Exception {
        // Reflection reaches the private users map and then each user's vipUntil field.
        Field users = AppServer.class.getDeclaredField("users");
        users.setAccessible(true);
        // The write is made while holding the server's monitor, so it is ordered with any server
        // code that also synchronizes on that instance.
        synchronized (server) {
            Object user = ((Map<?, ?>) users.get(server)).get(phone);
            Field until = user.getClass().getDeclaredField("vipUntil");
            until.setAccessible(true);
            // Sets expiry 30 days ahead: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which is beyond
            // the int range, hence the long literal 30L.
            until.setLong(user, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        }
    }
}
