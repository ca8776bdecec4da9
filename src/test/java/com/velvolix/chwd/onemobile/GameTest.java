/*
 * Tests the game activity, its surface view and renderer under Robolectric, with a GL10 proxy that
 * records each call as method name and arguments instead of drawing. Each test starts from a fully
 * set-up activity and takes the view from the content frame. The tests cover the static fields,
 * the surface callbacks and frame pacing, and the text keyboard driven through Game.onKeyDown,
 * reading soft keyboard visibility only after queued main-looper messages have run.
 */
package com.velvolix.chwd.onemobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<Game> controller;
	private Game game;
	private GameSurfaceView view;
	private GameRenderer renderer;
	private final List<String> glCalls = new ArrayList<>();
	/**
	 * The proxy answers every GL call with null and only records it.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				glCalls.add(method.getName() + Arrays.toString(args));
				return null;
			});

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		// The surface view is the first child of the content frame that setContentView filled.
		view = (GameSurfaceView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		renderer = view.getRenderer();
	}

	@Test
	public void gameOpensWithItsViewAndRenderer() {
		assertSame(game, Game.mThis);
		assertNotNull(Game.km);
		assertSame(view, renderer.mView);
		assertSame(renderer.getKeyboard(), GameRenderer.mKeyboard);
		// Destroying the activity must clear the renderer's static context.
		controller.pause().stop().destroy();
		assertEquals(null, GameRenderer.mContext);
	}

	@Test
	public void renderLoopKeepsLandscapeAndHoldsWhileLocked() {
		// Surface creation must register the renderer, report a size whose width is at least its
		// height, and create the res folder.
		renderer.onSurfaceCreated(gl, null);
		assertSame(renderer, GameRenderer.mThis);
		assertTrue(renderer.width > 0 && renderer.width >= renderer.height);
		assertTrue(new File(Environment.getExternalStorageDirectory(),
				"Android/data/" + game.getPackageName() + "/res").isDirectory());

		// A portrait size and a landscape size must both give the same 800 by 480 viewport.
		renderer.onSurfaceChanged(gl, 480, 800);
		renderer.onSurfaceChanged(gl, 800, 480);
		assertEquals(Arrays.asList("glViewport[0, 0, 800, 480]", "glViewport[0, 0, 800, 480]"), glCalls);
		assertTrue(GameRenderer.isListenerKeyguard);

		// While the keyguard restricts input, a frame must leave the pending third-party login
		// flag at 1.
		shadowOf(Game.km).setinRestrictedInputMode(true);
		Game.is3rdhavelogin = 1;
		renderer.onDrawFrame(gl);
		assertEquals(1, Game.is3rdhavelogin);

		// Unlocked, a frame takes at least FRAME_TIME minus 1 ms, resets the login flag to 0 and
		// stops listening for the keyguard.
		shadowOf(Game.km).setinRestrictedInputMode(false);
		long start = System.currentTimeMillis();
		renderer.onDrawFrame(gl);
		assertTrue(System.currentTimeMillis() - start >= GameRenderer.FRAME_TIME - 1);
		assertEquals(0, Game.is3rdhavelogin);
		assertFalse(GameRenderer.isListenerKeyguard);
	}

	@Test
	public void textTypedThroughGameReachesTheEngine() {
		GameRenderer.setKeyboard(1, "", 5, 0, 0, 100, 50);
		assertTrue(softKeyboardShown());
		assertEquals(1, GameRenderer.isKeyboardRequired());

		// One delete after six letters leaves four, so one of the six is never stored while 5 is
		// the third argument to setKeyboard.
		press(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_C, KeyEvent.KEYCODE_D,
				KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_F, KeyEvent.KEYCODE_DEL);
		assertArrayEquals("abcd".getBytes(), GameRenderer.getKeyboardText());

		// Enter must report a return, end the need for a keyboard and hide the soft input.
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, GameRenderer.isReturnkeyboard());
		assertEquals(0, GameRenderer.isKeyboardRequired());
		assertFalse(softKeyboardShown());

		// This exact text is expected to empty the keyboard text instead of being stored.
		GameRenderer.setKeyboardText("9fangclearkeyboard");
		assertArrayEquals(new byte[0], GameRenderer.getKeyboardText());
	}

	@Test
	public void keyboardRules() {
		// Leading and trailing spaces are expected to be trimmed.
		GameRenderer.setKeyboardText(" ab ");
		assertArrayEquals("ab".getBytes(), GameRenderer.getKeyboardText());

		GameRenderer.setKeyboard(2, "", 10, 0, 0, 100, 50);
		// Delete on empty text and a shift press add nothing, so only x remains.
		press(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_X);
		assertArrayEquals("x".getBytes(), GameRenderer.getKeyboardText());

		// Back closes the keyboard; after that a key goes to default handling and the text stays
		// x.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(0, GameRenderer.isKeyboardRequired());
		press(KeyEvent.KEYCODE_Y);
		assertArrayEquals("x".getBytes(), GameRenderer.getKeyboardText());

		GameRenderer.setKeyboard(1, "hi", 10, 0, 0, 100, 50);
		// Mode 0 closes an open keyboard and hides the soft input.
		GameRenderer.setKeyboard(0, "", 0, 0, 0, 0, 0);
		assertEquals(0, GameRenderer.isKeyboardRequired());
		assertFalse(softKeyboardShown());

		GameRenderer.setKeyboard(1, "hi", 10, 0, 0, 100, 50);
		// Pausing must close the keyboard and empty its text; resuming puts the activity back for
		// teardown.
		controller.pause();
		assertEquals(0, GameRenderer.isKeyboardRequired());
		assertArrayEquals(new byte[0], GameRenderer.getKeyboardText());
		controller.resume();
	}

	private void press(int... keyCodes) {
		for (int keyCode : keyCodes) {
			game.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		}
	}

	/**
	 * Runs pending main-looper messages before reading the input method, so posted show or hide
	 * requests have taken effect.
	 */
	private boolean softKeyboardShown() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}
}
