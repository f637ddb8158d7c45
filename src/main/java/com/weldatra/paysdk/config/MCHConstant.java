/*
 * Singleton keeping one server base URL and building endpoint URLs by plain concatenation, so the
 * base should not end in a slash: a base ending in "/" yields "//quicklogin/verify". Before
 * setServerUrl the URLs begin with the text "null".
 */
package com.weldatra.paysdk.config;

/**
 * SDK 服务器地址（由游戏设置）及由它构成的接口地址
 */
public class MCHConstant {
    private static final MCHConstant instance = new MCHConstant();
    private String serverUrl;

    public static MCHConstant getInstance() {
        return instance;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getUserAgreementUrl() {
        return serverUrl + "/user/agreement";
    }

    public String getQuickLoginVerifyUrl() {
        return serverUrl + "/quicklogin/verify";
    }
}
