/*
 * Runs the game as one activity whose whole content is a GL surface view; the native library is
 * loaded when the class loads, and onCreate publishes the activity and the keyguard service in
 * static fields. Keys go to the renderer's keyboard while one is required, otherwise to default
 * handling. Lifecycle calls reach the view before the keyboard, and the renderer is destroyed
 * before the activity.
 */
package com.velvolix.chwd.onemobile;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 *
 * 游戏主界面
 *
 */
public class Game extends Activity
{
	public static Game mThis = null;
	public static KeyguardManager km = null;
	/** 第三方登录完成,等待交给引擎 */
	public static int is3rdhavelogin = 0;
	public static int mCurrentLang = 0;
	
	GameSurfaceView mView = null;
	
	static {
		System.loadLibrary("chwd");
	}
	
	/**
	 * Bound to the main looper, so requests posted from any thread reach the input method on the
	 * UI thread; what values other than 2 and 3 are ignored.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			switch (msg.what) {
			case 2://显示键盘
				mView.requestFocus();
				imm.showSoftInput(mView, 0);
				break;
			case 3://隐藏键盘
				imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mThis = this;
		km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		mView = new GameSurfaceView(this);
		setContentView(mView);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (GameRenderer.isKeyboardRequired() == 1) {
			mView.getRenderer().getKeyboard().onKey(event.getUnicodeChar(), keyCode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mView.onPause();
		mView.getRenderer().getKeyboard().onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mView.onResume();
		mView.getRenderer().getKeyboard().onResume();
	}
	
	@Override
	protected void onDestroy() {
		mView.getRenderer().destroy();
		super.onDestroy();
	}
	
	public static native void nativeInit();
	public static native void Showlogo();
	public static native void Update3rdLogin();
}
