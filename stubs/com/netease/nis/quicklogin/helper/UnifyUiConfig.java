/*
 * Stand-in for YiDun quick login's page settings (a carrier sign-in service that no registry serves).
 * The stand-in page is a plain column: it keeps only what that column shows and takes the rest.
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

public class UnifyUiConfig {
    public String loginBtnText, loginBtnBackground;
    public int loginBtnTextColor;
    public final List<View> customViews = new ArrayList<>();
    public ActivityLifecycleCallbacks lifecycleCallbacks;

    public static class Builder {
        private final UnifyUiConfig c = new UnifyUiConfig();

        /**
         * Most builder setters here ignore their argument and return the builder unchanged, unlike
         * the SDK, where each stores its setting for the login page. Only the login button text,
         * colour and background, the custom views and the lifecycle callbacks are kept, and
         * addCustomView keeps just the view, dropping its name, type and listener.
         */
        public Builder setNavigationHeight(int height) { return this; }
        public Builder setHideNavigation(boolean hide) { return this; }
        public Builder setHideLogo(boolean hide) { return this; }
        public Builder setMaskNumberColor(int color) { return this; }
        public Builder setMaskNumberSize(int size) { return this; }
        public Builder setMaskNumberTopYOffset(int top) { return this; }
        public Builder setMaskNumberXOffset(int x) { return this; }
        public Builder setSloganSize(int size) { return this; }
        public Builder setSloganColor(int color) { return this; }
        public Builder setSloganTopYOffset(int top) { return this; }
        public Builder setSloganXOffset(int x) { return this; }
        public Builder setLoginBtnText(String text) { c.loginBtnText = text; return this; }
        public Builder setLoginBtnTextColor(int color) { c.loginBtnTextColor = color; return this; }
        public Builder setLoginBtnBackgroundRes(String name) { c.loginBtnBackground = name; return this; }
        public Builder setLoginBtnWidth(int width) { return this; }
        public Builder setLoginBtnHeight(int height) { return this; }
        public Builder setLoginBtnTextSize(int size) { return this; }
        public Builder setLoginBtnTopYOffset(int top) { return this; }
        public Builder setPrivacyTextStart(String text) { return this; }
        public Builder setProtocolText(String text) { return this; }
        public Builder setProtocolLink(String link) { return this; }
        public Builder setPrivacyTextEnd(String text) { return this; }
        public Builder setPrivacyTextColor(int color) { return this; }
        public Builder setPrivacyProtocolColor(int color) { return this; }
        public Builder setHidePrivacyCheckBox(boolean hide) { return this; }
        public Builder setPrivacyMarginLeft(int margin) { return this; }
        public Builder setPrivacyMarginRight(int margin) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacySize(int size) { return this; }
        public Builder setPrivacyTopYOffset(int top) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean center) { return this; }
        public Builder setCheckedImageName(String name) { return this; }
        public Builder setUnCheckedImageName(String name) { return this; }
        public Builder setProtocolPageNavTitle(String title) { return this; }
        public Builder setProtocolPageNavColor(int color) { return this; }
        public Builder addCustomView(View view, String name, int type, Object listener) { c.customViews.add(view); return this; }
        public Builder setDialogMode(boolean dialog, int width, int height, int x, int y, boolean bottom) { return this; }
        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) { c.lifecycleCallbacks = callbacks; return this; }

        public UnifyUiConfig build(Context context) {
            return c;
        }
    }
}
