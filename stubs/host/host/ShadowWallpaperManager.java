/*
 * Stands in for the phone's wallpaper service: the anti-theft lock (SecurityApplication.addAlarmClockView)
 * shows the home-screen wallpaper behind its clock. Robolectric's own WallpaperManager shadow needs a class
 * its android-all lacks on SDK 35; this one answers a plain wallpaper. robolectric.properties installs it for
 * every test and the start command.
 */
package host;

import android.app.WallpaperManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

	@Implementation
	protected Drawable getDrawable() {
		return new ColorDrawable(0xFF336699);
	}
}
