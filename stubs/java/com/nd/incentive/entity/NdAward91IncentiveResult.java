/*
 * Stand-in for the 91 incentive wall SDK: the answer to an award of 91 score.
 */
package com.nd.incentive.entity;

public class NdAward91IncentiveResult {
    private final String passportId;
    private final int itemId;
    private final String tradeNo;

    public NdAward91IncentiveResult(String passportId, int itemId, String tradeNo) {
        this.passportId = passportId;
        this.itemId = itemId;
        this.tradeNo = tradeNo;
    }

    public String getPassportId() {
        return passportId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
