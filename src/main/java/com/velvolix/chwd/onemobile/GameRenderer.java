/*
 * Forwards the GLSurfaceView renderer callbacks to native code and offers static keyboard helpers
 * around one shared Keyboard. Surface creation computes a landscape size and runs the native and
 * game startup in a fixed order. Each frame waits out a locked keyguard, renders natively, applies
 * a pending third-party login, then sleeps to hold about 40 frames per second. mKeyboard is
 * replaced each time a renderer is constructed.
 */
package com.velvolix.chwd.onemobile;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.Display;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 *
 * 游戏渲染类
 *
 */
class GameRenderer implements GLSurfaceView.Renderer 
{
	public static GameRenderer mThis = null;
	public static Context mContext = null;
	
	public GameSurfaceView mView = null;
	
	static Keyboard mKeyboard;
	
	public static boolean isListenerKeyguard = false;
	

	
	
	public GameRenderer(Context context, GameSurfaceView aGLSurfaceView) {
		mContext = context;
		mView = aGLSurfaceView;		
		mKeyboard = new Keyboard(mContext, mView);
		
	}
	
	/** FPS */
    public static final int FPS = 40;        
    /** 渲染延时 */
    public static final int FRAME_TIME = 1000 / FPS;    
    /** 渲染是否限制FPS */
    public static final boolean LIMIT_FPS = true;
    
    int width = 0;
    int height = 0;

    /**渲染器初始化*/
    @Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {		
		Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();//获得屏幕像素
		mThis = this;
		width = display.getWidth();
		height = display.getHeight();
		
		if ( mView != null ){
			// The view's size overrides the display's, with the larger side as width: a 720x1280
			// view gives 1280 by 720.
			width = mView.getWidth();
			height = mView.getHeight();
			if(width<height){//保证宽度大于高度
				width = mView.getHeight();
				height = mView.getWidth();
			}
		}
				
		// Native init, resource loader, game init and logo must all run before nativeStart gets
		// the landscape size and Game.mCurrentLang.
		nativeInit();
		ResLoader.init();
		Game.nativeInit();
		Game.Showlogo();		

		nativeStart(1,width,height,Game.mCurrentLang);
		
	}

    /**渲染器显示适配屏幕分辨率变化*/
	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {	
		//先判断一下渲染器是否已经销毁。		 
		if (mView != null) {
			//视口始终按横屏设置
			if( w > h ){
				// A 720x1280 surface still gets a 1280x720 viewport, while nativeResize receives w
				// and h unswapped.
				gl.glViewport(0,0,w,h);
			}
			else{
				gl.glViewport(0,0,h,w);
			}
			nativeResize(w,h);
			isListenerKeyguard = true; //开始监视键盘锁	
		}		
	}
	
	public void surfaceDestroyed(GL10 gl) {
		nativeDestroy();
	}
	
	/**渲染器渲染画面*/
	@Override
	public void onDrawFrame(GL10 gl) {	
		// While the keyguard restricts input, frames are skipped. Once input is free, the check
		// stops until the next surface change.
		if (isListenerKeyguard)
		{
			if (Game.km != null)
			{
				if (Game.km.inKeyguardRestrictedInputMode())//键盘锁已锁定
				{
					return;
				}
			}
			//键盘锁已解锁,结束监听
			isListenerKeyguard = false;
		}

		long time = System.currentTimeMillis();
		nativeRender();
		if( Game.is3rdhavelogin == 1 )
		{
			Game.Update3rdLogin();
			Game.is3rdhavelogin = 0;
		}
		// Sleeps out the rest of the 25 ms budget: a 10 ms render sleeps 15 ms, and a render of 25
		// ms or more does not sleep.
		time = FRAME_TIME - (System.currentTimeMillis() - time);
		if(time > 0)
			try{Thread.sleep(time);}catch(Exception e){}
				
	}
	

	
	public void destroy()
	{
		mContext = null;
	}
	
	private native void nativeInit();
	private native void nativeDestroy();
	private static native void nativeResize(int w,int h);
	private static native void nativeRender();
	private static native void nativeStart(int on3d,int w,int h,int langtype);
	
	public static native void onKeyboardFinish();
	public static native void nativeSetLostContext();
	
	
	public static void swapEGLBuffers() {
		EGL10 egl = (EGL10) EGLContext.getEGL();
		EGLDisplay eglDisplay = egl.eglGetCurrentDisplay();
		EGLSurface eglSurface = egl.eglGetCurrentSurface(EGL10.EGL_READ);
		// Swap backbuffer to front
		egl.eglSwapBuffers(eglDisplay, eglSurface);
	}
	
	
	public Keyboard getKeyboard() {
		return mKeyboard;
	}
	
	public static int isKeyboardRequired() {
		return (mKeyboard != null && mKeyboard.isRequired()) ? 1 : 0;
	}
	
	public static byte[] getKeyboardText(){
		// Without a keyboard this returns one zero byte, not an empty array; otherwise it returns
		// the trimmed text in the default charset.
		byte[] Bytes = {0};
		if (mKeyboard != null){
			Bytes = mKeyboard.getValue().trim().getBytes();
		}
		return Bytes;
	}
	
	public static void setKeyboard(int type,String tips,int maxchar,int x,int y,int w,int h) {
		if(mKeyboard != null){
			// Type 0 hides, type 2 shows a password field, any other type a plain one; tips
			// becomes the initial text.
			if(type != 0)
				mKeyboard.show(tips, maxchar,type == 2,x,y,w,h);
			else
				mKeyboard.hide();
		}
	}
	
	public static void setKeyboardText(String str){
		if(mKeyboard != null){
			if(str.equals("9fangclearkeyboard")){
				mKeyboard.setValue("");
			} else {
				mKeyboard.setValue(str);
			}
		}
	}
	
	public static int isReturnkeyboard() {
		return (mKeyboard != null && mKeyboard.isReturn()) ? 1 : 0;
	}
}
