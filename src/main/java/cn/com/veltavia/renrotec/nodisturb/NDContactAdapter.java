/*
 * List adapter for picking contacts, working over three lists. The first is the current selection.
 * The second is a copy of the selection taken at construction. The third holds initial contacts
 * that have since been taken out of the selection. addContact and removeContact move contacts
 * between the selection and the removed list, and setContacts rebuilds the removed list from the
 * initial copy. setFilter points the displayed list at one of the three. Contacts are matched by
 * getId equality as well as by object. getView tells each row whether its contact is still in the
 * selection.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public final class NDContactAdapter extends BaseAdapter {

    /**
     * Current selection. The caller's list is held by reference, so add and remove change that
     * list too.
     */
    private List<TaskBucketContact> contacts;
    /**
     * Copy made in the constructor; later changes to the selection do not reach it.
     */
    private List<TaskBucketContact> initialContacts;
    /**
     * Filled by removeContact, emptied of a contact by addContact, and rebuilt by setContacts.
     */
    private List<TaskBucketContact> unselectedContacts;
    /**
     * Always refers to one of the three lists; getCount, getItem and getView read only this one.
     */
    private List<TaskBucketContact> displayedContacts;
    
    private LayoutInflater inflater;
    private Context context;
    /**
     * Passed unchanged to every row's bind call.
     */
    private int mode;

    private ContactListener itemListener;
    
    private int filterMode = 0;

    public NDContactAdapter(final Context context, 
				    		final List<TaskBucketContact> contacts, 
				    		final ContactListener listener, final int mode) {
    	this.context = context;
    	this.contacts = contacts;
        inflater = LayoutInflater.from(context);
        itemListener = listener;
        initialContacts = new ArrayList<TaskBucketContact>();
        unselectedContacts = new ArrayList<TaskBucketContact>();
        initialContacts.addAll(this.contacts);
        this.mode = mode;
        displayedContacts = contacts;
    }
    
    /**
     * Linear scan that compares ids with equals, so a different instance carrying the same id
     * counts as present.
     */
    private boolean hasSameKey(TaskBucketContact contact) {
    	boolean result = false;
    	for(TaskBucketContact con : contacts) {
    		if(con.getId().equals(contact.getId())) {
    			result = true;
    			break;
    		}
    	}
    	return result;
    }

    // 0: all contacts, 1: removed contacts, 2: initially selected contacts
    public final void setFilter(int type) {
    	// Any type other than 0, 1 or 2 keeps the previous displayed list but still refreshes the
    	// view.
    	filterMode = type;
    	switch(filterMode) {
    	case 0:
    		displayedContacts = contacts;
    		break;
    	case 1:
    		displayedContacts = unselectedContacts;
    		break;
    	case 2:
    		displayedContacts = initialContacts;
    		break;
    	}
    	notifyDataSetChanged();
    }

    public final void addContact(final TaskBucketContact contact) {
    	boolean flag = false;
    	// The contact is added only when neither the same object nor any contact with the same id
    	// is present. Only then is it taken out of the removed list.
    	if(!contacts.contains(contact)) {
        	for(TaskBucketContact con : contacts) {
        		if(con.getId().equals(contact.getId())) {
        			flag = true;
        		}
        	}
    		if(!flag) {
    	    	contacts.add(contact);
        		unselectedContacts.remove(contact);
    	        notifyDataSetChanged();
    		}
    	}
    }
    
    /**
     * Swaps in a new selection and shows it whatever filterMode holds. There is no
     * notifyDataSetChanged call here, so the caller must refresh the view.
     */
    public final void setContacts(List<TaskBucketContact> contacts) {
    	this.contacts = contacts;
    	unselectedContacts.clear();
    	// For example, initial ids 1, 2 and 3 with a new list holding only id 2 give a removed
    	// list of 1 and 3.
    	for(TaskBucketContact selected : initialContacts) {
    		if(!hasSameKey(selected)) {
    			this.unselectedContacts.add(selected);
    		}
    	}
    	displayedContacts = contacts;
    }
    
    public final void removeContact(final TaskBucketContact contact) {
    	if(!contacts.contains(contact)) {
        	// When the exact object is absent, the first contact with the same id is removed
        	// instead. The break right after the removal keeps the loop from stepping on the
        	// changed list.
        	for(TaskBucketContact con : contacts) {
        		if(con.getId().equals(contact.getId())) {
        			contacts.remove(con);
        			unselectedContacts.add(con);
        	        notifyDataSetChanged();
        			break;
        		}
        	}
    	} else {
    		contacts.remove(contact);
			unselectedContacts.add(contact);
			notifyDataSetChanged();
    	}
    }

	@Override
	public int getCount() {
		return displayedContacts.size();
	}
	
	@Override
	public Object getItem(final int position) {
		return displayedContacts.get(position);
	}
	
	@Override
	public long getItemId(final int position) {
		// The position doubles as the item id, so ids are not stable across list changes.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
        // The listener is set only when a row view is first inflated; a recycled view keeps the
        // one it already has.
        if(null == convertView) {
        	convertView = inflater.inflate(R.layout.no_disturb_contact_item_view, null);
        	((NDContactItemView) convertView).setListener(itemListener);
        }
		// True when the shown contact is still in the selection by id. Under filter 2 this
		// separates initial contacts that are kept from those that were removed.
		boolean exists = hasSameKey(displayedContacts.get(position));
        ((NDContactItemView) convertView).bind(displayedContacts.get(position), mode, exists);
		return convertView;
	}

}
