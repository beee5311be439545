package cn.com.veltavia.renrotec.db;

import android.content.ContentValues;
import android.database.Cursor;

import cn.com.veltavia.renrotec.bean.Account;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;

import java.util.ArrayList;

/**
 * 密码本：账号存于私密数据库 password 表。
 */
public final class AccountDao {

	public static ArrayList<Account> queryAll() {
		ArrayList<Account> accounts = new ArrayList<Account>();
		Cursor cursor = SecretProvider.getDatabase().query("password",
				new String[] { "_id", "name", "number", "password" }, null, null, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				Account account = new Account();
				account.id = cursor.getLong(0);
				account.setName(cursor.getString(1));
				account.setNumber(cursor.getString(2));
				account.setPassword(cursor.getString(3));
				accounts.add(account);
			}
		} finally {
			cursor.close();
		}
		return accounts;
	}

	public static void insert(Account account) {
		account.id = SecretProvider.getDatabase().insert("password", null, values(account));
	}

	public static void update(Account account) {
		SecretProvider.getDatabase().update("password", values(account), "_id = ?",
				new String[] { String.valueOf(account.id) });
	}

	public static void delete(Account account) {
		SecretProvider.getDatabase().delete("password", "_id = ?", new String[] { String.valueOf(account.id) });
	}

	private static ContentValues values(Account account) {
		ContentValues values = new ContentValues();
		values.put("name", account.getName());
		values.put("number", account.getNumber());
		values.put("password", account.getPassword());
		return values;
	}
}
