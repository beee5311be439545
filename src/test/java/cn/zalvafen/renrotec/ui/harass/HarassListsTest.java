package cn.zalvafen.renrotec.ui.harass;

import static cn.com.veltavia.renrotec.activity.SecretSmsTest.phoneSms;
import static cn.com.veltavia.renrotec.activity.SecretContactsTest.phoneContact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.MyLetterListView;

import host.FreshProcess;

import org.junit.After;
import phone.IncomingSms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallRecordFacade;
import renrotec.SmsHelper;

/** The black, white and keyword lists, opened from the harass screen's settings. */
@RunWith(RobolectricTestRunner.class)
public class HarassListsTest {

	/** The next test starts as a new run of the app's process. */
	@After
	public void tearDown() throws Exception {
		FreshProcess.reset();
	}

	@Before
	public void setUp() throws Exception {
		HarassSmsTest.guardRunning();
	}

	/** HarassActivity → its title-bar settings button → HarassSettingsActivity. */
	static HarassSettingsActivity openSettings() throws Exception {
		HarassActivity harass = Robolectric.buildActivity(HarassActivity.class).setup().get();
		HarassSmsTest.waitFor(() -> HarassActivity.smsReady && HarassActivity.callReady);
		harass.findViewById(R.id.tb_rightbtn).performClick();
		Intent settings = shadowOf(harass).getNextStartedActivity();
		return Robolectric.buildActivity(HarassSettingsActivity.class, settings).setup().get();
	}

	/** The settings row with this id → the list screen it opens. */
	static <T extends Activity> T openFromSettings(int row, Class<T> screen) throws Exception {
		Activity page = openSettings();
		page.findViewById(row).performClick();
		Intent list = shadowOf(page).getNextStartedActivity();
		assertEquals(screen.getName(), list.getComponent().getClassName());
		return Robolectric.buildActivity(screen, list).setup().get();
	}

	static String addKeyword(HarassKeywordsListActivity page, String word) {
		ShadowToast.reset();
		page.findViewById(R.id.btn_add_keywords_list).performClick();
		page.keywordInput.setText(word);
		page.addDialog.mBtnOK.performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Job 6: keywords are 1-6 characters without spaces, unique; an SMS with one is blocked; delete. */
	@Test
	public void keywordsAreCheckedStoredAndBlockSms() throws Exception {
		HarassKeywordsListActivity page = openFromSettings(R.id.harass_keywords_layout, HarassKeywordsListActivity.class);
		String refused = page.getString(R.string.keywords_not_is_allowed);
		assertEquals(refused, addKeyword(page, "中 奖"));
		assertEquals(refused, addKeyword(page, ""));
		assertNull(addKeyword(page, "中奖"));
		assertEquals(page.getString(R.string.keywords_already_exist), addKeyword(page, "中奖"));
		ListView list = (ListView) page.findViewById(R.id.keywords_list);
		assertEquals(1, list.getAdapter().getCount());

		IncomingSms.receiveSms("13512340000", "恭喜您中奖了");
		IncomingSms.receiveSms("13512340000", "晚上一起吃饭");
		assertEquals(1, SmsHelper.getInstance(page).countUnread());

		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
		page.deleteDialog.mBtnOK.performClick();
		assertEquals(0, CallRecordFacade.getInstance(page).getKeywordEntries().size());
	}

	/** Job 4: a number typed by hand (empty or non-digit refused, saved with its block mode, whitelist conflict asked); a sender picked from the SMS. */
	@Test
	public void blacklistByHandRefusesBadNumbersAndAsksOnWhitelistConflict() throws Exception {
		PandoraSubRecord white = new PandoraSubRecord();
		white.phoneNumber = "13600001234";
		BlacklistRepository.getInstance(RuntimeEnvironment.getApplication()).addWhitelistEntry(white);

		HarassBlackListActivity lists = openFromSettings(R.id.black_list_layout, HarassBlackListActivity.class);
		lists.findViewById(R.id.btn_add_black_list).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.add_from_input).performClick();
		HarassEnterBlackActivity enter = Robolectric.buildActivity(HarassEnterBlackActivity.class,
				shadowOf(lists).getNextStartedActivity()).setup().get();
		EditText phone = (EditText) enter.findViewById(R.id.phone_number);
		String bad = enter.getString(R.string.check_intercept_phone_number);
		enter.findViewById(R.id.btn_add_black_commit).performClick();
		assertEquals(bad, ShadowToast.getTextOfLatestToast());
		phone.setText("1380abc");
		enter.findViewById(R.id.btn_add_black_commit).performClick();
		assertEquals(bad, ShadowToast.getTextOfLatestToast());

		phone.setText("13800005678");
		((EditText) enter.findViewById(R.id.contact_name)).setText("推销");
		((CheckBox) enter.findViewById(R.id.block_msg)).setChecked(true);
		((CheckBox) enter.findViewById(R.id.block_phone)).setChecked(true);
		enter.findViewById(R.id.btn_add_black_commit).performClick();
		assertEquals(3, BlacklistManager.getInstance(enter).getBlacklistEntry("13800005678").blockedType);
		assertEquals("推销", BlacklistManager.getInstance(enter).getBlacklistEntry("13800005678").contactName);

		phone.setText("13600001234");
		enter.findViewById(R.id.btn_add_black_commit).performClick();
		DialogFactory conflict = (DialogFactory) ShadowDialog.getLatestDialog();
		conflict.findViewById(R.id.btn_left).performClick();
		assertNull(BlacklistRepository.getInstance(enter).getWhitelistEntry("13600001234"));
		assertEquals(3, BlacklistManager.getInstance(enter).getBlacklistEntry("13600001234").blockedType);

		phoneSms("13100001111", "推销保险", System.currentTimeMillis());
		lists.findViewById(R.id.btn_add_black_list).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.add_from_msg).performClick();
		HarassSmsBlackListActivity fromSms = Robolectric.buildActivity(HarassSmsBlackListActivity.class,
				shadowOf(lists).getNextStartedActivity()).setup().get();
		ListView senders = (ListView) fromSms.findViewById(R.id.sms_list);
		shadowOf(senders).populateItems();
		senders.getChildAt(0).performClick();
		fromSms.findViewById(R.id.btn_sms_black_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		HarassSmsTest.waitFor(() -> BlacklistManager.getInstance(fromSms).getBlacklistEntry("13100001111") != null);
	}

