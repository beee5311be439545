/*
 * Lists intercepted messages as expandable rows, each with time-stamped content and a block
 * reason. loadSmsHistory hands loading to LoadSmsTask, and buildDisplayItems mirrors smsHistories
 * into displayItems, one item per record at the same index; onItemClick and SmsFragmentHandler
 * depend on that alignment when they index both lists by position. While resumed, the fragment is
 * registered with SmsHelper and InterceptMessageStore, so onSmsSaved puts new arrivals at the head
 * of both lists, and onPause unregisters it. View updates go through handler: message 0 refreshes
 * the title count and empty view, and message 10 applies a report result held in pendingPosition
 * and reportSucceeded.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import renrotec.PendingCounter;
import renrotec.SimStateProbe;

public class HarassSmsFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, HarassHistoryCallback {
    private View rootView;
    private static String sendAction = "SMS_SEND_ACTIOIN";
    private static String deliveredAction = "SMS_DELIVERED_ACTION";
    private ButtonAll bottomButton;
    private int pendingCount;
    private String successMessage;
    private int simState;
    private String[] blockReasons;
    private renrotec.CallHistoryManager callHistoryManager;
    renrotec.ContactManager2 contactManager;
    private renrotec.InterceptMessageStore observerManager;
    renrotec.PhoneAreaResolver areaResolver;
    /**
     * Record i belongs to displayItems item i; the whole list is also passed to the delete and
     * recover pages.
     */
    ArrayList<SmsHistory> smsHistories;
    renrotec.SmsHelper smsHistoryManager;
    renrotec.InterceptMessageStore interceptStore;
    renrotec.BlacklistRepository whiteListManager;
    renrotec.BlacklistManager blackListManager;
    /**
     * Builds the bracketed prefix of each row's content, with month, day and time to the second
     * but no year.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    LinearLayout emptyView;
    TextView titleView;
    ListView listView;
    SmsAdapter smsAdapter = new SmsAdapter(this);
    Context context;
    /**
     * Report state read by SmsFragmentHandler on message 10: when reportSucceeded is true, the row
     * at pendingPosition is marked reported. resetPending restores -1, 0 and false.
     */
    int reportCount = 0;
    boolean reportSucceeded = false;
    int pendingPosition = -1;
    /**
     * Equals the message code that SmsFragmentHandler handles as a report result.
     */
    int reportResultMessage = 10;
    ArrayList<SmsListItem> displayItems = new ArrayList<SmsListItem>();
    /**
     * The handler is built with no looper argument, so it runs on the thread that creates the
     * fragment and may touch its views.
     */
    Handler handler = new SmsFragmentHandler(this);
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    List<SmsHistory> smsList;
    /**
     * Used only by buildDisplayItems, to order smsHistories before it is mirrored.
     */
    Comparator<SmsHistory> timeComparator = new TimeComparator(this);

    /**
     * Turns each unread item (pointType 0) into read (1) in displayItems only; no store is updated
     * here. onStop calls it.
     */
    private void markNotificationsRead() {
        for (SmsListItem item : displayItems) {
            if (item.pointType == 0)
                item.pointType = 1;
        }
    }

    /**
     * Each call starts a new LoadSmsTask, so onResume and onHistoryDeleted each trigger a full
     * reload.
     */
    private void loadSmsHistory() {
        new LoadSmsTask(this).execute(new String[]{""});
    }

    /**
     * Rebuilds displayItems from smsHistories. When smsHistories is empty displayItems becomes
     * an empty list.
     */
    final void buildDisplayItems() {
        displayItems = new ArrayList<SmsListItem>();
        if (smsHistories.size() > 0) {
            // MMS dates were already scaled to milliseconds by LoadSmsTask
            // Sort before building, so displayItems gets the same order as smsHistories.
            Collections.sort(smsHistories, timeComparator);
            for (SmsHistory history : smsHistories) {
                SmsListItem item = new SmsListItem(this);
                item.reported = history.flag;
                item.number = history.address;
                // Default content is the bracketed time followed by the body, for example "[" +
                // formatted time + "]hi" for body "hi".
                item.content = "[" + timeFormat.format(new Date(history.date))
                        + "]" + history.body;
                // Records with a non-empty replyTo are the ones deleted and marked read through
                // interceptStore elsewhere. For them an empty body falls back to the subject, and
                // item.date holds the replyTo string, not a time.
                if (history.getReplyTo() != null
                        && !history.getReplyTo().equals("")) {
                    if (TextUtils.isEmpty(history.getBody()))
                        item.content = "["
                                + timeFormat.format(new Date(history.date))
                                + "]" + history.getSubject();
                    else
                        item.content = "["
                                + timeFormat.format(new Date(history.date))
                                + "]" + history.getBody();
                    item.date = history.getReplyTo();
                }

                item.folded = true;
                item.contact = history.contactName;
                // errorCode 4 and any unknown code show "other". onSmsSaved repeats this
                // mapping, so the two must change together.
                switch (history.errorCode) {
                    case 0:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.auto_block)).toString();
                        break;
                    case 1:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.black_list)).toString();
                        break;
                    case 2:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.only_contact)).toString();
                        break;
                    case 3:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.all_block)).toString();
                        break;
                    case 5:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.only_whitelist)).toString();
                        break;
                    case 6:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.pseudo_station)).toString();
                        break;
                    default:
                        item.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                                getString(R.string.other)).toString();
                }
                // A status of 0 is what countUnread and onItemClick treat as unread.
                item.pointType = history.status;
                displayItems.add(item);
            }
        }
    }

    /**
     * Counts items with pointType 0; onItemClick passes this as the SMS figure for the
     * notification.
     */
    private int countUnread() {
        int i = 0;
        for (SmsListItem item : displayItems) {
            if (item.pointType == 0)
                i++;
        }
        return i;
    }

    /**
     * SmsFragmentHandler calls this after handling message 10, so the next report starts with no
     * pending row.
     */
    final void resetPending() {
        pendingPosition = -1;
        reportCount = 0;
        reportSucceeded = false;
    }

    /**
     * btn_middle cancels and btn_left deletes all records; both listeners get the same dialog so
     * either one can dismiss it.
     */
    public void showClearDialog() {
        DialogFactory dialog = new DialogFactory(getActivity(),
                R.string.prompt, R.string.confirm_delete_all);
        dialog.setButtonOnClickListener(
                R.id.btn_middle, new ClearDialogCancelListener(this, dialog));
        dialog.setButtonOnClickListener(
                R.id.btn_left, new ClearDialogConfirmListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onCallSaved(CallHistory paramCallRecord) {
    }

    @Override
    public void onSmsSaved(SmsHistory sms) {
        // For records with a replyTo the date is multiplied by 1000 to get milliseconds, so 1000
        // becomes 1000000, before it is formatted below.
        if (sms.getReplyTo() != null
                && !sms.getReplyTo().equals(""))
            sms.date = (sms.date * 1000L);

        // The list is not sorted again; the new record goes to index 0 of both smsHistories and
        // displayItems so their positions stay aligned.
        smsHistories.add(0, sms);
        SmsListItem smsItem = new SmsListItem(this);
        smsItem.number = sms.address;
        smsItem.contact = sms.contactName;
        smsItem.content = "["
                + timeFormat.format(new Date(sms.date)) + "]" + sms.body;
        if (sms.getReplyTo() != null
                && !sms.getReplyTo().equals("")) {
            if (TextUtils.isEmpty(sms.getBody()))
                smsItem.content = "["
                        + timeFormat.format(new Date(sms.date))
                        + "]" + sms.getSubject();
            else
                smsItem.content = "["
                        + timeFormat.format(new Date(sms.date))
                        + "]" + sms.getBody();
            smsItem.date = sms.getReplyTo();
        }

        smsItem.folded = true;
        smsItem.reported = sms.flag;
        switch (sms.errorCode) {
            case 0:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.auto_block)).toString();
                break;
            case 1:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.black_list)).toString();
                break;
            case 2:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.only_contact)).toString();
                break;
            case 3:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.all_block)).toString();
                break;
            case 5:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.only_whitelist)).toString();
                break;
            case 6:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.pseudo_station)).toString();
                break;
            default:
                smsItem.type = new StringBuilder(String.valueOf(getString(R.string.reason_of_block))).append(
                        getString(R.string.other)).toString();
        }
        smsItem.pointType = sms.status;
        displayItems.add(0, smsItem);
        this.smsAdapter.notifyDataSetChanged();
        // Message 0 updates the title count and hides the empty view now that the list has grown.
        this.handler.sendEmptyMessage(0);
    }

    public void openDeletePage() {
        Intent intent = new Intent(getActivity(), HarassDeletePart.class);
        // Both pages receive the full smsHistories under the key "sms"; the extra requires
        // SmsHistory to be Parcelable.
        intent.putParcelableArrayListExtra("sms", smsHistories);
        getActivity().startActivity(intent);
    }

    public void openRecoverPage() {
        Intent intent = new Intent(getActivity(), HarassRecoverPart.class);
        intent.putParcelableArrayListExtra("sms", smsHistories);
        getActivity().startActivity(intent);
    }

    @Override
    public void onHistoryDeleted() {
        // Reloads the list when the history callback reports deleted records.
        loadSmsHistory();
    }

    /**
     * Must run after rootView is inflated and context is set, as onCreateView does; it sends
     * bottom button and list row clicks to this fragment.
     */
    public void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        bottomButton = (ButtonAll) rootView.findViewById(
                R.id.harass_bottom_sms);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        emptyView = (LinearLayout) rootView.findViewById(R.id.icon);
        bottomButton.setTitle(getResources().getString(R.string.harass_bottom_sms));
        bottomButton.setOnClickListener(this);
        listView = (ListView) rootView.findViewById(R.id.lv_sms);
        listView.setOnItemClickListener(this);
        // PendingCounter.count reads from the context, so context must already be assigned.
        pendingCount = PendingCounter.count(context);
    }

    @Override
    public void onClick(View view) {
        // Only the bottom button uses this listener; it opens the report screen.
        switch (view.getId()) {
            case R.id.harass_bottom_sms:
                startActivity(new Intent(
                        context, HarassReportSmsActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.te_activity_harass_sms, container, false);
        context = getActivity();
        // Not cancelable, so the user cannot close it with the back key while it is showing.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        smsHistoryManager = renrotec.SmsHelper.getInstance(context);
        // Registered here as well as in onResume, so callbacks also arrive before the first
        // resume; onPause clears it.
        smsHistoryManager.setListener(this);
        contactManager = renrotec.ContactManager2.getInstance(context);
        // interceptStore and observerManager both come from InterceptMessageStore.getInstance.
        // One is used for records and the other for the callback.
        interceptStore = renrotec.InterceptMessageStore.getInstance(context);
        blockReasons = getResources().getStringArray(R.array.block_reason_array);
        observerManager = renrotec.InterceptMessageStore.getInstance(context);
        simState = SimStateProbe.getSimState(context);
        callHistoryManager = renrotec.CallHistoryManager.getInstance(context);
        whiteListManager = renrotec.BlacklistRepository.getInstance(context);
        blackListManager = renrotec.BlacklistManager.getInstance(context);
        areaResolver = renrotec.PhoneAreaResolver.getInstance(context);
        successMessage = getResources().getString(R.string.harass_sms_report_success);
        initViews();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Read state is saved only on the first tap of an unread row. Rows with a replyTo are
        // marked through interceptStore, and the others get status 1 saved through
        // smsHistoryManager.
        if (displayItems.get(position).pointType == 0) {
            displayItems.get(position).pointType = 1;
            // smsHistories is indexed with the list position, which is correct only while it is in
            // step with displayItems.
            SmsHistory record = smsHistories.get(position);
            if (record.getReplyTo() != null
                    && !record.getReplyTo().equals("")) {
                interceptStore.markRead(record.getReplyTo());
            } else {
                record.status = 1;
                smsHistoryManager.updateSms(record);
            }

            // The SMS count comes from displayItems after this row was marked read; the call count
            // comes from the call history manager.
            cn.zalvafen.renrotec.NotificationServiceHelper.updateNotification(
                    context, "show_notification", 0L,
                    String.valueOf(countUnread()), String
                            .valueOf(callHistoryManager.getUnreadHistory()
                                    .size()));
        }
        // Only one row is open at a time: tapping a folded row opens it and folds the rest, and
        // tapping the open row folds all. With rows 0 to 2 and row 1 open, tapping 2 leaves only 2
        // open, and tapping 1 closes every row.
        if (displayItems.get(position).folded) {
            displayItems.get(position).folded = false;
            for (int i = 0; i < displayItems.size(); i++)
                if (i != position) displayItems.get(i).folded = true;
        } else {
            for (int i = 0; i < displayItems.size(); i++)
                displayItems.get(i).folded = true;
        }
        this.smsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Clearing both listeners stops store callbacks from changing these lists while the
        // fragment is paused; onResume sets them again.
        smsHistoryManager.clearListener();
        observerManager.clearCallback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume reloads fully, so records changed while the listeners were cleared appear
        // again.
        loadSmsHistory();
        observerManager.setCallback(this);
        smsHistoryManager.setListener(this);
        smsAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onStart() {
        // These counts come from the stores, while onItemClick counts unread rows in displayItems.
        int smsCount = smsHistoryManager.getUnreadSms().size();
        int callCount = callHistoryManager.getUnreadHistory().size();
        cn.zalvafen.renrotec.NotificationServiceHelper.updateNotification(
                context, "show_notification", 0L,
                String.valueOf(smsCount), String.valueOf(callCount));
        smsAdapter.notifyDataSetChanged();
        super.onStart();
    }

    @Override
    public void onStop() {
        markNotificationsRead();
        super.onStop();
    }
}
