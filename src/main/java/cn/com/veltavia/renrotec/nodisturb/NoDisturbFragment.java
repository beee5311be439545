/*
 * Hosts the no-disturb settings screen. onCreate reads the on/off flag and the saved start and end
 * times from the "isFirstUse" preferences. onViewCreated binds the views, fills the two time
 * fields and attaches the listener classes, and onTouch opens a date-and-time dialog for whichever
 * time field is pressed. The package-private fields are the state those listeners read and write,
 * so prefs, the time views and disturbLogo must be set by these lifecycle steps before any
 * listener fires. isTimeRangeValid is the comparison that onViewCreated and every listener use on
 * "yyyy-MM-dd HH:mm" text.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.com.veltavia.renrotec.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The ValidFragment lint check is suppressed because of the two-argument constructor; an instance
 * the system recreates goes through the no-argument one and starts with an empty list.
 */
@SuppressLint("ValidFragment")
public class NoDisturbFragment extends Fragment implements View.OnTouchListener {
    /**
     * Preferences named "isFirstUse", holding the "isNoDistrub" flag and the "startTime_sp" and
     * "endTime_sp" strings that the listeners read and write.
     */
    SharedPreferences prefs;
    /**
     * Copy of the flag read in onCreate; EnableCheckedListener refreshes it from prefs before
     * toggling.
     */
    boolean noDisturbEnabled;
    private CheckBox enableBox;
    private RadioButton silentRadio, voiceRadio;
    RadioButton allRadio;
    RadioButton allNotSecretRadio;
    RadioButton allSecretRadio;
    private View topScreen;
    private Spinner startSpinner, endSpinner;
    private Button confirmButton, cancelButton;
    DisturbCallback callback;
    private static final String logTag = NoDisturbFragment.class.toString();

    private Context context;
    private List<NDTaskEntity> items = null;

