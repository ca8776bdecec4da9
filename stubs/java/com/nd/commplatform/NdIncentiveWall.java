/*
 * Stand-in for the 91 incentive wall SDK (an ad, sign-in and points service that no registry
 * serves). It opens no wall or mall, only logs the call; nobody is logged in until login() is
 * called (by a test); it keeps in memory the awards given per passport id and answers a query
 * with that passport's award count as its points. Answers come at once through the listener.
 */
package com.nd.commplatform;

import android.content.Context;
import android.util.Log;

import com.nd.incentive.NdCallbackListener;
import com.nd.incentive.entity.NdAward91IncentiveResult;
import com.nd.incentive.entity.NdPointInfo;

import java.util.HashMap;
import java.util.Map;

public class NdIncentiveWall {
    private static final String TAG = "NdIncentiveWall";
    private static final NdIncentiveWall INSTANCE = new NdIncentiveWall();

    private final Map<String, Integer> awards = new HashMap<>();
    private NdIncentiveWallSetting setting;
    private String loginUin;

    public static NdIncentiveWall getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, NdIncentiveWallSetting setting) {
        this.setting = setting;
        Log.i(TAG, "initialized for app " + setting.getAppId());
    }

    public void enterIncentiveWall(Context context) {
        Log.i(TAG, "enter incentive wall of app " + setting.getAppId());
    }

    public void enterIncentiveMall(Context context) {
        Log.i(TAG, "enter incentive mall as " + loginUin);
    }

    /** logs a user in; only a test calls it */
    public void login(String uin) {
        loginUin = uin;
    }

    public boolean isLogined() {
        return loginUin != null;
    }

    public String getLoginUin() {
        return loginUin;
    }

    public void add91Score(int vitemID, String passportId, String tradeNo, Context context,
            NdCallbackListener<NdAward91IncentiveResult> listener) {
        awards.merge(passportId, 1, Integer::sum);
        listener.callback(0, new NdAward91IncentiveResult(passportId, vitemID, tradeNo));
    }

    public void query91ScoreInfo(String passportId, Context context, NdCallbackListener<NdPointInfo> listener) {
        listener.callback(0, new NdPointInfo(passportId, awards.getOrDefault(passportId, 0)));
    }
}
