package com.weldatra.paysdk.activity;

import android.app.Activity;

/**
 * 普通登录页面（透明），其登录界面不在此部分
 */
public class MCHTransparencyActivity extends Activity {
}
