/*
 * Drives a one-tap phone-number login through the QuickLogin library and falls back to the SDK's
 * ordinary login screen whenever that path cannot be used. init must run first, because it creates
 * quickLogin and records whether a business id is configured. launcherLogin then either hands off
 * to the MCApi autologin or login, or prefetches the number. A successful prefetch opens the
 * one-tap page through showLogin, its token goes to verifyQuickLogin, and the server result comes
 * back on quickHandle. The singleton keeps mActivity, loadDialog and loggedIn across these
 * asynchronous steps, and QuickLoginUiConfig's lifecycle callback reads loggedIn when the page is
 * destroyed.
 */
package com.weldatra.paysdk.ydlogin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.weldatra.open.ApiCallback;
import com.weldatra.open.IGPUserObsv;
import com.weldatra.open.MCApiFactory;
import com.weldatra.open.ToastUtil;
import com.weldatra.paysdk.Geetest.GeetestManager;
import com.weldatra.paysdk.activity.MCHTransparencyActivity;
import com.weldatra.paysdk.bean.ChannelAndGameInfo;
import com.weldatra.paysdk.bean.LoginModel;
import com.weldatra.paysdk.dialog.MCLoadDialog;
import com.weldatra.paysdk.entity.UserLogin;
import com.weldatra.paysdk.http.ydquick.YiDunQuickVerifyProcess;
import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.weldatra.paysdk.utils.MCLog;
import com.weldatra.paysdk.utils.SharedPreferencesUtils;
import com.weldatra.paysdk.utils.TextUtils;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录管理类
 */
public class LoginManager {