    /**
     * A null list is replaced by an empty one, so items is non-null after either constructor.
     */
    public NoDisturbFragment(Context context, List<NDTaskEntity> items) {
        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    public NoDisturbFragment() {
        this.context = getActivity();
        this.items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes the attached activity as context, replacing whatever a constructor stored.
        context = getActivity();

        prefs = context.getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);//获取免打扰开关状态

        // Missing keys yield false and "". An empty saved start or end makes isTimeRangeValid
        // return true in onViewCreated, which selects the current time and the end of today.
        noDisturbEnabled = prefs.getBoolean("isNoDistrub", false);

        savedStartTime = prefs.getString("startTime_sp", "");
        savedEndTime = prefs.getString("endTime_sp", "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent; all view binding happens in onViewCreated.
        return inflater.inflate(R.layout.no_disturb_simple_layout, null);
    }

    /**
     * Only ACTION_DOWN opens a dialog. Returning true for every action consumes the whole gesture,
     * so the text views see only the down event forwarded below.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // 先按下
        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
            // If a parse fails, any millis not yet assigned stay 0 and that picker opens at the
            // epoch instead of the field's time.
            long startMillis = 0, endMillis = 0;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // These locals shadow the fields of the same names; the fields change only in the
                // end-time branch below.
                String startTimeText = startTimeView.getText().toString();
                String endTimeText = endTimeView.getText().toString();
                Date startTimeDate = sdf.parse(startTimeText);
                Date endTimeDate = sdf.parse(endTimeText);
                startMillis = startTimeDate.getTime();
                endMillis = endTimeDate.getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());// 获取Dialog
            View dialogLayout = View.inflate(getActivity(),
                    R.layout.date_time_dialog_nodistrub, null);// 获取自定义布局
            // Each dialog gets its own picker pair. The confirm listener keeps references to them
            // and reads their values when the positive button is pressed.
            DatePicker datePicker = (DatePicker) dialogLayout.findViewById(R.id.date_picker);
            TimePicker timePicker = (TimePicker) dialogLayout.findViewById(R.id.time_picker);
            builder.setView(dialogLayout);

            // Both branches prefill the pickers from the pressed field's parsed time and attach a
            // different confirm listener to the same positive button.
            if (arg0.getId() == R.id.start_time2) {
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(startMillis);
                // Calendar.MONTH is zero-based like DatePicker.init; the confirm listeners add 1
                // when formatting.
                datePicker.init(startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH), null);
                // The 24-hour view lets the chosen hour go straight into the HH field.
                timePicker.setIs24HourView(true);


                timePicker.setCurrentHour(startCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(startCalendar.get(Calendar.MINUTE));
                int inType = startTimeView.getInputType(); // backup the input
                // type
                startTimeView.setInputType(InputType.TYPE_NULL); // disable soft
                // edit
                startTimeView.onTouchEvent(arg1); // call native handler
                startTimeView.setInputType(inType); // restore input type


                builder.setTitle("选取起始时间");
                builder.setPositiveButton("确  定", new StartPickConfirmListener(
                        this, datePicker, timePicker));


            } else if (arg0.getId() == R.id.end_time2) {

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(endMillis);
                datePicker.init(endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH), null);
                timePicker.setIs24HourView(true);
                timePicker.setCurrentHour(endCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(endCalendar.get(Calendar.MINUTE));

                int inType = endTimeView.getInputType(); // backup the input
                // type
                endTimeView.setInputType(InputType.TYPE_NULL); // disable soft
                // edit
                endTimeView.onTouchEvent(arg1); // call native handler
                endTimeView.setInputType(inType); // restore input type

                // Refreshes the startTimeText field that EndPickConfirmListener compares with
                // while startDateTime is still null.
                endTimeText = endTimeView.getText().toString().trim();
                startTimeText = startTimeView.getText().toString().trim();

                builder.setTitle("选取结束时间");
                builder.setPositiveButton("确  定", new EndPickConfirmListener(this,
                        datePicker, timePicker));


            }

            builder.create().show();
        }
        return true;
    }

    /**
     * Built by the pick listeners as a date, two spaces, then the unpadded hour and minute;
     * startDateTime stays null until a start pick is confirmed.
     */
    StringBuffer startDateTime, endDateTime;
    /**
     * endOfDayText is today at 23:59, the fallback value for the end field.
     */
    String startTimeText, endOfDayText;
    private String endTimeText;


    private TextView disturbStartView, disturbEndView;

    TextView startTimeView; // 提醒起始时间
    TextView endTimeView; // 提醒结束时间

    TextView disturbLogo;

    private String savedStartTime;
    private String savedEndTime;
    private String currentTime;
    private Date endOfDay;
    private Date now;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enableBox = (CheckBox) view.findViewById(R.id.enable);
        silentRadio = (RadioButton) view.findViewById(R.id.silent);
        voiceRadio = (RadioButton) view.findViewById(R.id.voice);

        allSecretRadio = (RadioButton) view.findViewById(R.id.pp_all_secret);
        allNotSecretRadio = (RadioButton) view
                .findViewById(R.id.pp_all_not_secret);
        allRadio = (RadioButton) view.findViewById(R.id.pp_all);
        topScreen = view.findViewById(R.id.top_sreen);

        startSpinner = (Spinner) view.findViewById(R.id.start_time);
        endSpinner = (Spinner) view.findViewById(R.id.end_time);
        startTimeView = (TextView) view.findViewById(R.id.start_time2);
        endTimeView = (TextView) view.findViewById(R.id.end_time2);
        startTimeView.setOnTouchListener(this);
        endTimeView.setOnTouchListener(this);
        confirmButton = (Button) view.findViewById(R.id.confirm);
        cancelButton = (Button) view.findViewById(R.id.cancel);
        disturbLogo = (TextView) view.findViewById(R.id.tv_disturb_logo);

        disturbStartView = (TextView) view.findViewById(R.id.tv_disturb_starttime);
        disturbEndView = (TextView) view.findViewById(R.id.tv_disturb_endtime);


        enableBox.setChecked(noDisturbEnabled);//设置开关默认状态

        // currentTime is formatted in the Asia/Shanghai zone, while endOfDayText and todayTime use
        // the device's default zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        now = new Date(System.currentTimeMillis());
        endOfDay = new Date(System.currentTimeMillis());

        currentTime = dateFormat.format(now);
        SimpleDateFormat dateFormatEnd = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        endOfDay = new Date(System.currentTimeMillis());
        // The deprecated setters work in local time and seconds are kept, but the format drops
        // them, so a current time of 14:37 yields endOfDayText ending in 23:59.
        endOfDay.setHours(23);
        endOfDay.setMinutes(59);
        endOfDayText = dateFormatEnd.format(endOfDay); //得到当前日期的23：59时间


        try {
            // A saved start that is empty or not after now is replaced by the current time. For
            // example, a saved 08:00 today with now at 10:15 shows 10:15.
            if (isTimeRangeValid(savedStartTime, currentTime) == true) {
                startTimeView.setText(currentTime);
            } else {
                startTimeView.setText(savedStartTime);
            }
            String todayTime = dateFormatEnd
                    .format(new Date(System.currentTimeMillis()));
            // Likewise, an end that is empty or not after the present minute falls back to 23:59
            // today.
            if (isTimeRangeValid(savedEndTime, todayTime) == true) {
                endTimeView.setText(endOfDayText);
            } else if (savedEndTime == null) {
                endTimeView.setText(endOfDayText);
            } else {
                endTimeView.setText(savedEndTime);
            }

        } catch (Exception e) {
            // Any unparseable saved value resets both fields to the defaults.
            e.printStackTrace();
            startTimeView.setText(currentTime);
            endTimeView.setText(endOfDayText);
        }


        // The toggle state comes from the stored flag, not from the checkbox's isChecked value.
        enableBox.setOnCheckedChangeListener(new EnableCheckedListener(this));


        new PresetRadioListener(this);

        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        // Sets the status label from the flag read in onCreate. ConfirmClickListener later reads
        // this label text, not the preference, to choose its toast.
        if (noDisturbEnabled != true) {

            disturbLogo.setText("关闭状态");
            disturbLogo.setTextColor(0xFFC2C2C2);
        } else {

            disturbLogo.setText("开启状态");
            disturbLogo.setTextColor(0xFFFF8400);

        }

    }

    /**
     * Returns true when startTime is empty and false when only endTime is empty. Otherwise it
     * returns true unless start is strictly later than end, so equal times count as valid.
     * Unparseable text throws ParseException to the caller. Example: a start ending 22:00 and an
     * end ending 21:30 on the same day give m - n of 30 minutes in millis, which is positive, so
     * the result is false.
     */
    public static boolean isTimeRangeValid(String startTime, String endTime)
            throws ParseException {
        boolean flag = true;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(startTime)) {
            if (TextUtils.isEmpty(endTime)) {
                flag = false;
            } else {
                Date startTime1 = df.parse(startTime);
                Date endTime1 = df.parse(endTime);
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                calendar.setTime(startTime1);
                calendar2.setTime(endTime1);
                long m = calendar.getTimeInMillis();
                long n = calendar2.getTimeInMillis();
                if ((m - n) > 0) {
                    flag = false;
                }

            }
        }
        return flag;
    }

}
