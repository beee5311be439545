package cn.com.veltavia.renrotec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;
import cn.com.veltavia.renrotec.util.PasswordCipher;

import host.SystemProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecretContactsTest {

	static void add(Activity tab, String name, String number) {
		tab.findViewById(R.id.contact_btn_add).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.pic_select_btn_pic).performClick();
		Activity edit = Robolectric.buildActivity(ContactEditActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.contact_edit_et_name)).setText(name);
		((EditText) edit.findViewById(R.id.contactdata_edit_et_data)).setText(number);
		edit.findViewById(R.id.contact_edit_btn_create).performClick();
	}

	static String row(ListView list, int position) {
		View view = list.getAdapter().getView(position, null, list);
		return ((TextView) view.findViewById(R.id.contact_tv_name)).getText().toString();
	}

	@Test
	public void addEditViewSearchCallAndDelete() {
		ContactTabActivity tab = PrivateStart.open(R.id.ll_item5, ContactTabActivity.class);
		ListView list = (ListView) tab.findViewById(R.id.contact_listview);

		// an empty name is refused
		tab.findViewById(R.id.contact_btn_add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.pic_select_btn_pic).performClick();
		Activity edit = Robolectric.buildActivity(ContactEditActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		edit.findViewById(R.id.contact_edit_btn_create).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(!edit.isFinishing());

		add(tab, "王五", "13900000002");
		add(tab, "李四", "13800000001");
		Cursor c = SecretProvider.getDatabase().rawQuery("select name from contact order by id", null);
		c.moveToFirst();
		assertNotEquals("王五", c.getString(0));
		assertEquals("王五", PasswordCipher.decrypt(c.getString(0), SecretApplication.key));
		c.close();
		tab.onResume();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("李四", row(list, 0));

		// the letter bar jumps to W, the keyword finds a number
		View sideBar = tab.findViewById(R.id.sidrbar);
		sideBar.layout(0, 0, 20, 270);
		long t = SystemClock.uptimeMillis();
		sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 22 * 10 + 5, 0));
		assertEquals(1, list.getSelectedItemPosition());
		((EditText) tab.findViewById(R.id.contact_et_keyword)).setText("1380");
		tab.findViewById(R.id.contact_btn_search).performClick();
		assertEquals(1, list.getAdapter().getCount());

		// view, call, SMS, edit
		list.performItemClick(null, 0, 0);
		Intent detailIntent = shadowOf(tab).getNextStartedActivity();
		Activity detail = Robolectric.buildActivity(ContactDetailActivity.class, detailIntent).setup().get();
		assertEquals("李四", ((TextView) detail.findViewById(R.id.contact_detail_et_name)).getText().toString());
		detail.findViewById(R.id.outcall).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000001", call.getDataString());
		detail.findViewById(R.id.sendmsg).performClick();
		assertEquals(SMSListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.findViewById(R.id.comm_title_btn_right).performClick();
		edit = Robolectric.buildActivity(ContactEditActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		((EditText) edit.findViewById(R.id.contact_edit_et_name)).setText("赵六");
		edit.findViewById(R.id.contact_edit_btn_additem).performClick();
		LinearLayout numbers = (LinearLayout) edit.findViewById(R.id.contact_edit_llayot_data);
		((EditText) numbers.getChildAt(numbers.getChildCount() - 1).findViewById(R.id.contactdata_edit_et_data)).setText("13700000003");
		edit.findViewById(R.id.contact_edit_btn_create).performClick();
		tab.findViewById(R.id.contact_btn_search).performClick();
		assertEquals("赵六", row(list, 0));
		// the second number finds the contact too
		((EditText) tab.findViewById(R.id.contact_et_keyword)).setText("1370");
		tab.findViewById(R.id.contact_btn_search).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("赵六", row(list, 0));

		// long press, delete
		((EditText) tab.findViewById(R.id.contact_et_keyword)).setText("");
		tab.findViewById(R.id.contact_btn_search).performClick();
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.contact_btn_del).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("赵六", row(list, 0));

		// delete mode with more contacts than the screen shows: select all, then delete
		for (int i = 10; i < 30; i++) {
			add(tab, "联系人" + i, "139000000" + i);
		}
		tab.onResume();
		tab.findViewById(R.id.ib_delete).performClick();
		tab.findViewById(R.id.bt_select_all).performClick();
		tab.findViewById(R.id.bt_delete_confirm).performClick();
		assertEquals(0, list.getAdapter().getCount());
	}

	/** The phone's contacts app adds a contact: a raw contact with a name row and a phone row. */
	public static void phoneContact(String name, String number) {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		long raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
		values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
		resolver.insert(ContactsContract.Data.CONTENT_URI, values);
		values.clear();
		values.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
		values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
		values.put(ContactsContract.CommonDataKinds.Phone.TYPE, 2);
		resolver.insert(ContactsContract.Data.CONTENT_URI, values);
	}

	static int phoneContacts() {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void importFromPhoneThenRemoveThere() {
		SystemProviders.register();
		phoneContact("周七", "13700000007");
		phoneContact("吴八", "13700000008");
		ContactTabActivity tab = PrivateStart.open(R.id.ll_item5, ContactTabActivity.class);
		add(tab, "王五", "13900000002");

		tab.findViewById(R.id.contact_btn_add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.pic_select_btn_camera).performClick();
		Activity importer = Robolectric.buildActivity(ImportContactActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
		ListView phoneList = (ListView) importer.findViewById(R.id.contact_listview);
		assertEquals(2, phoneList.getAdapter().getCount());
		importer.findViewById(R.id.comm_title_btn_right).performClick();
		assertEquals("无选中联系人", ShadowToast.getTextOfLatestToast());
		int zhou = row(phoneList, 0).equals("周七") ? 0 : 1;
		phoneList.performItemClick(phoneList.getAdapter().getView(zhou, null, phoneList), zhou, 0);
		importer.findViewById(R.id.comm_title_btn_right).performClick();
		assertEquals("导入1条联系人", ShadowToast.getTextOfLatestToast());
		ShadowDialog.getLatestDialog().findViewById(R.id.contact_btn_del_sys_del).performClick();
		assertTrue(importer.isFinishing());
		assertEquals(1, phoneContacts());

		tab.onResume();
		ListView list = (ListView) tab.findViewById(R.id.contact_listview);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("王五", row(list, 0));
		assertEquals("周七", row(list, 1));
	}
}
