package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.activity.ImportContactActivity;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;

/**
 * The contacts are already in the secret DB: removes them (by system contact id) from the phone,
 * then closes ImportContactActivity if it is still running.
 */
final class ContactImportConfirmListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final Dialog dialog;
	private final ArrayList contacts;

	ContactImportConfirmListener(ContactTabView contactTabView, Dialog dialog,
			ArrayList list) {
		this.tabView = contactTabView;
		this.dialog = dialog;
		this.contacts = list;
	}

	@Override
	public final void onClick(View view) {
		try {
			dialog.dismiss();
			// If the removal throws, a toast tells the user and the import activity stays open.
			SecretDao.deleteSystemContacts(tabView.context, contacts);
			// instance is a static reference that may be null once the activity is gone.
			if (ImportContactActivity.instance != null) {
				ImportContactActivity.instance.finish();
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(tabView.context, "删除手机联系人失败",
					Toast.LENGTH_LONG).show();
		}
	}
}
