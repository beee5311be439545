/*
 * Sends a text the user writes as SMS to one or more comma-separated numbers. Numbers are typed in
 * or come back from SharedPickContactsActivity, and onActivityResult appends them to the number
 * field. On submit, each number is stripped of +86, spaces and dashes and must pass isValidPhone.
 * Messages go out number by number, so the first invalid number stops the loop after the earlier
 * numbers have already been sent.
 */
package cn.zalvafen.renrotec.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renrotec.DeviceInfo;

public class SharedActivity extends Activity implements OnClickListener
{
	private EditText contentEdit, numberEdit;

	private Resources resources;
	
	private SmsManager smsManager = SmsManager.getDefault();
	
	private void initViews()
	{
		TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(resources.getString(R.string.shared_str));
		titleBar.setLeftButtonShow(this);
		findViewById(R.id.btn_select_contact).setOnClickListener(this);
		findViewById(R.id.btn_share_submit).setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.et_shared_content);
		numberEdit = (EditText) findViewById(R.id.et_shared_num);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.te_shared);
		resources = this.getResources();
		initViews();
	}

	/**
	 * PATTERN 正则表达式筛选正常手机号码
	 */
	public static boolean isValidPhone(String input) {
	 	// Accepts exactly 11 digits that begin 13, 14, 15 or 18. An 11-digit number starting with
	 	// 17 fails, as does any 10- or 12-digit string. The pattern is compiled again on every
	 	// call.
	 	final String PHONE_PATTERN = "^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9]))\\d{8}$";
	 	final Pattern PHONE_REGEXP = Pattern.compile(PHONE_PATTERN);
		final Matcher matcher = PHONE_REGEXP.matcher(input);
		return matcher.matches();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			StringBuilder nums = new StringBuilder();
			// The picker returns its numbers as a string list under the "data" key.
			ArrayList<String> numList = data.getStringArrayListExtra("data");
			if (numList != null)
			{
				for (String number : numList)
				{
					nums.append(number).append(",");
				}
				// Drops the trailing comma: for picks a and b the builder holds "a,b," and str
				// becomes "a,b". The picker returns only when at least one contact is ticked, so
				// the builder is never empty here.
				String str = nums.substring(0, nums.length() - 1);
				String text = numberEdit.getText().toString();
				// Existing text is trimmed and kept, and new numbers follow it after a comma, so
				// "x" plus picks "a,b" becomes "x,a,b".
				if (text != null && text.trim().length() != 0)
				{
					text = text.trim();
				}

				if (text != null && text.length() > 0)
				{
					numberEdit.setText(text + "," + str);
				} else
				{
					numberEdit.setText(str);
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tb_leftbtn:
			finish();
			break;

		case R.id.btn_select_contact:
			Intent intent = new Intent(this, SharedPickContactsActivity.class);
			startActivityForResult(intent, 0);
			break;

		// A null SIM subscriber id is treated as no SIM card, and nothing is sent.
		case R.id.btn_share_submit:
			// 短信分享
			if (DeviceInfo.getSimSubscriberId(this) != null)
			{
				String numbers = numberEdit.getText().toString();
				if (numbers == null || "".equals(numbers.trim()))
				{
					Toast.makeText(this, R.string.enter_share_numbers,
							Toast.LENGTH_SHORT).show();
				} else
				{
					String content = contentEdit.getText().toString();
					// split drops trailing empty items, so "a,b," gives two numbers. An empty item
					// in the middle, as in "a,,b", fails isValidPhone.
					String[] numArr = numbers.split(",");
					boolean isSend = false;
					for (String number : numArr)
					{
						number = number.replace("+86", "").replace(" ", "")
								.replace("-", "");
						if (isValidPhone(number))
						{
							if (content != null)
							{
								isSend = true;
								// divideMessage splits content longer than one SMS into parts.
								// Each part is sent separately with null sent and delivery
								// intents, so no result is reported back.
								ArrayList<String> smsMsg = smsManager
										.divideMessage(content);
								for (String string : smsMsg)
								{
									smsManager.sendTextMessage(number, null,
											string, null, null);
								}
							}
						} else
						{
							Toast.makeText(SharedActivity.this,
									R.string.enter_available_number,
									Toast.LENGTH_SHORT).show();
							// Returning here skips finish(), so the screen stays open with its
							// text intact.
							return;
						}
					}
					// The success toast needs at least one number sent, and finish() follows
					// either way.
					if (isSend)
					{
						Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
					}
					finish();
				}
			} else
			{
				Toast.makeText(this, R.string.no_sim_card, Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}
}
