/*
 * Process-wide singleton holding one boolean flag, false until set, that any code can read or
 * change through getInstance.
 */
package com.weldatra.paysdk.Geetest;

/**
 * 极验：是否有待完成的验证
 */
public class GeetestManager {
    private static final GeetestManager instance = new GeetestManager();
    private boolean verify;

    public static GeetestManager getInstance() {
        return instance;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }
}
