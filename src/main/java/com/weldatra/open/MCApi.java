/*
 * Public entry point of the login SDK, shared through MCApiFactory. init keeps the application
 * context and sets up LoginManager. login registers the observer and opens the transparent login
 * activity. autologin registers the observer and at once reports the saved account as a success
 * through LoginModel. init must come first, because LoginModel writes preferences through the
 * context kept here.
 */
package com.weldatra.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.weldatra.paysdk.activity.MCHTransparencyActivity;
import com.weldatra.paysdk.bean.LoginModel;
import com.weldatra.paysdk.entity.UserLogin;
import com.weldatra.paysdk.utils.SharedPreferencesUtils;
import com.weldatra.paysdk.ydlogin.LoginManager;

public class MCApi {
    private Context context;

    public void init(Application application) {
        context = application.getApplicationContext();
        LoginManager.getInstance().init(application);
    }

    public Context getContext() {
        return context;
    }

    public void login(Activity activity, IGPUserObsv callback) {
        ApiCallback.setLoginCallback(callback);
        activity.startActivity(new Intent(activity, MCHTransparencyActivity.class));
    }

    // 保存的账号再次登录
    public void autologin(Activity activity, IGPUserObsv callback) {
        ApiCallback.setLoginCallback(callback);
        UserLogin login = new UserLogin();
        login.account = SharedPreferencesUtils.getInstance().getAccount(activity);
        LoginModel.instance().loginSuccess(true, false, login);
    }
}
