// Stands in for the daimajia AndroidImageSlider library
// (com.daimajia.slider.library.SliderTypes.BaseSliderView): one page of a SliderLayout, an image from
// a file that reports taps to its listener.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public abstract class BaseSliderView {
	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}

	protected final Context mContext;
	private File imageFile;
	private OnSliderClickListener onSliderClickListener;

	protected BaseSliderView(Context context) {
		mContext = context;
	}

	public BaseSliderView image(File file) {
		imageFile = file;
		return this;
	}

	public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
		onSliderClickListener = listener;
		return this;
	}

	public Context getContext() {
		return mContext;
	}

	/** Builds the page view. */
	public abstract View getView();

	/** Loads the image into the target and makes the whole page clickable. */
	protected void bindEventAndShow(View page, ImageView target) {
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSliderClickListener != null) {
					onSliderClickListener.onSliderClick(BaseSliderView.this);
				}
			}
		});
		if (imageFile != null) {
			target.setImageBitmap(decodeFile(imageFile, mContext.getResources().getDisplayMetrics().widthPixels));
		}
	}

	/** Decodes a file, scaled down by powers of two so that it is not much wider than maxWidth. */
	private static Bitmap decodeFile(File file, int maxWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		while (maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}
}
