/*
 * Tests the crash screen end to end. The first test runs a real HTTP server as a separate Java
 * process on a free port, presses the send button and checks the uploaded report and the saved
 * log.txt. The second holds background work on a paused executor to check that the screen still
 * closes when the task never ran, when logcat cannot start and when log.txt cannot be written.
 */
package com.velvolix.chwd.onemobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.velvolix.chwd.android.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	/** the DEBUG lines of src/test/resources/logcat.txt with the fingerprint and the app's pc frames */
	private static final String KEPT =
			"12-16 14:20:02.001   100   100 F DEBUG   : Build fingerprint: 'generic/sdk/generic:4.0.4/IMM76D/eng:userdebug/test-keys'\n"
			+ "12-16 14:20:02.003   100   100 F DEBUG   :          #00  pc 0001a2b4  /data/data/com.velvolix.chwd.android/lib/libchwd.so\n"
			+ "12-16 14:20:02.005   100   100 F DEBUG   :          #02  pc 00000100  /data/data/com.velvolix.chwd.android/lib/libchwd.so\n";

	@Test
	public void buttonSendsTheCrashLinesToTheServer() throws Exception {
		int port;
		// Binding port 0 lets the system choose a free port, which is released at once so the
		// server process can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		File reports = new File("target/crash-server");
		File report = new File(reports, "report-1.txt");
		// Removes a report left by an earlier run so the wait below cannot pass early.
		report.delete();
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/CrashServer.java", String.valueOf(port), reports.getPath()).redirectErrorStream(true).start();
		try {
			BufferedReader serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
			// Blocks until the server prints its first line, so nothing is sent before it listens.
			assertTrue(serverOut.readLine().contains("listening"));

			Application app = RuntimeEnvironment.getApplication();
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860001");
			Intent intent = new Intent(app, CrashHandler.class).putExtra("crashserverurl", "127.0.0.1:" + port);
			CrashHandler activity = Robolectric.buildActivity(CrashHandler.class, intent).setup().get();
			activity.findViewById(R.id.splash_btn_computer_download).performClick();

			// Polls up to 100 times at 100 ms, about ten seconds, for the server to write the
			// report.
			for (int i = 0; i < 100 && !report.exists(); i++) {
				Thread.sleep(100);
			}
			assertTrue(report.exists());
			assertTrue(serverOut.readLine().startsWith("received"));
			// The first line joins the device id with the sum of the two pc offsets in KEPT:
			// 0x1a2b4 + 0x100 = 107444, so the report must start with crashlog-860001-107444.
			assertEquals("crashlog-860001-" + (0x1a2b4 + 0x100) + "\n" + KEPT, Files.readString(report.toPath()));
			// The same kept lines must also be saved in the app's logs folder, without the header
			// line.
			assertEquals(KEPT, Files.readString(new File(Environment.getExternalStorageDirectory(),
					"Android/data/com.velvolix.chwd.android/logs/log.txt").toPath()));

			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			assertTrue(activity.isFinishing());
		} finally {
			server.destroy();
		}
	}

	@Test
	public void collectionFailuresStillEndTheScreen() throws Exception {
		// The paused executor runs async tasks only on runAll, so each case controls when
		// collection happens.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		// Nothing listens on a port that was bound and then released, so any upload there fails to
		// connect.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashHandler.class)
				.putExtra("crashserverurl", "127.0.0.1:" + closedPort);

		// stopped after four seconds before the task ever ran
		CrashHandler activity = Robolectric.buildActivity(CrashHandler.class, intent).setup().get();
		activity.findViewById(R.id.splash_btn_computer_download).performClick();
		// Four seconds pass while the task is still queued, so closing must not wait for
		// collection.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(activity.isFinishing());

		// logcat cannot be started: the error is shown
		File logcat = new File("stubs/logcat");
		// Clearing the execute permission for everyone makes starting logcat fail.
		assertTrue(logcat.setExecutable(false, false));
		try {
			activity = Robolectric.buildActivity(CrashHandler.class, intent).setup().get();
			activity.findViewById(R.id.splash_btn_computer_download).performClick();
			executor.runAll();
		} finally {
			// Restores the permission even when building or running the activity throws, so later
			// runs can start logcat.
			logcat.setExecutable(true, false);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("IOException"));
		assertTrue(activity.isFinishing());

		// log.txt cannot be opened: the report is still collected
		File logFile = new File(Environment.getExternalStorageDirectory(),
				"Android/data/com.velvolix.chwd.android/logs/log.txt");
		// A folder inside a folder named log.txt turns that path into a directory that cannot be
		// opened as a file.
		assertTrue(new File(logFile, "taken").mkdirs());
		activity = Robolectric.buildActivity(CrashHandler.class, intent).setup().get();
		activity.findViewById(R.id.splash_btn_computer_download).performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(logFile.isFile());
		assertTrue(activity.isFinishing());
	}
}
