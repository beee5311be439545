/*
 * Lets the user set a second phone number, showing the one saved on the device first. On commit,
 * passValidate() trims the field into secondPhoneNumber, and a worker thread sends it as JSON
 * together with the current user id. The thread never touches the UI; it posts SUCCESS or FAIL to
 * handler, which closes the wait dialog and shows a toast. secondPhoneNumber is shared by these
 * three steps, and it is written to preferences only after a SUCCESS message.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.SJZHRequest;
import cn.com.veltavia.renrotec.server.SjzhService;

import com.google.gson.Gson;

public class SJZHFragment extends Fragment {

	/**
	 * Message codes passed from the worker thread to handler through msg.what.
	 */
	public static final int SUCCESS = 0;
	public static final int FAIL = -1;
	private EditText editTextPhoneNumber;
	private Button btnCommit;
	private String sjzhnumber;//从本地取出的第二号码
	String secondPhoneNumber;//获取到的第二号码
	/**
	 * Opened in onCreateView and written by handler, so it must exist before any commit can
	 * finish.
	 */
	SharedPreferences sp;
	ProgressDialog waitDialog;
	Context mContext;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		sp = getActivity().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		sjzhnumber = sp.getString("sjzhnumber", "");
		// The dialog cannot be cancelled by the user, so every path after show() must dismiss it:
		// the failed-validation branch, FAIL or SUCCESS.
		waitDialog = new ProgressDialog(mContext);
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.setTitle("提示");
		waitDialog.setMessage("正在设置第二号码...");
		waitDialog.setIcon(R.drawable.ic_launcher);
		waitDialog.setIndeterminate(false);
		waitDialog.setCancelable(false);
		return inflater.inflate(R.layout.fragment_setting_sjzh, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		editTextPhoneNumber = (EditText) view.findViewById(R.id.edittext_sjzh_phone_number);
		// Shows the stored number, or leaves the field empty if none has been saved yet.
		editTextPhoneNumber.setText(sjzhnumber);
		btnCommit  = (Button) view.findViewById(R.id.btn_sjzh_commit);
		btnCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is shown before validation runs, so the else branch below has to
				// dismiss it again.
				waitDialog.show();
				if (passValidate()) {	
					Thread commitThread = new Thread(new Runnable() {
						
						@Override
						public void run() {
							SJZHRequest sjzhr = new SJZHRequest();
							sjzhr.id = SecretApplication.currentUserId;
							// The worker thread reads the value passValidate() set on the UI
							// thread just before start().
							sjzhr.second_phone = secondPhoneNumber;
							String json = new Gson().toJson(sjzhr);
							SjzhService sjzhs = new SjzhService();
							// Only a response code of 0 counts as success; any other code is
							// reported as FAIL.
							if (sjzhs.commit2(json).code == 0) {
								handler.sendEmptyMessage(SUCCESS);
							} else {
								handler.sendEmptyMessage(FAIL);
							}
						}
					},"commit_second_phone");
					commitThread.start();
				} else {
					waitDialog.dismiss();
					Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
				}
			}
			
		});
	}
	
	/**
	 * Handler() binds to the looper of the thread that builds the fragment, so toasts and dialog
	 * calls here run on that thread, not on the worker.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FAIL:
				waitDialog.dismiss();
				Toast.makeText(mContext, "设置第二号码失败！", Toast.LENGTH_SHORT).show();
				break;
			case SUCCESS:
				waitDialog.dismiss();
				Toast.makeText(mContext, "设置第二号码成功！", Toast.LENGTH_SHORT).show();
				// Saving only on success means a failed attempt keeps the previous number, and
				// that number is what the field shows next time.
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("sjzhnumber", secondPhoneNumber);
				editor.commit();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
		
	};
	protected boolean passValidate() {
		secondPhoneNumber = "";
		secondPhoneNumber = editTextPhoneNumber.getText().toString().trim();
		// Whitespace-only input fails, since trim turns "   " into "", length 0.
		if (secondPhoneNumber != null && secondPhoneNumber.length() != 0) {
			return true;
		}
		return false;
	}
}
