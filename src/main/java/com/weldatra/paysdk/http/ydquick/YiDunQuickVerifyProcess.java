/*
 * Posts token and code as a URL-encoded form to the quick-login verify URL on a new background
 * thread. It parses the JSON reply and sends one message per call through the caller's handler.
 * Both fields must be set before post.
 */
package com.weldatra.paysdk.http.ydquick;

import android.os.Handler;
import android.os.Message;

import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.entity.UserLogin;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * SDK 服务器校验一键登录凭证：what 1 + UserLogin，或 what 0 + 提示信息
 */
public class YiDunQuickVerifyProcess {
    public String token;
    public String code;

    public void post(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // obtainMessage starts with what 0, so the failure paths only need to set obj.
                Message msg = handler.obtainMessage();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(MCHConstant.getInstance().getQuickLoginVerifyUrl()).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(("token=" + URLEncoder.encode(token, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8")).getBytes("UTF-8"));
                    // The \A delimiter makes Scanner return the whole body as one token; an empty
                    // body throws and lands in the catch.
                    JSONObject json = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                    // optInt yields 0 when status is missing or not numeric, so such replies are
                    // treated as refusals.
                    if (json.optInt("status") == 1) {
                        UserLogin login = new UserLogin();
                        login.account = json.getString("account");
                        msg.what = 1;
                        msg.obj = login;
                    } else {
                        msg.obj = json.optString("msg");
                    }
                } catch (Exception e) {
                    msg.obj = e.getMessage();
                }
                handler.sendMessage(msg);
            }
        }).start();
    }
}
