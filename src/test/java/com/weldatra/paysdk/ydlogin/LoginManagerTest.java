/*
 * Drives LoginManager end to end under Robolectric. Before each test it starts a local verify
 * server, points MCHConstant at it, fakes the SIM operator and line number, and initialises MCApi.
 * Each test then launches login from a plain activity and checks the toasts, the loading dialog,
 * the fallback to the normal login activity and the GPUserResult the observer receives. The
 * quick-login page comes from the stub library, which answers from the faked SIM.
 */
package com.weldatra.paysdk.ydlogin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.netease.nis.quicklogin.QuickLoginPageActivity;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.open.*;
import com.weldatra.paysdk.activity.MCHTransparencyActivity;
import com.weldatra.paysdk.bean.ChannelAndGameInfo;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.utils.*;
import com.weldatra.server.QuickVerifyServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();
    /**
     * Set by the observer registered in launch; null means no login result has arrived yet.
     */
    private GPUserResult result;
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = QuickVerifyServer.start();
        // The server binds port 0, so the port it actually got is read back from its address.
        MCHConstant.getInstance().setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
        ChannelAndGameInfo.getInstance().setBusinessId("bid");
        // The stub's checkNetWork returns 1 for 46000, and this 11-digit number passes the
        // server's check, giving account YD13812345678.
        sim("46000", "13812345678");
        MCApiFactory.getMCApi().init(app);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void sim(String operator, String number) {
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setSimOperator(operator);
        telephony.setLine1Number(number);
    }

    private Activity launch() {
        Activity game = Robolectric.setupActivity(Activity.class);
        LoginManager.getInstance().launcherLogin(game, r -> result = r);
        return game;
    }

    private ActivityController<QuickLoginPageActivity> page() {
        launch();
        // Runs pending main-thread tasks, such as the stub's prefetch reply. Robolectric only
        // records activity starts, so the page is built from the recorded intent.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(QuickLoginPageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private void login(Activity page) throws InterruptedException {
        page.findViewById(android.R.id.button1).performClick();
        // Polls for up to five seconds, idling the main looper every 10 ms so the verify thread's
        // handler message is delivered, and stops as soon as a result arrives.
        for (long end = System.currentTimeMillis() + 5000; result == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void assertNormalLogin() {
        // Consumes the next recorded activity start and expects it to be the transparent
        // normal-login activity.
        assertEquals(MCHTransparencyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noBusinessId() {
        ChannelAndGameInfo.getInstance().setBusinessId("");
        // init runs again because start already ran it with the id "bid".
        MCApiFactory.getMCApi().init(app);
        launch();
        assertEquals("未配置易盾业务Id！！！", toast());
        assertNormalLogin();
    }

    @Test
    public void logoutGoesToNormalLogin() {
        sp.setAutoLogin(app, true);
        sp.setIsLogout(app, true);
        // The stub's checkNetWork returns 5 for 31026; with isLogout set, the test expects no
        // observer call.
        sim("31026", "13812345678");
        launch();
        assertNormalLogin();
        assertNull(result);
    }

    @Test
    public void prefetchFailure() {
        // A missing line number makes the stub's prefetch fail with code 1001, which the toast
        // shows.
        sim("46001", null);
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("预取号失败 1001", toast());
        assertNormalLogin();
    }

    @Test
    public void pageOpensAndOffersOtherLogin() {
        Activity page = page().get();
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        TextView other = page.findViewById(MCHInflaterUtils.getIdByName(page, "id", "txt_quick_other_login"));
        assertEquals("其他方式登录", other.getText().toString());
        other.performClick();
        assertTrue(page.isFinishing());
        assertNormalLogin();
        assertSame(launch(), ShadowDialog.getLatestDialog().getOwnerActivity());
    }

    @Test
    public void tokenErrorCancelAndClose() throws Exception {
        ActivityController<QuickLoginPageActivity> page = page();
        // Clearing the number after the page has opened makes the login button's token request
        // fail.
        sim("46000", null);
        page.get().findViewById(android.R.id.button1).performClick();
        assertEquals("获取失败 1001", toast());
        page.get().onBackPressed();
        assertEquals("用户取消登录", toast());
        // The observer is checked only after destroy; it then holds -1 and an empty account, as
        // LoginModel.loginFail gives.
        page.destroy();
        assertEquals(-1, result.getmErrCode());
        assertEquals("", result.getAccountNo());
    }

    // The README example
    @Test
    public void quickLoginSuccess() throws Exception {
        // Both flags start true so the assertion below can show that a successful quick login
        // clears them.
        sp.setIsLogout(app, true);
        sp.setIsThreeLogin(app, true);
        ActivityController<QuickLoginPageActivity> page = page();
        login(page.get());
        page.destroy();
        System.out.println("callback: " + result.getmErrCode() + " " + result.getAccountNo());
        assertEquals(1, result.getmErrCode());
        assertEquals("YD13812345678", result.getAccountNo());
        assertTrue(page.get().isFinishing());
        assertFalse(sp.getIsLogout(app) || sp.getIsThreeLogin(app));
        result = null;
        // With no SIM or number, a relaunch still reports the saved account, and no looper idling
        // is needed for it.
        sim("", null);
        launch();
        assertEquals("YD13812345678", result.getAccountNo());
    }

    @Test
    public void serverRefusal() throws Exception {
        // A five-digit number fails the server's check for a 1 followed by ten digits.
        sim("46000", "12345");
        login(page().get());
        assertEquals("手机号无效", toast());
        assertEquals(-1, result.getmErrCode());
    }
}
