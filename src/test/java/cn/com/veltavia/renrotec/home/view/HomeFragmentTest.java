package cn.com.veltavia.renrotec.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.MainActivityTest;
import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;

import com.daimajia.slider.library.SliderLayout;

import host.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's slider: pictures from the server stand-in, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	@Before
	public void startServer() throws Exception {
		AccountServer.start();
		AccountServer.slides.clear();
		AccountServer.files.put("slide1.jpg", new byte[] { 1, 2, 3 });
		AccountServer.files.put("slide2.jpg", new byte[] { 4, 5, 6 });
		AccountServer.slides.add(new String[] { "slide1.jpg", AccountServer.fileUrl("draw.html") });
		AccountServer.slides.add(new String[] { "slide2.jpg", AccountServer.fileUrl("vip.html") });
	}

	@Test
	public void theSliderShowsTheServersPicturesAndOpensTheirPages() {
		MainActivity main = MainActivityTest.open();
		SliderLayout slider = (SliderLayout) main.findViewById(R.id.slideView);
		MainActivityTest.until(() -> slider.getmViewPager().getAdapter().getCount() == 2);
		View second = (View) slider.getmViewPager().getAdapter().instantiateItem((ViewGroup) slider.getmViewPager(), 1);
		second.performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(SlideViewItemActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(AccountServer.fileUrl("vip.html"), page.getStringExtra("webUrl"));
	}
}
