/*
 * Turns a login outcome into stored state and an observer call. loginSuccess saves the autoLogin
 * and threeLogin flags and the account in preferences, then reports code 1 with that account.
 * loginFail reports -1 with an empty account. Both go through finish, which reaches only the
 * observer last stored in ApiCallback and drops the result when none is set.
 */
package com.weldatra.paysdk.bean;

import android.content.Context;

import com.weldatra.open.ApiCallback;
import com.weldatra.open.GPUserResult;
import com.weldatra.open.MCApiFactory;
import com.weldatra.paysdk.entity.UserLogin;
import com.weldatra.paysdk.utils.SharedPreferencesUtils;

public class LoginModel {
    private static final LoginModel instance = new LoginModel();

    public static LoginModel instance() {
        return instance;
    }

    public void loginSuccess(boolean autoLogin, boolean threeLogin, UserLogin login) {
        // This is the context MCApi.init stored; before init it is null, and the preference writes
        // below cannot run.
        Context context = MCApiFactory.getMCApi().getContext();
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance();
        sp.setAutoLogin(context, autoLogin);
        sp.setIsThreeLogin(context, threeLogin);
        sp.setAccount(context, login.account);
        finish(1, login.account);
    }

    public void loginFail() {
        finish(-1, "");
    }

    private void finish(int code, String account) {
        if (ApiCallback.getLoginCallback() != null) {
            GPUserResult result = new GPUserResult();
            result.setmErrCode(code);
            result.setAccountNo(account);
            ApiCallback.getLoginCallback().onFinish(result);
        }
    }
}
