package cn.zalvafen.renrotec.module.pandora.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.zalvafen.renrotec.pandora.PandoraDetail;

import java.util.ArrayList;
import java.util.List;

import renrotec.BlacklistRepository;
import renrotec.DoubleCheckedHolder;
import renrotec.Logger;
import renrotec.StorageHolder;

public class SmsInboxReader {
	private Context context;
	private BlacklistRepository blackListRepo;
	private DoubleCheckedHolder whiteListRepo;
	private StorageHolder keywordRepo;

	private SmsInboxReader(Context context) {
		this.context = context;
		this.blackListRepo = BlacklistRepository.getInstance(context);
		this.whiteListRepo = DoubleCheckedHolder.getInstance(context);
		this.keywordRepo = StorageHolder.getInstance(context);
	}

	private static SmsInboxReader instance;

	public static SmsInboxReader getInstance(Context context) {
		if (instance == null) {
			synchronized (SmsInboxReader.class) {
				if (instance == null) {
					instance = new SmsInboxReader(context);
				}
			}
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	public synchronized List<PandoraDetail> queryInboxByAddress(String number) {
		List<PandoraDetail> messages = new ArrayList<PandoraDetail>();
		try {
			ContentResolver cr = this.context.getContentResolver();
			String[] projection = new String[] { "_id", "address", "person",
					"body", "date", "type" };
			String where = "length(address)>0 and length(body)>0 and type=1 and address LIKE ? ";
			String[] args = new String[] { "%" + number + "%" };
			Cursor cur = cr.query(Uri.parse("content://sms/inbox/"),
					projection, where, args, "date DESC");
			if (cur.moveToFirst()) {
				int addressColumn = cur.getColumnIndex("address");
				int bodyColumn = cur.getColumnIndex("body");
				int dateColumn = cur.getColumnIndex("date");
				do {
					PandoraDetail message = new PandoraDetail();
					message.setAddress(cur.getString(addressColumn).replace("+86",
							""));
					message.setBody(cur.getString(bodyColumn));
					message.setDate(cur.getLong(dateColumn));
					messages.add(message);
				} while (cur.moveToNext());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return messages;
	}

	public synchronized boolean hasSentTo(String number) {
		boolean exists = false;
		try {
			String[] projection = { "address" };
			ContentResolver cr = this.context.getContentResolver();
			Cursor cur = cr.query(Uri.parse("content://sms/sent"), projection,
					" address =? or address=?  ", new String[] {
							number.replace("+86", ""), number }, null);
			int count = cur.getCount();
			cur.close();
			return count > 0;
		} catch (Exception ex) {
			Logger.logException(null, ex);
		}
		return exists;
	}
}
