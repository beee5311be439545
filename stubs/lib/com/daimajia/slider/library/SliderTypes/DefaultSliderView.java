// Stands in for the daimajia AndroidImageSlider library
// (com.daimajia.slider.library.SliderTypes.DefaultSliderView): a page that shows only the image,
// scaled to fill the slider.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {
	public DefaultSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		bindEventAndShow(imageView, imageView);
		return imageView;
	}
}
