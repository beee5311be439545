package cn.com.veltavia.renrotec.home.view;

import android.os.AsyncTask;

/**
 * 后台取轮播图片地址，完成后为 SlideView 创建图片和小圆点
 */
final class SlideViewLoadTask extends AsyncTask<String, Integer, String[]> {
	private final SlideView view;

	SlideViewLoadTask(SlideView view) {
		this.view = view;
	}

	@Override
	protected String[] doInBackground(String... params) {
		return ImageUrlLoader.loadImageUrls();
	}

	@Override
	protected void onPostExecute(String[] result) {
		view.images = result;
		SlideView.initImages(view);
	}
}
