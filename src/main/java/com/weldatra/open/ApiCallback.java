/*
 * Holds one process-wide login observer: the login entry points set it, and LoginModel reads and
 * calls it.
 */
package com.weldatra.open;

public class ApiCallback {
    private static IGPUserObsv loginCallback;

    public static IGPUserObsv getLoginCallback() {
        return loginCallback;
    }

    public static void setLoginCallback(IGPUserObsv callback) {
        loginCallback = callback;
    }
}
