package cn.com.veltavia.renrotec.home.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.MainActivityTest;
import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.db.SecretDao;

import com.daimajia.slider.library.SliderLayout;

import host.AccountServer;
import host.CloudServer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
		// the two pictures download side by side, so either may come first
		Set<String> pages = new HashSet<>();
		for (int i = 0; i < 2; i++) {
			((View) slider.getmViewPager().getAdapter().instantiateItem((ViewGroup) slider.getmViewPager(), i)).performClick();
			Intent page = shadowOf(main).getNextStartedActivity();
			assertEquals(SlideViewItemActivity.class.getName(), page.getComponent().getClassName());
			pages.add(page.getStringExtra("webUrl"));
		}
		assertEquals(new HashSet<>(Arrays.asList(AccountServer.fileUrl("draw.html"), AccountServer.fileUrl("vip.html"))), pages);
	}

	/** A visitor with no phone number: the home screen binds the device at the cloud, then at the account server for the visitor. */
	@Test
	public void aVisitorsPhoneIsBoundAtTheAccountServer() throws Exception {
		CloudServer.start();
		String visitor = SecretApplication.currentUserId = SecretApplication.visitorId;
		User user = new User();
		user.userID = visitor;
		SecretDao.saveUser(user);
		AccountServer.accounts.put(visitor, "visitor");
		SecretApplication.phoneNumber = "";
		SecretApplication.bindPhone = null;
		SecretApplication.userStatus = 0;
		Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.VERSION_KEY, MainActivity.NOCHECK_VERSION)).setup();
		MainActivityTest.until(() -> SecretApplication.userStatus == SecretApplication.statusBound);
		assertEquals(SecretApplication.deviceId, AccountServer.bindPhones.get(visitor));
		assertEquals(SecretApplication.deviceId, SecretApplication.bindPhone);
		assertEquals(SecretApplication.deviceId, SecretDao.getBindPhone(visitor));
		assertEquals(SecretApplication.statusBound, SecretDao.getUserStatus(visitor));
		assertEquals("空防绑定成功！", ShadowToast.getTextOfLatestToast());
	}
}
