/*
 * Static data access that reads and writes two SQLite databases and moves data to and from the
 * system SMS, contacts, call log and browser providers. The secret database holds contacts, phone
 * numbers, messages, call history, browser rows, file paths and activity records. The user
 * database holds tbl_user and no_disturb_task. Both handles are cached in static fields and
 * reopened through SecretProvider or UserProvider whenever a method finds them null or closed.
 * Boolean arguments on bean getters and setters pick the form used in the secret database (true)
 * or the form exchanged with system providers (false).
 */
package cn.com.veltavia.renrotec.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Browser;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.bean.CallHistoryData;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.bean.Filee;
import cn.com.veltavia.renrotec.bean.SMS;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.bean.User;
import cn.com.veltavia.renrotec.bean.UserData;
import cn.com.veltavia.renrotec.db.provider.SecretProvider;
import cn.com.veltavia.renrotec.db.provider.UserProvider;
import cn.com.veltavia.renrotec.nodisturb.NDTaskEntity;
import cn.com.veltavia.renrotec.nodisturb.NoDisturbDao;
import cn.com.veltavia.renrotec.util.PasswordCipher;
import cn.com.veltavia.renrotec.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 保密数据库操作类（保存：联系人，通信记录，加密短信，浏览器历史，加密文件路径等内容）
 */
public final class SecretDao {

    /** 保密数据库 */
    static SQLiteDatabase secretDatabase = null;
    /** 用户数据库 */
    private static SQLiteDatabase userDatabase = null;

    /**
     * Sets status on the tbl_user rows with this user_id and returns how many rows SQLite changed,
     * so 0 means there is no such user; no row is created. getUserStatus reads the value back, and
     * there -1 means the user is absent.
     */
    public static int updateUserStatus(String user_id, int status) {

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        String sql = "user_id = ?";
        ContentValues values = new ContentValues();
        values.put("status", status);

        return userDatabase.update("tbl_user", values, sql, new String[]{user_id});
    }

    /**
     * Stores the bound phone in kf_bind_phone, the column getBindPhone returns. Like the status
     * update, it returns the changed row count and creates nothing for an unknown user_id.
     */
    public static int updateUserBindPhone(String user_id, String phone) {

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        String sql = "user_id = ?";
        ContentValues values = new ContentValues();
        values.put("kf_bind_phone", phone);

        return userDatabase.update("tbl_user", values, sql, new String[]{user_id});
    }

