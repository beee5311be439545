package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.pandora.PandoraConfig;

/**
 * This click listener is attached to an item in the list.
 * 
 * <p>It's job is to figure out if the item is already selected, and add it to the selectedContacts
 * list if it's not, and remove it if it is.  
 * </p> 
 */
class ContactClickListener implements View.OnClickListener {
	private final PandoraConfig contact;

	final ContactAdapter adapter;
	
	ContactClickListener(ContactAdapter adapter, PandoraConfig contact ) {
		this.adapter = adapter;
		this.contact = contact;
	}

	/**
	 * The flag is flipped first, so the redraw and the list update both see the new state. A
	 * contact that was already checked before any click is not in selectedContacts until it has
	 * been clicked off and on again.
	 */
	public void onClick(View v) {
		//Flip the state of the flag.  This is not the state of the checkbox, it's
		//the state of whether or not the contact has been selected.
		contact.setChecked(!contact.isChecked());
		
		//Notify the adapter we've changed things.  This also forces the view to redraw.
		adapter.notifyDataSetChanged();
		
		//Add or remove this contact from the selectedContacts list
		if(contact.isChecked()) {
			adapter.selectedContacts.add(contact);
		} else {
			adapter.selectedContacts.remove(contact);
		}
	}
}
