/*
 * Plain result holder that LoginModel fills with a code and an account before handing it to the
 * registered observer; failure results carry an empty account.
 */
package com.weldatra.open;

/**
 * 登录结果：mErrCode 1 登录成功，-1 登录失败或关闭
 */
public class GPUserResult {
    private int mErrCode;
    private String accountNo;

    public int getmErrCode() {
        return mErrCode;
    }

    public void setmErrCode(int mErrCode) {
        this.mErrCode = mErrCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
