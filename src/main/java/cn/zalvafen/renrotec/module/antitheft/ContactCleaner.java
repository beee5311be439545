package cn.zalvafen.renrotec.module.antitheft;

import android.net.Uri;
import android.provider.ContactsContract;

public class ContactCleaner {

	ContactCleaner() {
	}

	public void clearContacts() {

		CleanerProvider.resolver
				.delete(Uri.parse(ContactsContract.RawContacts.CONTENT_URI.toString()
						+ "?caller_is_syncadapter=true"), "_id>0", null);
	}

	public void resetInstance() {
		CleanerProvider.contactCleaner = null;
	}

}
