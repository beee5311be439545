/*
 * Confirm action of the add-bookmark dialog. It builds a Bookmark from the dialog's two fields and
 * stores it through SecretDao. It then reloads the activity's bookmark list, shows a short toast
 * and closes the dialog.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;

final class AddBookmarkClickListener implements View.OnClickListener {
	
	final SecretBrowserActivity activity;
	
	private final EditText titleEdit;
	
	private final EditText urlEdit;
	
	private final Dialog dialog;
	
	AddBookmarkClickListener(SecretBrowserActivity activity,
                             EditText titleEdit, EditText urlEdit,
                             Dialog dialog) {
		this.activity = activity;
		this.titleEdit = titleEdit;
		this.urlEdit = urlEdit;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		Bookmark bookmark = new Bookmark();
		bookmark.title = this.titleEdit.getText().toString();
		this.urlEdit.setText(this.activity.urlEditText.getText().toString()
				.trim());
		bookmark.url = this.urlEdit
				.getText().toString().trim();
		SecretDao.insertSecretBookmark(bookmark);
		
		// This must come after the insert: refreshBookmarks re-reads SecretDao, so only then does
		// the adapter include the new entry.
		this.activity.refreshBookmarks();
		Toast.makeText(this.activity.getApplicationContext(), "添加成功", Toast.LENGTH_SHORT).show();
		this.dialog.dismiss();
	}
	
}
