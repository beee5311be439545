/*
 * Base activity for the call-log, contacts and SMS picker screens. Its onCreate prepares the
 * default shared preferences and a LoadingDialog, so subclasses must call super.onCreate before
 * using either. It also builds the help dialog for id 10, which HelpButtonListener requests
 * through showDialog, and whose Done button records show_cloud_help as false.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.LoadingDialog;

public class CloudBase extends Activity {

	SharedPreferences preferences;

	/**
	 * Public and created in onCreate. Each picker's getLoadingDialog makes it non-cancelable
	 * before returning it.
	 */
	public LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		loadingDialog = LoadingDialog.create(this);

		preferences.getBoolean("show_cloud_help", true);
	}

	DialogInterface.OnClickListener dismissListener = new HelpDismissListener(this);

	View.OnClickListener helpListener = new HelpButtonListener(this);

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == 10) {
			DialogFactory helpDialog = new DialogFactory(this, "帮助", this.getString(R.string.About_Cloud_Analyze));
			helpDialog.setButtonText(R.id.btn_left, R.string.Done);
			helpDialog.setButtonVisibility(R.id.btn_middle, false);
			helpDialog.setButtonOnClickListener(R.id.btn_left, new HelpConfirmListener(this, helpDialog));
			dialog = helpDialog;
		}
		return dialog;
	}
}
