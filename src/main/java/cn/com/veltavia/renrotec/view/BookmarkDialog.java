/*
 * Builds the add-bookmark dialog: it inflates a layout holding a title field, a URL field and
 * confirm and cancel buttons, and shows it in an AlertDialog. The confirm button gets a
 * BookmarkSaveListener holding both fields, the activity and the dialog, and the cancel button
 * gets a DismissClickListener.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.BookmarkActivity;

/**
 * 书签编辑类
 */
public final class BookmarkDialog {

	/**
	 * 显示添加书签对话框
	 */
	public static void showAddBookmarkDialog(BookmarkActivity activity) {
		LayoutInflater factory = activity.getLayoutInflater();
		final View view = factory.inflate(R.layout.dialog_add_bookmark,
				(ViewGroup) activity.findViewById(R.id.layout_add_bookmark));

		// 添加书签对话框
		EditText titleView = (EditText) view
				.findViewById(R.id.add_bookmark_et_title);
		EditText urlView = (EditText) view
				.findViewById(R.id.add_bookmark_et_url);
		Button btConfirm = (Button) view.findViewById(R.id.confirm);
		Button btCancle = (Button) view.findViewById(R.id.cancle);
		// show() both builds and displays the dialog, and both listeners are attached after it
		// because each needs this dialog reference.
		AlertDialog dialog = new AlertDialog.Builder(activity).setView(view)
				.show();
		btConfirm.setOnClickListener(new BookmarkSaveListener(titleView,
				urlView, activity, dialog));
		btCancle.setOnClickListener(new DismissClickListener(dialog));
	}

}
