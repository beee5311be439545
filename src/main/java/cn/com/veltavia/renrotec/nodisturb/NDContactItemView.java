/*
 * Shows one contact as a list row: name, joined phone numbers, a ring-status label and an enable
 * checkbox. Each constructor inflates the row layout into the view itself and installs a
 * ContactItemListener as the default listener. onFinishInflate looks up the child views and wires
 * the checkbox to an NDContactCheckListener. bind and updateRingStatus write to those child views,
 * so they depend on those lookups having run.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

/**
 * This view presents one contact in contact list
 */
public class NDContactItemView extends LinearLayout {
	
	private TextView nameView;
	private TextView phoneView;
	private TextView ringStatusView;
	private CheckBox enableBox;
	
	TaskBucketContact contact;
	/**
	 * Whether if it's enable contact (instead of disable contact)
	 */
	boolean checked;
	/**
	 * 0: silence; 1: ring
	 */
	private int ringStatus;
	
	/**
	 * Never null once constructed, because each constructor sets a default and setListener ignores
	 * null.
	 */
	ContactListener listener;
	
	public NDContactItemView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_contact_item_view_layout, this, true);
		
		listener = new ContactItemListener(this);
	}
	
	public NDContactItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_contact_item_view_layout, this, true);
		
		listener = new ContactItemListener(this);
	}
	
	public NDContactItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.no_disturb_contact_item_view_layout, this, true);
		
		listener = new ContactItemListener(this);
	}
	
	/**
	 * Update UI ring_status based on 'checked' and 'ringStatus'
	 */
	public final void updateRingStatus() {
		// An unchecked row always shows the normal label, whatever ringStatus is. A checked row
		// with ringStatus 1 shows the ring label. A checked row with ringStatus other than 0 or 1
		// keeps whatever text the label already had.
		if(checked)
		switch(ringStatus){
			case 0:
				ringStatusView.setText(R.string.no_disturb_contact_ring_status_silence);
				break;
			case 1:
				ringStatusView.setText(R.string.no_disturb_contact_ring_status_ring);
				break;
		} else {
			ringStatusView.setText(R.string.no_disturb_contact_ring_status_normal);
		}
	}
	
	public final void bind(TaskBucketContact contact, int ringStatus, boolean checked){
		this.contact = contact;
		nameView.setText(this.contact.getName());
		phoneView.setText(this.contact.joinPhones());
		
		// ringStatus and checked are stored before setChecked, which calls the check listener when
		// the box state actually changes, and before updateRingStatus reads them.
		this.ringStatus = ringStatus;
		this.checked = checked;
		enableBox.setChecked(checked);
		updateRingStatus();
	}
	
	public final void setListener(ContactListener listener) {
		// A null argument is ignored, so the current listener stays in place.
		if(listener != null)
			this.listener = listener;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		nameView = (TextView)findViewById(R.id.name);
		phoneView = (TextView)findViewById(R.id.phone_number);
		ringStatusView = (TextView)findViewById(R.id.ring_status);
		
		enableBox = (CheckBox)findViewById(R.id.cb_enable);
		// Every change to the checkbox, including one made by bind, goes to this listener built
		// around this row.
		enableBox.setOnCheckedChangeListener(new NDContactCheckListener(this));
	}
	
	
	
}
