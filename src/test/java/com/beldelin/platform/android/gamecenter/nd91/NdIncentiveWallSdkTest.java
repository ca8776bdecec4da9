/*
 * Drives the incentive wall calls inside a Robolectric game activity and checks them through the
 * log, toasts and answers gathered by listeners. Scoring and queries are tried with nobody logged
 * in, with an explicit passport id, and after a login; assertAnswers consumes the gathered answers
 * in order.
 */
package com.beldelin.platform.android.gamecenter.nd91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nd.commplatform.NdIncentiveWall;
import com.nd.incentive.NdCallbackListener;
import com.nd.incentive.entity.NdAward91IncentiveResult;
import com.nd.incentive.entity.NdPointInfo;
import com.velvolix.chwd.onemobile.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NdIncentiveWallSdkTest {
	private final List<NdAward91IncentiveResult> awards = new ArrayList<>();
	private final List<NdPointInfo> points = new ArrayList<>();

	@Test
	public void wallMallAwardAndQuery() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		NdIncentiveWallSdk.init(game, 100, "key");
		NdIncentiveWallSdk.enterIncentiveWall(game);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NdIncentiveWall");
		assertEquals("enter incentive wall of app 100", logs.get(logs.size() - 1).msg);

		// nobody logged in
		NdIncentiveWallSdk.enterIncentiveMall(game);
		assertEquals("未登录", ShadowToast.getTextOfLatestToast());
		// With nobody logged in, an empty or a null passport id must produce no answer at all.
		NdIncentiveWallSdk.add91Score(game, 7, "", "T1", into(awards));
		NdIncentiveWallSdk.query91ScoreInfo(game, null, into(points));
		assertTrue(awards.isEmpty() && points.isEmpty());

		NdIncentiveWallSdk.add91Score(game, 7, "p1", "T1", into(awards));
		NdIncentiveWallSdk.query91ScoreInfo(game, "p1", into(points));
		// p1 has been awarded once, so its query is expected to report 1 point.
		assertAnswers("p1", 7, "T1", 1);

		NdIncentiveWall.getInstance().login("uin9");
		NdIncentiveWallSdk.enterIncentiveMall(game);
		// Once someone is logged in the mall opens without a new toast, so the count stays at the
		// one from the refused attempt.
		assertEquals(1, ShadowToast.shownToastCount());
		NdIncentiveWallSdk.add91Score(game, 8, "", "T2", into(awards));
		NdIncentiveWallSdk.query91ScoreInfo(game, "", into(points));
		// An empty passport id now falls back to the logged-in uin, which has one award of its
		// own.
		assertAnswers("uin9", 8, "T2", 1);
	}

	private void assertAnswers(String passportId, int itemId, String tradeNo, int pointCount) {
		NdAward91IncentiveResult award = awards.remove(0);
		assertEquals(passportId + " " + itemId + " " + tradeNo,
				award.getPassportId() + " " + award.getItemId() + " " + award.getTradeNo());
		NdPointInfo info = points.remove(0);
		assertEquals(passportId + " " + pointCount, info.getPassportId() + " " + info.getPoints());
	}

	/**
	 * Every answer must carry code 0 before it is kept.
	 */
	private static <T> NdCallbackListener<T> into(List<T> answers) {
		return new NdCallbackListener<T>() {
			@Override
			public void callback(int code, T result) {
				assertEquals(0, code);
				answers.add(result);
			}
		};
	}
}
