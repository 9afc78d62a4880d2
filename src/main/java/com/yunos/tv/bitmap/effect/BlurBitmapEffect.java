/*
 * Wraps a BlurBitmapProcessor as an ImageEffect so that blurring is reached through
 * getBitmapProcessor. The three constructors differ only in whether radius and sampling are passed
 * on to the processor or left out.
 */
package com.yunos.tv.bitmap.effect;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.phenix.bitmap.BitmapProcessor;

import lib.graphics.bitmap.effect.blur.BlurBitmapProcessor;

public class BlurBitmapEffect extends ImageEffect {
	public BlurBitmapProcessor mBlurBitmapProcessor = null;
	public BlurBitmapEffect(Context context) {
		super();
		mBlurBitmapProcessor = new BlurBitmapProcessor(context);
	}

	public BlurBitmapEffect(Context context, int radius) {
		super();
		mBlurBitmapProcessor = new BlurBitmapProcessor(context, radius);
	}

	public BlurBitmapEffect(Context context, int radius, int sampling) {
		super();
		mBlurBitmapProcessor = new BlurBitmapProcessor(context, radius,
				sampling);
	}

	@Override
	public String getId() {

		return null;
	}

	@Override
	public Bitmap effect(String imgrul, Bitmap bitmap) {

		return null;
	}

	/**
	 * Returns the processor built by whichever constructor ran, unless the public field has since
	 * been replaced.
	 */
	@Override
	public BitmapProcessor getBitmapProcessor() {

		return mBlurBitmapProcessor;
	}

}
