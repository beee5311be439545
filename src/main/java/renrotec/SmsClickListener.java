package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraDetail;

class SmsClickListener implements View.OnClickListener {
	private final PandoraDetail sms;
	final SmsListAdapter adapter;
	SmsClickListener(SmsListAdapter adapter, PandoraDetail sms) {
		this.adapter = adapter;
		this.sms = sms;
	}

	/**
	 * The flag is flipped before notifying and before updating selectedSms, so both see the new
	 * state. A message checked before any click is not in selectedSms.
	 */
	public void onClick(View v) {
		//Flip the state of the flag.  This is not the state of the checkbox, it's
		//the state of whether or not the message has been selected.
		sms.setChecked(!sms.isChecked());
		
		//Notify the adapter we've changed things.  This also forces the view to redraw.
		adapter.notifyDataSetChanged();
		
		//Add or remove this message from the selectedSms list
		if(sms.isChecked()) {
			adapter.selectedSms.add(sms);
		} else {
			adapter.selectedSms.remove(sms);
		}
	}
}