	/** Job 7: the service switch and the block mode are stored and obeyed; reply tones dial forwarding codes. */
	@Test
	public void settingsAreStoredAndObeyed() throws Exception {
		TaggedRecord black = new TaggedRecord();
		black.phoneNumber = "13912345678";
		black.blockedType = 3;
		BlacklistManager.getInstance(RuntimeEnvironment.getApplication()).addBlacklistEntry(black);
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSubscriberId("460001234567890");
		shadowOf(phone).setNetworkOperator("46001");
		shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
		HarassSettingsActivity settings = openSettings();
		PandoraConfig config = ConfigManager.createPandoraConfiguration(settings);

		settings.findViewById(R.id.cb_enable_service).performClick();
		assertFalse(config.isServiceEnabled());
		IncomingSms.receiveSms("13912345678", "你好");
		assertEquals(0, SmsHelper.getInstance(settings).countUnread());
		settings.findViewById(R.id.intercept_mode_layout).performClick();
		assertEquals(settings.getString(R.string.need_open_service), ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.cb_enable_service).performClick();
		assertTrue(config.isServiceEnabled());

		phoneContact("张三", "13300001111");
		pickMode(settings, "只接听联系人");
		assertEquals(2, config.getBlockMode());
		IncomingSms.receiveSms("13300001111", "你好");
		IncomingSms.receiveSms("13511112222", "你好");
		assertEquals(1, SmsHelper.getInstance(settings).countUnread());
		pickMode(settings, "全部拦截");
		IncomingSms.receiveSms("13300001111", "在吗");
		assertEquals(2, SmsHelper.getInstance(settings).countUnread());

		settings.findViewById(R.id.phone_intercept_reply_sound_layout).performClick();
		((DialogFactory) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		assertEquals(1, config.getBlockBackTone());
		Intent dial = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:**67*13800000000%23", dial.getData().toString());
	}

	/** The block-mode dialog → the mode whose label reads so. */
	static void pickMode(HarassSettingsActivity settings, String label) {
		settings.findViewById(R.id.intercept_mode_layout).performClick();
		ListView modes = ((DialogFactory) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < modes.getCount(); i++) {
			if (label.equals(modes.getItemAtPosition(i))) {
				modes.performItemClick(null, i, i);
			}
		}
	}

	/** An incoming call from number in the call log. */
	static void addCall(String number) {
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, number);
		call.put(CallLog.Calls.DATE, System.currentTimeMillis() - 60000L);
		call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
		RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
	}

