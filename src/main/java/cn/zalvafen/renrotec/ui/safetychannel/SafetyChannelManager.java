package cn.zalvafen.renrotec.ui.safetychannel;

import android.os.Bundle;
import android.view.View;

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
	        titleBar.setLeftButtonListener(tabClickListener);
	        
		    //设置标题栏不显示
	        setTitleBarVisible(false);
	        
	        //设置内容区域没有Margin
	        setContentMarginEnabled(false);
	        
	        addRadioButtons();
	        
	        selectTab(0);
	    }
	    

}
