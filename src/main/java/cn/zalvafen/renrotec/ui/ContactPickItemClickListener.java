/*
 * Item click in the single contact picker: it opens the system contact editor for the tapped
 * contact, passes owner.phone along, and closes the picker.
 */
package cn.zalvafen.renrotec.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvafen.renrotec.pandora.PandoraConfig;

import java.util.List;

class ContactPickItemClickListener implements AdapterView.OnItemClickListener {
    final SinglePickContactsActivity owner;
    private final List contacts;

    ContactPickItemClickListener(SinglePickContactsActivity owner, List contacts) {
        this.owner = owner;
        this.contacts = contacts;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View item, int position, long id) {
        // contacts is a raw List, so the element at the clicked position must be a PandoraConfig
        // or this cast throws ClassCastException.
        PandoraConfig contact = (PandoraConfig) contacts.get(position);
        int uid = contact.getContactId();
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, uid);
        Intent intent = new Intent(Intent.ACTION_EDIT, uri);
        // "phone" is the key that ContactsContract.Intents.Insert.PHONE also names.
        intent.putExtra("phone", owner.phone);
        owner.startActivity(intent);
        owner.finish();
    }
}
