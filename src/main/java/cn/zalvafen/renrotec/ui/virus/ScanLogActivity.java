/*
 * Shows the stored scan records from VirusManager in a list and lets a tap mark one record. The
 * title bar's left and right buttons get FinishClickListener2 and ClearLogClickListener. logCount
 * holds the number of records loaded in onCreate.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.ScanRecord;
import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

public class ScanLogActivity extends Activity implements OnItemClickListener {
	private TitleBar titleBar;
	ListView logListView;
	/** 日志列表 */
	List<ScanRecord> scanLogs;
	boolean selectMode = false;
	private VirusManager virusManager;
	private ScanLogAdapter logAdapter;
	boolean clearDialogShowing;
	/** 日志条数 */
	int logCount;
	TextView resultText;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.te_virus_scanlog);
		logListView = (ListView) this.findViewById(R.id.lv);
		titleBar = (TitleBar) this.findViewById(R.id.tb);
		virusManager = new VirusManager(this);
		scanLogs = virusManager.getRecords();
		logCount = scanLogs.size();
		titleBar.setLeftButtonShow(leftListener);
		titleBar.setRightButtonClearShow(null, rightListener);
		logAdapter= new ScanLogAdapter(this, scanLogs);
		logListView.setAdapter(logAdapter);
		logListView.setOnItemClickListener(this);
	}
	
	/**
	 * Keeps at most one record disabled. Tapping an enabled record disables it and enables all the
	 * others; tapping the disabled one enables all. For example, with records A, B and C, tapping
	 * B leaves only B disabled, and tapping B again enables all three.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(scanLogs.get(position).enabled){
			scanLogs.get(position).enabled=false;
			for(int i=0;i<scanLogs.size();i++){
				if(i!=position){
					scanLogs.get(i).enabled=true;
				}
			}
		}else{
			for(int i=0;i<scanLogs.size();i++){
				scanLogs.get(i).enabled=true;
			}
		}
		
		logAdapter.notifyDataSetChanged();
	}
	
	View.OnClickListener leftListener = new FinishClickListener2(this);
	View.OnClickListener rightListener = new ClearLogClickListener(
			this);
}
