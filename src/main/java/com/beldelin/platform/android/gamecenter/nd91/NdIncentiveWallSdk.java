/*
 * Wraps the NdIncentiveWall singleton in static helpers. init must run first to give the singleton
 * the app id and key; the wall, mall, score award and score query calls then all use that same
 * instance. Both score methods pick the passport id the same way: a non-empty argument is used as
 * is, otherwise the logged-in uin, and with neither they return without calling the library or the
 * listener.
 */
package com.beldelin.platform.android.gamecenter.nd91;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.commplatform.NdIncentiveWall;
import com.nd.commplatform.NdIncentiveWallSetting;
import com.nd.incentive.NdCallbackListener;
import com.nd.incentive.entity.NdAward91IncentiveResult;
import com.nd.incentive.entity.NdPointInfo;

public class NdIncentiveWallSdk {
	private static final String TAG = NdIncentiveWallSdk.class.getName();
	
	public static void init(Context context, int appId, String appKey) {
		//设置参数
		NdIncentiveWallSetting incentiveWallSetting = new NdIncentiveWallSetting();
		incentiveWallSetting.setAppId(appId);
		incentiveWallSetting.setAppKey(appKey);
		
		NdIncentiveWall incentiveWall = NdIncentiveWall.getInstance();
		incentiveWall.initialize(context,incentiveWallSetting);
	}
	
	public static void enterIncentiveWall(Context context) {
		NdIncentiveWall incentiveWall = NdIncentiveWall.getInstance();
		incentiveWall.enterIncentiveWall(context);
	}
	
	public static void enterIncentiveMall(Context context) {
		NdIncentiveWall incentiveWall = NdIncentiveWall.getInstance();
		// The mall opens only for a logged-in user; otherwise a long toast is shown and nothing
		// else happens.
		if (!incentiveWall.isLogined()) {
			Toast.makeText(context, "未登录", Toast.LENGTH_LONG).show();
		} else {
			incentiveWall.enterIncentiveMall(context);
		}
	}
	
	public static void add91Score(Context context, int vitemID, String qiHooPassportId, String tradeNo, NdCallbackListener<NdAward91IncentiveResult> listener) {
		NdIncentiveWall incentiveWall = NdIncentiveWall.getInstance();
		String param_qiHooPassportId = null;
		// Null and "" both count as empty. If no user is logged in, the listener is never invoked.
		if (TextUtils.isEmpty(qiHooPassportId)) {
			if (!incentiveWall.isLogined()) {
				return;
			} else {
				param_qiHooPassportId = incentiveWall.getLoginUin();
			}
		} else {
			param_qiHooPassportId = qiHooPassportId;
		}
		incentiveWall.add91Score(vitemID, param_qiHooPassportId, tradeNo, context, listener);
	}
	
	public static void query91ScoreInfo(Context context, String qiHooPassportId, NdCallbackListener<NdPointInfo> listener) {
		NdIncentiveWall incentiveWall = NdIncentiveWall.getInstance();
		String param_qiHooPassportId = null;
		// Same fallback as add91Score: a null qiHooPassportId with a logged-in session queries the
		// current login uin.
		if (TextUtils.isEmpty(qiHooPassportId)) {
			if (!incentiveWall.isLogined()) {
				return;
			} else {
				param_qiHooPassportId = incentiveWall.getLoginUin();
			}
		} else {
			param_qiHooPassportId = qiHooPassportId;
		}
		incentiveWall.query91ScoreInfo(param_qiHooPassportId, context, listener);
	}
	
}
