/*
 * Binds a list of block-list records to rows that show a title, the last update time and the
 * interception mode. The constructor picks a lookup object by query type and fetches several
 * helper singletons. getView builds each row's text and attaches listeners that receive this
 * adapter, the record and its position. Items are cast to PandoraRecord whatever T is, so the list
 * must hold such records.
 */
package renrotec;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BlackWhiteListAdapter<T> extends BaseAdapter {
    
    /**
     * Formats the millisecond timestamp kept in record.lastUpdateTime. Used only from getView.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    
    Context context;
    IndexedLookup<T> listManager;
    LayoutInflater inflater;
    Handler handler;
    List<T> items;
    private Resources resources;
    CallLogHelper callLogHelper;
    SmsHelper smsManager;
    CallHistoryManager callHistoryManager;
    SmsHelper2 smsInboxHelper;
    DialogFactory dialogFactory;
    DialogFactory confirmDialogFactory;

    /**
     * queryType must be 1 or 2; any other value throws before the handler is stored.
     */
    public BlackWhiteListAdapter(Context context,
            List<T> items,
            int queryType,
            Handler handler) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        resources = context.getResources();
        callLogHelper = CallLogHelper.getInstance(context);
        smsManager = SmsHelper.getInstance(context);
        callHistoryManager = CallHistoryManager.getInstance(context);
        smsInboxHelper = SmsHelper2.getInstance(context);
        // 1: blacklist, 2: whitelist
        switch (queryType) {
        case 1:
            // Both branches use an unchecked cast to IndexedLookup<T>, so a mismatch with T only
            // fails when an element is used.
            listManager = (IndexedLookup<T>) BlacklistManager.getInstance(context);
            break;
        case 2:
            listManager = (IndexedLookup<T>) BlacklistRepository.getInstance(context);
            break;
        default:
            throw new IllegalArgumentException(
                    "Argument flag must be 1(BlackList) or 2(WhiteList)");
        }
        this.handler = handler;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder3 holder;

        // A new row is inflated only when there is no recycled view; the holder stored in the tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder3(this);
            // Inflating with a null parent drops the root layout parameters of the item layout.
            convertView = inflater.inflate(R.layout.te_black_white_list_item,
                    null);
            holder.titleView = (TextView) convertView.findViewById(R.id.phone_number);
            holder.fromView = (TextView) convertView.findViewById(R.id.intercept_mode);
            holder.remarksView = (TextView) convertView.findViewById(R.id.last_update_time);
            holder.operateButton = (Button) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }

        PandoraRecord record = (PandoraRecord) items.get(position);
        String title;

        // Title rules: "contactName phoneNumber" when a name exists; otherwise "phoneNumber
        // (attribution)" when an attribution exists; otherwise phoneNumber alone.
        if (!TextUtils.isEmpty(record.contactName)) {
            title = new StringBuilder(record.contactName).append(" ")
                    .append(record.phoneNumber).toString();
        } else if (!TextUtils.isEmpty(record.attribution)) {
            // String.valueOf turns a null number into the text null. For number 123 and
            // attribution Home, the title is "123 (Home)".
            title = new StringBuilder(String.valueOf(record.phoneNumber)).append(" (")
                    .append(record.attribution).append(")").toString();
        } else {
            title = record.phoneNumber;
        }

        // A fresh listener is set on each bind, so a recycled row acts on its current record and
        // position.
        holder.operateButton.setOnClickListener(new ImportClickListener(this, record, position));

        holder.titleView.setText(title);
        String remarks = null;
        // lastUpdateTime must hold epoch milliseconds as decimal text. Long.parseLong throws
        // NumberFormatException otherwise.
        if (record.lastUpdateTime != null && !"".equals(record.lastUpdateTime)) {
            remarks = dateFormat.format(new Date(Long.parseLong(record.lastUpdateTime)));
            holder.remarksView.setText(remarks);
        } else {
            holder.remarksView.setText("");
        }
        // remarks is still null here when there is no update time, and it is logged that way.
        Logger.logDebug("xiaoming", remarks + " **********");
        String fromText;
        // Only TaggedRecord rows show an interception mode. Unknown blocked types give empty text.
        if (record instanceof TaggedRecord) {
            // 1: block messages, 2: block calls, 3: block calls and messages
            switch (((TaggedRecord) record).blockedType) {
            case 1:
                fromText = resources.getString(R.string.block_msg);
                break;
            case 2:
                fromText = resources.getString(R.string.block_phone);
                break;
            case 3:
                fromText = resources.getString(R.string.block_phone_msg);
                break;
            default:
                fromText = "";
                break;
            }
        } else {
            holder.fromView.setVisibility(View.GONE);
            fromText = "";
        }
        holder.fromView.setText(fromText);
        // Row clicks receive the built title along with the record and position.
        convertView.setOnClickListener(new OperationDialogListener(this, title, record, position));
        return convertView;
    }

}
