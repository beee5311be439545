package cn.com.veltavia.renrotec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.veltavia.renrotec.bean.ImageInfo;

import java.util.ArrayList;

/**
 * 首页轮播图片缓存记录：每张已下载图片的地址、网页地址和本地文件名（picture0N）
 */
public final class SlideImageDao extends SQLiteOpenHelper {
	private static final String TABLE = "slide_image";
	private static SlideImageDao instance;

	private SlideImageDao(Context context) {
		super(context, "slide_image.db", null, 1);
	}

	public static synchronized SlideImageDao getInstance(Context context) {
		if (instance == null) {
			instance = new SlideImageDao(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, img_url TEXT, web_url TEXT, name TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized long insert(String imgUrl, String webUrl, String name) {
		ContentValues values = new ContentValues();
		values.put("img_url", imgUrl);
		values.put("web_url", webUrl);
		values.put("name", name);
		return getWritableDatabase().insert(TABLE, null, values);
	}

	public synchronized void deleteAll() {
		getWritableDatabase().delete(TABLE, null, null);
	}

	/** 按插入顺序返回所有图片记录 */
	public synchronized ArrayList<ImageInfo> getAll() {
		ArrayList<ImageInfo> list = new ArrayList<ImageInfo>();
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "img_url", "web_url" }, null, null,
				null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				list.add(new ImageInfo(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/** 本地文件名对应的网页地址，没有记录时为 null */
	public synchronized String getWebUrlByName(String name) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "web_url" }, "name = ?",
				new String[] { name }, null, null, "_id DESC", "1");
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
