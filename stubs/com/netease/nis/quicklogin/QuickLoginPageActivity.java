/*
 * Stand-in for YiDun quick login's page (a carrier sign-in service that no registry serves): the
 * masked number, the login button and the custom views, and it reports its lifecycle to
 * the config's callbacks.
 */
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public class QuickLoginPageActivity extends Activity {
    private final QuickLogin quickLogin = QuickLogin.instance;
    private final UnifyUiConfig config = quickLogin.config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quickLogin.page = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        TextView number = new TextView(this);
        number.setText(quickLogin.maskedNumber);
        root.addView(number);
        Button login = new Button(this);
        login.setId(android.R.id.button1);
        login.setText(config.loginBtnText);
        login.setTextColor(config.loginBtnTextColor);
        login.setBackgroundResource(getResources().getIdentifier(config.loginBtnBackground, "drawable", getPackageName()));
        login.setOnClickListener(v -> quickLogin.getToken());
        root.addView(login);
        for (View view : config.customViews) {
            root.addView(view);
        }
        setContentView(root);
        config.lifecycleCallbacks.onCreate(this);
    }

    @Override
    public void onBackPressed() {
        quickLogin.tokenListener.onCancelGetToken();
        super.onBackPressed();
    }

    @Override
    protected void onStart() { super.onStart(); config.lifecycleCallbacks.onStart(this); }

    @Override
    protected void onResume() { super.onResume(); config.lifecycleCallbacks.onResume(this); }

    @Override
    protected void onPause() { super.onPause(); config.lifecycleCallbacks.onPause(this); }

    @Override
    protected void onStop() { super.onStop(); config.lifecycleCallbacks.onStop(this); }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (quickLogin.page == this) {
            quickLogin.page = null;
        }
        config.lifecycleCallbacks.onDestroy(this);
    }
}
