/*
 * Shows each PandoraConfig from the list as a row of te_listitem_contacts_single with its name and
 * number. The first inflation of a row looks up both text views once and stores them in a
 * SingleContactHolder set as the row's tag. Recycled rows take the holder back from the tag, and
 * only their two texts are reset.
 */
package renrotec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraConfig;

import java.util.List;

/**
 * Read-only contact list: each row shows the name and number, with no check box and no selection
 * tracking.
 */
public class ContactListAdapter extends ArrayAdapter<PandoraConfig> {
	private List<PandoraConfig> contacts;
	private LayoutInflater inflater;
	
	public ContactListAdapter(Context context, int resource, List<PandoraConfig> contacts) {
		super(context, resource, contacts);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contacts = contacts;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleContactHolder holder;
		if (convertView == null) {
			holder = new SingleContactHolder(this);
			convertView = inflater.inflate(R.layout.te_listitem_contacts_single, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			convertView.setTag(holder);
		} else {
			holder = (SingleContactHolder) convertView.getTag();
		}
		// The position indexes contacts directly, so it must lie between 0 and size minus one.
		holder.name.setText(contacts.get(position).getName());
		holder.code.setText(contacts.get(position).getNumber());
		return convertView;
	}
}
