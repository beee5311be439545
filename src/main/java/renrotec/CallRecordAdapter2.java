package renrotec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通话记录界面显示记录的适配器
 * 
 */
public class CallRecordAdapter2 extends ArrayAdapter {
  /**
   * Reassigned for every row, so it is meaningful only inside getView.
   */
  private String displayName;

  private boolean showCheckBox = true;
  
  private Context context;

  /**
   * Filled only by row taps. Records already checked when the adapter is built are not included.
   */
  public List<PandoraInfo> selectedRecords;

  @SuppressWarnings("unchecked")
  public CallRecordAdapter2(Context context, int rowResId, List records) {
    super(context, rowResId, records);
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    this.records = records;
    this.context = context;

    selectedRecords = new ArrayList();
  }

  @SuppressWarnings("unchecked")
  public CallRecordAdapter2(Context context, int rowResId, List records,
      boolean showCheckBox) {
    this(context, rowResId, records);
    // Set after the chained constructor; the other constructor keeps the default true.
    this.showCheckBox = showCheckBox;
    this.context = context;
  }

  private final LayoutInflater inflater;

  /**
   * 通话记录列表。
   */
  private final List records;

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CheckableRowHolder holder;

    // New rows are inflated and their holder stored in the tag. Recycled rows reuse the holder, so
    // every per-record field is set again below.
    if (convertView == null) {
      holder = new CheckableRowHolder();
      convertView = inflater.inflate(
          R.layout.te_listitem_phonemanager_record_call, parent, false);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
      holder.secondaryText = (TextView) convertView
          .findViewById(R.id.remarks);
      holder.primaryText = (TextView) convertView
          .findViewById(R.id.call_from);
      holder.tertiaryText = (TextView) convertView
          .findViewById(R.id.call_date);
      // Visibility is set only at inflation, since showCheckBox is fixed after construction.
      holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
      holder.quaternaryText = (TextView) convertView
              .findViewById(R.id.reportType);
      convertView.setTag(holder);
    } else {
      holder = (CheckableRowHolder) convertView.getTag();
    }

    PandoraInfo pandoraRecord = (PandoraInfo) records.get(position);
    holder.secondaryText.setText(pandoraRecord.getNumber());

    // A null or empty display name falls back to the phone_unnamed string.
    if (null != pandoraRecord.getDisplayName()
        && !pandoraRecord.getDisplayName().equals("")) {
      displayName = pandoraRecord.getDisplayName();
    } else {
      displayName = context.getResources()
          .getString(R.string.phone_unnamed);
    }
    // 显示的名字
    holder.primaryText.setText(displayName);

    // 时间
    Date date = new Date(pandoraRecord.getDate());
    // Uses the default locale and time zone with no year. For example, a call at 14:07 on 5 March
    // shows "03-05 14:07".
    SimpleDateFormat dateFormat = new SimpleDateFormat(
        "MM-dd HH:mm");
    String dateStr = dateFormat.format(date);
    holder.tertiaryText.setText(dateStr);

    // 举报描述
    if (null != pandoraRecord.getSummary()
            && pandoraRecord.isChecked()
            && !pandoraRecord.getSummary().equals("")) {
      holder.quaternaryText.setVisibility(View.VISIBLE);
      holder.quaternaryText.setText(pandoraRecord.getSummary());
    } else {
      holder.quaternaryText.setVisibility(View.GONE);
    }
    // 选择标志
    holder.checkBox.setChecked(pandoraRecord.isChecked());
    // A new listener on every bind keeps the click tied to the record now shown in the recycled
    // row.
    convertView.setOnClickListener(new ToggleSelectionListener(this,
        pandoraRecord));
    return convertView;
  }
}
