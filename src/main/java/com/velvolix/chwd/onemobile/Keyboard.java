/*
 * Holds the text box state that GameRenderer exposes: visibility, text, limit, password mode,
 * bounds and whether entry ended. Changes notify Game.mThis.handler when it exists. Key events
 * edit the text until a finishing key hides the box.
 */
package com.velvolix.chwd.onemobile;

import android.content.Context;
import android.view.KeyEvent;

public class Keyboard {
	public static final String VALID_KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 1234567890.#$&*_-+/\\|";
	public static byte[] VALID_KEYS_VALUES;
	
	boolean mRequired;
	String mValue = "";
	int mMaxLength;
	boolean mIsPassword = false;
	Context mContext;
	GameSurfaceView mView;	
	boolean mIsPressReturn;
	
	int mX,mY;
	int mW,mH;
	
	
	public Keyboard(Context context, GameSurfaceView v)
	{
		mContext = context;
		mView = v;
		mRequired = false;
		mIsPressReturn = false;
		mMaxLength = 250;
		mX = 0;
		mY = 0;
		mW = 100;
		mH = 50;
		VALID_KEYS_VALUES = VALID_KEYS.getBytes();
	}
	
	public void show(String initialValue,int maxLength,boolean IsPassword,int xd,int yd,int wd,int hd) {		
		// The return flag resets only when going from hidden to shown; a repeated show keeps it.
		if ( !mRequired ) 
		{
			mRequired = true;
			mIsPressReturn = false;
		} 
		mMaxLength = maxLength;
		mValue = initialValue;
		mX = xd;
		mY = yd;
		mW = wd;
		mH = hd;
		mIsPassword = IsPassword;
		// 通知显示键盘
		if( Game.mThis != null )
			Game.mThis.handler.sendEmptyMessage(2);
	}
	
	public void hide() 
	{		
		mRequired = false;
		// Every hide, including one from onPause or setKeyboard type 0, makes isReturn report
		// true.
		mIsPressReturn = true;
		// 通知隐藏键盘
		if( Game.mThis != null )
			Game.mThis.handler.sendEmptyMessage(3);
	}
	
	public void onKey(int keychar,int keycode)
	{
		if( keycode == KeyEvent.KEYCODE_ENTER || keycode == KeyEvent.KEYCODE_BACK 
		|| keycode == KeyEvent.KEYCODE_MENU || keycode == KeyEvent.KEYCODE_SEARCH )
		{
			mIsPressReturn = true;
	        GameRenderer.onKeyboardFinish();
			hide();
		}
		else if ( keycode == KeyEvent.KEYCODE_DEL )
		{
			if ( mValue.length() > 0 )
				mValue = mValue.substring(0, mValue.length()-1);
		}
		else
		{
			// keychar 0 is ignored. With maxLength 3 and text "abc", further characters are
			// dropped; delete on empty text does nothing.
			if( mValue.length() < mMaxLength && keychar > 0)
			{				
				mValue = mValue + (char)keychar;
			}
		}
	}
	
	public boolean isReturn()
	{
		return mIsPressReturn;
	}

	public boolean isRequired() 
	{
		return mRequired;
	}
	
	public void setValue(String str)
	{
		mValue = str;
		// 通知更新键盘文本
		if( Game.mThis != null )
			Game.mThis.handler.sendEmptyMessage(4);
	}
	
	public String getValue()
	{
		return mValue;
	}
	
	public void setMaxLength(int maxLength)
	{
		mMaxLength = maxLength;
	}
	
	public void reset()
	{
		mValue = "";
	}
	
	public void onPause()
	{
		reset();
        hide();
	}
	
	public void onResume()
	{
		
	}
}
