/*
 * Stand-in for YiDun quick login (a carrier sign-in service that no registry serves): it answers from
 * the device's SIM and line number as the carrier would, and opens its own page.
 */
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {
    static final String NO_NUMBER = "{\"code\":1001,\"msg\":\"no line number\"}";
    static QuickLogin instance;
    Context context;
    UnifyUiConfig config;
    String token, maskedNumber;
    QuickLoginTokenListener tokenListener;
    Activity page;

    /**
     * businessId is ignored in this stub, unlike the SDK, which is configured with the business id
     * it is given.
     */
    public static QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        instance.context = context;
        return instance;
    }

    /**
     * This method is empty in this stub; in the SDK it switches debug logging on or off.
     */
    public void setDebugMode(boolean debug) {
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // 1, 2, 3: a China Mobile, Unicom or Telecom SIM; 4: no SIM; 5: another operator.
    public int checkNetWork(Context context, Object listener) {
        String operator = telephony(context).getSimOperator();
        return TextUtils.isEmpty(operator) ? 4 : operator.matches("4600[02478]") ? 1
                : operator.matches("4600[169]") ? 2 : operator.matches("460(0[35]|11)") ? 3 : 5;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.config = config;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        token = UUID.randomUUID().toString();
        final String number = telephony(context).getLine1Number();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(number)) {
                listener.onGetMobileNumberError(token, NO_NUMBER);
            } else {
                maskedNumber = number.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
                listener.onGetMobileNumberSuccess(token, maskedNumber);
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        tokenListener = listener;
        context.startActivity(new Intent(context, QuickLoginPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // The page's login button: the access code carries the token and the line number.
    void getToken() {
        String number = telephony(context).getLine1Number();
        if (TextUtils.isEmpty(number)) {
            tokenListener.onGetTokenError("1001", NO_NUMBER);
        } else {
            tokenListener.onGetTokenSuccess(token, Base64.encodeToString((token + ":" + number).getBytes(), Base64.NO_WRAP));
        }
    }

    public void quitActivity() {
        if (page != null) {
            page.finish();
        }
    }
}
