/*
 * Saves a bookmark from the dialog's title and address fields when clicked, then refreshes the
 * bookmark screen and closes the dialog.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import cn.com.veltavia.renrotec.activity.BookmarkActivity;
import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;

final class BookmarkSaveListener implements View.OnClickListener {
	BookmarkSaveListener(EditText titleInput, EditText urlInput, BookmarkActivity addBookmarkActivity,
			AlertDialog alertDialog) {
		this.titleInput = titleInput;
		this.urlInput = urlInput;
		activity = addBookmarkActivity;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View v) {
		Bookmark bookmark = new Bookmark();
		bookmark.title = titleInput.getText().toString();
		bookmark.url = urlInput.getText().toString();
		// 调用dao
		SecretDao.insertSecretBookmark(bookmark);
		activity.loadData();
		dialog.dismiss();
	}

	private final EditText titleInput;
	private final EditText urlInput;
	private final BookmarkActivity activity;
	private final AlertDialog dialog;
}
