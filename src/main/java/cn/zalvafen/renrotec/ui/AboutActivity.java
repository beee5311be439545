/*
 * Shows the app's about screen: the installed version name, links to the user agreement and the
 * feedback screen, and an update-check path. onCreate loads the layout and the config, then
 * initViews wires the views, and onClick dispatches on the clicked view's id. The update check
 * runs only when no download is in progress, the network is available and external storage is
 * mounted. It then shows progress dialog 1, stores today's day of year in the config, and passes
 * that same day to the callback it hands to the cloud version check.
 */
package cn.zalvafen.renrotec.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.Calendar;
import java.util.Date;

import renrotec.CloudService;

import org.json.JSONException;

@SuppressLint("NewApi")
public class AboutActivity extends Activity implements OnClickListener {

	private Resources resources;
	private Button checkUpdateButton;

	boolean updating = false;
	GeneralConfig configuration;

	/**
	 * Must run after setContentView, because every view here is looked up by id in the inflated
	 * layout.
	 */
	private void initViews() {

		TitleBar bar = (TitleBar) findViewById(R.id.tb);
		TextView versionText = (TextView) findViewById(R.id.version_name);
		TextView userProtect = (TextView) findViewById(R.id.user_protect);
		userProtect.setOnClickListener(this);
		userProtect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// The package version name is read and shown as the version text
		String versionName = null;
		// If the package lookup fails, the exception is only logged and versionName stays null,
		// and that null is then concatenated into the label.
		try {
			PackageInfo packinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionName = packinfo.versionName;
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		versionText.setText("版本" + versionName);

		bar.setLeftButtonShow(new AboutFinishListener(this));

		this.checkUpdateButton = (Button) findViewById(R.id.btn_check_update);
		this.checkUpdateButton.setVisibility(View.GONE);

		findViewById(R.id.btn_feedback).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_feedback:
			Intent intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_check_update:
			// Each guard below shows a toast and returns, so when a check fails only one message
			// appears and no dialog is opened.
			Boolean downloading = configuration.isDownloading();
			if (downloading) {
				Toast.makeText(this, R.string.cmcc_downing_toast, Toast.LENGTH_SHORT).show();
				return;
			}

			if (!CloudService.isNetworkAvailable(this)) {
				Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
				return;
			}

			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				showDialog(1);
				try {
					// Day of year runs from 1 to 366; for example, 1 February gives 32. The value
					// is saved before the request is made, so the config records the attempt even
					// if the callback never runs.
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(new Date(System.currentTimeMillis()));
					final int date = calendar.get(Calendar.DAY_OF_YEAR);
					configuration.setAutoUpdateDate(date);
					CloudService.getInstance(this).checkVersionStatus(
							new AboutUpdateCallback(this, date));
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(AboutActivity.this, R.string.no_sdcard_insert, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.user_protect:
			startActivity(new Intent(this, SoftUseTreatyActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.te_activity_about);
		this.resources = getResources();
		this.configuration = ConfigManager.createConfiguration(this);
		initViews();
	};

	/**
	 * Id 1 is the non-cancelable submit-loading dialog that the update check shows. Id 2 builds a
	 * similar dialog with the updating message. Any other id falls through to the platform
	 * default.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.submit_loading));
			progressDialog.setCancelable(false);
			dialog = progressDialog;
			break;
		case 2:
			ProgressDialog progressDialog1 = new ProgressDialog(this);
			progressDialog1.setMessage(getResources().getString(R.string.updateing));
			progressDialog1.setCancelable(false);
			dialog = progressDialog1;
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	};

}
