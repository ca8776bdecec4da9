/*
 * Creates the game renderer for a GL surface view that can take focus in touch mode, and tells the
 * renderer the surface is gone before the base class tears it down.
 */
package com.velvolix.chwd.onemobile;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 *
 * 游戏画面
 *
 */
class GameSurfaceView extends GLSurfaceView
{
	private GameRenderer mRenderer;
	
	public GameSurfaceView(Context context) {
		super(context);
		setFocusableInTouchMode(true);
		mRenderer = new GameRenderer(context, this);
		setRenderer(mRenderer);
	}
	
	public GameRenderer getRenderer() {
		return mRenderer;
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mRenderer.surfaceDestroyed(null);
		super.surfaceDestroyed(holder);
	}
}
