/*
 * Handles the reply to a version check. A failure, or a reply that Gson cannot parse, shows a
 * toast. A parsed result whose versionNum is above the current version starts ApkUpdater with the
 * result's URL and force flag, and any other parsed result shows a no-update message.
 */
package cn.com.veltavia.renrotec.view;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.CheckVersionResult;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 检测升级回调
 * */
final class UpdateCheckCallback extends AjaxCallBack<String> {
	private final int currentVersion;
	final NaviFragment owner;

	UpdateCheckCallback(NaviFragment owner, int currentVersion) {
		super();
		this.owner = owner;
		this.currentVersion = currentVersion;
	}

	@Override
	public final void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		Toast.makeText(owner.activity, "检测升级失败，请稍后再试",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(String t) {
		super.onSuccess(t);
		t = t.trim();
		CheckVersionResult result;
		try {
			result = new Gson().fromJson(t,
					CheckVersionResult.class);
		} catch (JsonParseException e) {
			Toast.makeText(owner.activity, "检测升级失败，请稍后再试",
					Toast.LENGTH_LONG).show();
			return;
		}
		// Gson returns null for empty input, so a blank reply shows nothing at all.
		if (result != null) {
			String versionDesc = result.versionDesc;
			// The comparison is strictly greater: a current version of 12 against 13 starts an
			// update, and 12 against 12 shows the no-update toast.
			if (result.versionNum > this.currentVersion) {
				// 有新版本
				ApkUpdater updateHelper = new ApkUpdater(owner.activity,
						result.isInCrease, versionDesc
						);
				updateHelper.startUpdate(result.versionUrl, result.force);
			} else {
				Toast.makeText(owner.activity,
						R.string.main_setting_update_none, Toast.LENGTH_LONG)
						.show();
			}
		}
	}
}
