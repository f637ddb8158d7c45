/*
 * Process-wide singleton holding one business id string, which is null until set; the tests set it
 * before MCApi.init and clear it for the missing-id case.
 */
package com.weldatra.paysdk.bean;

public class ChannelAndGameInfo {
    private static final ChannelAndGameInfo instance = new ChannelAndGameInfo();
    private String businessId;

    public static ChannelAndGameInfo getInstance() {
        return instance;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