    private final String TAG = "LoginManager";
    /**
     * Stays false until init finds a non-empty business id; while false, launcherLogin goes
     * straight to the normal login and never prefetches.
     */
    private boolean hasBusinessId = false;
    private QuickLogin quickLogin;
    private MCLoadDialog loadDialog;
    /**
     * The latest activity handed in; it launches the fallback screen, owns the loading dialog,
     * runs prefetch results on its UI thread and is used for the preference writes in handleLogin.
     */
    private Activity mActivity;
    // Set when a quick login succeeds, so that closing its page reports no failure.
    boolean loggedIn;
    /**
     * Lazily created on first getInstance; QuickLoginUiConfig reaches loggedIn and
     * changeToNormalLogin through this same instance.
     */
    private static LoginManager loginManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        return loginManager;
    }

    /**
     * 初始化易盾一键登录sdk
     */
    public void init(Application application) {
        String bid = ChannelAndGameInfo.getInstance().getBusinessId();
        MCLog.w(TAG, "bid:" + bid);
        hasBusinessId = !TextUtils.isEmpty(bid);
        // quickLogin is created even when the id is empty, so later calls such as exit() have an
        // object to work on.
        quickLogin = QuickLogin.getInstance(application.getApplicationContext(), bid);
        quickLogin.setDebugMode(true);

    }

    /**
     * 启动器try一键登录==用于从启动器登录
     *
     * @param activity
     * @param callback 登录回调
     */
    public void launcherLogin(Activity activity, IGPUserObsv callback) {
        // Activity and callback are stored before any branch, so the fallback screen and the
        // onDestroy failure report can both use them.
        mActivity = activity;
        ApiCallback.setLoginCallback(callback);
        if (!hasBusinessId) {
            MCLog.e(TAG, "未配置易盾业务Id。！！！");
            ToastUtil.show(activity, "未配置易盾业务Id！！！");
            changeToNormalLogin();
            return;
        }
        // The checkNetWork result picks the path: 4 or 5 skips the one-tap login entirely, and any
        // other value prefetches the number.
        int type = quickLogin.checkNetWork(activity, null);
        MCLog.e(TAG, "type:" + type);
        if (type == 4 || type == 5) {
            //判断是不是自动登录
            if (SharedPreferencesUtils.getInstance().getAutoLogin(activity) && !SharedPreferencesUtils.getInstance().getIsLogout(activity) && !SharedPreferencesUtils.getInstance().getIsThreeLogin(activity) && !GeetestManager.getInstance().isVerify()) {
                // Auto login is chosen only when auto-login is on, the user has not logged out,
                // the last login was not a third-party one and GeetestManager is not verifying;
                // otherwise the plain login screen opens.
                MCApiFactory.getMCApi().autologin(activity, callback);

            } else {//普通登录
                MCApiFactory.getMCApi().login(activity, callback);
            }

        } else {
            //预取号一键登陆
            prefetchNumber(activity);
        }
    }

    /**
     * 退出页面
     */
    public void exit() {
        // Closing the page fires its onDestroy callback, which reports a failure unless loggedIn
        // was set first.
        quickLogin.quitActivity();
    }

    public void changeToNormalLogin() {
        // The one-tap page is closed before MCHTransparencyActivity starts; with no stored
        // activity the call only closes the page.
        exit();
        if (mActivity != null) {
            //切换回普通登录
            mActivity.startActivity(new Intent(mActivity, MCHTransparencyActivity.class));
        }
    }

    /**
     * sdk 界面调用
     *
     * @param activity
     */
    private void prefetchNumber(Activity activity) {
        // A null argument keeps the previously stored activity instead of clearing it.
        if (activity != null) {
            mActivity = activity;
        }
        if (mActivity == null) {
            return;
        }
        // The dialog is bound to an activity, so it is created again when mActivity changes.
        if (loadDialog == null || loadDialog.getOwnerActivity() != mActivity) {
            loadDialog = new MCLoadDialog(mActivity
                    , MCHInflaterUtils.getIdByName(mActivity, "style", "mch_MyDialogStyle"));
            loadDialog.setOwnerActivity(mActivity);
        }
        // Checked after the dialog exists, so a call before init returns without showing anything.
        if (quickLogin == null) {
            return;
        }
        // Stays visible during the prefetch and is dismissed either by showLogin or by the error
        // callback.
        loadDialog.show();

        //这里设置登录界面
        UnifyUiConfig config = QuickLoginUiConfig.getDialogUiConfig(mActivity);
        // The UI config is rebuilt on every prefetch so its custom view is inflated from the
        // current activity.
        quickLogin.setUnifyUiConfig(config);

        //调用预取号接口
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            //预取号接口下发number信息
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                Log.d(TAG, "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                // showLogin dismisses the dialog and opens the page, so it is posted to the
                // activity's UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLogin();
                    }
                });
            }

            //预取号接口下发异常信息
            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                loadDialog.dismiss();
                Log.e(TAG, "[onGetMobileNumberError]callback error msg is:" + msg);
                try {
                    // If msg is JSON with code "x", the toast reads "预取号失败 x"; a missing code
                    // gives an empty suffix, and non-JSON text throws and is shown whole.
                    JSONObject json = new JSONObject(msg);
                    ToastUtil.show(MCApiFactory.getMCApi().getContext(), "预取号失败 " + json.optString("code", ""));
                } catch (JSONException e) {
                    MCLog.e(TAG, "json:" + e);
                    ToastUtil.show(MCApiFactory.getMCApi().getContext(), msg);
                }

                ApiCallback.getLoginCallback();
                // Every prefetch failure ends in the normal login screen.
                changeToNormalLogin();
            }
        });
    }

    /**
     * 调取一键登录
     */
    private void showLogin() {
        loadDialog.dismiss();
        // Reset before each page opens so an earlier success cannot hide a failure report for this
        // page.
        loggedIn = false;
        quickLogin.onePass(new QuickLoginTokenListener() {
            /**
             * 一键登录成功回调接口
             * @param token 用于业务服务端检验合法性的凭证
             * @param accessCode 用于业务服务端获取用户手机号的凭证
             */
            @Override
            public void onGetTokenSuccess(String token, String accessCode) {
                //校验一键登录凭证
                Log.d(TAG, String.format("yd token is:%s accessCode is:%s", token, accessCode));
                // The page stays open while the token and accessCode are checked by the server;
                // closing it is left to quickHandle.
                verifyQuickLogin(token, accessCode);
            }

            /**
             * 获取Token失败回调接口
             * @param errCode 错误码
             * @param errMsg  错误描述
             */
            @Override
            public void onGetTokenError(String errCode, String errMsg) {
                Log.d(TAG, "获取运营商token失败:" + errMsg);
                Log.e(TAG, "[onGetMobileNumberError]callback error msg is:" + errMsg);
                // Parsed like the prefetch error, but here the page is neither closed nor replaced
                // by the normal login.
                try {
                    JSONObject json = new JSONObject(errMsg);
                    ToastUtil.show(MCApiFactory.getMCApi().getContext(), "获取失败 " + json.optString("code", ""));
                } catch (JSONException e) {
                    MCLog.e(TAG, "json:" + e);
                    ToastUtil.show(MCApiFactory.getMCApi().getContext(), errMsg);
                }
            }

            @Override
            public boolean onExtendMsg(JSONObject extendMsg) {
                return super.onExtendMsg(extendMsg);
            }

            /**
             * 用户点击返回事件回调接口
             */
            @Override
            public void onCancelGetToken() {
                ToastUtil.show(MCApiFactory.getMCApi().getContext(), "用户取消登录");
            }
        });
    }

    /**
     * sdk/ui共用 登录检验
     *
     * @param yDToken
     * @param accessCode
     */
    private void verifyQuickLogin(String yDToken, String accessCode) {
        YiDunQuickVerifyProcess process = new YiDunQuickVerifyProcess();
        process.token = yDToken;
        process.code = accessCode;
        // The result arrives asynchronously on quickHandle; what == 1 is treated as success with a
        // UserLogin in obj.
        process.post(quickHandle);

    }

    /**
     * Bound to the main looper, so toasts, exit and LoginModel calls run on the UI thread.
     */
    private final Handler quickHandle = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://验证成功
                    // Set before exit(), because exit destroys the page and its onDestroy reads
                    // this flag; in the reverse order a successful login would also report error
                    // -1.
                    loggedIn = true;
                    //销毁一键登录页面
                    exit();
                    UserLogin login = (UserLogin) msg.obj;
                    handleLogin(login);
                    break;
                default:
                    ToastUtil.show(MCApiFactory.getMCApi().getContext(), msg.obj + "");
                    // Any other what counts as failure: obj is shown as text, LoginModel is told,
                    // and the one-tap page stays open.
                    LoginModel.instance().loginFail();
                    break;
            }
            return false;
        }
    });

    private void handleLogin(UserLogin login) {
        if (mActivity != null) {
            // Clearing the logout and third-party flags lets a later launcherLogin choose auto
            // login.
            SharedPreferencesUtils.getInstance().setIsLogout(mActivity, false);
            SharedPreferencesUtils.getInstance().setIsThreeLogin(mActivity, false);
        }
        LoginModel.instance().loginSuccess(true, false, login);
    }

}
