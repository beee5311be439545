/*
 * Collects a feedback question and an optional email and sends them through the cloud service.
 * onClick checks, in order, that the network is available, that the question is not empty, and
 * then the email format, but only when an email was typed. The first failed check shows a toast
 * and stops. When all checks pass, it shows non-cancelable progress dialog 1 and passes a callback
 * object holding this activity to the submit call.
 */
package cn.zalvafen.renrotec.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

import renrotec.CloudService;

import org.json.JSONException;

public class FeedbackActivity extends Activity implements OnClickListener {

	private ButtonAll submitButton;
	private EditText questionInput;
	private EditText emailInput;
	private TitleBar titleBar;

	private String emailPattern = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

	private void initViews() {
		this.submitButton = (ButtonAll) findViewById(R.id.btn_feedback_submit);
		this.submitButton.setOnClickListener(this);
		this.submitButton.setTitle(getResources().getString(R.string.btn_submit_label));

		this.questionInput = (EditText) findViewById(R.id.et_feedback_question);
		this.emailInput = (EditText) findViewById(R.id.et_feedback_email);

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(getResources().getString(R.string.call_back));
		titleBar.setLeftButtonShow(new FeedbackCloseListener(this));

	}

	/**
	 * Null counts as valid; onClick treats an empty field as no email and skips this check.
	 */
	public boolean isValidEmail(String email) {
		if (email == null)
			return true;

		return email.matches(emailPattern);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_feedback_submit:
			if (!CloudService.isNetworkAvailable(this)) {
				Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
				return;
			}

			String question = this.questionInput.getText().toString();
			if (question == null || "".equals(question)) {
				Toast.makeText(this, R.string.feedback_question_hint, Toast.LENGTH_SHORT).show();
				return;
			}

			String email = this.emailInput.getText().toString();
			if ((email != null && !"".equals(email)) && !isValidEmail(email)) {

				Toast.makeText(this, R.string.wrong_email, Toast.LENGTH_SHORT).show();
				return;
			}

			showDialog(1);
			try {
				CloudService.getInstance(this).submitFeedback(this, question, email,
						new FeedbackResultCallback(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_feedback);
		initViews();
	};

	/**
	 * Id 1 is the submit-loading dialog; any other id uses the platform default.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			ProgressDialog progressDialog = new ProgressDialog(FeedbackActivity.this);
			progressDialog.setMessage(getResources().getString(R.string.submit_loading));
			progressDialog.setCancelable(false);
			dialog = progressDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

}
