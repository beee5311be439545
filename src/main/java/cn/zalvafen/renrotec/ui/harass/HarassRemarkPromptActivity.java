/*
 * Shows a call pop-up for a number with its remark and ring duration, and offers to open the call
 * screen, add the number to the blacklist, or close. onCreate takes number, remark and duration
 * from the intent and then hands itself to SecurityApplication as a SuspectCallback. callBack
 * reloads the same three values from SecurityApplication's static fields, redraws, shows paging
 * arrows when countIncomingPhone is above 1, and rebinds the three buttons to listener classes, so
 * after the first callBack onClick no longer handles them.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.SuspectCallback;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.TaggedRecord;

/**
 * 通话弹屏提示
 */
public class HarassRemarkPromptActivity extends BaseActivity implements View.OnClickListener, SuspectCallback
{
	private String number;
	private String remark;
	private long duration;

	// 左右翻页按钮
	ImageView leftArrow;
	ImageView rightArrow;

	TextView contentView;
	TextView promptView;
	TextView durationView;
	CheckBox noAgainCheck;

	renrotec.BlacklistManager blackListDao;
	renrotec.PhoneAreaResolver areaResolver;
	renrotec.ContactManager2 nameManager;

	private void initViews()
	{
		leftArrow = (ImageView) findViewById(R.id.iv_remark_prompt_left);
		rightArrow = (ImageView) findViewById(R.id.iv_remark_prompt_right);
		contentView = (TextView) findViewById(R.id.tv_remark_prompt_content);
		promptView = (TextView) findViewById(R.id.tv_remark_prompt);
		durationView = (TextView) findViewById(R.id.tv_ring_duration);

		findViewById(R.id.btn_view).setOnClickListener(this);
		findViewById(R.id.btn_add_2_black).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);

		noAgainCheck = (CheckBox) findViewById(R.id.cb_no_again);
		noAgainCheck.setOnCheckedChangeListener(new RemarkPromptCheckListener(this));

		// 弹屏提示内容
		// 号码段
		String numberDesc = "<font color='#F27935'>" + number + "</font>";
		// The number is wrapped in a coloured font tag and inserted into the format string, and
		// Html.fromHtml turns that tag into coloured text.
		String contentStr = getString(R.string.remark_prompt_content, numberDesc);
		contentView.setText(Html.fromHtml(contentStr));

		// remark
		String[] remarks = remark.split(" ");
		// remark must be non-null and contain a space: "label value" shows as "label:value" with
		// the value coloured, while a remark with no space gives a one-element array and
		// remarks[1] throws.
		promptView.setText(Html.fromHtml(remarks[0] + ":" + "<font color='#F27935'>" + remarks[1] + "</font>"));

		// duration is in milliseconds: 75500 gives 75 whole seconds, so minutes 1 and seconds 15,
		// shown as "01:15"; values under 10 get a leading zero.
		long minutes = duration / 1000 / 60;
		long seconds = duration / 1000 % 60;
		String timeStr;
		String minStr = (minutes >= 10) ? String.valueOf(minutes) : "0" + minutes;
		String secStr = (seconds >= 10) ? String.valueOf(seconds) : "0" + seconds;
		timeStr = "<font color='#F27935'>" + minStr + ":" + secStr + "</font>";
		durationView.setText(Html.fromHtml(getString(R.string.ring_duration, timeStr)));
	}

	@Override
	public void callBack()
	{
		// 显示刚加入队列的号码，下一步加入黑名单的正是它
		number = SecurityApplication.phoneNumber;
		remark = SecurityApplication.phoneRemark;
		duration = SecurityApplication.phoneDuration;
		initViews();

		if (SecurityApplication.countIncomingPhone > 1)
		{
			// Both arrows start enabled; the two checks below then disable the one at an end of
			// the sequence.
			leftArrow.setImageResource(R.drawable.te_sms_left);
			rightArrow.setImageResource(R.drawable.te_sms_right);

			// 当前为序列中的第一个号码时，左翻按钮不可用
			if (SecurityApplication.clickNextPhone == 1)
			{
				leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
				rightArrow.setImageResource(R.drawable.te_sms_right);
			}

			// 当前为序列中的最后一个号码时，右翻按钮不可用
			if (SecurityApplication.clickNextPhone == SecurityApplication.suspectedPhone.size())
			{
				// clickNextPhone is a 1-based position. If it is both 1 and the last position,
				// this later block wins: the right arrow is disabled and the left one enabled.
				// Middle positions show both arrows enabled.
				rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
				leftArrow.setImageResource(R.drawable.te_sms_left);
			}

			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		} else
		// 只有一个号码
		{
			leftArrow.setVisibility(View.INVISIBLE);
			rightArrow.setVisibility(View.INVISIBLE);
		}

		// 查看
		findViewById(R.id.btn_view).setOnClickListener(new RemarkViewListener(this));

		findViewById(R.id.btn_add_2_black).setOnClickListener(new RemarkNextListener(this));

		// 关闭
		findViewById(R.id.btn_cancel).setOnClickListener(new RemarkCloseListener(this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_view:
				// After launching ACTION_CALL_BUTTON there is no break, so control falls into the
				// cancel case and the pop-up finishes as well.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL_BUTTON);
				startActivity(intent);

				// close current layer
			case R.id.btn_cancel:
				finish();
				break;

			case R.id.btn_add_2_black:

				// 添加到黑名单
				TaggedRecord model = new TaggedRecord();
				model.phoneNumber = number;
				model.blockedType = 3;
				model.attribution = areaResolver.getAreaName(number);
				model.contactName = nameManager.getContactName(number);

				// A positive result shows the success toast, exactly 0 shows the already-exists
				// toast, a negative value shows nothing; finish runs in every case.
				long result = blackListDao.addBlacklistEntry(model);
				// 提示信息
				if (result > 0)
				{
					Toast.makeText(HarassRemarkPromptActivity.this, R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
				}
				if (result == 0)
				{
					Toast.makeText(HarassRemarkPromptActivity.this, R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
				}
				finish();
				break;
		}
	}

	/*
	 * -----------------------------------------------------------
	 * lifecycle-------------------------------------------------
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.te_activity_harass_remark_prompt);

		number = getIntent().getStringExtra("number");
		remark = getIntent().getStringExtra("remark");
		// A missing duration extra defaults to 0, which displays as "00:00".
		duration = getIntent().getLongExtra("duration", 0);

		blackListDao = renrotec.BlacklistManager.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		nameManager = renrotec.ContactManager2.getInstance(this);

		initViews();

		// Registration happens only after the views are bound, so the first pop-up is drawn from
		// the intent values and later ones from callBack.
		SecurityApplication.setCallPhoneCallBack(this);
	}

}
