/*
 * Robolectric tests that drive the app's login, register, logout, password reset, settings,
 * feedback and web-page screens against the AppServer obtained from AppTestSupport, and check the
 * results both on screen and on the server. Each test starts logged out through reset(). Helpers
 * click views and wait for asynchronous replies; users are created with fresh phone numbers,
 * either through the screens or by calling the app's Api service directly, so tests never share an
 * account.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.idle;
import static com.lanrilia.pdf_two.AppTestSupport.next;
import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.InitActivity;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.mine.activity.ContactActivity;
import com.lanrilia.pdf_two.ui.mine.activity.ForgetPasswordActivity;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.pdf_two.ui.mine.activity.QuestionActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RegisterActivity;
import com.lanrilia.pdf_two.ui.mine.activity.SystemSettingActivity;
import com.lanrilia.pdf_two.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.pdf_two.utils.MD5Utils;
import com.lanrilia.pdf_two.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.AppServer;

/** The account features of the mine tab, run through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Counter added to the clock in phone() so numbers made within the same millisecond still
     * differ.
     */
    private static int count;
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        reset(server);
    }

    /**
     * Clears the static token and VIP flags and marks the first-launch privacy consent as agreed;
     * contactAndPagesOpenFromTheMineTabLoginRegisterAndConsent sets that flag back to false to
     * bring up InitActivity's consent dialog.
     */
    static void reset(AppServer server) {
        MyApplication.access_token = "";
        MyApplication.isVip = 0;
        MyApplication.openVip = 0;
        PreferenceUtils.putBoolean(ctx(), "frist_enter_main_private_agree", true);
    }

    // ---- main paths ----

    @Test
    public void registerFromTheLoginScreen() {
        MainActivity main = mine().get();
        // Tapping the username while logged out leads to the login screen.
        click(main, R.id.tv_fragment_mine_username);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.btn_activity_login_reg_confirm);
        RegisterActivity reg = next(login, RegisterActivity.class);
        String phone = phone();
        fillRegister(reg, phone, "secret1", "secret1");
        // Waits for the screen to finish before checking the toast, the server's user list and a
        // fresh login with the same password.
        waitFor("the register screen to close", reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.hasUser(phone));
        assertEquals("200", logIn(phone, "secret1").getCode());
    }

    @Test
    public void logInShowsTheUserOnTheMineTab() {
        String phone = register("secret1");
        ActivityController<MainActivity> c = mine();
        MainActivity main = c.get();
        assertEquals("立即登录", text(main, R.id.tv_fragment_mine_username));
        click(main, R.id.iv_plus_fragment_mine_head_logo);
        LoginActivity login = next(main, LoginActivity.class);
        // Pausing and stopping main here, then restarting and resuming it below, replays the
        // lifecycle of returning to it from the login screen.
        c.pause().stop();
        fillLogin(login, phone, "secret1");
        waitFor("the login screen to close", login::isFinishing);
        // A successful login stores the token both in the prefs and in MyApplication.access_token,
        // and the two must match.
        String token = PreferenceUtils.getString(ctx(), "token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, MyApplication.access_token);
        assertEquals(phone, PreferenceUtils.getString(ctx(), "username", ""));

        c.restart().resume();
        waitFor("the phone on the mine tab", () -> phone.equals(text(main, R.id.tv_fragment_mine_username)));
        // Once logged in, the paywall switch openVip becomes 1 and the VIP entry on the mine tab
        // is visible.
        waitFor("the paywall switch", () -> MyApplication.openVip == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_private_vip).getVisibility());
    }

    @Test
    public void logOutFromTheMineTabSettingsAndBuyVip() {
        String phone = loggedIn();
        MainActivity main = mine().get();
        waitFor("the phone on the mine tab", () -> phone.equals(text(main, R.id.tv_fragment_mine_username)));
        // Covers three logout entry points, each with a fresh logged-in user: the username on the
        // mine tab, the settings button, which also finishes settings, and the login row on Buy
        // VIP.
        click(main, R.id.tv_fragment_mine_username);
        confirmAndCheckLoggedOut();
        assertEquals("立即登录", text(main, R.id.tv_fragment_mine_username));

        // loggedIn() writes the token directly, so main is logged in again without going through a
        // screen.
        loggedIn();
        click(main, R.id.ll_fragment_mine_system);
        SystemSettingActivity settings = next(main, SystemSettingActivity.class);
        click(settings, R.id.btn_activity_set_out_login);
        confirmAndCheckLoggedOut();
        assertTrue(settings.isFinishing());

        String other = loggedIn();
        RechargeVipActivity buy = open(RechargeVipActivity.class);
        waitFor("the phone on Buy VIP", () -> other.equals(text(buy, R.id.tv_activity_recharge_name)));
        click(buy, R.id.ll_activity_pay_login);
        confirmAndCheckLoggedOut();
        assertEquals("立即登录", text(buy, R.id.tv_activity_recharge_name));
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        String phone = loggedIn();
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_activity_forget_phone, phone);
        click(forget, R.id.btn_activity_forget_get_verify_code);
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server holds for this phone.
        String code = server.verifyCode(phone);
        type(forget, R.id.et_activity_forget_verify_code, code);
        type(forget, R.id.et_activity_forget_password, "newpass1");
        click(forget, R.id.btn_activity_forget_confirm);
        waitFor("the screen to close", forget::isFinishing);
        assertEquals("修改密码成功 请重新登陆", ShadowToast.getTextOfLatestToast());
        // A password change logs the user out: both token copies are empty, the new password logs
        // in with 200 and the old one is refused with 201.
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(ctx(), "token", ""));
        assertEquals("200", logIn(phone, "newpass1").getCode());
        assertEquals("201", logIn(phone, "secret1").getCode());
        // the reply to the client never carries the code
        String data = Api.getDefault(1).getRegisterVerifyInfo(Api.getCacheControl(), Map.<String, Object>of("phone", phone))
                .toBlocking().first().getData();
        // verifyCode(phone) is read after the direct request, so the reply is compared with
        // whatever code the server holds at that point; String.valueOf lets a null data field pass
        // as the text null.
        assertFalse(String.valueOf(data).contains(server.verifyCode(phone)));
    }

    @Test
    public void settingsShowTheVersionAndDeleteTheAccount() throws Exception {
        String phone = loggedIn();
        MainActivity main = mine().get();
        click(main, R.id.ll_fragment_mine_system);
        SystemSettingActivity settings = next(main, SystemSettingActivity.class);
        // The expected text is the installed versionName from the package manager, and it must be
        // non-empty for the comparison to mean anything.
        String version = ctx().getPackageManager().getPackageInfo(ctx().getPackageName(), 0).versionName;
        assertFalse(version.isEmpty());
        assertEquals(version, text(settings, R.id.tv_fragment_mine_version));

        click(settings, R.id.btn_activity_set_delete_user);
        // Account deletion reuses the logout dialog layout, so the same confirm view id confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        waitFor("the settings to close", settings::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApplication.access_token);
        // A deleted account is gone from the server, and its old password now gets 201.
        assertFalse(server.hasUser(phone));
        assertEquals("201", logIn(phone, "secret1").getCode());
    }

    @Test
    public void feedbackReachesTheServer() {
        String phone = loggedIn();
        MainActivity main = mine().get();
        click(main, R.id.ll_mine_recommend);
        QuestionActivity question = next(main, QuestionActivity.class);
        type(question, R.id.et_activity_mine_question_desc, "转换后的表格缺少边框");
        type(question, R.id.et_activity_mine_question_contacts, "me@example.cn");
        click(question, R.id.btn_activity_login_confirm);
        waitFor("the feedback screen to close", question::isFinishing);
        List<Map<String, String>> all = server.feedback();
        // Takes the newest entry, since feedback from earlier tests may already be stored.
        Map<String, String> last = all.get(all.size() - 1);
        assertEquals("转换后的表格缺少边框", last.get("problemDescription"));
        assertEquals("me@example.cn", last.get("contactEmail"));
        // The phone comes from the logged-in user, not from anything typed on the screen.
        assertEquals(phone, last.get("phone"));
    }

    @Test
    public void contactAndPagesOpenFromTheMineTabLoginRegisterAndConsent() throws Exception {
        MainActivity main = mine().get();
        click(main, R.id.ll_mine_contact_qrcode);
        ContactActivity contact = next(main, ContactActivity.class);
        click(contact, R.id.iv_back);
        assertTrue(contact.isFinishing());
        click(main, R.id.ll_mine_private_web);
        page(next(main, PrivateFileWebActivity.class), R.id.webview_activity_mine_private, "/page/privacy.html");
        click(main, R.id.ll_mine_user_web);
        page(next(main, UserFileWebActivity.class), R.id.webview_activity_mine_user_web, "/page/agreement.html");

        // The login and register screens each have their own links to the same two pages.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_activity_login_private_web);
        next(login, PrivateFileWebActivity.class);
        click(login, R.id.tv_activity_login_user_web);
        next(login, UserFileWebActivity.class);
        RegisterActivity reg = open(RegisterActivity.class);
        click(reg, R.id.tv_activity_register_private_web);
        next(reg, PrivateFileWebActivity.class);
        click(reg, R.id.tv_activity_register_user_web);
        next(reg, UserFileWebActivity.class);

        // With the consent flag false, InitActivity shows the first-launch dialog, whose
        // description holds exactly two clickable links: the first opens the user agreement, the
        // second the privacy policy.
        PreferenceUtils.putBoolean(ctx(), "frist_enter_main_private_agree", false);
        InitActivity init = open(InitActivity.class);
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_tip_desc);
        Spanned text = (Spanned) desc.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(desc);
        next(init, UserFileWebActivity.class);
        links[1].onClick(desc);
        next(init, PrivateFileWebActivity.class);
    }

    // ---- error paths ----

    @Test
    public void registerAndLogInRefusals() {
        RegisterActivity reg = open(RegisterActivity.class);
        String phone = phone();
        // Mismatched passwords are refused on the device: the toast is checked right after the
        // click, with no wait.
        fillRegister(reg, phone, "secret1", "secret2");
        assertEquals("两次的密码不同", ShadowToast.getTextOfLatestToast());
        String taken = register("secret1");
        // An already registered phone is refused by the server; the screen stays open and the
        // phone from the first attempt never becomes a user.
        fillRegister(reg, taken, "other12", "other12");
        waitFor("the taken phone message", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertFalse(server.hasUser(phone));

        LoginActivity login = open(LoginActivity.class);
        // A wrong password leaves both token copies empty.
        fillLogin(login, taken, "wrong12");
        waitFor("the server's message", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(ctx(), "token", ""));
    }

    @Test
    public void emailWithoutAtIsRefusedAndABadTokenClearsTheLogin() {
        int before = server.feedback().size();
        QuestionActivity question = open(QuestionActivity.class);
        type(question, R.id.et_activity_mine_question_desc, "无法打开文件");
        // An address without @ is refused before sending, so the server's feedback count is
        // unchanged.
        type(question, R.id.et_activity_mine_question_contacts, "me.example.cn");
        click(question, R.id.btn_activity_login_confirm);
        assertEquals("邮箱地址不规范", ShadowToast.getTextOfLatestToast());
        assertFalse(question.isFinishing());
        assertEquals(before, server.feedback().size());

        // A token the server does not know, stored before main starts, is cleared by main, after
        // which the VIP entry sends the user to login.
        PreferenceUtils.putString(ctx(), "token", "no-such-token");
        MainActivity main = mine().get();
        waitFor("the bad token to be cleared", () -> MyApplication.access_token.isEmpty());
        assertEquals("立即登录", text(main, R.id.tv_fragment_mine_username));
        click(main, R.id.ll_mine_private_vip);
        next(main, LoginActivity.class);
    }

    // ---- helpers (also used by VipTest) ----

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's main screen with the mine tab shown. */
    static ActivityController<MainActivity> mine() {
        // setup() runs create, start and resume; the click then switches to the mine tab.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.rl_main_menu_three);
        return c;
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void click(Activity a, int id) {
        // Calls AppTestSupport.idle() after each click, before any assertion reads the result.
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String phone() {
        // Returns 139 followed by eight digits from (millis * 100 + count) mod 10^8, zero-padded
        // by %08d; e.g. millis 123456789 and count 5 give 12345678905, mod 10^8 is 45678905, so
        // 13945678905.
        return String.format("139%08d", (System.currentTimeMillis() * 100 + count++) % 100000000);
    }

    private static void fillRegister(RegisterActivity reg, String phone, String password, String repeat) {
        type(reg, R.id.et_activity_register_phone, phone);
        type(reg, R.id.et_activity_register_password, password);
        type(reg, R.id.et_activity_register_repassword, repeat);
        ((CheckBox) reg.findViewById(R.id.cb_activity_login)).setChecked(true);
        click(reg, R.id.btn_activity_register_confirm);
    }

    private static void fillLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.et_activity_login_phone, phone);
        type(login, R.id.et_activity_login_password, password);
        ((CheckBox) login.findViewById(R.id.cb_activity_login)).setChecked(true);
        click(login, R.id.btn_activity_login_confirm);
    }

    private static Map<String, Object> account(String phone, String password) {
        Map<String, Object> m = new HashMap<>();
        m.put("phonenumber", phone);
        // Both password fields carry the MD5 of the plain password, so register and login requests
        // send the same hashed value.
        m.put("password", MD5Utils.getMd5(password));
        m.put("rePassword", MD5Utils.getMd5(password));
        return m;
    }

    /** A new user on the server, made through the app's own service as the register screen does. */
    static String register(String password) {
        String phone = phone();
        // Fails the test unless the server answers 200.
        assertEquals("200", Api.getDefault(1).getRegisterInfo(Api.getCacheControl(), account(phone, password))
                .toBlocking().first().getCode());
        return phone;
    }

    /**
     * Returns the whole reply so callers can check the code: 200 for success and 201 for a refused
     * login in these tests.
     */
    static BaseDataListBean logIn(String phone, String password) {
        return Api.getDefault(1).getLoginInfo(Api.getCacheControl(), account(phone, password)).toBlocking().first();
    }

    /** A new user, logged in as the login screen leaves it (token in the prefs and in MyApplication). */
    static String loggedIn() {
        String phone = register("secret1");
        // register() just created this account with the same password, so the login succeeds and
        // its data carries the token.
        String token = logIn(phone, "secret1").getData().getApp_sso_token();
        PreferenceUtils.putString(ctx(), "token", token);
        MyApplication.access_token = token;
        return phone;
    }

    private static void confirmAndCheckLoggedOut() {
        // Confirms the latest dialog, the logout confirmation opened by the caller's click, then
        // checks the toast and that both token copies are cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        idle();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(ctx(), "token", ""));
    }

    private void page(Activity a, int webView, String path) {
        // The expected URL is the server's base URL followed by the page path, e.g. the base plus
        // /page/privacy.html.
        assertEquals(server.baseUrl() + path, shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl());
    }
}
