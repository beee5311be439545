/*
 * A tabbed screen with two tabs: the public safety news list (SafetyChannelActivity) and the
 * private subscription list (SubSafetyChannelActivity). onCreate wires the left button to
 * ManagerCloseClickListener, hides the title bar and removes the content margin.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.veltavia.renrotec.R;

import com.generic.ui.widgets.BaseTabTitleBar;

/**
 * 安全通道标签页管理类
 */
public class SafetyChannelManager extends BaseTabTitleBar {
	
	//标签栏左侧事件监听
		View.OnClickListener tabClickListener = new ManagerCloseClickListener(this);
		
		/** Called when the activity is first created. */
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
		    //设置左侧按钮（返回按钮）
	        titleBar.showLeftButton(tabClickListener);
	        
		    //设置标题栏不显示
	        setTitleBarVisible(false);
	        
	        //设置内容区域没有Margin
	        setContentMarginEnabled(false);
	        
	        //安全资讯与私人订制两个标签
	        addTab(getString(R.string.Safety_Channel), new Intent(this, SafetyChannelActivity.class));
	        addTab(getString(R.string.Safety_Channel_Private), new Intent(this, SubSafetyChannelActivity.class));
	        
	        // Called after both addTab calls so that a button exists for each tab.
	        addRadioButtons();
	        
	        // Opens the public news tab first.
	        selectTab(0);
	    }
	    

}
