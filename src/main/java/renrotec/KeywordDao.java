/*
 * Manages keyword strings in the keywords table through one shared instance built from
 * DatabaseHelper. addKeyword stores a tag's text, getKeywords returns only the texts, and
 * getKeywordEntries returns PandoraTag objects carrying both text and row _id. The _id from that
 * list is what deleteById takes to remove a row. Each method reopens its handle first if it was
 * closed.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.pandora.PandoraTag;

import java.util.ArrayList;
import java.util.List;

public class KeywordDao {
	private static KeywordDao instance;

	private SQLiteDatabase writeDb;
	private SQLiteDatabase readDb;
	private DatabaseHelper dbHelper;

	private KeywordDao(Context mContext) {
		dbHelper = DatabaseHelper.getInstance(mContext);
		readDb = dbHelper.getReadableDatabase();
		writeDb = dbHelper.getWritableDatabase();
	}

	/**
	 * A Context is needed only while no instance exists; afterwards null is accepted and the
	 * existing instance is returned.
	 */
	public static KeywordDao getInstance(Context mContext) {
		if (instance == null && mContext == null)
			throw new IllegalArgumentException("Argument context can't be null!!!");
		if (instance == null) {
			instance = new KeywordDao(mContext);
		}
		return instance;
	}

	public long deleteById(int id) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		// Returns the count of removed rows, 0 if the id matches nothing.
		return writeDb.delete("keywords", "_id = ?", new String[] {
			String.valueOf(id)
		});
	}

	/**
	 * Only the tag's text is stored and its id is ignored. Returns the new _id, or -1 on
	 * failure.
	 */
	public long addKeyword(PandoraTag keyword) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("keyword", keyword.text);
		return writeDb.insert("keywords", "_id", values);
	}

	public List<String> getKeywords() {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		List<String> entries = new ArrayList<String>();
		// No ORDER BY is given, so the order is whatever SQLite returns.
		Cursor cursor = readDb.rawQuery("SELECT * FROM keywords", null);
		while (cursor.moveToNext()) {
			entries.add(cursor.getString(cursor.getColumnIndexOrThrow("keyword")));
		}
		cursor.close();
		return entries;
	}

	public List<PandoraTag> getKeywordEntries() {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		List<PandoraTag> entries = new ArrayList<PandoraTag>();
		Cursor cursor = readDb.rawQuery("SELECT * FROM keywords", null);
		while (cursor.moveToNext()) {
			PandoraTag tag = new PandoraTag();
			// id carries the row _id, which is the value deleteById expects.
			tag.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			tag.text = (cursor.getString(cursor.getColumnIndexOrThrow("keyword")));
			entries.add(tag);
		}
		cursor.close();
		return entries;
	}
}
