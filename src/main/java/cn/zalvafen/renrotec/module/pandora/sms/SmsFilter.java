/*
 * Decides how an incoming SMS is treated, using the sender number stored by checkServiceNumber as
 * shared state for the other checks, so that call needs to come first. It saves the raw number and
 * a copy with "12520" removed. The contact, sent-message and outgoing-call checks read the copy,
 * while getServiceType, isSpamSms and isWhitelisted read the raw number. isSpamSms normalizes the
 * text through SmsCharNormalizer and tests it against pattern lists from cached files and raw
 * resources. Grey-list matches are reported to the user and never flagged as spam.
 */
package cn.zalvafen.renrotec.module.pandora.sms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renrotec.ContactManager2;
import renrotec.NumberListManager;
import renrotec.CallLogHelper;
import renrotec.PhoneAreaResolver;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.PandoraConfig;
import renrotec.StorageHolder;
import renrotec.SmsFilterChecker;
import renrotec.CacheFiles;
import renrotec.Logger;

public class SmsFilter {
    public static int launcherIcon= R.drawable.te_ic_launcher;
    /**
     * Created on the first getInstance call with that call's Context. Later calls ignore their
     * argument and return the same object.
     */
    private static SmsFilter instance = null;
    /**
     * Loaded from raw resources on the first isWhitelisted call and kept in static fields for the
     * life of the process.
     */
    private static List<String> prefixWhitelist = null;
    private static List<String> numberWhitelist = null;
    private Context context;
    private boolean hasServicePrefix;
    private String phoneNumber;
    private StorageHolder storageHolder;
    private PandoraConfig settings;
    private String strippedNumber;
    private SmsInboxReader inboxReader;
    private ContactManager2 contactManager;
    private CallLogHelper numberLookup;

    private SmsFilter(Context context) {
        this.context = context;
        this.settings = ConfigManager.createPandoraConfiguration(this.context);
        this.storageHolder = StorageHolder.getInstance(this.context);
        this.inboxReader = SmsInboxReader.getInstance(context);
        this.contactManager = ContactManager2.getInstance(context);
        this.numberLookup = CallLogHelper.getInstance(context);
    }

    public static SmsFilter getInstance(Context context) {
        if (instance == null) {
            instance = new SmsFilter(context);
        }
        return instance;
    }

    /**
     * Returns 0 when the number begins with "12520" and what remains after removing "12520" does
     * not begin with "070"; otherwise it returns 1. For example, "1252013800" gives 0 and
     * "12520070123" gives 1. A null number throws inside the try, is caught, and gives 1.
     */
    public int getServiceType() {
        int type = 1;
        try {
            String number = this.phoneNumber;
            if (number.startsWith("12520") && !number.replace("12520", "").startsWith("070")) {
                type = 0;
            }
        } catch (Exception e) {
        }
        return type;
    }

    /**
     * Stores the number for the other checks and returns true only for numbers beginning
     * "12520026". For those numbers, strippedNumber stays the full number and hasServicePrefix
     * keeps its previous value.
     */
    public boolean checkServiceNumber(String number) {
        boolean ret = true;
        this.phoneNumber = number;
        this.strippedNumber = number;
        if (number.startsWith("12520026")) {
            Logger.logDebug(SmsReceiver.TAG, "isServiceNumber sms-----------------isServiceNumber");
        } else {
            if (number.startsWith("12520")) {
                this.hasServicePrefix = true;
                // String.replace removes every occurrence of "12520", not only the leading one, so
                // "1252013800" becomes "13800".
                this.strippedNumber = number.replace("12520", "");
            } else {
                Logger.logDebug(SmsReceiver.TAG, "isServiceNumber sms-----------------isServiceNumber1");
                this.hasServicePrefix = false;
            }
            Logger.logDebug(SmsReceiver.TAG, "isServiceNumber sms-----------------isServiceNumber2");
            ret = false;
        }
        return ret;
    }

