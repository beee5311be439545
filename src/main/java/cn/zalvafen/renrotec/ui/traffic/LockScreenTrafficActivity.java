/*
 * Lists records loaded from LockTrafficDao and shows a summary line giving how many there are and
 * their combined size. onCreate does all the work once: it loads the records, adds up a byte
 * total, and hands the same list to AppTrafficAdapter for the ListView. It then builds the summary
 * from HTML font tags around the count and size, joined by two string resources.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.LockTrafficDao;
import renrotec.ScanRecord;

public class LockScreenTrafficActivity extends Activity {
	private TitleBar titleBar;
	private TextView totalText;
	private LockTrafficDao lockTrafficDao;
	List<ScanRecord> trafficRecords;
	private ListView trafficList;
	private AppTrafficAdapter adapter;
	private Long totalBytes = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_lock_traffic_main);
		totalText = (TextView) findViewById(R.id.total_information);
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(new FinishClickListener(LockScreenTrafficActivity.this));

		trafficRecords = new ArrayList<ScanRecord>();
		lockTrafficDao = LockTrafficDao.getInstance(LockScreenTrafficActivity.this);

		// Replaces the empty list created just above with the list returned by the DAO.
		trafficRecords = lockTrafficDao.getAllRecords();

		// Each record adds scanCount plus virusCount; for example, records (100, 20) and (30, 0)
		// give 150, which formatFileSize then turns into a readable size string.
		for (ScanRecord record : trafficRecords) {
			totalBytes += record.scanCount + record.virusCount;
		}
		String totalSize = Formatter.formatFileSize(
				LockScreenTrafficActivity.this, totalBytes);
		trafficList = (ListView) findViewById(R.id.lv_all_information);
		adapter = new AppTrafficAdapter(LockScreenTrafficActivity.this,
				trafficRecords);
		trafficList.setAdapter(adapter);

		totalText.setText(Html.fromHtml("<font color='#d5253c'>"
				+ trafficRecords.size()
				+ "</font>"
				+ getResources().getString(R.string.used_content)
				+ "<font color='#d5253c'>"
				+ totalSize
				+ "</font>"
				+ getResources().getString(R.string.traffic_two)));

		trafficList.setOnItemClickListener(new AppTrafficItemClickListener(this));

	}

}
