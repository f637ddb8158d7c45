/*
 * Mutable holder of one account string handed to LoginModel.loginSuccess.
 */
package com.weldatra.paysdk.entity;

public class UserLogin {
    public String account;
}