    /**
     * Looks up strippedNumber in the contacts. Any exception yields false.
     */
    public boolean isCleanNumber() {
        boolean result = false;
        try {
            result = this.contactManager.hasContact(this.strippedNumber);
        } catch (Exception e) {
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
	public boolean isSpamSms(String cont) {
        List<String> areaCodes = null;
        boolean isSpamSms = false;
        SmsCharNormalizer decoder = SmsCharNormalizer.getInstance();
        if (cont != null) {
            // A repeated message counts as spam at once, before any pattern matching. The repeat
            // check runs only when extractDigitsGroup finds a non-empty group.
            if (!(SmsFilterChecker.extractDigitsGroup(cont) == null || SmsFilterChecker.extractDigitsGroup(cont).equals(""))) {
                Logger.logDebug("alice", cont);
                if (SmsFilterChecker.isRepeatedSms(this.context,this.phoneNumber,cont)) {
                    return true;
                }
            }
            areaCodes = CityCodeTable.getInstance(this.context).getCityCodes();
            List<String> filter = new ArrayList<String>();
            try {
                filter = CacheFiles.readDecodedLines(this.context, "smsfilter.dat");
                // Patterns are tried only while j is below filter.size(), and the loop returns at
                // the first matching pattern. areaCodes contributes only its size to the bound and
                // is cleared on every exit.
                int max = areaCodes.size() > filter.size() ? areaCodes.size() : filter.size();
                Logger.logErrorWithTag("sms", "应该遍历:" + max);
                // Decoding runs before stripping, so mapped characters survive as letters or
                // digits instead of being removed. For example, "B!G" decodes to "8ig", and
                // stripping leaves it unchanged.
                String raw = decoder.decode(cont);
                Logger.logErrorWithTag("sms", raw);
                String msg = decoder.stripSymbols(raw);
                Logger.logErrorWithTag("sms", msg);
                Logger.logErrorWithTag("sms", msg);
                int j = 0;
                while (j < max) {
                    Logger.logErrorWithTag("sms", "遍历:" + j);
                    if (j < filter.size()) {
                        isSpamSms = SmsTextMatcher.regexFind(msg, filter.get(j));
                        Logger.logErrorWithTag("sms", "isFilter:" + isSpamSms);
                        if (isSpamSms) {
                            Logger.logErrorWithTag("sms", "Words:" + filter.get(j));
                            // A blacklist match is re-checked against the keyword patterns from
                            // R.raw.data1. If one matches and the sender starts with "106", the
                            // message is not spam. If one matches for any other sender, or none
                            // matches, the message is spam.
                            List<String> keywords = CacheFiles.readRawLines(this.context, R.raw.data1);
                            int i = 0;
                            while (i < keywords.size()) {
                                if (SmsTextMatcher.regexFind(msg, keywords.get(i))) {
                                    if (!this.phoneNumber.startsWith("106")) {
                                        break;
                                    }
                                    filter.clear();
                                    areaCodes.clear();
                                    return false;
                                }
                                i++;
                            }
                            filter.clear();
                            areaCodes.clear();
                            return true;
                        }
                    }
                    j++;
                }
                filter.clear();
                // Reached only when no smsfilter.dat pattern matched. Every grey-list outcome
                // returns false.
                filter = CacheFiles.readDecodedLines(this.context, "smsgreyfilter.dat");
                int i = 0;
                while (i < filter.size()) {
                    isSpamSms = SmsTextMatcher.regexFind(msg, filter.get(i));
                    if (isSpamSms) {
                        // num is the number with every "+86" removed. It is compared with
                        // NumberListManager's list: a listed sender is dropped silently, and any
                        // other sender gets a suspected-SMS notice with its area name and the
                        // HH:mm receive time.
                        String num=this.phoneNumber.replace("+86", "");
                        PhoneAreaResolver areaResolver = PhoneAreaResolver.getInstance(this.context);
						String areaName=areaResolver.getAreaName(this.phoneNumber);
                        SimpleDateFormat format=new SimpleDateFormat("HH:mm");
						String receiveTime = format.format(new Date(System.currentTimeMillis()));
                        if (NumberListManager.getInstance(this.context).getAllNumbers().contains(num)) {
                            filter.clear();
                            areaCodes.clear();
                            return false;
                        }
                        Log.e("bob", "疑似垃圾彩信");
                        // Suspected messages are only reported to the user, not blocked
                        SecurityApplication.showSuspectedSms(num,areaName,cont, receiveTime);
                        filter.clear();
                        areaCodes.clear();
                        return false;
                    }
                    i++;
                }
                filter.clear();
                areaCodes.clear();
                return false;
            } catch (Exception e) {
                // Returns the result of the last pattern test before the failure. So an exception
                // after a match, for example while loading R.raw.data1, returns true, and an
                // exception before any match returns false.
                e.printStackTrace();
                Logger.logException(null, e);
                filter.clear();
                areaCodes.clear();
                return isSpamSms;
            } catch (Throwable th) {
                // Errors other than Exception still clear both lists before they are rethrown.
                filter.clear();
                areaCodes.clear();
                throw th;
            }
        }
        // A null message is never treated as spam.
        return false;
    }

    /**
     * Asks SmsInboxReader whether a message was sent to strippedNumber. Any exception yields
     * false.
     */
    public boolean hasSentSmsToSender() {
        boolean result = false;
        try {
            result = this.inboxReader.hasSentTo(this.strippedNumber);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Reports whether the call log holds an outgoing call to strippedNumber. Any exception yields
     * false.
     */
    public boolean isFiltered() {
        boolean result = false;
        try {
            result = this.numberLookup.hasOutgoingCall(this.strippedNumber);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Compares the raw phoneNumber, not strippedNumber. An exact match against the w2 list is
     * tried first, then a prefix match against w1, and empty lists give false.
     */
    public boolean isWhitelisted() {
        if (prefixWhitelist == null) {
            prefixWhitelist = CacheFiles.readRawLines(this.context, R.raw.w1);
        }
        if (numberWhitelist == null) {
            numberWhitelist = CacheFiles.readRawLines(this.context, R.raw.w2);
        }
        boolean isWhitelisted = false;
        for (String number : numberWhitelist) {
            if (this.phoneNumber.equals(number)) {
                isWhitelisted = true;
                break;
            }
        }
        if (isWhitelisted) {
            return isWhitelisted;
        }
        for (String prefix : prefixWhitelist) {
            if (this.phoneNumber.startsWith(prefix)) {
                isWhitelisted = true;
                break;
            }
        }
        return isWhitelisted;
    }
}
