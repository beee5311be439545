package cn.zalvafen.renrotec;

import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.idle;
import static cn.zalvafen.renrotec.ui.harass.HarassSmsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.SecretaryView;
import cn.zalvafen.renrotec.ui.traffic.LockScreenTrafficActivity;

import host.WeatherServer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The floating assistant the app puts up at its start, and the tips it pops up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SecretaryTest.Geocoding.class)
public class SecretaryTest {
	/** The phone's geocoder: the fixes near Beijing are in 北京市. */
	@Implements(Geocoder.class)
	public static class Geocoding {
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.CHINA);
			if (Math.abs(latitude - 39.9) < 0.5 && Math.abs(longitude - 116.4) < 0.5) {
				address.setLocality("北京市");
			}
			return Arrays.asList(address);
		}
	}

	Application app;

	@Before
	public void setUp() throws Exception {
		WeatherServer.start();
		app = RuntimeEnvironment.getApplication();
	}

	static void touch(View view, int action) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
		view.dispatchTouchEvent(event);
	}

	@Test
	public void theAssistantShowsTheWeatherWhereThePhoneIsAndClosesOnATouch() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View ball = SecretaryView.mMemoryView;
		assertTrue(ball.isAttachedToWindow());
		View tip = ball.findViewById(R.id.view_right_tip);
		assertEquals(View.GONE, tip.getVisibility());

		WeatherServer.report("101010100", "小雨", "18℃", "12℃");
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		here.setTime(System.currentTimeMillis());
		here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
		waitFor(() -> tip.getVisibility() == View.VISIBLE);
		assertEquals("天气：小雨\n温度：18℃~12℃", ((TextView) ball.findViewById(R.id.tv_tip_right)).getText().toString());
		touch(ball, MotionEvent.ACTION_UP);
		assertEquals(View.GONE, tip.getVisibility());
	}

	static String tipText() {
		return ((TextView) SecretaryView.mMemoryView.findViewById(R.id.tv_tip_right)).getText().toString();
	}

	static boolean tipShown() {
		return SecretaryView.mMemoryView.findViewById(R.id.view_right_tip).getVisibility() == View.VISIBLE;
	}

	@Test
	public void onlyNewBadWeatherBlockedCountsAndScreenOffTrafficPopUp() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		SecurityApplication application = SecurityApplication.getInstance(app);
		SecurityApplication.cityName = "上海";
		SecurityApplication.oldWatherStatus = "";
		int asked = WeatherServer.asked.size();
		WeatherServer.report("101020100", "晴", "20℃", "10℃");
		application.getWeather();
		waitFor(() -> "晴".equals(SecurityApplication.oldWatherStatus));
		assertEquals("101020100", WeatherServer.asked.get(asked));
		assertFalse(tipShown());
		WeatherServer.report("101020100", "大雾", "15℃", "8℃");
		application.getWeather();
		waitFor(() -> tipShown());
		assertEquals("天气：大雾\n温度：15℃~8℃", tipText());
		touch(SecretaryView.mMemoryView, MotionEvent.ACTION_UP);
		// the same weather again is not told twice
		application.getWeather();
		waitFor(() -> WeatherServer.asked.size() == asked + 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tipShown());
		// haze comes with a mask hint, and is not told twice either
		idle(500);
		WeatherServer.report("101020100", "霾", "12℃", "5℃");
		application.getWeather();
		waitFor(() -> tipShown());
		assertEquals("天气：霾,出门记得戴口罩\n温度：12℃~5℃", tipText());
		touch(SecretaryView.mMemoryView, MotionEvent.ACTION_UP);
		application.getWeather();
		waitFor(() -> WeatherServer.asked.size() == asked + 5);
		idle(500);
		assertFalse(tipShown());

		application.showBlocked(2, 3);
		assertEquals("已为您拦截3条骚扰短信，2个骚扰电话", tipText());
		application.showBlocked(1, 0);
		assertEquals("已为您拦截1个骚扰电话", tipText());
		application.showBlocked(0, 0);
		assertFalse(tipShown());

		// as LockService reports the apps that used data while the screen was off: the tip opens their list
		SecurityApplication.showTrafficMessage(3 * 1024 * 1024, 8);
		assertTrue(tipText().startsWith("锁屏期间有软件偷跑了3"));
		touch(SecretaryView.mMemoryView.findViewById(R.id.view_right_tip), MotionEvent.ACTION_DOWN);
		touch(SecretaryView.mMemoryView.findViewById(R.id.view_right_tip), MotionEvent.ACTION_UP);
		assertEquals(LockScreenTrafficActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertFalse(tipShown());
	}

	@Test
	public void aPrefectureAsksForItsOwnWeather() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		SecurityApplication.cityName = "甘南";
		int asked = WeatherServer.asked.size();
		SecurityApplication.getInstance(app).getWeather();
		waitFor(() -> WeatherServer.asked.size() > asked);
		assertEquals("101161201", WeatherServer.asked.get(asked));
	}

	@Test
	public void aTapOnTheBallLaunchesNoRocket() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View ball = SecretaryView.mMemoryView.findViewById(R.id.right_logo_main);
		touch(ball, MotionEvent.ACTION_DOWN);
		touch(ball, MotionEvent.ACTION_UP);
		idle(4000);
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
