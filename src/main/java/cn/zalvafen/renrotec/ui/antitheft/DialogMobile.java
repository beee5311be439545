/*
 * Activity laid out as a dialog for entering the helper mobile number. onCreate inflates the
 * number form into the dialog frame's container. The contact icon starts ContactsActivity for
 * result with request code 10 and "isAntitheft" set, and the "number" extra it returns fills the
 * field. The OK button rejects an empty or invalid number with a toast and leaves the dialog open.
 * A valid number is saved through setHelperNumber, confirmed with a toast, and then falls through
 * to the cancel branch, which finishes.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.ui.cloudanalysis.ContactsActivity;

import renrotec.PhoneNumberValidator;

public class DialogMobile extends Activity implements View.OnClickListener {

	private ImageView contactPicker = null;
	private EditText editText = null;

	private Button ok = null;
	private Button cancle = null;

	private LinearLayout container = null;
	private AntitheftManager antitheftManager;

	public static byte[] emptyBytes = new byte[0];

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code must match the 10 used in onClick. A null data Intent, such as when the
		// picker finishes without a result, leaves the field unchanged.
		if (requestCode == 10 && null != data) {
			String number = data.getStringExtra("number");
			editText.setText(number);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pf_mobile_contact:
			Intent intent = new Intent(getApplicationContext(),
					ContactsActivity.class);
			intent.putExtra("isAntitheft", true);
			startActivityForResult(intent, 10);
			break;

		case R.id.btn_left:
			String mobile = editText.getText().toString();

			// Both failure branches break before the finish below, so the dialog stays open for
			// the user to correct the number.
			if (mobile.isEmpty()) {
				Toast.makeText(this,
						R.string.antitheftsettingguidecontent3j,
						Toast.LENGTH_SHORT).show();
				break;
			} else if (!PhoneNumberValidator.isMobileNumber(mobile)) {
				Toast.makeText(this,
						R.string.antitheftsettingguidecontent3i,
						Toast.LENGTH_SHORT).show();
				break;
			} else {
				// This reads the field again rather than reusing mobile. Both come from the same
				// EditText within one click.
				antitheftManager.setHelperNumber(editText.getText().toString());
				Toast.makeText(this,
						R.string.antitheftsettingguidecontent3a1,
						Toast.LENGTH_SHORT).show();
			}
			// 保存成功后继续执行下面的关闭
        case R.id.btn_middle:
			finish();
			break;
		default:
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_dialog_factory);
		container = (LinearLayout) findViewById(R.id.dialog_factory_content);
		TextView title = (TextView) findViewById(R.id.dialog_factory_title);
		title.setText(getString(R.string.antitheft_setting_mobile));
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.te_layout_antitheft_setting_mobile,
				null);
		contactPicker = (ImageView) v.findViewById(R.id.tv_pf_mobile_contact);
		editText = (EditText) v.findViewById(R.id.pf_mobile);
		// The OK and cancel buttons come from the dialog frame layout itself, while the picker
		// icon and the field come from the inflated form v.
		ok = (Button) findViewById(R.id.btn_left);
		cancle = (Button) findViewById(R.id.btn_middle);
		// The container is emptied first, so only the number form is shown in it.
		container.removeAllViews();
		container.addView(v);

		antitheftManager = AntitheftManager.getInstanse(this);

		contactPicker.setOnClickListener(this);
		ok.setOnClickListener(this);
		cancle.setOnClickListener(this);

	}
}
