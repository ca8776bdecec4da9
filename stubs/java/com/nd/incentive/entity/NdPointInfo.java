/*
 * Stand-in for the 91 incentive wall SDK: the answer to a query of 91 score.
 */
package com.nd.incentive.entity;

public class NdPointInfo {
    private final String passportId;
    private final int points;

    public NdPointInfo(String passportId, int points) {
        this.passportId = passportId;
        this.points = points;
    }

    public String getPassportId() {
        return passportId;
    }

    public int getPoints() {
        return points;
    }
}