	/** The list screen's add dialog → the add screen behind this entry. */
	static <T extends Activity> T addFrom(Activity lists, int addButton, int source, Class<T> screen) {
		lists.findViewById(addButton).performClick();
		ShadowDialog.getLatestDialog().findViewById(source).performClick();
		Intent open = shadowOf(lists).getNextStartedActivity();
		assertEquals(screen.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(screen, open).setup().get();
	}

	/** Job 4: numbers picked from the call log and from the contacts (found by the letter index); edit; delete. */
	@Test
	public void blacklistFromCallLogAndContactsThenEditAndDelete() throws Exception {
		addCall("13700001111");
		phoneContact("王五", "13300005555");
		phoneContact("李四", "13300004444");
		HarassBlackListActivity lists = openFromSettings(R.id.black_list_layout, HarassBlackListActivity.class);
		HarassCallBlackListActivity calls = addFrom(lists, R.id.btn_add_black_list, R.id.add_from_phone, HarassCallBlackListActivity.class);
		ListView callList = (ListView) calls.findViewById(R.id.call_list);
		shadowOf(callList).populateItems();
		callList.getChildAt(0).performClick();
		calls.findViewById(R.id.btn_call_black_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		HarassSmsTest.waitFor(() -> BlacklistManager.getInstance(calls).getBlacklistEntry("13700001111") != null);

		HarassConstantBlackListActivity contacts = addFrom(lists, R.id.btn_add_black_list, R.id.add_from_contacts, HarassConstantBlackListActivity.class);
		MyLetterListView letters = (MyLetterListView) contacts.findViewById(R.id.MyLetterListView01);
		float letter = letters.getHeight() / 27f;
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, letter * 23.5f, 0));
		assertEquals("W", contacts.overlayText.getText().toString());
		ListView people = (ListView) contacts.findViewById(R.id.contact_list);
		assertEquals(1, people.getSelectedItemPosition());
		shadowOf(people).populateItems();
		people.getChildAt(1).performClick();
		contacts.findViewById(R.id.btn_contact_black_commit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		HarassSmsTest.waitFor(() -> BlacklistManager.getInstance(contacts).getBlacklistEntry("13300005555") != null);
		assertEquals("王五", BlacklistManager.getInstance(contacts).getBlacklistEntry("13300005555").contactName);
		assertNull(BlacklistManager.getInstance(contacts).getBlacklistEntry("13300004444"));

		HarassBlackListActivity again = openFromSettings(R.id.black_list_layout, HarassBlackListActivity.class);
		ListView rows = (ListView) again.findViewById(R.id.black_list);
		shadowOf(rows).populateItems();
		assertEquals(2, rows.getAdapter().getCount());
		rows.getChildAt(0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
		HarassEnterBlackActivity edit = Robolectric.buildActivity(HarassEnterBlackActivity.class,
				shadowOf(again).getNextStartedActivity()).setup().get();
		String number = ((EditText) edit.findViewById(R.id.phone_number)).getText().toString();
		((EditText) edit.findViewById(R.id.contact_name)).setText("卖房的");
		((CheckBox) edit.findViewById(R.id.block_phone)).setChecked(false);
		edit.findViewById(R.id.btn_add_black_commit).performClick();
		assertEquals("卖房的", BlacklistManager.getInstance(edit).getBlacklistEntry(number).contactName);
		assertEquals(1, BlacklistManager.getInstance(edit).getBlacklistEntry(number).blockedType);
		assertEquals(2, BlacklistManager.getInstance(edit).getAllBlacklist().size());

		rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
		((DialogFactory) ShadowDialog.getLatestDialog()).mBtnOK.performClick();
		assertEquals(1, BlacklistManager.getInstance(edit).getAllBlacklist().size());
		// The number's records are deleted behind a progress dialog; the test ends once it closes.
		HarassSmsTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, rows.getAdapter().getCount());
	}

	/** Job 4: a contact's call in the call-log picker shows the contact's name. */
	@Test
	public void callLogPickerShowsTheContactsName() throws Exception {
		phoneContact("王五", "13300005555");
		addCall("13300005555");
		HarassBlackListActivity lists = openFromSettings(R.id.black_list_layout, HarassBlackListActivity.class);
		HarassCallBlackListActivity calls = addFrom(lists, R.id.btn_add_black_list, R.id.add_from_phone, HarassCallBlackListActivity.class);
		ListView callList = (ListView) calls.findViewById(R.id.call_list);
		shadowOf(callList).populateItems();
		assertEquals("王五", ((TextView) callList.getChildAt(0).findViewById(R.id.call_from)).getText().toString());
	}

	/** Job 5: senders picked from the SMS inbox and numbers from the call log go on the whitelist. */
	@Test
	public void whitelistFromSmsAndCallLog() throws Exception {
		phoneSms("13100002222", "明天见", System.currentTimeMillis());
		addCall("13700003333");
		HarassWhiteListActivity lists = openFromSettings(R.id.white_list_layout, HarassWhiteListActivity.class);
		HarassSmsWhiteListActivity fromSms = addFrom(lists, R.id.btn_add_white_list, R.id.add_from_msg, HarassSmsWhiteListActivity.class);
		ListView senders = (ListView) fromSms.findViewById(R.id.sms_list);
		shadowOf(senders).populateItems();
		senders.getChildAt(0).performClick();
		fromSms.findViewById(R.id.btn_sms_white_commit).performClick();
		assertEquals("13100002222", BlacklistRepository.getInstance(fromSms).getWhitelistEntry("13100002222").phoneNumber);

		HarassCallWhiteListActivity fromCalls = addFrom(lists, R.id.btn_add_white_list, R.id.add_from_phone, HarassCallWhiteListActivity.class);
		ListView callList = (ListView) fromCalls.findViewById(R.id.call_list);
		shadowOf(callList).populateItems();
		callList.getChildAt(0).performClick();
		fromCalls.findViewById(R.id.btn_call_white_commit).performClick();
		assertEquals(2, BlacklistRepository.getInstance(fromCalls).getAllWhitelistEntries().size());
		assertTrue(fromCalls.isFinishing());
	}

	/** Job 5: a contact whose name has no pinyin or Latin letter is listed in the contacts picker. */
	@Test
	public void contactNamedInHangulIsListed() throws Exception {
		phoneContact("김민수", "13300003333");
		HarassWhiteListActivity lists = openFromSettings(R.id.white_list_layout, HarassWhiteListActivity.class);
		HarassConstantWhiteListActivity contacts = addFrom(lists, R.id.btn_add_white_list, R.id.add_from_contacts, HarassConstantWhiteListActivity.class);
		assertEquals(1, ((ListView) contacts.findViewById(R.id.contact_list)).getAdapter().getCount());
	}

	/** Job 5: the whitelist takes a contact picked from the address book and a number typed by hand; delete. */
	@Test
	public void whitelistFromContactsAndByHandAndDelete() throws Exception {
		phoneContact("张三", "13300001111");

		HarassWhiteListActivity lists = openFromSettings(R.id.white_list_layout, HarassWhiteListActivity.class);
		lists.findViewById(R.id.btn_add_white_list).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.add_from_contacts).performClick();
		HarassConstantWhiteListActivity contacts = Robolectric.buildActivity(HarassConstantWhiteListActivity.class,
				shadowOf(lists).getNextStartedActivity()).setup().get();
		ListView people = (ListView) contacts.findViewById(R.id.contact_list);
		shadowOf(people).populateItems();
		people.getChildAt(0).performClick();
		contacts.findViewById(R.id.btn_contact_white_commit).performClick();
		assertEquals("张三", BlacklistRepository.getInstance(contacts).getWhitelistEntry("13300001111").contactName);

		lists.findViewById(R.id.btn_add_white_list).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.add_from_input).performClick();
		HarassEnterWhiteActivity enter = Robolectric.buildActivity(HarassEnterWhiteActivity.class,
				shadowOf(lists).getNextStartedActivity()).setup().get();
		((EditText) enter.findViewById(R.id.phone_number)).setText("13300002222");
		enter.findViewById(R.id.btn_white_commit).performClick();
		assertEquals(2, BlacklistRepository.getInstance(enter).getAllWhitelistEntries().size());

		HarassWhiteListActivity again = openFromSettings(R.id.white_list_layout, HarassWhiteListActivity.class);
		ListView rows = (ListView) again.findViewById(R.id.white_list);
		assertEquals(2, rows.getAdapter().getCount());
		shadowOf(rows).populateItems();
		rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
		((DialogFactory) ShadowDialog.getLatestDialog()).mBtnOK.performClick();
		assertEquals(1, BlacklistRepository.getInstance(again).getAllWhitelistEntries().size());
		// The number's records are deleted behind a progress dialog; the test ends once it closes.
		HarassSmsTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}
}
