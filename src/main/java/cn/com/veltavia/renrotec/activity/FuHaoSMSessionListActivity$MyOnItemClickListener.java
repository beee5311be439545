package cn.com.veltavia.renrotec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.bean.SMSession;

/**
 * Opens the message list of the tapped session.
 */
final class FuHaoSMSessionListActivity$MyOnItemClickListener implements
		AdapterView.OnItemClickListener {
	final FuHaoSMSessionListActivity activity;

	FuHaoSMSessionListActivity$MyOnItemClickListener(FuHaoSMSessionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View v, final int pos,final long id) {

		final Intent intent = new Intent(this.activity, cn.com.veltavia.renrotec.activity.FuHaoSMSListActivity.class);
		// pos is used as an index into sessions, which matches the adapter's item order.
		intent.putExtra(FuHaoSMSessionListActivity.THREAD_ID, ((SMSession) this.activity.sessions.get(pos)).thread_id);
		intent.putExtra("name", ((SMSession) this.activity.sessions.get(pos)).getContactName(false));
		this.activity.startActivity(intent);

	}
}
