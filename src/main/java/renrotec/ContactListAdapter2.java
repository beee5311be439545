/*
 * Shows contacts from a list of PandoraConfig objects as rows with a name, a number and a check
 * box. Inflated rows are reused through a ContactViewHolder kept in each view's tag.
 */
package renrotec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraConfig;

import java.util.List;

/**
 * 这是通讯录的适配类，也用于赋值以及使checkbox可用
 * 
 */
public class ContactListAdapter2 extends ArrayAdapter {

	/**
	 * Set at construction only; when false, the check box is hidden.
	 */
	private boolean checkable = true;
	private final List<PandoraConfig> contacts;
	private final LayoutInflater inflater;

	public ContactListAdapter2(Context context, int resource,
			List<PandoraConfig> contacts) {
		super(context, resource, contacts);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contacts = contacts;
	}

	/**
	 * Runs the three-argument constructor first, then overrides checkable.
	 */
	public ContactListAdapter2(Context context, int resource,
			List<PandoraConfig> contacts, boolean checkable) {
		this(context, resource, contacts);
		this.checkable = checkable;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ContactViewHolder holder;

		if (convertView == null) {
			holder = new ContactViewHolder(this);
			convertView = inflater.inflate(R.layout.te_listitem_phonemanager_contact_list,
					parent, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.codeView = (TextView) convertView.findViewById(R.id.code);
			// Set only on first inflation, which holds because checkable does not change later.
			holder.checkBox.setVisibility(checkable?View.VISIBLE:View.GONE);

			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}

		PandoraConfig contact = contacts.get(position);
		holder.nameView.setText(contact.getName());
		holder.codeView.setText(contact.getNumber());
		// The box mirrors the model's checked flag on every bind, so a recycled row never keeps
		// another contact's state.
		holder.checkBox.setChecked(contact.isChecked());
		
		return convertView;
	}

}
