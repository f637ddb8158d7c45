/*
 * Builds the layout of the one-tap login page as a dialog and adds an "other login" link that
 * switches to the normal login. LoginManager.prefetchNumber calls getDialogUiConfig before every
 * prefetch. The returned config carries one shared static lifecycle callback, whose onDestroy
 * reports a failed login to the registered callback unless LoginManager.loggedIn is set.
 */
package com.weldatra.paysdk.ydlogin;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldatra.open.ApiCallback;
import com.weldatra.open.GPUserResult;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;

/**
 * 快速登录 界面定制
 */
public class QuickLoginUiConfig {
    private static final String TAG = "QuickLoginUiConfig";

    public QuickLoginUiConfig() {
    }



    /**
     * 授权页
     */
    public static UnifyUiConfig getDialogUiConfig(Activity context) {
        //自定义view
        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(context).inflate(MCHInflaterUtils.getLayout(context,"mch_custom_other_login"), null);
        // The custom view sits centred at the bottom of the dialog, with a bottom margin that
        // Utils.dip2px computes from 20.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT );
        params.setMargins(0,0,0, Utils.dip2px(context,20));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView.setLayoutParams(params);
        // The inflated layout must contain a view with the id name txt_quick_other_login for the
        // click listener to attach.
        TextView btnSelf = customView.findViewById(MCHInflaterUtils.getIdByName(context,"id","txt_quick_other_login"));
        btnSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the singleton, so the one-tap page closes before the normal login
                // screen starts.
                LoginManager.getInstance().changeToNormalLogin();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Built with the application context; the protocol link reads MCHConstant's user agreement
        // URL each time a config is built, and every config gets the same static callbacks object.
        return new UnifyUiConfig.Builder()
                .setNavigationHeight(1)
                .setHideNavigation(true)
                .setHideLogo(true)
                .setMaskNumberColor(Color.BLACK)
                .setMaskNumberSize(24)
                .setMaskNumberTopYOffset(70)
                .setMaskNumberXOffset(0)
                .setSloganSize(10)
                .setSloganColor(Color.parseColor("#999999"))
                .setSloganTopYOffset(110)
                .setSloganXOffset(0)
                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("mch_btn_shape_login_onepass")
                .setLoginBtnWidth(260)
                .setLoginBtnHeight(40)
                .setLoginBtnTextSize(15)
                .setLoginBtnTopYOffset(150)
                //隐私协议相关设置
                .setPrivacyTextStart("登录即同意")
                .setProtocolText("【用户注册协议】")
                .setProtocolLink(MCHConstant.getInstance().getUserAgreementUrl())
                .setPrivacyTextEnd("且授权使用本机号码")
                .setPrivacyTextColor(Color.parseColor("#999999"))
                .setPrivacyProtocolColor(Color.parseColor("#018FFF"))
                .setHidePrivacyCheckBox(false)//是否隐藏复选框
                .setPrivacyMarginLeft(20)
                .setPrivacyMarginRight(20)
                .setPrivacyState(true)
                .setPrivacySize(10)
                .setPrivacyTopYOffset(160)
                .setPrivacyTextGravityCenter(false)
                .setCheckedImageName("mch_quick_checked")
                .setUnCheckedImageName("mch_quick_default")
                .setProtocolPageNavTitle("手游服务条款")
                .setProtocolPageNavColor(Color.parseColor("#333333"))

                .addCustomView(customView,"relative",0, null)
                .setDialogMode(true, 300, 310, 0, 0, false)
                .setActivityLifecycleCallbacks(callbacks)
                .build(context.getApplicationContext());
    }

    /**
     * 生命周期
     */
  private static ActivityLifecycleCallbacks callbacks=new ActivityLifecycleCallbacks() {
        // Only onDestroy does anything; the other hooks are empty implementations the interface
        // requires.
        @Override
        public void onCreate(Activity activity) {

        }

        @Override
        public void onStart(Activity activity) {

        }

        @Override
        public void onResume(Activity activity) {

        }

        @Override
        public void onPause(Activity activity) {

        }

        @Override
        public void onStop(Activity activity) {

        }

        @Override
        public void onDestroy(Activity activity) {
            // A destruction of the quick-login page without a successful quick login sends error
            // code -1 with an empty account to the registered login callback. Nothing is sent if
            // no callback is registered.
            if (!LoginManager.getInstance().loggedIn && ApiCallback.getLoginCallback() != null) {
                GPUserResult userResult = new GPUserResult();
                userResult.setmErrCode(-1);
                userResult.setAccountNo("");
                // The callback is the one stored by launcherLogin through
                // ApiCallback.setLoginCallback.
                ApiCallback.getLoginCallback().onFinish(userResult);
            }

        }
    };


}
