/*
 * Shows two list sections, memory and boot, whose header buttons show or hide their lists through
 * onClick; onCreate gives the memory list an inflated footer view.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;

public class SystemOptimizeActivity extends Activity implements View.OnClickListener{
	private ListView memoryList;
	private Button titleButton;
	private ListView bootList;
	private Button bootButton;
	private RubbishItemAdapter adapter;
	View footerView;

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.btn_title:
			// isShown also requires every ancestor to be visible, so a list inside a hidden parent
			// counts as not shown and is made visible.
			if (memoryList.isShown()) {
				memoryList.setVisibility(View.GONE);
		    } else {
		        memoryList.setVisibility(View.VISIBLE);
		    }
			break;
		case R.id.tn_boot_self:
			if (bootList.isShown()) {
				bootList.setVisibility(View.GONE);
		    } else {
		        bootList.setVisibility(View.VISIBLE);
		    }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_system_optimize);
		memoryList = (ListView) findViewById(R.id.lv_memory);
		bootList = (ListView) findViewById(R.id.lv_boot_self);
		
		titleButton = (Button) findViewById(R.id.btn_title);
		
		bootButton = (Button) findViewById(R.id.tn_boot_self);
		titleButton.setOnClickListener(this);
		bootButton.setOnClickListener(this);
		// Inflated with a null root, so the footer layout's root layout params are not applied. It
		// is added before setAdapter, which older platform versions require for footers.
		footerView = LayoutInflater.from(this).inflate(R.layout.te_system_optimize_footer, null);
		memoryList.addFooterView(footerView);
		memoryList.setAdapter(adapter);

	}

}
