/*
 * Shows mobile data use for the current billing cycle: today's and the cycle's bytes, what remains
 * of the monthly plan as a percentage and a size, and a daily usage graph. onCreateView builds the
 * views and the plan dialog. onResume rereads the plan and closing day from TrafficPreferences,
 * sums the day records from NetworkRecordManager between the cycle start and today, and refreshes
 * the texts and the graph. PlanSetClickListener opens the plan dialog, and
 * PlanConfirmClickListener saves the plan and calls onResume again to redraw.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.MyFrameLayout;

import com.generic.ui.widgets.BandwidthGraph;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import renrotec.DateUtils2;
import renrotec.Logger;
import renrotec.NetworkRecord;
import renrotec.NetworkRecordManager;
import renrotec.TrafficPreferences;

public class TrafficMainFragment extends Fragment implements View.OnTouchListener {
    /**
     * Read by TrafficPageChangeListener; while it is true, a page selection changes nothing there.
     */
    public static boolean suppressPageChange = false;
    private View rootView;
    private MyFrameLayout progressFrame;
    private TextView secondText;
    private TextView setPlanText;
    private RelativeLayout correctLayout;
    /**
     * Shared TrafficPreferences instance, set in initViews. PlanConfirmClickListener writes the
     * plan through it.
     */
    TrafficPreferences trafficConfig;

    private TextView dayUsedText;
    private TextView monthUsedText;
    private TextView applyText;
    private TextView monthlyText;
    private TextView remainText;

    private BandwidthGraph bandwidthGraph;
    private ViewParent parentView;
    /**
     * Daily byte counts built by onResume and passed to the graph. Dropped in onDestroy.
     */
    private List<Long> dailyUsage = null;
    /**
     * Up to the first 31 entries of dailyUsage, copied by onResume.
     */
    private long[] usageArray = null;
    private GregorianCalendar today = new GregorianCalendar();

    private int percent;
    /**
     * Closing day of the billing cycle, as stored in TrafficPreferences.
     */
    private int startDay;
    private GregorianCalendar monthStart = new GregorianCalendar();
    /**
     * Day number of the cycle's first day, passed to the graph.
     */
    private int firstDay = 0;
    /**
     * Running total of matched record bytes, handed to setUsedTraffic.
     */
    private long totalUsed = 0;
    private long usedBytes;
    /**
     * Plan size in bytes as stored. Values of 0 or less select the no-plan texts.
     */
    private long planBytes;
    private long remainBytes;
    private NetworkRecordManager dbHelper;
    String unitLabel = "";
    String emptyHint = "";

    /**
     * Must run after rootView is inflated. It looks up the views, gets the data sources, and sets
     * the graph's labels, drawables and touch listener. secondText is found inside the progress
     * frame's own text view.
     */
    private void initViews() {
        progressFrame = (MyFrameLayout) rootView.findViewById(R.id.st);
        View textViewContainer = progressFrame.getTextView();
        secondText = (TextView) textViewContainer.findViewById(R.id.second);
        correctLayout = (RelativeLayout) rootView.findViewById(R.id.ll_trans_correct);

        dbHelper = NetworkRecordManager.getInstance(getActivity());
        trafficConfig = TrafficPreferences.getInstance();
        dayUsedText = (TextView) rootView.findViewById(R.id.TvArdyUsedTrafficDayG);
        monthUsedText = (TextView) rootView.findViewById(R.id.TvArdyUsedTrafficMonthG);
        applyText = (TextView) rootView.findViewById(R.id.tv_apply);
        setPlanText = (TextView) rootView.findViewById(R.id.traffic_setplan_orcurrect);
        monthlyText = (TextView) rootView.findViewById(R.id.TvTrafficMonthly);
        remainText = (TextView) rootView.findViewById(R.id.tv_Traffic_Remain);
        bandwidthGraph = (BandwidthGraph) rootView.findViewById(R.id.bandwidth_graph_mobile);
        bandwidthGraph.setInPlanLabel(getString(R.string.Traffic_Monitor_Data_InPlan), R.drawable.te_bwgraph_inplan_stroke);
        bandwidthGraph.setOutPlanLabel(true, getString(R.string.Traffic_Monitor_Data_OutPlan));

        bandwidthGraph.setPlanDrawables(R.drawable.te_bwgraph_inplan, R.drawable.te_bwgraph_outplan);
        // Kept so onTouch can tell the graph's parent whether it may intercept.
        parentView = bandwidthGraph.getParent();
        bandwidthGraph.setOnTouchListener(this);
    }

    /**
     * Acts on the first run only. It stores originalUsed as the month's mobile usage, zeros the
     * temporary Wi-Fi counters, clears the first-run flag and shows the figure. Later calls do
     * nothing.
     */
    private void setUsedTraffic(long originalUsed) {
        if (trafficConfig.isFirst()) {
            trafficConfig.setGprsUsedForMonthData(originalUsed);
            trafficConfig.setTempWifiUsedForDay(0L);
            trafficConfig.setTempWifiUsedForMonth(0L);
            trafficConfig.setFirst(false);
            monthUsedText.setText(Formatter.formatFileSize(getActivity(), originalUsed));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.te_traffic_main, container, false);
        // Created before initViews, so showPlanDialog has a dialog to show.
        this.planDialog = new DialogFactory(getActivity());
        initViews();
        // Tapping the correction row opens the plan dialog through PlanSetClickListener.
        correctLayout.setOnClickListener(new PlanSetClickListener(this));

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // onResume builds a new list, so dropping it here lets the old one be collected.
        dailyUsage = null;
        super.onDestroy();
    }

    /**
     * Works only with the traffic service on: it fills the dialog with the stored plan in
     * megabytes and wires its buttons. Otherwise it shows a toast.
     */
    final void showPlanDialog() {
        if (this.trafficConfig.getTrafficServiceStatus()) {
            this.planBytes = this.trafficConfig.getTotalGprs();
            // A dialog already on screen is left alone, so repeated taps do not add its content
            // twice.
            if (this.planDialog == null || !this.planDialog.isShowing()) {
                this.planDialog.show();
                // The layout is added after show and before the input lookup, because the input
                // view lives in that layout.
                this.planDialog.addView(R.layout.te_dialog);
                this.planDialog.setTitle(R.string.taocan_set);
                this.planDialog.setButtonText(R.id.btn_left, R.string.button_ok);
                this.planInput = (EditText) this.planDialog.findViewById(R.id.et_trans_plan);
                // -1 means no plan. Stored bytes show as whole megabytes, e.g. 500,000,000 / 1000
                // / 1000 = 500; any remainder is dropped.
                if (this.planBytes != -1) {
                    // The input is entered in megabytes
                    this.planInput.setText(String.valueOf(this.planBytes / 1000L / 1000L));
                }
                Button confirmButton = (Button) this.planDialog.findViewById(R.id.btn_left);
                ((Button) this.planDialog.findViewById(R.id.btn_middle)).setOnClickListener(new PlanDialogDismissListener(this));
                confirmButton.setOnClickListener(new PlanConfirmClickListener(this));
            }
        } else {
            Toast.makeText(SecurityApplication.getContext(), R.string.traffic_service_un_open, Toast.LENGTH_LONG).show();
        }
    }

    DialogFactory planDialog;
    EditText planInput;

    @Override
    public void onResume() {
        // usedBytes is the sum of this cycle's day records and is rebuilt from zero on each call.
        this.usedBytes = 0;
        this.today = new GregorianCalendar();
        // A closing day of -1 is replaced by 1 and stored, so the cycle then starts on the first
        // of the month.
        if (this.trafficConfig.getGprsClosingDay() == -1) {
            this.trafficConfig.setGprsClosingDay(1);
        }
        this.startDay = this.trafficConfig.getGprsClosingDay();
        if (this.startDay == -1) {
            this.startDay = 1;
        }
        // One entry per day from cycle start to today, in order, with 0 for days that have no
        // record.
        this.dailyUsage = new ArrayList();
        this.planBytes = this.trafficConfig.getTotalGprs();
        // A plan of 0 or less, including -1, shows the prompt to set a plan. A positive plan hides
        // the correction row.
        if (this.planBytes <= 0) {
            this.setPlanText.setText(R.string.set_traffic_plan);
        } else {
            correctLayout.setVisibility(View.GONE);
        }
        if (this.planBytes > 0) {
            this.monthlyText.setText(new StringBuilder(String.valueOf(Formatter.formatFileSize(getActivity(),
                    this.planBytes))).append(getString(R.string.mb_everymonth)).toString());
        } else {
            this.monthlyText.setText(getString(R.string.Traffic_Monitor_DataPlan_Unlimited));
        }
        // Start of the current billing cycle, based on the closing day
        GregorianCalendar calendar = new GregorianCalendar();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, this.startDay);
        // Example: with closing day 15 and today the 10th, the 15th of this month lies after
        // today, so the start moves back to the 15th of last month. On the 20th, or with closing
        // day 1, the start stays in this month.
        if (this.startDay != 1 && currentDay <= this.startDay - 1) {
            if (calendar.after(this.today) || calendar.compareTo(this.today) == 0) {
                calendar.add(Calendar.MONTH, -1);
            }
        } else {
            calendar.add(Calendar.MONTH, 0);
        }
        // Both ends are day numbers from DateUtils2.daysSinceBase, and records are fetched for
        // that inclusive range.
        int startJulianDay = DateUtils2.daysSinceBase(calendar);
        int endDay = DateUtils2.daysSinceBase(this.today);
        this.firstDay = startJulianDay;
        ArrayList<NetworkRecord> allUsages = this.dbHelper.queryNetworkRecords(startJulianDay, endDay);
        // For each day the placeholder 0 is replaced by the first record with that day number, and
        // its bytes go into both totals.
        for (int currentJulianDay = startJulianDay; currentJulianDay <= endDay; currentJulianDay++) {
            this.dailyUsage.add(Long.valueOf(0));
            for (NetworkRecord networkRecord : allUsages) {
                if (networkRecord.day == currentJulianDay) {
                    this.dailyUsage.remove(this.dailyUsage.size() - 1);
                    this.dailyUsage.add(Long.valueOf(networkRecord.bytes));
                    this.totalUsed += networkRecord.bytes;
                    this.usedBytes += networkRecord.bytes;
                    // Removing the matched record shortens later searches. The break right after
                    // it is required, because the for-each loop must not go on over a list it has
                    // just changed.
                    allUsages.remove(networkRecord);
                    break;
                }
            }
        }
        // The last entry belongs to today, because the loop ends at endDay.
        long todayUsage = this.dailyUsage.get(this.dailyUsage.size() - 1).longValue();
        // Remaining equals plan minus stored month usage minus this cycle's sum, e.g.
        // 1,000,000,000 - 0 - 400,000,000 = 600,000,000 bytes.
        this.remainBytes = (this.trafficConfig.getTotalGprs() - this.trafficConfig.getGprsUsedForMonthData()) - this.usedBytes;
        // Today's figure is capped at the cycle sum and stored when it is cut.
        if (this.usedBytes < todayUsage) {
            todayUsage = this.usedBytes;
            this.trafficConfig.setGprsUsedForDay(todayUsage);
        }
        this.dayUsedText.setText(Formatter.formatFileSize(getActivity(), todayUsage));
        // Today's figure is appended a second time, so the list ends one entry longer than the
        // number of days.
        this.dailyUsage.add(Long.valueOf(todayUsage));
        this.applyText.setVisibility(View.VISIBLE);
        // Example: 600,000,000 left of a 1,000,000,000 plan gives 60. 333,333,333 left gives
        // 33.33, rounded up to 34. A remainder of zero or less gives 0.
        if (this.remainBytes > 0) {
            this.percent = (int) Math
                    .ceil(100.0d * (((double) this.remainBytes) * 1.0d / ((double) this.planBytes)));
        } else {
            this.percent = 0;
        }
        // A stored total of -1 shows unknown and unlimited texts and hides the apply text.
        if (this.trafficConfig.getTotalGprs() == -1) {
            this.secondText.setText(R.string.un_know);
            this.remainText.setText(R.string.Traffic_Monitor_DataPlan_Unlimited);
            this.applyText.setVisibility(View.GONE);
        } else {
            if (this.percent > 100) {
                this.secondText.setText(R.string.default_hun);
            } else {
                this.secondText.setText(String.valueOf(this.percent));
            }
            // A negative remainder shows as 0 bytes.
            if (this.remainBytes < 0) {
                this.remainText.setText(Formatter.formatFileSize(SecurityApplication.getContext(), (long) 0));
            } else {
                this.remainText.setText(Formatter.formatFileSize(getActivity(), this.remainBytes));
            }
        }
        // The month figure shown adds the stored month usage to this cycle's sum.
        this.monthUsedText.setText(Formatter.formatFileSize(getActivity(),
                this.usedBytes + this.trafficConfig.getGprsUsedForMonthData()));
        if (this.totalUsed < 0) {
            this.totalUsed = 0;
        }
        // Has an effect only on the first run, as set out in setUsedTraffic.
        setUsedTraffic(this.totalUsed);
        // Without a positive plan, the ring is drawn full and its text says unknown.
        if (this.planBytes > 0) {
            this.progressFrame.SetSecond(this.percent);
        } else {
            this.progressFrame.SetSecond(100);
            this.secondText.setText(R.string.un_know);
        }
        int size = this.dailyUsage.size();
        // A list of 33 or more entries is cut to its first 31, while up to 32 entries are copied
        // whole.
        if (size > 32) {
            size = 31;
        }
        this.usageArray = new long[size];
        for (int i = 0; i < size; i++) {
            this.usageArray[i] = this.dailyUsage.get(i).longValue();
        }
        this.bandwidthGraph.clearGraph();
        Logger.logErrorWithTag("devtag", "endDay:" + endDay + "startDay" + this.firstDay);
        // The graph gets the full list, the first cycle day, today's day number and the plan.
        this.bandwidthGraph.drawGraph(this.firstDay, endDay, this.dailyUsage, this.planBytes);
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While moving, the parent may not intercept; on release or cancel it may again.
        // Returning false leaves the event to the view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.parentView.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                this.parentView.requestDisallowInterceptTouchEvent(true);
                break;
        }
        return false;
    }
}
