/*
 * Draws a horizontal, scrollable bar chart of daily data use, with one inflated item for each day
 * from from to to. Each bar is split into an in-plan segment and an out-of-plan segment by
 * comparing the running total with planLimit. Layout weights size the segments against the largest
 * day. After each draw, the next pre-draw pass scrolls the chart to its right end, where the last
 * day is.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.Collections;
import java.util.List;

import renrotec.DayCalendar;
import renrotec.FileSizeFormatter;

public class BandwidthGraph extends LinearLayout implements
		ViewTreeObserver.OnPreDrawListener {

	private HorizontalScrollViewPage scrollView;
	private ViewTreeObserver observer;
	private LinearLayout graphContainer;
	private TextView inPlanText;
	private TextView outPlanText;
	private int inPlanStrokeRes;
	private int outPlanStrokeRes;
	private int inPlanRes;
	private int outPlanRes;
	private boolean exceeded;
	private boolean needsScroll;
	private String dateFormat;

	public BandwidthGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.te_widget_bandwidth_graph, this);
		graphContainer = (LinearLayout) findViewById(R.id.graph);
		scrollView = (HorizontalScrollViewPage) findViewById(R.id.bandwidth_scroll);
		observer = scrollView.getViewTreeObserver();
		observer.addOnPreDrawListener(this);
		inPlanText = (TextView) findViewById(R.id.inplan);
		outPlanText = (TextView) findViewById(R.id.outplan);

		inPlanStrokeRes = R.drawable.te_bwgraph_inplan_stroke;
		inPlanRes = R.drawable.te_bwgraph_inplan;
		outPlanStrokeRes = R.drawable.te_bwgraph_outplan_stroke;
		outPlanRes = R.drawable.te_bwgraph_outplan;

		needsScroll = true;

		// The device's date order decides whether dates read month.day or day.month.
		char[] dateFormatOrder = DateFormat.getDateFormatOrder(context);
		int indexOfM = new String(dateFormatOrder).indexOf('M');
		int indexOfD = new String(dateFormatOrder).indexOf('d');

		if (indexOfM < indexOfD) {
			dateFormat = String.format("%c.%c", 'M', 'd');
		} else {
			dateFormat = String.format("%c.%c", 'd', 'M');
		}
	}

	public final void clearGraph() {
		graphContainer.removeAllViews();
	}

	/**
	 * A value of 0 leaves the current drawable unchanged.
	 */
	public final void setPlanDrawables(int inPlan, int outPlan) {
		if (inPlan != 0) {
			inPlanRes = inPlan;
		}

		if (outPlan != 0) {
			outPlanRes = outPlan;
		}
	}

	public final void drawGraph(int from, int to, List<Long> bandwidth,
			long planLimit) {
		graphContainer.removeAllViews();
		LayoutInflater inflater;
		View v;
		exceeded = false;

		// An empty list gets a single 0 appended, which changes the caller's list; maxY is then 0,
		// but every day then takes the consumed <= 0 branch, so no division by zero is reached.
		if (bandwidth.size() == 0) {
			bandwidth.add((long) 0);
		}

		double maxY = (double) Collections.max(bandwidth);

		// set once the running total passes the limit; takes effect from the next day
		boolean overLimit = false;
		// Running total of all days so far, which is compared with planLimit.
		long planConsumed = 0;

		for (int day = from; day <= to; day++) {

			inflater = LayoutInflater.from(getContext());
			v = inflater.inflate(R.layout.te_widget_bandwidth_graph_item,
					graphContainer, false);

			TextView date = (TextView) v.findViewById(R.id.date);
			TextView amount = (TextView) v.findViewById(R.id.bandwidth);
			View inPlan = v.findViewById(R.id.inplan);
			View outPlan = v.findViewById(R.id.outplan);
			inPlan.setBackgroundResource(inPlanRes);
			outPlan.setBackgroundResource(outPlanRes);

			long consumed = 0;
			// Days past the end of the list count as 0, so a short list still draws every day in
			// the range.
			if (bandwidth.size() > day - from) {
				consumed = bandwidth.get(day - from);
			}

			planConsumed += consumed;

			date.setText(DateFormat.format(dateFormat,
					DayCalendar.getCalendarForDay(day)));

			if (consumed <= 0) {
				inPlan.setVisibility(View.GONE);
				outPlan.setVisibility(View.GONE);
				amount.setVisibility(View.GONE);
			} else {
				long outPlanAmount = 0;
				long inPlanAmount = 0;

				// A planLimit of -1 means no limit, and the whole day is drawn in plan.
				if (planLimit == -1) {
					inPlanAmount = consumed;
				} else {
					if (planLimit < planConsumed) {
						outPlanAmount = planConsumed - planLimit;
						overLimit = true;
					} else {
						outPlanAmount = 0;
					}

					// With planLimit 100 and days of 60, 50 and 30, day one is all in plan; day
					// two brings the total to 110, so 10 is out of plan and 40 in plan; by day
					// three exceeded is set, so all 30 is out of plan.
					if (!exceeded) {
						inPlanAmount = consumed - outPlanAmount;
					} else {
						outPlanAmount = consumed;
						inPlanAmount = 0;
					}
				}

				// The 0.75 factor keeps the tallest bar at three quarters of the item, and padPer
				// gives the rest to the amount label so the three weights sum to 1; with maxY 60,
				// a day with 40 in plan and 10 out gets weights of 0.5, 0.125 and 0.375.
				double inPlanPer = inPlanAmount * 0.75 / maxY;
				double outPlanPer = outPlanAmount * 0.75 / maxY;
				double padPer = 1 - inPlanPer - outPlanPer;
				LinearLayout.LayoutParams params;
				params = (LinearLayout.LayoutParams) inPlan.getLayoutParams();
				params.weight = (float) inPlanPer;
				inPlan.setLayoutParams(params);
				params = (LinearLayout.LayoutParams) outPlan.getLayoutParams();
				params.weight = (float) outPlanPer;
				outPlan.setLayoutParams(params);
				params = (LinearLayout.LayoutParams) amount.getLayoutParams();
				params.weight = (float) padPer;
				amount.setLayoutParams(params);
				amount.setText(FileSizeFormatter.formatSize(consumed));
			}

			graphContainer.addView(v);

			// exceeded is updated only after the day is drawn, so the day that crosses the limit
			// is still split.
			if (overLimit) {
				exceeded = overLimit;
			}
		}

		// Tells onPreDraw to scroll to the newest day once the new items are laid out.
		needsScroll = true;
	}

	public final void setInPlanLabel(CharSequence label, int markerIcon) {
		inPlanText.setVisibility(View.VISIBLE);
		inPlanText.setText(label);
		inPlanStrokeRes = markerIcon;
		inPlanText.setCompoundDrawablesWithIntrinsicBounds(inPlanStrokeRes, 0,
				0, 0);
	}

	public final void setOutPlanLabel(boolean show, CharSequence label) {
		outPlanText.setVisibility(show ? View.VISIBLE : View.GONE);
		outPlanText.setText(label);
		// The out-of-plan marker is always reset to the default stroke drawable.
		outPlanStrokeRes = R.drawable.te_bwgraph_outplan_stroke;
		outPlanText.setCompoundDrawablesWithIntrinsicBounds(outPlanStrokeRes,
				0, 0, 0);
	}

	@Override
	public boolean onPreDraw() {
		// Scrolling by the container's width reaches the right edge; returning true lets drawing
		// continue.
		if (needsScroll) {
			scrollView.scrollTo(graphContainer.getWidth(), 0);
			needsScroll = false;
		}

		return true;
	}
}