    /**
     * Looks up the system conversation (thread_id) that the system SMS row with this _id belongs
     * to, returning -1 when no row has that _id. loadSessionSms reads a whole conversation by such
     * a thread id.
     */
    public static long getSmsThreadId(Context ctx, long smsId) {
        Uri uri_thread = Uri.parse("content://sms");

        String[] projection = new String[]{"thread_id"};
        String where = "_id" + " = " + smsId;
        Cursor c = ctx.getContentResolver().query(uri_thread, projection, where, null, null);

        try {
            // The loop returns on its first row, so it works as an if; the finally block still
            // closes the cursor before that value leaves the method.
            while (c.moveToNext()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        return -1;
    }

    /**
     * 保存联系人
     * @param contact 联系人
     * @return long 主键
     */
    public static long insertContact(Contact contact) {

        // Writes the contact row first and its phone rows second, because the phone rows need the
        // contact key. The name is stored in the form getName(true) gives, and the return value is
        // the insert result, which is -1 if SQLite rejected the row.
        Log.d("SecretDAO", "insertContact()");

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        long id;
        ContentValues values = new ContentValues();
        // A nonzero id is written as the explicit key, so a contact can be stored again under the
        // key it already had; with 0, SQLite assigns a new key.
        if (0 != contact.id) {
            values.put("id", contact.id);
        }
        values.put("name", contact.getName(true));
        values.put("email", contact.getEmail());
        values.put("company", contact.getCompany());
        id = secretDatabase.insert("contact", null, values);
        // The generated key is copied back before saveContactData runs, since that method tags
        // every contact_data row with contact.id and first deletes the old rows under that id.
        if (0 == contact.id) {
            contact.id = id;
        }
        saveContactData(contact);
        return id;
    }

    /**
     * 保存加密短信
     * @param sms 短信
     * @return long 主键
     */
    public static long insertSms(SMS sms) {

        // Stores one message in the secret sms table. Name, number and content go through the true
        // form of the getters, matching the true setters that getSessionByContactDataId and
        // getSecretSmsSessions use when reading them back.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        long id;

        ContentValues values = new ContentValues();
        values.put("contact_id", sms.contact_id);
        values.put("contact_name", sms.getContactName(true));
        values.put("contact_data_id", sms.contact_data_id);
        values.put("type", sms.type);
        values.put("number", sms.getNumber(true));
        values.put("content", sms.getContent(true));
        values.put("date", sms.time);
        values.put("read", sms.read);
        values.put("status", sms.status);
        id = secretDatabase.insert("sms", null, values);

        // SQLiteDatabase.insert reports failure as -1; it is turned into 0 here, so any positive
        // result is the new row id.
        return id == -1 ? 0 : id;
    }

    /**
     * 保存用户
     * @param user 用户
     * @return long 更新行数，插入新用户时为-1
     */
    public static long saveUser(User user) {

        // Inserts the user when getUserRowId finds no row for user.userID, otherwise updates that
        // row. Either way last_time is set to now, which makes the user the newest candidate for
        // getLastUserId and getLastUser as long as logout is 0.
        String tag = "updateUser(User user)";

        Log.d("SecretDAO", tag);

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        // Only the update branch overwrites this, so the insert branch always returns -1 and the
        // update branch returns the changed row count, as the javadoc states.
        long id = -1;

        if (-1 == getUserRowId(user.userID)) {

            tag = "insertUser()";

            Log.d("SecretDAO", tag);

            if (userDatabase == null || !userDatabase.isOpen()) {

                userDatabase = UserProvider.getDatabase();
            }

            // The password is stored through PasswordCipher with the same key that
            // checkUserPassword and getLastUser decrypt with. Both sides must change together, or
            // stored passwords can no longer be read.
            String encrypt_pwd = PasswordCipher.encrypt(user.userPWD, "PASSWORD_KEY_PLACEHOLDER");

            ContentValues values = new ContentValues();
            // On insert the caller's user.id becomes the primary key, and the status, auth code
            // and encrypted password all come from the bean.
            values.put("id", user.id);
            values.put("user_id", user.userID);
            values.put("auth_code", user.authcode);
            values.put("status", user.status);
            values.put("last_time", System.currentTimeMillis());
            values.put("password", encrypt_pwd);

            if (userDatabase.insert("tbl_user", null, values) == 1) {

                Log.d("SecretDAO", "insertUser complete!" + "user.id=" + user.id + " user.no=" + user.userID);
            }
        } else {//更新

            // The update branch rewrites auth_code, last_time, password and status but leaves
            // logout as it is, so a logged-out user stays logged out until updateUserLastTime
            // clears the flag.
            String encrypt_pwd = PasswordCipher.encrypt(user.userPWD, "PASSWORD_KEY_PLACEHOLDER");

            String sql = "user_id = ?";
            ContentValues values = new ContentValues();
            values.put("auth_code", user.authcode);
            values.put("last_time", System.currentTimeMillis());
            values.put("password", encrypt_pwd);
            values.put("status", user.status);
            id = userDatabase.update("tbl_user", values, sql, new String[]{user.userID});
        }
        return id;
    }

    /**
     * 获取联系人来源联系人列表中的联系人
     * @param contactDataId 联系人的id
     * @return 联系人
     */
    public static Contact getContactByContactDataId(long contactDataId) {

        // Joins contact and contact_data and keeps only the first matching row. The returned
        // ContactData carries the contact_data id in rawContactID and the number in data; the
        // selected type column is not copied. Null comes back when the id matches nothing or the
        // query throws.
        Log.d("SecretDAO", "getContactByContactDataID()");

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql = "SELECT c.id, c.name, cd.id, cd.type, cd.data "
                + " FROM contact c, contact_data cd WHERE c.id = cd.contact_id AND cd.id = " + contactDataId;
        Contact contact = null;
        Cursor cursor = secretDatabase.rawQuery(sql, null);
        try {

            if (cursor != null && cursor.moveToNext()) {

                contact = new Contact();
                contact.id = cursor.getLong(0);
                contact.setName(cursor.getString(1), true);
                ContactData contactData = new ContactData();
                contactData.rawContactID = cursor.getLong(2);
                contactData.data = cursor.getString(4);
                contact.contactDatas.add(contactData);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return contact;
    }

    /**
     * 根据显示名称获取手机通信录中的联系人
     * @param context 应用程序上下文对象
     * @param name 联系人显示名称
     * @return 联系人，没有时返回null
     */
    public static Contact getContactByName(Context context, String name) {

        // Searches system phone data rows whose display name equals name exactly. parseContacts
        // groups them by contact id, so each number of the first contact in display-name order
        // lands in contactDatas, each with its raw contact id.
        ContentResolver cr = context.getContentResolver(); //使用系统的Content Resolver
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        String selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?";
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection,
                new String[]{String.valueOf(name)}, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

        ArrayList<Contact> contacts = parseContacts(cursor, false);

        // Two system contacts sharing the display name give two groups; only the first is
        // returned.
        return contacts.size() > 0 ? contacts.get(0) : null;
    }

    /**
     * 获取用户.
     * @return 最后一个登录的用户
     */
    public static String getLastUserId() {

        // The first row of the newest-first query wins. Among users with logout 0, the one whose
        // last_time was refreshed last by saveUser, updateUserAuthCode or updateUserLastTime is
        // returned.
        Log.d("SecretDAO", "getLastUserID()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        // Returns "" rather than null when no user is logged in. Only rows with logout=0 are
        // considered, newest last_time first.
        String userId = "";

        String[] projection = new String[]{"user_id"};
        String selection = "logout" + "=0";
        String sortOrder = "last_time" + " DESC ";

        Cursor cursor = userDatabase.query("tbl_user", projection, selection, null, null,
                null, sortOrder);
        try {

            if (cursor != null && cursor.moveToNext()) {

                userId = cursor.getString(0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return userId;
    }

    /**
     * 获取用户授权码.
     * @param user_id 用户编号
     * @return 授权码，没有时返回null
     */
    public static String getAuthCode(String user_id) {

        // Returns the auth_code of the first row for this user_id, or null when no row matches or
        // the query throws. String.valueOf turns a null user_id into the text null, which is then
        // bound as an ordinary value.
        Log.d("SecretDAO", "selectAuthCode()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        String auth_code = null;

        String[] projection = new String[]{"auth_code"};
        String selection = "user_id = ?";
        Cursor cursor = userDatabase.query("tbl_user", projection, selection, new String[]{String.valueOf(user_id)}, null,
                null, null);
        try {

            if (cursor != null && cursor.moveToNext()) {

                auth_code = cursor.getString(0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return auth_code;
    }

    /**
     * 获取联系人列表
     * @param cursor 数据游标
     * @return 联系人列表
     */
    private static ArrayList<Contact> parseContacts(Cursor cursor, boolean select_result) {

        // Turns a cursor whose rows are ordered so that all rows of one contact are adjacent into
        // one Contact per contact id. Columns are read by position: 0 contact id, 1 name, 2
        // per-number id, 3 type, 4 number, and with select_result also 5 email and 6 company.
        // Example: rows for ids 5, 5, 7 yield contact 5 with two numbers and contact 7 with one.
        // The cursor is closed here, and a thrown exception returns the contacts collected so far.
        ArrayList<Contact> list = new ArrayList<Contact>();

        try {

            // Id of the group being built. 0 means no group has started yet, so the first row
            // always opens a new group and the placeholder Contact below is never added from
            // inside the loop.
            long _contactID = 0;
            long contactID;
            long rawContactID;
            String name;
            String number;
            Contact contact = new Contact();

            int type;

            if (cursor != null) {

                while (cursor.moveToNext()) {

                    contactID = cursor.getLong(0);//得到联系人ID
                    name = cursor.getString(1);//得到联系人名称
                    rawContactID = cursor.getLong(2);
                    type = cursor.getInt(3);//得到联系人号码类型
                    number = cursor.getString(4);//得到联系人号码
                    Log.i("SecretDAO", "contact.getEmail():" + contact.getEmail() + ",contact.getCompany():" + contact.getCompany());

                    // A changed contact id closes the previous group. Rows of one contact that are
                    // not adjacent would therefore produce two separate Contact objects with the
                    // same id.
                    if (_contactID != contactID) {

                        if (_contactID != 0) {

                            list.add(contact);
                        }
                        contact = new Contact();
                        contact.id = contactID;
                        _contactID = contactID;
                        // select_result is passed on as the name flag. It is true for rows from
                        // the secret database and false for rows from the system contacts
                        // provider, matching getName(true) in insertContact.
                        contact.setName(name, select_result);
                        contact.contactDatas.add(new ContactData(rawContactID, type, number));
                        // Email and company are read only for the secret database query, whose
                        // sixth and seventh columns carry them; the system queries select five
                        // columns.
                        if (select_result) {

                            String email = cursor.getString(5);
                            String company = cursor.getString(6);
                            contact.setEmail(email);
                            contact.setCompany(company);
                        }
                    } else {

                        // Same contact as the previous row: only the extra number is appended, and
                        // name, email and company keep the values from the group's first row.
                        contact.contactDatas.add(new ContactData(rawContactID, type, number));
                    }
                    Log.d("SecretDAO", "[contactID:" + contactID + "],[name:" + name + "],[type:" + type + "],[rawContactID:" + rawContactID + "],[number:" + number + "]");
                    Log.i("SecretDAO", "contact.getEmail():" + contact.getEmail() + ",contact.getCompany():" + contact.getCompany());
                }
                // The last group has no following row to close it, so it is added here. When no
                // row was read, this relies on the initial Contact having id 0 so that nothing is
                // added.
                if (contact.id != 0) {

                    list.add(contact);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return list;
    }

    /**
     * 匹配手机号与联系人名称.
     * @param context context
     * @return String key:电话号码 value:联系人名称
     */
    public static HashMap<String, String> getPhoneNameMap(Context context) {

        // Builds a map from each system phone number, as stored by the provider, to the plain
        // contact name. HashMap.put overwrites, so a number saved under two contacts maps to the
        // one that comes later in display-name order: if Alice and Bob both hold 100, the map
        // sends 100 to Bob. Empty numbers are skipped.
        Log.d("SecretDAO", "----------------------------------------------------");

        HashMap<String, String> phone_name_map = new HashMap<String, String>();

        ArrayList<Contact> systmeContacts = getSystemContacts(context);

        if (systmeContacts != null && systmeContacts.size() > 0) { //有电话号码的联系人

            for (Contact contact : systmeContacts) { //系统联系人

                if (contact.contactDatas != null && contact.contactDatas.size() > 0) { //有电话号码

                    for (ContactData data : contact.contactDatas) { //联系人电话.

                        if (data.data != null && data.data.length() != 0) { //有电话号码

                            phone_name_map.put(data.data, contact.getName(false)); //key:电话号码 value:联系人名称
                        }
                    }
                }
            }
        }

        return phone_name_map;
    }

    public static void insertReceivedSms(Context context, SmsMessage smsMessage) {


        // Writes a received message (type 1) into the system SMS provider with the sender, body
        // and timestamp taken from the SmsMessage. The fixed protocol value is the same one
        // copySmsToSystem writes, and getLatestInboxSms reads that column back into sms.protocol.
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("type", 1); //1 接收
        values.put("address", smsMessage.getOriginatingAddress());
        values.put("body", smsMessage.getMessageBody());
        values.put("date", smsMessage.getTimestampMillis());
        values.put("protocol", -1989);
        resolver.insert(Uri.parse("content://sms"), values);
    }

    /**
     * 复制加密短信到系统短信数据库
     * @param context Context
     * @param sms 短信
     */
    public static void copySmsToSystem(Context context, SMS sms) {

        // Copies a secret message to the system SMS provider using the false forms of number and
        // content, the form used for system data; the message type is passed through unchanged.
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("type", sms.type);
        values.put("address", sms.getNumber(false));
        values.put("body", sms.getContent(false));
        values.put("date", sms.time);
        values.put("protocol", -1989);
        resolver.insert(Uri.parse("content://sms"), values);

    }

    /**
     * 读取系统短信列表.
     * @param context Context
     * @param session short session
     */
    public static void loadSessionSms(Context context, SMSession session) {

        // Reads one system conversation oldest first, skipping rows without an address, and
        // replaces session.smsList with the result. Each number is cleaned by removing +86 and
        // spaces and then matched against the secret contacts through getContactByPhone; for
        // example, +86 100 2000 3000 becomes 10020003000. session.setNumber runs on every row, so
        // the session ends with the last message's cleaned number.
        Uri uri_sms = Uri.parse("content://sms");

        String[] projection = new String[]{"_id", "address", "body", "type", "date"};
        String where = "thread_id" + " = " + session.thread_id + " AND address is not null ";
        Cursor c = context.getContentResolver().query(uri_sms, projection, where, null, " date ASC ");
        ArrayList<SMS> smsList = new ArrayList<SMS>();
        while (c.moveToNext()) {

            SMS sms = new SMS();
            long id = c.getLong(0);
            int type = c.getInt(3);
            long time = c.getLong(4);
            String content = c.getString(2);
            String number = c.getString(1).replace("+86", "").replace(" ", "");
            Contact contact = getContactByPhone(number);
            sms.id = id;
            sms.type = type;
            sms.time = time;
            sms.setContent(content, false);
            if (contact != null) {

                // For a matched secret contact, the message takes its contact id, and
                // contact_data_id comes from the first ContactData, which getContactByPhone fills
                // with the contact_data row id.
                sms.contact_id = contact.id;
                sms.contact_data_id = contact.contactDatas.get(0).rawContactID;
                sms.setContactName(contact.getName(false), false);
                sms.setNumber(contact.contactDatas.get(0).data, false);
            } else {

                // With no secret contact, the number itself becomes contact_data_id: 10020003000
                // parses to the long 10020003000, while a number containing letters fails to parse
                // and leaves 0. hasSmsForContactData compares contact_data_id with a phone number
                // string, which matches ids set this way.
                long contactDataId = 0;
                try {

                    contactDataId = Long.parseLong(number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sms.contact_data_id = contactDataId;
                sms.setContactName(number, false);
                sms.setNumber(number, false);
            }
            session.setNumber(number, false);
            smsList.add(sms);
        }
        c.close();
        session.smsList = smsList;
    }

    /**
     * Removes this user's activity records whose time is strictly less than the given value;
     * records at or after it stay. The rows come from insertUserData.
     */
    public static void deleteUserData(String userName, long time) {

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }
        String where = "username=? and time<?";
        secretDatabase.delete("user_data", where, new String[]{userName, String.valueOf(time)});
    }

    /**
     * Appends one activity record (activity name, time, device id) for the user. getUserDataList
     * returns these without ordering, and deleteUserData prunes them by time.
     */
    public static void insertUserData(String userName, long time, String activityName, String device_id) {
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        ContentValues values = new ContentValues();
        values.put("username", userName);
        values.put("activityname", activityName);
        values.put("time", time);
        values.put("devicedid", device_id);
        secretDatabase.insert("user_data", null, values);
    }

    /**
     * 刪除通信记录.
     * @param deleteArrayList ArrayList<CallHistoryData>
     */
    public static void deleteCallHistory(ArrayList<CallHistoryData> deleteArrayList) {

        // Removes secret call_history rows by start time alone: for each entry, every row whose
        // called_start equals getCallStart() is deleted, whichever contact it belongs to. An empty
        // list deletes nothing.
        Log.d("SecretDAO", "deleteSecretCallHistory(ArrayList<CallHistoryData> deleteArrayList)");
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }
        // 删除操作
        for (CallHistoryData historyData : deleteArrayList) {

            String where = "called_start" + "=" + historyData.getCallStart();
            secretDatabase.delete("call_history", where, null);
        }
    }

    /**
     * 根据id删除加密浏览记录
     * @param id 浏览记录id
     * @return boolean
     */
    public static boolean deleteSecretHistoryById(int id) {

        // Flag 0 selects history rows, so only the history entry with this id is removed and a
        // bookmark with the same id is kept.
        return deleteSecretBookmarks(0, id);
    }

    /**
     * 根据书签标志删除加密浏览记录或者书签
     * @param bookmark 0 历史； 1 书签
     * @param id 大于0时只删除该id
     * @return boolean
     */
    private static boolean deleteSecretBookmarks(int bookmark, int id) {

        // Shared by the secret history and bookmark delete methods. History and bookmarks share
        // the browser table and are told apart only by the bookmark column, 0 or 1.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String where = "bookmark" + " = " + bookmark;
        // An id of 0 or less removes every row with this bookmark flag; deleteAllSecretHistory
        // passes -1 for that. The method always returns true.
        if (id > 0) {

            where += " AND " + "id" + " = " + id;
        }
        secretDatabase.delete("browser", where, null);
        return true;
    }

    public static boolean updateSmsStatus(long id, int status) {

        // Sets status on the secret sms row whose _id matches and reports whether any row changed;
        // an unknown id gives false.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        ContentValues values = new ContentValues();
        values.put("status", status);
        String where = " _id = " + id;

        return secretDatabase.update("sms", values, where, null) > 0;
    }

    /**
     * 根据id删除系统浏览器书签
     * @param ctx Context
     * @param id 书签id
     * @return boolean
     */
    public static boolean deleteSystemBookmarkById(Context ctx, int id) {

        // Flag 1 restricts the delete to bookmarks, so history entries in the system provider are
        // untouched.
        return deleteSystemBookmarks(ctx, 1, id);
    }

    /**
     * 根据书签标志删除手机浏览记录或者书签
     * @param bookmark 0 历史 1书签
     * @return boolean
     */
    private static boolean deleteSystemBookmarks(Context ctx, int bookmark, int id) {

        //删除历史
        ContentResolver resolver = ctx.getContentResolver();
        // Builds the same flag-and-id filter as deleteSecretBookmarks against the system browser
        // provider, where the key column is _id. An id of 0 or below drops the id term, so
        // deleteAllSystemHistory passes -1 to clear every history row. The result is true for any
        // count from 0 up.
        String where = "bookmark" + " = " + bookmark;
        if (id > 0) {

            where += " AND " + "_id" + " = " + id;
        }

        int res = resolver.delete(Browser.BOOKMARKS_URI, where, null);

        return res >= 0;
    }

    /**
     * 保存系统通信录联系人
     * @param ctx
     * @param contact 联系人
     * @param rawContactId 为0时新建联系人
     * @return boolean
     */
    public static boolean saveSystemContact(Context ctx, Contact contact, long rawContactId) {

        // With rawContactId 0, this creates a raw contact and its structured name first, then adds
        // every number as a phone data row. With a nonzero id, only the numbers are added and the
        // existing name is left as is. Inserts run one at a time, so an exception returns false
        // but keeps the rows already written.
        boolean success = true;

        try {

            ContentValues values = new ContentValues();

            if (0 == rawContactId) { //插入联系人名

                // The empty ContentValues creates a raw contact with default fields.
                // ContentUris.parseId takes its id from the returned uri, and the name row below
                // refers to that id.
                Uri uri = ctx.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);

                long rawContactID = ContentUris.parseId(uri);
                values.clear();
                values.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactID);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getName(false));
                ctx.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

                rawContactId = rawContactID;
            }

            ArrayList<ContactData> contactDatas = contact.contactDatas;

            if (contactDatas != null) {

                for (ContactData contactData : contactDatas) {

                    // The same ContentValues object is reused, so it is cleared before each number
                    // to drop the previous row's fields.
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE); //内容类型
                    values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contactData.data);//联系人的电话号码
                    values.put(ContactsContract.CommonDataKinds.Phone.TYPE, contactData.type);//电话类型
                    ctx.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values); //加入系统通信录
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * 批量删除系统通信录联系人
     * @param ctx
     * @param contactIDs
     * @return boolean
     */
    public static boolean deleteSystemContacts(Context ctx, ArrayList<Long> contactIDs) {

        // Deletes the raw contacts belonging to the given contact ids in one call. A null or empty
        // list deletes nothing and returns true.
        if (contactIDs == null || contactIDs.size() <= 0) {

            return true;
        }
        ContentResolver contentResolver;
        contentResolver = ctx.getContentResolver();

        // Builds an IN clause from the ids: for [4, 9] the clause reads contact_id in (4, 9), and
        // a single id 4 gives contact_id in (4).
        StringBuffer sb = new StringBuffer(ContactsContract.RawContacts.CONTACT_ID + " in (");
        for (int i = 0; i < contactIDs.size(); i++) {

            sb.append(contactIDs.get(i));
            if (i != contactIDs.size() - 1) {

                sb.append(", ");
            } else {

                sb.append(")");
            }
        }
        String clause = sb.toString();
        int result = contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI, clause, null);

        // Any non-negative count, including 0 when no id matched, is reported as success.
        return result >= 0;
    }

    /**
     * 插入加密书签
     * @param bookmark 书签
     * @return boolean
     */
    public static boolean insertSecretBookmark(Bookmark bookmark) {

        // Stores the bookmark with flag 1 in the shared browser table; insertSecretHistory uses
        // the same path with flag 0.
        return insertSecretBookmarkRow(bookmark, 1);
    }

    /**
     * 保存手机浏览记录或者书签
     * @param mediaBook 浏览记录或书签
     * @param bookmark 0 历史； 1 书签
     */
    private static boolean insertSecretBookmarkRow(Bookmark mediaBook, int bookmark) {

        // Both created and date are set to the current time in seconds (milliseconds divided by
        // 1000), and only title and url are taken from the bean. The insert result is not checked,
        // so the method always returns true.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        ContentValues values = new ContentValues();
        values.put("bookmark", bookmark);
        values.put("created", System.currentTimeMillis() / 1000);
        values.put("date", System.currentTimeMillis() / 1000);
        values.put("title", mediaBook.title);
        values.put("url", mediaBook.url);
        secretDatabase.insert("browser", null, values);

        return true;
    }

    /**
     * 插入加密文件
     * @param fileb
     */
    public static boolean insertFile(Filee fileb) {

        // Records one protected file: its name, original path, new path and type. getFileList
        // later lists only the rows whose pathnew still exists on disk. The insert result is
        // ignored and true is always returned.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        ContentValues values1 = new ContentValues();
        values1.put("name", fileb.name);
        values1.put("path", fileb.path);
        values1.put("pathnew", fileb.pathnew);
        values1.put("type", fileb.type);
        secretDatabase.insert("file", null, values1);

        return true;
    }

    /**
     * 更新用户授权码
     * @param user_id 用户编号
     * @param password 用户密码
     * @param auth_code 用户授权码
     * @return boolean
     */
    public static boolean updateUserAuthCode(String user_id, String password, String auth_code) {

        // Creates the user when getUserRowId finds none, otherwise updates it. The insert path
        // always returns true; the update path returns whether a row changed.
        String tag = "updateUserAuthCode()";

        Log.d("SecretDAO", tag);

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        boolean result = true;

        if (-1 == getUserRowId(user_id)) {

            tag = "insertUser()";

            Log.d("SecretDAO", tag);

            if (userDatabase == null || !userDatabase.isOpen()) {

                userDatabase = UserProvider.getDatabase();
            }

            // A new row gets only user_id, auth_code and last_time. No password or status is
            // written, so no encrypted password is stored until saveUser or a later update through
            // this method writes one.
            ContentValues values = new ContentValues();
            values.put("user_id", user_id);
            values.put("auth_code", auth_code);
            values.put("last_time", System.currentTimeMillis());
            userDatabase.insert("tbl_user", null, values);
        } else {

            // The update path encrypts the given password with the same cipher and key as
            // saveUser, so checkUserPassword and getLastUser can still decrypt it.
            String encrypt_pwd = PasswordCipher.encrypt(password, "PASSWORD_KEY_PLACEHOLDER");
            String sql = "user_id = ?";
            ContentValues values = new ContentValues();
            values.put("auth_code", auth_code);
            values.put("last_time", System.currentTimeMillis());
            values.put("password", encrypt_pwd);

            result = userDatabase.update("tbl_user", values, sql, new String[]{user_id}) > 0;
        }

        return result;
    }

    /**
     * 更新联系人
     * @param contact 联系人
     * @return int 更新行数
     */
    public static long updateContact(Contact contact) {

        // Rewrites name, email and company of the contact row with this id, then replaces its
        // phone rows through saveContactData. The phone rows are rewritten even when no contact
        // row matched, and the returned count is the number of contact rows changed.
        Log.d("SecretDAO", "insertContact()");

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        ContentValues values = new ContentValues();
        values.put("name", contact.getName(true));
        values.put("email", contact.getEmail());
        values.put("company", contact.getCompany());
        String sql = "id" + " = " + contact.id;
        long row = secretDatabase.update("contact", values, sql, null);
        saveContactData(contact);
        return row;
    }

    /**
     * 获取加密书签
     * @return ArrayList<Bookmark>
     */
    public static ArrayList<Bookmark> getSecretBookmarks() {

        // Flag 1 returns secret bookmarks only, each marked isSecret true.
        return querySecretBookmarks(1);
    }

    /**
     * 获取系统浏览器书签
     * @param ctx
     * @return ArrayList<Bookmark>
     */
    public static ArrayList<Bookmark> getSystemBookmarks(Context ctx) {

        // Flag 1 reads bookmarks from the system browser provider, most visited first.
        return querySystemBookmarks(ctx, 1);
    }

    /**
     * 检测插入的通信记录
     * @param ctx
     * @param secretNumber
     */
    public static void scheduleCallLogCheck(Context ctx, String secretNumber) {

        // Runs a MissedCallTask for this number once, one second after the call. Each call starts
        // its own Timer thread.
        System.out.println("插入一条加密通话记录");
        // A daemon timer thread does not keep the process alive on its own.
        final Timer timer = new Timer(true);
        final TimerTask task = new MissedCallTask(ctx, secretNumber);
        // The wrapper runs the task and then cancels the timer in finally, so the timer's thread
        // ends after this single run even when the task throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 1000);
    }

    /**
     * 根据用户id将最后登录用户更新
     * @param user_id 用户编号
     */
    public static void updateUserLastTime(String user_id) {

        // Only updates an existing row; an unknown user_id changes nothing and no row is created.
        Log.d("SecretDAO", "updateUserLastTime()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        String sql = "user_id = ?";
        ContentValues values = new ContentValues();
        values.put("last_time", System.currentTimeMillis());
        // Clearing logout and refreshing last_time makes this user the one that getLastUserId and
        // getLastUser pick.
        values.put("logout", 0);
        userDatabase.update("tbl_user", values, sql, new String[]{user_id});
    }

    /**
     * 根据书签id删除加密书签
     * @param id
     * @return boolean
     */
    public static boolean deleteSecretBookmarkById(int id) {

        // Flag 1 limits the delete to the bookmark with this id.
        return deleteSecretBookmarks(1, id);
    }

    /**
     * 刪除联系人
     * @param contact_id
     * @return boolean
     */
    public static boolean deleteContact(long contact_id) {

        // Deletes the contact row and, only when exactly one row was removed, its phone rows and
        // call history rows. Messages in the sms table are left in place. False means no contact
        // row had this id.
        Log.d("SecretDAO", "deleteContact()");

        boolean result = true;

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String where = "id" + " = " + contact_id;
        if (secretDatabase.delete("contact", where, null) == 1) {

            deleteContactDataByContact(contact_id);

            Log.d("SecretDAO", "deleteSecretCallHistory(long contactId)" + " contactId=" + contact_id);
            if (secretDatabase == null || !secretDatabase.isOpen()) {

                secretDatabase = SecretProvider.getDatabase();
            }
            String where2 = "contact_id" + "=" + contact_id;
            secretDatabase.delete("call_history", where2, null);
        } else {

            result = false;
        }

        return result;
    }

    /**
     * 根据id删除系统浏览器历史记录
     * @param id
     * @return boolean
     */
    public static boolean deleteSystemHistoryById(Context ctx, int id) {

        // Flag 0 limits the delete to the system history row with this _id.
        return deleteSystemBookmarks(ctx, 0, id);
    }

    /**
     * 删除系统短信
     * @param ctx
     * @param sms_id
     * @return boolean
     */
    public static boolean deleteSystemSms(Context ctx, long sms_id) {

        // Deletes one message from the system SMS provider by _id and reports whether any row was
        // removed.
        ContentResolver res = ctx.getContentResolver();
        String where = "_id" + " = " + sms_id;
        return res.delete(Uri.parse("content://sms"), where, null) > 0;
    }

    /**
     * 插入手机浏览记录
     * @param mediaBook 浏览记录
     */
    public static boolean insertSecretHistory(Bookmark mediaBook) {

        // Flag 0 stores the entry as history rather than as a bookmark.
        return insertSecretBookmarkRow(mediaBook, 0);
    }

    /**
     * 刪除加密文件
     * @param fileb
     */
    public static boolean deleteFile(Filee fileb) {

        // Removes only the file row with this id; the files at path and pathnew on disk are not
        // touched. Always returns true.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String where = " id = " + fileb.id;
        secretDatabase.delete("file", where, null);

        return true;
    }

    /**
     * 核对用户登录密码是否正确
     * @param user_id String 用户id
     * @param password String 用户登录密码
     * @return boolean true 密码正确
     */
    public static boolean checkUserPassword(String user_id, String password) {

        // An empty user id or password fails at once, without a query.
        if (StringUtil.isEmpty(user_id) || StringUtil.isEmpty(password)) {//判断参数是否有空值

            return false;
        }

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        boolean result = false;

        String[] projection = new String[]{"password"};
        String selection = "user_id=?";

        Cursor cursor = userDatabase.query("tbl_user", projection, selection, new String[]{String.valueOf(user_id)}, null, null, null);
        try {

            if (cursor != null && cursor.moveToNext()) {

                String local_user_pwd = cursor.getString(0);//本地用户密码

                // The stored value is decrypted with the key saveUser encrypted it with and
                // compared with the typed password. No row, or an exception from the cipher,
                // leaves false.
                result = password.equals(PasswordCipher.decrypt(local_user_pwd, "PASSWORD_KEY_PLACEHOLDER")); //是否密码正确
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return result;
    }

    /**
     * 获取联系人，号码长于8位时匹配尾段
     * @param phone 联系人的电话号码
     * @return Contact
     */
    public static Contact getContactByPhone(String phone) {

        // Finds the secret contact owning this number and returns it with that one number. The
        // contact_data row id goes into rawContactID, which loadSessionSms uses as the message's
        // contact_data_id.
        String tag = "getContactByPhone()";

        Log.d("SecretDAO", tag);

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql = "";
        String[] args;
        // Numbers longer than 8 characters match by suffix, so 10020003000 also finds a stored
        // 8610020003000; numbers of 8 characters or fewer must match exactly. There is no ORDER
        // BY, so the row SQLite returns first decides the result when several match.
        if (phone.length() > 8) {

            sql = "SELECT c.id, c.name, cd.id, cd.type, cd.data "
                    + " FROM contact c, contact_data cd WHERE c.id = cd.contact_id ";
            sql += " AND cd.data like ?";
            args = new String[]{"%" + phone};
        } else {

            sql = "SELECT c.id, c.name, cd.id, cd.type, cd.data "
                    + " FROM contact c, contact_data cd WHERE c.id = cd.contact_id ";
            sql += " AND cd.data = ?";
            args = new String[]{phone};
        }

        Contact contact = null;
        Cursor cursor = secretDatabase.rawQuery(sql, args);
        try {

            if (cursor != null && cursor.moveToNext()) {

                contact = new Contact();
                contact.id = cursor.getLong(0);
                contact.setName(cursor.getString(1), true);
                ContactData contactData = new ContactData();
                contactData.rawContactID = cursor.getLong(2);
                contactData.data = cursor.getString(4);
                contact.contactDatas.add(contactData);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return contact;
    }

    /**
     * 根据联系人电话获取聊天组合
     * @param contactDataId
     * @return SMSession 聊天组合
     */
    public static SMSession getSessionByContactDataId(long contactDataId) {

        // Collects every secret message stored with this contact_data_id. contact_data_id is set
        // before the query, so an empty session still carries it.
        SMSession session = new SMSession();
        session.contact_data_id = contactDataId;

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql = "select _id, contact_id, contact_name, contact_data_id, type, number, content, date, read, status from "
                + "sms" + " where " + "contact_data_id" + " = " + contactDataId;
        Cursor cursor = secretDatabase.rawQuery(sql, null);

        try {

            while (cursor != null && cursor.moveToNext()) {

                SMS sms = new SMS();
                sms.id = cursor.getLong(0);
                // Session fields are overwritten on each row, so the session ends with the contact
                // id, name and number of the last row read.
                session.contact_id = cursor.getLong(1);
                session.setContactName(cursor.getString(2), true);
                sms.contact_data_id = contactDataId;
                sms.type = cursor.getInt(4);
                session.setNumber(cursor.getString(5), true);
                sms.setNumber(cursor.getString(5), true);
                sms.setContent(cursor.getString(6), true);
                sms.time = cursor.getLong(7);
                sms.read = cursor.getInt(8);
                sms.status = cursor.getInt(9);
                session.smsList.add(sms);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return session;
    }

    /**
     * 获取加密浏览记录
     * @return ArrayList<Bookmark>
     */
    public static ArrayList<Bookmark> getSecretHistory() {

        // Flag 0 returns secret history rows only.
        return querySecretBookmarks(0);
    }

    /**
     * 获取加密浏览记录或者书签
     * @param bookmark 0 历史； 1 书签
     * @return ArrayList<Bookmark>
     */
    private static ArrayList<Bookmark> querySecretBookmarks(int bookmark) {

        // Reads id, title and url by column name from the shared browser table for the given flag,
        // in no set order. isSecret true distinguishes these from querySystemBookmarks results,
        // which set it false.
        ArrayList<Bookmark> media = new ArrayList<Bookmark>();

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }
        String selection = "bookmark" + " = " + bookmark;
        String[] projection = new String[]{"id", "title", "url"};

        Cursor cursor = secretDatabase.query("browser", projection, selection, null,
                null, null, null);

        try {

            while (cursor != null && cursor.moveToNext()) {

                Bookmark mediaBook = new Bookmark();
                mediaBook.id = cursor.getInt(cursor.getColumnIndex("id"));
                mediaBook.title = cursor.getString(cursor.getColumnIndex("title"));
                mediaBook.url = cursor.getString(cursor.getColumnIndex("url"));
                mediaBook.isSecret = true;

                Log.d("SecretDAO", "Bookmark BOOKMARK" + " [title:" + mediaBook.title + "], [url:" + mediaBook.url + "]");
                media.add(mediaBook);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return media;
    }

    /**
     * 获取系统浏览器记录
     * @param ctx
     * @return ArrayList<Bookmark>
     */
    public static ArrayList<Bookmark> getSystemHistory(Context ctx) {

        // Flag 0 reads system history rows, most visited first.
        return querySystemBookmarks(ctx, 0);
    }

    /**
     * 获取系统浏览器记录或者书签
     * @param ctx
     * @param bookmark 0 历史 1书签
     * @return ArrayList<Bookmark>
     */
    private static ArrayList<Bookmark> querySystemBookmarks(Context ctx, int bookmark) {

        // Uses the provider's history projection and sorts by visits descending; a null cursor
        // yields an empty list.
        ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
        ContentResolver res = ctx.getContentResolver();

        String selection = "bookmark" + " = " + bookmark;

        Cursor cursor = res.query(Browser.BOOKMARKS_URI, Browser.HISTORY_PROJECTION, selection, null, "visits DESC");
        try {

            if (cursor != null) {

                while (cursor != null && cursor.moveToNext()) {

                    Bookmark mediaBook = new Bookmark();
                    mediaBook.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    mediaBook.title = cursor.getString(cursor.getColumnIndex("title"));
                    mediaBook.url = cursor.getString(cursor.getColumnIndex("url"));
                    mediaBook.isSecret = false;
                    bookmarks.add(mediaBook);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return bookmarks;
    }

    /**
     * 获取联系人所有通信记录
     * @param contact 联系人
     * @return ArrayList<CallHistoryData>
     */
    public static ArrayList<CallHistoryData> getCallHistory(Contact contact) {

        // Returns the secret call history of one contact, newest insert_time first. The entries
        // carry id, number, start, duration and type; the contact id is not copied in.
        ArrayList<CallHistoryData> callLogs = new ArrayList<CallHistoryData>();

        String tag = "selectCallHistory(Contact contact)";

        Log.d("SecretDAO", tag);

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        Cursor cursor = null;

        Log.d("SecretDAO", "----------------------------------------------------");

        String[] projection = new String[]{"_id", "called_number",
                "called_start", "chat_time", "call_type"};
        String selection = "contact_id" + "=" + contact.id;
        String orderBy = "insert_time" + " desc";
        cursor = secretDatabase.query("call_history", projection, selection, null, null, null, orderBy);

        try {

            if (cursor != null) {

                while (cursor.moveToNext()) {

                    CallHistoryData callHistoryData = new CallHistoryData();
                    callHistoryData.set_id(cursor.getInt(0));
                    callHistoryData.setCalledNumber(cursor.getString(1));
                    callHistoryData.setCallStart(cursor.getLong(2));
                    callHistoryData.setChatTime(cursor.getLong(3));
                    callHistoryData.setCallType(cursor.getInt(4));

                    callLogs.add(callHistoryData);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        tag = "selectCallHistory";
        Log.d(tag, "共" + callLogs.size() + "条记录");

        return callLogs;
    }

    /**
     * 获取系统的通信记录,之后需要将记录与保密数据库匹配
     * @param ctx Context
     * @param secretNumber 加密号码
     */
    public static ArrayList<CallHistoryData> getSystemCallLog(Context ctx, String secretNumber) {

        // Reads the system call log for one number and tags each entry with the secret contact id
        // from getContactIdByNumber, or 0 if there is none. An empty number returns null instead
        // of a list. An exception after the list was made returns the entries gathered so far.
        Cursor cursor = null;
        ArrayList<CallHistoryData> callHistoryDatas = null;
        if (TextUtils.isEmpty(secretNumber)) {

            Log.w("SecretDAO", "selectCallLog" + " phoneNumber=" + secretNumber);
        } else {

            Log.i("SecretDAO", "selectCallLog" + " phoneNumber=" + secretNumber);
            callHistoryDatas = new ArrayList<CallHistoryData>();
            String[] projection = new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE};

            String sql = " number = ? ";
            // Numbers of 8 characters or fewer match any log number ending with them, because the
            // argument below is prefixed with %: 5678 matches 12345678. Longer numbers must match
            // exactly.
            if (secretNumber.length() <= 8) {

                sql = " number like ? ";
            }

            try {

                System.out.println("phoneNumber" + "--------------" + secretNumber);
                cursor = ctx.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                        CallLog.Calls.DURATION, CallLog.Calls.TYPE}, sql, new String[]{secretNumber.length() <= 8 ? "%" + secretNumber : secretNumber}, null);
                System.out.println("sql:" + "----" + sql);
                System.out.println("cursor is null" + "------" + (cursor == null));
                System.out.println("cursor.getCount()" + "------" + cursor.getCount());

                Log.i("SecretDAO", "pass!");

                if (cursor != null) {

                    // The contact id is looked up once, by exact match on the caller's number, so
                    // every entry gets the same id.
                    long phoneSecretContactId = getContactIdByNumber(secretNumber); //通话号码的联系人id.
                    System.out.println("contactId" + "-----------" + phoneSecretContactId);
                    String number;
                    long start;
                    long duration;
                    int type;

                    while (cursor.moveToNext()) { //有符合条件的记录.

                        number = cursor.getString(0);
                        System.out.println("number" + ":" + number);
                        start = cursor.getLong(1);
                        duration = cursor.getLong(2);
                        type = cursor.getInt(3);

                        CallHistoryData callHistoryData = new CallHistoryData();
                        callHistoryData.setContactId(phoneSecretContactId);
                        callHistoryData.setCalledNumber(number);
                        callHistoryData.setCallStart(start);
                        callHistoryData.setChatTime(duration);
                        callHistoryData.setCallType(type);

                        callHistoryDatas.add(callHistoryData);
                        Log.i("SecretDAO", "------Params[secretNumber:" + secretNumber + "]," + " CallLog[number:" + number + "], [duration:" + duration + "],[type:" + type + "],[date:" + start + "]");
                    }
                } else {

                    Log.i("SecretDAO", "cursor==null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (cursor != null && !cursor.isClosed()) {

                    cursor.close();
                }
            }
        }

        return callHistoryDatas;
    }

    /**
     * 手机号码检测
     * @param context
     * @param number
     * @return 第一个非0的免打扰任务匹配结果，没有时为0
     */
    public static int checkDisturbCall(Context context, String number) {

        // Tests the number against each enabled no-disturb task in turn and stops at the first
        // task whose checkBlocked result is not 0. NoDisturbDao.holdTaskId receives the id of the
        // last task examined: the matching task, or the final task when none matched. With no
        // enabled task, the result is 0 and holdTaskId is left unchanged. Example: tasks 3 and 8
        // returning 0 and 2 give a result of 2 with holdTaskId 8.
        Log.v("SecretDAO", "isDisturbPhoneCall");
        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }
        String sql = "enabled = 1";
        Cursor cursor = userDatabase.query("no_disturb_task", new String[]{"data", "id"}, sql, null, null, null, null);

        String data;
        int code = 0;
        int id;
        int nameIndex = cursor.getColumnIndex("data");
        int idIndex = cursor.getColumnIndex("id");
        if (cursor.moveToFirst()) {

            do {

                data = cursor.getString(nameIndex);
                id = cursor.getInt(idIndex);
                code = new NDTaskEntity(context, data).checkBlocked(context, number);
            } while ((code == 0) && cursor.moveToNext());
            NoDisturbDao.holdTaskId = id;
        }
        cursor.close();
        return code;
    }

    /**
     * 插入联系人电话
     * @param contact 联系人
     */
    private static void saveContactData(Contact contact) {

        // Replaces the contact's phone rows: all rows under contact.id are deleted and each
        // ContactData is inserted again. A contact with an empty list ends with no phone rows, and
        // getContactList, which joins on phone rows, then omits it.
        Log.d("SecretDAO", "insertContactData()");

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        deleteContactDataByContact(contact.id);


        if (contact.contactDatas != null) {

            for (ContactData contactData : contact.contactDatas) {

                ContentValues values = new ContentValues();

                values.put("contact_id", contact.id);
                values.put("type", contactData.type);
                // Spaces are removed before storing, so 100 2000 3000 is saved as 10020003000.
                // Exact-match lookups such as getContactIdByNumber therefore need numbers without
                // spaces.
                values.put("data", contactData.data.replace(" ", ""));
                secretDatabase.insert("contact_data", null, values);

            }
        }
    }

    /**
     * 删除全部加密浏览记录
     * @return boolean
     */
    public static boolean deleteAllSecretHistory() {

        // The -1 id drops the id term in deleteSecretBookmarks, so every history row is removed
        // while bookmarks stay.
        return deleteSecretBookmarks(0, -1);
    }

    /**
     * 删除关系人的所有短信
     * @param contact_data_id
     * @return boolean
     */
    public static boolean deleteSmsByContactData(long contact_data_id) {

        // Removes the whole secret conversation stored under this contact_data_id, the key
        // getSecretSmsSessions groups by.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql = "contact_data_id" + " = " + contact_data_id;

        return secretDatabase.delete("sms", sql, null) != -1;
    }

    /**
     * The -1 id removes every history row in the system browser provider while bookmarks stay.
     */
    public static boolean deleteAllSystemHistory(Context ctx) {

        return deleteSystemBookmarks(ctx, 0, -1);
    }

    /**
     * 号码是否属于状态为0的加密联系人电话，不超过8位时匹配尾段
     * @param phoneNumber
     * @return boolean
     */
    public static boolean isSecretContactNumber(String phoneNumber) {

        // Null or empty numbers are not looked up and count as not secret.
        if (TextUtils.isEmpty(phoneNumber)) return false;

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql;
        String selectionArg;
        // This is the reverse of getContactByPhone: numbers of up to 8 characters match by
        // suffix, and longer ones must match exactly. Only rows with status 0 count.
        if (phoneNumber.length() <= 8) {

            sql = "data" + " like ?";
            selectionArg = "%" + phoneNumber;
        } else {

            sql = "data" + " = ?";
            selectionArg = phoneNumber;
        }

        sql += " AND " + "status" + " = " + 0;

        String[] projection = new String[]{"id"};

        Cursor cursor = secretDatabase.query("contact_data", projection, sql,
                new String[]{selectionArg}, null, null, null);
        try {

            // One matching row is enough; the finally block still closes the cursor after the
            // early return.
            if (cursor != null && cursor.moveToNext()) {

                return true;
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return false;
    }

    /**
     * 获取加密联系人列表
     * @return ArrayList<Contact>
     */
    public static ArrayList<Contact> getContactList() {

        // Joins contact to contact_data, so contacts without any phone row are absent. Ordering by
        // c.id then cd.id keeps each contact's rows adjacent, which parseContacts needs for its
        // grouping, and the true flag makes it read email and company too.
        Log.d("SecretDAO", "selectContactList()");

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        Cursor cursor = null;

        cursor = secretDatabase.rawQuery("SELECT distinct c.id, c.name, cd.id, "
                + "cd.type, cd.data, c.email,c.company "
                + "FROM contact c, contact_data cd where c.id = cd.contact_id order by c.id, cd.id", null);
        return parseContacts(cursor, true);
    }

    /**
     * 获取系统联系人
     * @param ctx
     * @return ArrayList<Contact>
     */
    public static ArrayList<Contact> getSystemContacts(Context ctx) {

        // Lists every system contact that has phone numbers, grouped per contact by parseContacts.
        // Sorting by display name and then contact id keeps one contact's rows together even when
        // two contacts share a name. Column 2 here is the phone data row id, while
        // getContactByName puts the raw contact id there, so rawContactID means different things
        // per source.
        ContentResolver cr = ctx.getContentResolver(); //使用系统的Content Resolver
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + ", "
                        + ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        return parseContacts(cursor, false);
    }

    /**
     * 根据id删除短信
     * @param msg_id 短信id
     * @return boolean
     */
    public static boolean deleteSmsById(long msg_id) {

        // True only when the secret sms row with this _id existed and was deleted.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql = "_id" + " = " + msg_id;

        return secretDatabase.delete("sms", sql, null) > 0;
    }

    /**
     * Reports whether any secret message is stored under a contact_data_id that equals this
     * number, or that ends with it when the number is longer than 8 characters; this is the
     * reverse of isSecretContactNumber. One source of such ids is loadSessionSms, which stores a
     * parsed number as contact_data_id when no secret contact matched.
     */
    public static boolean hasSmsForContactData(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) return false;

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String sql;
        String selectionArg;
        if (phoneNumber.length() > 8) {

            sql = "contact_data_id" + " like ?";
            selectionArg = "%" + phoneNumber;
        } else {

            sql = "contact_data_id" + " = ?";
            selectionArg = phoneNumber;
        }

        String[] projection = new String[]{"_id"};

        Cursor cursor = secretDatabase.query("sms", projection, sql,
                new String[]{selectionArg}, null, null, null);
        try {

            if (cursor != null && cursor.moveToNext()) {

                return true;
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return false;
    }

    /**
     * 获取收件箱最后一条短信
     * @param context 应用程序上下文对象
     */
    public static SMS getLatestInboxSms(Context context) {

        // Returns the inbox message with the highest _id, read with the false setters, or null for
        // an empty inbox. The protocol column is copied into sms.protocol so it can be compared
        // with the fixed value that insertReceivedSms and copySmsToSystem write.
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[]{"_id", "address", "body", "date",
                "protocol"};

        Cursor cursor = cr.query(Uri.parse("content://sms/inbox"), projection, null, null, " _id desc");

        SMS sms = null;

        try {

            if (cursor != null && cursor.moveToNext()) {

                sms = new SMS();
                sms.id = cursor.getLong(0);
                sms.setNumber(cursor.getString(1), false);
                sms.setContent(cursor.getString(2), false);
                sms.time = cursor.getLong(3);
                sms.protocol = cursor.getLong(4);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return sms;
    }

    /**
     * 获取加密的文件列表
     * @return 加密后文件仍存在的列表
     */
    public static ArrayList<Filee> getFileList() {

        // Lists protected files whose pathnew still exists on disk; rows for missing files are
        // skipped but stay in the table. The type column is selected but not copied into the bean.
        ArrayList<Filee> fileList = new ArrayList<Filee>();
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String[] projection = new String[]{"id", "name", "path", "pathnew", "type"};

        Cursor cursor = secretDatabase.query("file", projection, null, null, null, null, null);

        try {

            while (cursor != null && cursor.moveToNext()) {

                Filee fileb = new Filee();
                fileb.id = cursor.getInt(cursor.getColumnIndex("id"));
                fileb.name = cursor.getString(cursor.getColumnIndex("name"));
                fileb.path = cursor.getString(cursor.getColumnIndex("path"));
                fileb.pathnew = cursor.getString(cursor.getColumnIndex("pathnew"));

                if (new File(fileb.pathnew).exists()) {

                    fileList.add(fileb);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return fileList;
    }

    /**
     * 获取用户操作列表
     * @param userName 用户名
     * @return List<UserData>
     */
    public static List<UserData> getUserDataList(String userName) {

        // Returns every activity record of the user, in no set order.
        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String[] projection = new String[]{"activityname", "time", "devicedid"};
        String selection = "username=?";
        Cursor cursor = secretDatabase.query("user_data", projection, selection, new String[]{String.valueOf(userName)}, null, null, null);
        List<UserData> users = new ArrayList<UserData>();
        while (cursor != null && cursor.moveToNext()) {

            UserData user = new UserData();

            user.activityname = cursor.getString(cursor.getColumnIndex("activityname"));
            user.time = cursor.getLong(cursor.getColumnIndex("time"));
            user.devicedid = cursor.getString(cursor.getColumnIndex("devicedid"));

            users.add(user);
        }
        cursor.close();
        return users;
    }

    /**
     * 删除联系人电话
     * @param contact_id 联系人ID
     * @return boolean
     */
    private static boolean deleteContactDataByContact(long contact_id) {

        // Deletes every phone row of the contact and always returns true. saveContactData calls it
        // before rewriting the rows, and deleteContact calls it after removing the contact.
        Log.d("SecretDAO", "deleteContactData()");

        boolean result = true;

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        String where = "contact_id" + " = " + contact_id;

        secretDatabase.delete("contact_data", where, null);

        return result;
    }

    /**
     * 根据用户编号获取用户状态.
     * @param user_id String
     * @return int 没有该用户时为-1
     */
    public static int getUserStatus(String user_id) {

        // Reads status from the first row for this user_id; returns -1 when none matches or the
        // query throws.
        Log.d("SecretDAO", "selectUser()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        int status = -1;

        String[] projection = new String[]{"status"};
        String selection = "user_id = ?";
        Cursor cursor = userDatabase.query("tbl_user", projection, selection, new String[]{String.valueOf(user_id)}, null,
                null, null);
        try {

            if (cursor != null && cursor.moveToNext()) {

                status = cursor.getInt(0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return status;
    }


    /**
     * 获取加密聊天列表.
     * @return ArrayList<SMSession>
     */
    public static ArrayList<SMSession> getSecretSmsSessions() {

        // Builds one session per distinct contact_id, contact_data_id and number in the secret sms
        // table. max(date) gives lasttime and sum(read) gives unreadCount. SQLite takes bare
        // columns such as content and contact_name from the row that supplied max(date), so with
        // dates 100 and 200 the session shows time 200 and that message's text.
        ArrayList<SMSession> sessions = new ArrayList<SMSession>();

        if (secretDatabase == null || !secretDatabase.isOpen()) { //判断是否已经打开

            secretDatabase = SecretProvider.getDatabase(); //如果数据库关闭，则重新开启
        }

        String sql = "select contact_id, contact_name, contact_data_id, number, max(date), sum(read), content from sms"
                + " group by contact_id, contact_data_id, number";

        Cursor cursor = secretDatabase.rawQuery(sql, null); //执行select语句

        try {

            while (cursor != null && cursor.moveToNext()) {

                SMSession session = new SMSession();
                session.contact_id = cursor.getLong(0); //联系人id
                session.setContactName(cursor.getString(1), true); //短信联系人名称
                session.contact_data_id = cursor.getLong(2); //联系人电话id
                session.setNumber(cursor.getString(3), true); //短信联系人电话号码
                session.lasttime = cursor.getLong(4); //最后通信时间
                session.unreadCount = cursor.getInt(5); //未读条数
                session.setLastContent(cursor.getString(6), true);  //最后一条内容
                sessions.add(session);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            cursor.close();
        }

        return sessions;
    }

    /**
     * 检测所有的未接来电
     * @param context
     */
    public static void checkAllSecretCallLog(Context context) {

        // Schedules one call log check per phone number of every secret contact, each on its own
        // timer thread. The transaction covers only the scheduling; the tasks run about a second
        // later, after it has ended. With no secret contact, nothing is scheduled.
        Log.i("SecretDAO", "checkAllSecretCallog" + "  run");
        ArrayList<Contact> contactList = getContactList();
        if (contactList != null && contactList.size() != 0) {

            if (secretDatabase == null || !secretDatabase.isOpen()) {

                secretDatabase = SecretProvider.getDatabase();
            }

            secretDatabase.beginTransaction();
            try {

                for (Contact contact : contactList) { //所有的加密联系人.

                    ArrayList<ContactData> contactDatas = contact.contactDatas;
                    for (ContactData contactData : contactDatas) {

                        scheduleCallLogCheck(context, contactData.data);
                    }
                }
                secretDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                // 出错时不提交事务
            } finally {

                secretDatabase.endTransaction();
            }

        }

    }

    public static int userLogout(String user_id) {

        // Sets logout to 1, which removes the user from getLastUserId and getLastUser and makes
        // isUserLoggedIn return false; updateUserLastTime sets it back to 0. Returns the changed
        // row count.
        Log.d("SecretDAO", "userLogout()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        String sql = "user_id = ?";
        ContentValues values = new ContentValues();
        values.put("logout", 1);

        return userDatabase.update("tbl_user", values, sql, new String[]{user_id});
    }

    /**
     * 获取所有加密通信记录
     * @return ArrayList<CallHistoryData>
     */
    public static ArrayList<CallHistoryData> getAllSecretCallHistory() {

        // Lists all secret call history, newest insert_time first, with the contact id and the
        // contact name placed in tag. The left join keeps rows whose contact no longer exists;
        // those rows have a null name.
        ArrayList<CallHistoryData> callLogs = new ArrayList<CallHistoryData>();

        String tag = "selectAllSecretCallHistory()";

        Log.d("SecretDAO", tag);

        if (secretDatabase == null || !secretDatabase.isOpen()) {

            secretDatabase = SecretProvider.getDatabase();
        }

        Cursor cursor = null;

        Log.d("SecretDAO", "----------------------------------------------------");


        String[] projection = new String[]{"_id", "called_number",
                "called_start", "chat_time", "call_type", "contact_id"};

        String sql = "select ch._id,ch.called_number,ch.called_start,ch.chat_time,ch.call_type,ch.contact_id,c.name"
                + " from call_history ch left join contact c on ch.contact_id=c.id"
                + " order by ch.insert_time desc";

        cursor = secretDatabase.rawQuery(sql, new String[]{});

        try {

            if (cursor != null) {

                while (cursor.moveToNext()) {

                    CallHistoryData callHistoryData = new CallHistoryData();
                    callHistoryData.set_id(cursor.getInt(0));
                    callHistoryData.setCalledNumber(cursor.getString(1));
                    callHistoryData.setCallStart(cursor.getLong(2));
                    callHistoryData.setChatTime(cursor.getLong(3));
                    callHistoryData.setCallType(cursor.getInt(4));
                    callHistoryData.setContactId(cursor.getLong(5));
                    callHistoryData.setTag(cursor.getString(6));

                    callLogs.add(callHistoryData);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        tag = "selectAllSecretCallHistory";
        Log.d(tag, "共" + callLogs.size() + "条记录");

        return callLogs;
    }

    /**
     * 获取系统中号码以1183380开头的通信记录
     * @return ArrayList<CallHistoryData>
     */
    public static ArrayList<CallHistoryData> getSystemCallHistory(Context context) {

        // Lists system call log entries whose number begins with the fixed prefix in the filter,
        // newest first. Date, type and duration are read as strings and parsed, so a value that
        // fails to parse throws NumberFormatException to the caller.
        Log.d("SecretDAO", "----------------------------------------------------");

        final String[] queryNumero = new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.TYPE, CallLog.Calls.DURATION};

        ArrayList<CallHistoryData> result = new ArrayList<CallHistoryData>();

        String select = "number like '1183380%'";

        Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, queryNumero, select, null,
                "date DESC ");

        if (c != null) {

            if (c.moveToFirst()) do {

                final CallHistoryData callHistory = new CallHistoryData();
                final String contactNumber = c.getString(0);
                final long date = Long.parseLong(c.getString(1));
                final int type = Integer.parseInt(c.getString(2));
                final long chatTime = Long.parseLong(c.getString(3));
                Log.d("SecretDAO", "Tel:" + contactNumber + ", type:" + type);
                callHistory.setCalledNumber(contactNumber);
                callHistory.setCallStart(date);
                callHistory.setCallType(type);
                callHistory.setChatTime(chatTime);
                result.add(callHistory);
            } while (c.moveToNext());
            c.close();
        }
        return result;
    }

    /**
     * 获取当前用户绑定手机的号码
     * @param user_id String
     * @return String
     */
    public static String getBindPhone(String user_id) {

        // Returns "" for an empty user id or an unknown user. For a known user it returns the
        // stored kf_bind_phone value, which Cursor.getString gives as null when the column was
        // never set.
        String phone = "";

        if (!StringUtil.isEmpty(user_id)) {

            Log.d("SecretDAO", "getCurrentUserBindPhone()");

            if (userDatabase == null || !userDatabase.isOpen()) { //判断是否已经打开

                userDatabase = UserProvider.getDatabase(); //打开数据库
            }


            String[] projection = new String[]{"kf_bind_phone"};
            String selection = "user_id=?";

            Cursor cursor = userDatabase.query("tbl_user", projection, selection, new String[]{String.valueOf(user_id)}, null, null, null);

            try {

                if (cursor != null && cursor.moveToNext()) {

                    phone = cursor.getString(0); //手机号
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                if (cursor != null && !cursor.isClosed()) {

                    cursor.close(); //关闭游标.
                }
            }
        }
        return phone;
    }

    /**
     * 释放保密数据库连接池对象
     */
    public static void resetSecretDatabase() {

        // Drops the cached handle without closing it; the next secret database access gets a new
        // one from SecretProvider.getDatabase.
        secretDatabase = null;
    }

    /**
     * 获取最后登录的用户（特征码）.
     * @return 没有时返回null
     */
    public static User getLastUser() {

        // Uses the same logout and last_time rule as getLastUserId and also decrypts the stored
        // password into userPWD. Returns null when every user is logged out; an exception after
        // the User was created returns it without a password.
        Log.d("SecretDAO", "getLastUser()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        User user = null;

        String[] projection = new String[]{"user_id", "password"};
        String selection = "logout" + "=0";
        String sortOrder = "last_time" + " DESC ";

        Cursor cursor = userDatabase.query("tbl_user", projection, selection, null, null,
                null, sortOrder);
        try {

            if (cursor != null && cursor.moveToNext()) {

                user = new User();
                user.userID = cursor.getString(0);
                user.userPWD = PasswordCipher.decrypt(cursor.getString(1), "PASSWORD_KEY_PLACEHOLDER");
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return user;
    }

    /**
     * 判断用户是否已经登录.
     * @param user_id 用户编号
     * @return boolean true：已经登录
     */
    public static boolean isUserLoggedIn(String user_id) {

        // True when the user's first row has logout 0; an empty id or an unknown user gives false.
        if (StringUtil.isEmpty(user_id)) {//判断参数是否有空值

            return false;
        }

        boolean result = false;

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        String[] projection = new String[]{"logout"};
        String selection = "user_id=?";

        Cursor cursor = userDatabase.query("tbl_user", projection, selection, new String[]{String.valueOf(user_id)}, null, null, null);

        try {

            if (cursor != null && cursor.moveToNext()) {

                int logout = cursor.getInt(0);//是否以登出 1.true 0.false
                result = logout == 0;
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }

        return result;
    }

    /**
     * 释放保密数据库连接池对象
     */
    public static void releaseSecretDatabase() {

        // Same effect as resetSecretDatabase: the handle is dropped, not closed.
        if (secretDatabase != null) {

            secretDatabase = null;
        }
    }

    /**
     * 获取用户的主键.
     * @param user_id String
     * @return int 没有该用户时为-1
     */
    private static int getUserRowId(String user_id) {

        // Reads the id column of the first row for this user_id.
        Log.d("SecretDAO", "selectUser()");

        if (userDatabase == null || !userDatabase.isOpen()) {

            userDatabase = UserProvider.getDatabase();
        }

        // -1 for an unknown user. saveUser and updateUserAuthCode use this value to choose
        // between insert and update.
        int id = -1;

        String[] projection = new String[]{"id"};
        String selection = "user_id = ?";
        Cursor cursor = userDatabase.query("tbl_user", projection, selection, new String[]{String.valueOf(user_id)}, null,
                null, null);
        try {

            if (cursor != null && cursor.moveToNext()) {

                id = cursor.getInt(0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return id;
    }

    static String quoteValue(String v) {

        // Wraps a value in single quotes for use in SQL text, so abc becomes 'abc'. The value is
        // inserted as is, with no escaping.
        return "'" + v + "'";
    }

    /**
     * 根据加密电话号码获取联系人.
     * @param phoneNumber String 加密电话号码
     * @return long 联系人id，没有时为0
     */
    private static long getContactIdByNumber(String phoneNumber) {

        // Finds the contact owning this exact number in contact_data, with no suffix matching, and
        // returns 0 when none does. saveContactData stores numbers without spaces, so a number
        // containing spaces won't match.
        Log.d("SecretDAO", "getSecretContactByNumber" + " phoneNumber=" + phoneNumber);

        if (secretDatabase == null || !secretDatabase.isOpen()) { //判断是否已经打开

            secretDatabase = SecretProvider.getDatabase(); //保密数据库
        }

        long contactId = 0;

        String[] projection = new String[]{"contact_id"};
        String selection = "data" + " = ? ";

        String selectionArgs = phoneNumber;
        Cursor cursor = secretDatabase.query("contact_data", projection, selection, new String[]{selectionArgs}, null, null, null);

        try {

            if (cursor.moveToNext()) { //获取联系人id.

                contactId = cursor.getLong(0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            } //关闭游标.
        }

        return contactId;
    }

}
