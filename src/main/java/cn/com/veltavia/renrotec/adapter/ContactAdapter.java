/*
 * Adapts Contact entries to a list grouped by sort letter, with optional checkboxes. getView binds
 * photo, name and a letter header, showing the header only on the first row of each group. It
 * finds that row through the SectionIndexer methods: a row's section is the first char of its sort
 * letters, and a group's first position comes from scanning from the top. Checked rows come from
 * an outside set of positions, and checkbox visibility from one value applied to every row.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;

import java.util.ArrayList;
import java.util.HashSet;

public final class ContactAdapter extends BaseAdapter implements
		SectionIndexer {

	// 所有联系人的集合
	private ArrayList<Contact> contacts = new ArrayList<Contact>();
	/**
	 * Positions shown as checked; setCheckedPositions stores the caller's set itself, so later
	 * changes to that set show on the next bind.
	 */
	private HashSet<Integer> checkedPositions = new HashSet<Integer>();
	private Context context;
	private boolean selectionMode = false;
	/**
	 * Applied to every row's checkbox on bind; the setter does not notify, so a change shows only
	 * when rows are next bound.
	 */
	private int checkVisibility = View.INVISIBLE;

	public ContactAdapter(Context context) {
		this.context = context;
	}

	public ContactAdapter(Context context, byte b) {
		this.context = context;
		selectionMode = true;
	}

	public final void clear() {
		contacts.clear();
	}

	public final void setCheckVisibility(int visibility) {
		this.checkVisibility = visibility;
	}

	/**
	 * Appends, then logs every contact in the list, not only the new ones.
	 */
	public final void addContacts(ArrayList<Contact> contactList) {
		contacts.addAll(contactList);
		for (Contact contact : contacts) {
			Log.i("SortAdapter", "contact name=" + contact.getName(false)
					+ " letter=" + contact.getSortLetters());
		}
		notifyDataSetChanged();
	}

	public final void setCheckedPositions(HashSet<Integer> keptPositions) {
		this.checkedPositions = keptPositions;
	}

	@Override
	public final int getCount() {
		return contacts.size();
	}

	@Override
	public final Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Linear scan, so each call costs up to getCount steps; returns -1 when no row matches. Empty
	 * sort letters would throw at charAt(0).
	 */
	@Override
	public final int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = contacts.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final int getSectionForPosition(int position) {
		return contacts.get(position).getSortLetters().charAt(0);
	}

	@Override
	public final Object[] getSections() {
		return null;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Log.d("SortAdapter", "getView()" + position);
		ContactViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_contact_cell, null);
			holder = new ContactViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		Contact contact = contacts.get(position);
		if (contact != null) {
			holder.getCheckBox().setVisibility(checkVisibility);
			if (!checkedPositions.contains(position)) {
				holder.getCheckBox().setChecked(false);
			} else {
				holder.getCheckBox().setChecked(true);
			}
			holder.getCheckBox().setTag(Integer.valueOf(position));
			holder.getPhotoView().setImageResource(R.drawable.contact_head);
			holder.getNameView().setText(contact.getName(false));

			holder.getCatalogView().setText(contact.getSortLetters());
			int section = getSectionForPosition(position);
			// With sort letters "A", "B", "B", row 2 has section 66 ('B'), and the scan returns 1.
			// So row 2 hides its header while row 1 shows it.
			if (position == getPositionForSection(section)) {
				// Reads the field directly; it is set only because getCatalogView ran above.
				holder.catalogView.setVisibility(View.VISIBLE);
			} else {
				holder.catalogView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
