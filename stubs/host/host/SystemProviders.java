/*
 * Stands in for Android's contacts, call-log, SMS/MMS and media providers, which Robolectric lacks. One
 * in-memory SQLite database with a table per kind (the columns the real providers have, in their order, since
 * the app reads some cursors by position) answers the authorities com.android.contacts, call_log, sms, mms,
 * mms-sms and media. register() (call it in a test's @Before; Robolectric forgets providers after each test)
 * starts it empty; tests seed it the way the phone would, through the ContentResolver with the standard URIs
 * (a contact is a RawContacts insert plus Data rows, as the contacts app writes it).
 * Like the real providers: a query's selection is put in brackets after the URI's own condition, so a
 * selection may close the bracket and add a GROUP BY; content://sms/inbox etc. set and filter the type;
 * an SMS gets the thread of its address; a contact's display_name comes from its name row, else its
 * number; writes notify the URI written. Unlike them, deleted raw contacts are
 * removed at once (the real one only marks them unless the caller is a sync adapter).
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

public class SystemProviders extends ContentProvider {
	static final String NAME = "vnd.android.cursor.item/name";
	static final String PHONE = "vnd.android.cursor.item/phone_v2";
	static final String EMAIL = "vnd.android.cursor.item/email_v2";

	static final String[] SCHEMA = {
			"CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, has_phone_number INTEGER DEFAULT 0,"
					+ " custom_ringtone TEXT, send_to_voicemail INTEGER DEFAULT 0, starred INTEGER DEFAULT 0,"
					+ " times_contacted INTEGER DEFAULT 0, last_time_contacted INTEGER, photo_id INTEGER, lookup TEXT,"
					+ " in_visible_group INTEGER DEFAULT 1)",
			"CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_name TEXT,"
					+ " account_type TEXT, sourceid TEXT, version INTEGER DEFAULT 1, dirty INTEGER DEFAULT 0,"
					+ " deleted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0, custom_ringtone TEXT,"
					+ " send_to_voicemail INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0, last_time_contacted INTEGER)",
			"CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT,"
					+ " is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0, data_version INTEGER DEFAULT 0,"
					+ " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT, data8 TEXT,"
					+ " data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 BLOB)",
			"CREATE VIEW view_contacts AS SELECT *, display_name AS display_name_alt, display_name AS display_name_primary,"
					+ " display_name AS sort_key, display_name AS sort_key_alt FROM contacts",
			"CREATE VIEW view_raw_contacts AS SELECT r.*, c.display_name, c.display_name AS display_name_alt,"
					+ " c.display_name AS sort_key, c.display_name AS sort_key_alt FROM raw_contacts r"
					+ " LEFT JOIN contacts c ON c._id = r.contact_id",
			"CREATE VIEW view_data AS SELECT d.*, r.contact_id, r.account_name, r.account_type, r.sourceid,"
					+ " c.display_name, c.display_name AS display_name_alt, c.display_name AS display_name_primary,"
					+ " c.display_name AS sort_key, c.display_name AS sort_key_alt, c.has_phone_number, c.custom_ringtone,"
					+ " c.send_to_voicemail, c.starred, c.times_contacted, c.last_time_contacted, c.photo_id, c.lookup,"
					+ " c.in_visible_group FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
					+ " JOIN contacts c ON c._id = r.contact_id",
			"CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, presentation INTEGER DEFAULT 1,"
					+ " date INTEGER, duration INTEGER, type INTEGER, new INTEGER, name TEXT, numbertype INTEGER,"
					+ " numberlabel TEXT, countryiso TEXT, voicemail_uri TEXT, is_read INTEGER, geocoded_location TEXT,"
					+ " lookup_uri TEXT, matched_number TEXT, normalized_number TEXT, photo_id INTEGER DEFAULT 0,"
					+ " formatted_number TEXT)",
			"CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER,"
					+ " date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
					+ " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
					+ " service_center TEXT, locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0)",
			"CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
					+ " date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0,"
					+ " m_id TEXT, sub TEXT, sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER,"
					+ " v INTEGER, m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER, st INTEGER,"
					+ " tr_id TEXT, retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER,"
					+ " resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER, locked INTEGER DEFAULT 0)",
			"CREATE VIEW conversations AS SELECT thread_id AS _id, thread_id, max(date) AS date, count(*) AS message_count,"
					+ " body AS snippet, address FROM (SELECT thread_id, date, body, address FROM sms"
					+ " UNION ALL SELECT thread_id, date * 1000 AS date, sub AS body, NULL AS address FROM pdu) GROUP BY thread_id",
			"CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER, _display_name TEXT,"
					+ " mime_type TEXT, title TEXT, date_added INTEGER, date_modified INTEGER, description TEXT,"
					+ " picasa_id TEXT, isprivate INTEGER, latitude DOUBLE, longitude DOUBLE, datetaken INTEGER,"
					+ " orientation INTEGER, mini_thumb_magic INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
					+ " width INTEGER, height INTEGER)",
			"CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, image_id INTEGER, kind INTEGER,"
					+ " width INTEGER, height INTEGER)",
			"CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, _size INTEGER,"
					+ " mime_type TEXT, date_added INTEGER, date_modified INTEGER, title TEXT, duration INTEGER,"
					+ " artist TEXT, album TEXT, resolution TEXT, description TEXT, isprivate INTEGER, tags TEXT,"
					+ " category TEXT, language TEXT, mini_thumb_data TEXT, latitude DOUBLE, longitude DOUBLE,"
					+ " datetaken INTEGER, mini_thumb_magic INTEGER, bucket_id TEXT, bucket_display_name TEXT,"
					+ " bookmark INTEGER, width INTEGER, height INTEGER)",
			"CREATE TABLE videothumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, video_id INTEGER,"
					+ " kind INTEGER, width INTEGER, height INTEGER)" };

	/** After a contacts write: drop orphans, then derive each contact's name and has_phone_number. */
	static final String[] AGGREGATE = {
			"DELETE FROM raw_contacts WHERE contact_id NOT IN (SELECT _id FROM contacts)",
			"DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)",
			"DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)",
			"UPDATE contacts SET display_name = (SELECT d.data1 FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
					+ " WHERE r.contact_id = contacts._id AND d.mimetype IN ('" + NAME + "', '" + PHONE + "', '" + EMAIL + "')"
					+ " AND d.data1 != '' ORDER BY d.mimetype = '" + NAME + "' DESC, d.mimetype = '" + PHONE + "' DESC, d._id"
					+ " LIMIT 1), has_phone_number = EXISTS (SELECT 1 FROM data d JOIN raw_contacts r"
					+ " ON r._id = d.raw_contact_id WHERE r.contact_id = contacts._id AND d.mimetype = '" + PHONE + "')" };

	SQLiteDatabase db;

	/** Registers a fresh, empty instance for all the authorities it serves. */
	public static void register() {
		SystemProviders provider = Robolectric.buildContentProvider(SystemProviders.class).create("com.android.contacts").get();
		for (String authority : new String[] { "call_log", "sms", "mms", "mms-sms", "media" }) {
			ShadowContentResolver.registerProviderInternal(authority, provider);
		}
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		for (String sql : SCHEMA) {
			db.execSQL(sql);
		}
		return true;
	}

	/**
	 * The URI's route: {table written, view read, column the URI fixes, its value, default order, base URI
	 * notified}; a trailing number adds _id.
	 */
	static String[] route(Uri uri) {
		List<String> segments = uri.getPathSegments();
		String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
		boolean id = TextUtils.isDigitsOnly(last) && !last.isEmpty();
		String path = uri.getAuthority() + "/" + TextUtils.join("/", id ? segments.subList(0, segments.size() - 1) : segments);
		String[] route;
		switch (path) {
		case "com.android.contacts/contacts":
			route = new String[] { "contacts", "view_contacts", null, null, null };
			break;
		case "com.android.contacts/raw_contacts":
			route = new String[] { "raw_contacts", "view_raw_contacts", null, null, null };
			break;
		case "com.android.contacts/data":
			route = new String[] { "data", "view_data", null, null, null };
			break;
		case "com.android.contacts/data/phones":
			route = new String[] { "data", "view_data", "mimetype", PHONE, null };
			break;
		case "call_log/calls":
			route = new String[] { "calls", "calls", null, null, "date DESC" };
			break;
		case "sms/":
			route = new String[] { "sms", "sms", null, null, "date DESC" };
			break;
		case "mms/":
			route = new String[] { "pdu", "pdu", null, null, "date DESC" };
			break;
		case "mms-sms/conversations":
			route = new String[] { null, "conversations", null, null, "date DESC" };
			break;
		default:
			String[] boxes = { "sms/inbox", "sms/sent", "sms/draft", "sms/outbox", "sms/failed", "sms/queued",
					"mms/inbox", "mms/sent", "mms/drafts", "mms/outbox" };
			int box = java.util.Arrays.asList(boxes).indexOf(path);
			String[] media = { "images/media", "images/thumbnails", "video/media", "video/thumbnails" };
			int kind = segments.size() < 3 ? -1 : java.util.Arrays.asList(media).indexOf(segments.get(1) + "/" + segments.get(2));
			if (box >= 0 && box < 6) {
				route = new String[] { "sms", "sms", "type", String.valueOf(box + 1), "date DESC" };
			} else if (box >= 6) {
				route = new String[] { "pdu", "pdu", "msg_box", String.valueOf(box - 5), "date DESC" };
			} else if (uri.getAuthority().equals("media") && kind >= 0) {
				String table = new String[] { "images", "thumbnails", "video", "videothumbnails" }[kind];
				route = new String[] { table, table, null, null, null };
			} else {
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		}
		String where = route[2] == null ? "1" : route[2] + " = '" + route[3] + "'";
		if (id) {
			where += " AND _id = " + last;
		}
		return new String[] { route[0], route[1], route[2], route[3], route[4], where };
	}

	static String where(String[] route, String selection) {
		return "(" + route[5] + ")" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] route = route(uri);
		String order = TextUtils.isEmpty(sortOrder) ? route[4] : sortOrder;
		Cursor cursor = db.rawQuery("SELECT " + (projection == null ? "*" : TextUtils.join(", ", projection)) + " FROM "
				+ route[1] + " WHERE " + where(route, selection) + (order == null ? "" : " ORDER BY " + order), selectionArgs);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initial) {
		String[] route = route(uri);
		ContentValues values = new ContentValues(initial == null ? new ContentValues() : initial);
		if (route[2] != null) {
			values.put(route[2], route[3]);
		}
		String data = values.getAsString("_data");
		switch (route[0]) {
		case "raw_contacts":
			if (!values.containsKey("contact_id")) {
				values.put("contact_id", db.insertOrThrow("contacts", "_id", new ContentValues()));
			}
			break;
		case "data":
			if (NAME.equals(values.getAsString("mimetype")) && values.get("data1") == null) {
				String given = values.getAsString("data2");
				String family = values.getAsString("data3");
				values.put("data1", (TextUtils.isEmpty(given) ? "" : given)
						+ (TextUtils.isEmpty(given) || TextUtils.isEmpty(family) ? "" : " ") + (TextUtils.isEmpty(family) ? "" : family));
			}
			if (PHONE.equals(values.getAsString("mimetype")) && values.get("data4") == null && values.get("data1") != null) {
				values.put("data4", values.getAsString("data1").replaceAll("[^0-9+]", ""));
			}
			break;
		case "sms":
			if (!values.containsKey("date")) {
				values.put("date", System.currentTimeMillis());
			}
			if (!values.containsKey("thread_id") && values.getAsString("address") != null) {
				values.put("thread_id", thread(values.getAsString("address")));
			}
			break;
		case "pdu":
			if (!values.containsKey("date")) {
				values.put("date", System.currentTimeMillis() / 1000);
			}
			break;
		case "images":
		case "video":
			if (data != null && !values.containsKey("bucket_id")) {
				String parent = new File(data).getParent();
				values.put("bucket_id", parent == null ? 0 : parent.toLowerCase().hashCode());
				values.put("bucket_display_name", parent == null ? null : new File(parent).getName());
			}
			if (data != null && !values.containsKey("_display_name")) {
				values.put("_display_name", new File(data).getName());
			}
			break;
		default:
			break;
		}
		long id = db.insertOrThrow(route[0], "_id", values);
		Uri result = route[0].equals("sms") || route[0].equals("pdu")
				? Uri.parse("content://" + uri.getAuthority() + "/" + id) : Uri.withAppendedPath(uri, String.valueOf(id));
		changed(uri);
		return result;
	}

	/** The thread of the address's earlier messages, else a new one. */
	long thread(String address) {
		try (Cursor cursor = db.rawQuery("SELECT coalesce((SELECT thread_id FROM sms WHERE address = ? AND thread_id NOTNULL),"
				+ " (SELECT coalesce(max(thread_id), 0) + 1 FROM (SELECT thread_id FROM sms UNION ALL SELECT thread_id FROM pdu)))",
				new String[] { address })) {
			cursor.moveToFirst();
			return cursor.getLong(0);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String[] route = route(uri);
		int count = db.update(route[0], values, "_id IN (SELECT _id FROM " + route[1] + " WHERE "
				+ where(route, selection) + ")", selectionArgs);
		changed(uri);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String[] route = route(uri);
		int count;
		if (route[0] == null) {
			String threads = "thread_id IN (SELECT thread_id FROM conversations WHERE " + where(route, selection) + ")";
			count = db.delete("sms", threads, selectionArgs);
			count += db.delete("pdu", threads, selectionArgs);
		} else {
			count = db.delete(route[0], "_id IN (SELECT _id FROM " + route[1] + " WHERE " + where(route, selection) + ")",
					selectionArgs);
		}
		changed(uri);
		return count;
	}

	/**
	 * Aggregates contacts after a contacts write, then notifies the URI written (the call log its calls URI,
	 * as the app observes that one without descendants; SMS/MMS also content://mms-sms/).
	 */
	void changed(Uri uri) {
		String authority = uri.getAuthority();
		if (authority.equals("com.android.contacts")) {
			for (String sql : AGGREGATE) {
				db.execSQL(sql);
			}
		}
		getContext().getContentResolver().notifyChange(authority.equals("call_log") ? Uri.parse("content://call_log/calls") : uri, null);
		if (authority.equals("sms") || authority.equals("mms")) {
			getContext().getContentResolver().notifyChange(Uri.parse("content://mms-sms/"), null);
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
