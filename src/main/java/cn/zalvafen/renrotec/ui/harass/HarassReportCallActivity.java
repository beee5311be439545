/*
 * Lists call records loaded on a background thread, lets the user give a number a remark that is
 * saved locally and reported to the cloud service, and adds numbers to the blacklist. onCreate
 * creates the helper instances, then initViews shows a progress dialog that cannot be cancelled,
 * and loadCalls starts ReportLoadThread; dismissProgress is how that dialog is hidden. The handler
 * and the listener, thread and callback classes all receive this activity, and the remark dialog
 * fields are not assigned in this file.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import cn.zalvafen.renrotec.pandora.PandoraInfo;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

import renrotec.UsageStats;

import org.json.JSONException;

/**
 * 通话记录列表
 */
@SuppressLint("SimpleDateFormat")
public class HarassReportCallActivity extends BaseActivity implements View.OnClickListener
{

	// add contact
	DialogFactory dialog;

	/**
	 * 通话数据
	 */
	// callList
	ListView callList;
	CallReportAdapter adapter;
	List<PandoraInfo> calls;

	renrotec.CallLogHelper callLogManager;
	renrotec.RecordStore remarkManager;
	LayoutInflater inflater;

	private ProgressDialog progressDialog;
	private renrotec.BlacklistManager blackListDao;
	renrotec.BlacklistRepository whiteManager;
	private renrotec.PhoneAreaResolver areaResolver;

	/**
	 * UI事件处理类
	 */
	Handler handler = new ReportCallHandler(this);

	RadioGroup radioGroup;
	RadioButton radioOne;
	RadioButton radioTwo;
	RadioButton radioThree;
	RadioButton radioFour;
	CheckBox addCheck;
	Button okButton;
	Button cancelButton;

	View remarkDialogView;
	TextView titleText;

	/**
	 * 异步数据读取
	 */
	private void loadCalls()
	{
		// 启动数据读取线程
		new ReportLoadThread(this).start();
		// The item click listener is attached right after the loading thread starts, in the same
		// call.
		callList.setOnItemClickListener(new ReportItemClickListener(this));
	}

	/**
	 * 添加手机号码到黑名单
	 */
	final void addToBlackList(String number)
	{

		// 获取要添加的号码的model
		TaggedRecord entry = blackListDao.getBlacklistEntry(number);

		// An existing entry is switched to blocked type 3 and updated, so this path never inserts
		// a second row for a number already found by getBlacklistEntry.
		long result = 0;
		// 该条目无记录，新另存model，并添加进blackList数据库
		if (entry == null)
		{
			TaggedRecord model = new TaggedRecord();
			model.phoneNumber = number;
			model.attribution = areaResolver.getAreaName(number);
			model.blockedType = 3;
			result = blackListDao.addBlacklistEntry(model);
		} else
		{
			entry.blockedType = 3;
			result = blackListDao.updateBlacklistEntry(entry);
		}

		// 提示用户添加成功
		if (result > 0)
		{
			Toast.makeText(this, R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
		}
		// Exactly 0 shows the already-exists toast and a positive result the success toast; a
		// negative result shows neither.
		if (result == 0)
		{
			Toast.makeText(this, R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * A new record is inserted with synced 0; an existing record with a different remark is
	 * updated and keeps its stored synced value; the same remark returns early with no write and
	 * no toast.
	 */
	final void saveRemark(String number, int remarkIndex)
	{
		// save remark local
		PandoraCounter model = remarkManager.findByNumber(number);
		// An unchanged remark returns early without writing or showing a toast. synced is
		// initialised only on insert.
		long result = 0;

		if (model == null)
		{
			model = new PandoraCounter();
			model.number = number;
			model.remarkType = remarkIndex;
			model.synced = 0;
			result = remarkManager.insert(model);
		} else if (model.remarkType == remarkIndex)
		{
			// the same remark, neednt update; just return
			return;
		} else
		{
			model.number = number;
			model.remarkType = remarkIndex;
			result = remarkManager.update(model);
		}

		if (result > 0)
		{
			Toast.makeText(this, R.string.number_remark_success, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 初始化View
	 */
	private void initViews()
	{

		Resources res = getResources();
		// title初始化
		TitleBar tb = (TitleBar) findViewById(R.id.tb);
		tb.setTitle(res.getString(R.string.market_call));
		tb.setLeftButtonShow(new ReportCloseListener(this));
		tb.setRightButtonHide();

		// callRecordList
		callList = (ListView) findViewById(R.id.lv_call_list);

		// 初始化进进度条
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.waiting));
		// Not cancellable, so the back key cannot hide it; it stays until dismissProgress runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 反馈号码类型
	 */
	final void reportRemark(String number, int index)
	{
		renrotec.QueryRequest request = new renrotec.QueryRequest(number, index, null);

		try
		{
			// report spam
			renrotec.CloudService.getInstance(this).reportSpam(this, request, new ReportRemarkCallback(this, number));
		} catch (JSONException e)
		{
			// If building the report throws JSONException, the trace is printed and reportSpam is
			// not reached, so ReportRemarkCallback never runs for that number.
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏progressDialog
	 */
	final void dismissProgress()
	{
		// The null and isShowing checks let this be called when the dialog was never shown or is
		// already dismissed.
		if (null != progressDialog && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * OnClickListener onclick event
	 */
	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		}
	}

	/*
	 * ---------------------------------------------- life
	 * cycle------------------------------------------------
	 */
	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		UsageStats.getInstance(this).record202();

		// 加载View
		setContentView(R.layout.te_activity_report_call);

		// 初始化对象
		callLogManager = renrotec.CallLogHelper.getInstance(this);
		remarkManager = renrotec.RecordStore.getInstance(this);
		inflater = getLayoutInflater();
		blackListDao = renrotec.BlacklistManager.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		whiteManager = renrotec.BlacklistRepository.getInstance(this);

		// 初始化View
		initViews();

		// loadCalls runs after initViews because it sets a listener on callList, which initViews
		// assigns.
		loadCalls();
	}

}
