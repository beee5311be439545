/*
 * Compound view for one winning record: the constructors inflate the record layout into this view,
 * onFinishInflate finds the time, name and picture views and creates the image loader, and bind
 * fills them from a time string and a prize detail. bind relies on the fields set in
 * onFinishInflate.
 */
package cn.com.veltavia.renrotec.turntable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.turntable.bean.PrizeDetail;

import net.tsz.afinal.FinalBitmap;

public class RecordView extends LinearLayout {

	private TextView prizeTime;
	private TextView prizeName;
	private ImageView detailPic;
	private PrizeDetail prizeDetail;
	private String time;

	private FinalBitmap bitmap;
	private Context context;

	public RecordView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater
				.from(context)
				.inflate(R.layout.prize_record_view_layout, this, true);
	}

	public RecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater
				.from(context)
				.inflate(R.layout.prize_record_view_layout, this, true);
	}

	@SuppressLint("NewApi")
	public RecordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater
				.from(context)
				.inflate(R.layout.prize_record_view_layout, this, true);
	}

	/**
	 * Time and detail are stored even when the detail is null; in that case nothing is drawn and
	 * the old contents remain.
	 */
	public final void bind(String time, PrizeDetail detail) {
		this.time = time;
		this.prizeDetail = detail;
		if (prizeDetail == null) {
			return;
		}

		if (this.prizeDetail != null) {
			prizeTime.setText(this.time);
			// Requires the detail's nested prize to be present, as the name is read from it.
			prizeName.setText(this.prizeDetail.getPrize().getPrizeName());
			bitmap.display(detailPic, this.prizeDetail.getPrizePic());
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		prizeTime = (TextView) this.findViewById(R.id.prize_time);
		// The name field is bound to the detail_name view id.
		prizeName = (TextView) this.findViewById(R.id.detail_name);
		detailPic = (ImageView) this.findViewById(R.id.detail_pic);
		bitmap = FinalBitmap.create(context);
	}

}
