/*
 * Handles a click on a list entry by closing any dialogs the adapter is showing and opening a new
 * confirm dialog, which is stored back on the adapter. A TaggedRecord entry gets an inflated view
 * with a pre-checked checkbox, and its OK button goes to CheckBoxClickListener. Any other entry
 * gets a delete confirmation whose OK button goes to DeleteItemListener. The adapter's
 * confirmDialogFactory, dialogFactory and context fields are shared state that this listener reads
 * and replaces.
 */
package renrotec;

import android.view.View;
import android.widget.CheckBox;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

class ImportClickListener implements View.OnClickListener {
	private final int position;
	private final PandoraRecord entry;
	/**
	 * The adapter whose dialog fields are dismissed and overwritten on each click.
	 */
	final BlackWhiteListAdapter outer;
	ImportClickListener(BlackWhiteListAdapter adapter, PandoraRecord entry, int position) {
		outer = adapter;
		this.entry = entry;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(entry instanceof TaggedRecord){
			// Both dialogs are dismissed first so only the new one is on screen before the old
			// reference is overwritten.
			if(outer.confirmDialogFactory != null && outer.confirmDialogFactory.isShowing()){
				outer.confirmDialogFactory.dismiss();
			}
			if(outer.dialogFactory != null && outer.dialogFactory.isShowing()){
				outer.dialogFactory.dismiss();
			}
			outer.confirmDialogFactory = new DialogFactory(outer.context);
			outer.confirmDialogFactory.setTitle(outer.context.getString(R.string.prompt));
			View contentView = View.inflate(outer.context, R.layout.te_dialog_import_record, null);
			outer.confirmDialogFactory.addView(contentView);
			final CheckBox confirm = (CheckBox) contentView.findViewById(R.id.confirm_import);
			// Starts checked; the checkbox, the entry and the position are all handed to the OK
			// handler.
			confirm.setChecked(true);
			outer.confirmDialogFactory.mBtnOK.setOnClickListener(new CheckBoxClickListener(this, entry, confirm, position));
			// Cancel uses DismissListener in this branch but CloseDialogListener in the delete
			// branch.
			outer.confirmDialogFactory.mBtnCancel.setOnClickListener(new DismissListener(this));
			outer.confirmDialogFactory.show();
		}else{
			if(outer.confirmDialogFactory != null && outer.confirmDialogFactory.isShowing()){
				outer.confirmDialogFactory.dismiss();
			}
			if(outer.dialogFactory != null && outer.dialogFactory.isShowing()){
				outer.dialogFactory.dismiss();
			}
			// This constructor takes the title and message text directly, so no custom view is
			// inflated.
			outer.confirmDialogFactory = new DialogFactory(outer.context, outer.context.getResources().getString(R.string.prompt), outer.context.getResources().getString(R.string.balck_confirm_delete));
			outer.confirmDialogFactory.mBtnOK.setOnClickListener(new DeleteItemListener(this, entry, position));
			outer.confirmDialogFactory.mBtnCancel.setOnClickListener(new CloseDialogListener(this));
			outer.confirmDialogFactory.show();
		}
	}
}
