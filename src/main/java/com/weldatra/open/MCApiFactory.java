/*
 * Hands out one shared MCApi, so every caller sees the context that init stored.
 */
package com.weldatra.open;

public class MCApiFactory {
    private static final MCApi mcApi = new MCApi();

    public static MCApi getMCApi() {
        return mcApi;
    }
}
