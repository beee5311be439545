package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvafen.renrotec.pandora.PandoraConfig;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsActivity activity;

	ContactItemClickListener(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Entries in contacts must be PandoraConfig. The returned number comes from getNumber, and
		// the entry is chosen by list position.
		intent.putExtra("number", ((PandoraConfig) activity.contacts.get(position)).getNumber());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
