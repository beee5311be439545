/*
 * Compound view showing one prize: each constructor inflates the prize layout into this view,
 * onFinishInflate looks up the child views and creates the image loader, and bindDetail fills in
 * the name and loads the picture. bindDetail uses the fields set in onFinishInflate, so they must
 * be set before it is called.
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

public class PrizeView extends LinearLayout {

	private TextView prizeGrade;
	private TextView prizeName;
	private TextView detailName;
	private ImageView detailPic;

	private PrizeDetail prizeDetail;

	/**
	 * Image loader created from the context in onFinishInflate; bindDetail uses it to put the
	 * prize picture into detailPic.
	 */
	private FinalBitmap bitmap;
	private Context context;

	public PrizeView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.prize_view_layout, this,
				true);
	}

	public PrizeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.prize_view_layout, this,
				true);
	}

	@SuppressLint("NewApi")
	public PrizeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.prize_view_layout, this,
				true);
	}

	public final void bindDetail(PrizeDetail detail) {
		this.prizeDetail = detail;
		// A null detail is stored and nothing else changes, so the previous name and picture stay
		// on screen.
		if (prizeDetail == null) {
			return;
		}

		if (this.prizeDetail != null) {
			// Requires getPrize() to be non-null, since the name is read from the nested prize.
			detailName.setText(this.prizeDetail.getPrize().getPrizeName());
			bitmap.display(detailPic, this.prizeDetail.getPrizePic());
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		prizeGrade = (TextView) this.findViewById(R.id.prize_grade);
		prizeName = (TextView) this.findViewById(R.id.prize_name);
		detailName = (TextView) this.findViewById(R.id.detail_name);
		detailPic = (ImageView) this.findViewById(R.id.detail_pic);
		bitmap = FinalBitmap.create(context);
	}

}
