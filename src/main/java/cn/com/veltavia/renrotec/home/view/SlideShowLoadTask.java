package cn.com.veltavia.renrotec.home.view;

import android.os.AsyncTask;

/**
 * 后台取轮播图片地址，完成后创建 SlideShowView 的页面和小圆点
 */
final class SlideShowLoadTask extends AsyncTask<String, Integer, String[]> {
	private final SlideShowView view;

	SlideShowLoadTask(SlideShowView view) {
		this.view = view;
	}

	@Override
	protected String[] doInBackground(String... params) {
		return ImageUrlLoader.loadImageUrls();
	}

	@Override
	protected void onPostExecute(String[] result) {
		view.images = result;
		SlideShowView.initUI(view, view.getContext());
	}
}
