package cn.com.veltavia.renrotec.view;

import android.content.DialogInterface;

/**
 * 联系人重复提示框的“取消”：不导入该联系人，只关闭提示框
 */
final class ContactRepeatCancelListener implements DialogInterface.OnClickListener {
	final ContactTabView tabView;

	ContactRepeatCancelListener(ContactTabView tabView) {
		this.tabView = tabView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
