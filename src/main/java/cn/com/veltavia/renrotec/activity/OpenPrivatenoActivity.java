/*
 * Lets the user choose one number from a server-supplied list and submit it as an order. onCreate
 * binds the views, then initData starts an asynchronous list request and initListener shows the
 * user's own number and wires the grid and the apply button. When the list arrives, splits is
 * replaced and the grid is rebuilt from it, so grid positions index straight into splits. A tap
 * copies the formatted number into tv_show_selected_privateno. The apply button strips that text
 * back to digits into selected_privateno, and buyVirtualNo sends the order, reports the result and
 * moves on to MarkerSettingActivity.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.file.MessageBuilder;
import cn.com.veltavia.renrotec.file.XmlConfig;
import cn.com.veltavia.renrotec.server.HttpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

@SuppressLint("ResourceAsColor")
public class OpenPrivatenoActivity extends Activity {
	private TextView tv_show_my_tel_no;
	public  TextView tv_show_selected_privateno;
	/**
	 * Static, so it is shared by every instance; it is only written by the apply button, and
	 * buyVirtualNo reads it both when building the request and when checking the reply.
	 */
	public  static String selected_privateno;
	private GridView gv_select_privateno;
	/**
	 * Raw numbers, one per grid cell, replaced wholesale by the list response; each entry is read
	 * by fixed 0–3, 3–7 and 7–11 substrings, so it must be at least eleven characters and anything
	 * beyond the eleventh is not shown.
	 */
	String[] splits={"","","","",""};
	public ArrayList<Object>arrayList;
	private Button apply_for_virtualno;
	protected static final String TAG = "OpenPrivatenoActivity";
	private static final Context context = null;
	private String createXmlAccept;
	String sVirNo;
	/**
	 * Shared by both grid listeners and flipped on every successful selection, so consecutive
	 * picks alternate the selected text between bold and sans-serif.
	 */
	Boolean flag=false;
//初始化Adapter
	final void makeItemAdapted(){  
	    // Each number becomes one map keyed "ItemText_openvirtualno", the same key the
	    // SimpleAdapter binds to the cell's text view, and cells come out in the order of splits.
	    List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();  
	    for(int i=0;i<splits.length;i++){
			   String num1=splits[i].substring(0,3);
			   String num2=splits[i].substring(3,7);
			   String num3=splits[i].substring(7,11);
		   // Groups the digits 3-4-4 with spaces, e.g. "13812345678" becomes "138 1234 5678".
		   String bu=new String(new StringBuffer().append(num1).append(" ").append(num2).append(" ").append(num3));
	        Map<String, String> map = new HashMap<String, String>();  
	        map.put("ItemText_openvirtualno", bu);
	        dataList.add(map);  
	    }     
	    //生成适配器的Item和动态数组对应的元素  
	    SimpleAdapter saImageItems = new SimpleAdapter(this, dataList,  
	    		R.layout.gv_item_openvirtualno, // ListItem 的XML实现  
	    		//动态数组与ImageItem对应的子项          
	        new String[] {"ItemText_openvirtualno"},   
	        new int[] {R.id.ItemText_openvirtualno});
	    //添加并且显示  
	    gv_select_privateno.setAdapter(saImageItems);  
	}
	 final void buyVirtualNo(){
		 MessageBuilder tx1 = new MessageBuilder() ;
		 
		// Blocks the request when nothing has been chosen; the empty case arises when the apply
		// button is pressed before any grid item is tapped.
		if(selected_privateno==null||selected_privateno.equals("")){
			Toast.makeText(getApplicationContext(), "选择的号码不能为null", Toast.LENGTH_SHORT).show();
		}else{
			// The request is built from a fixed first argument and the digits-only number, and is
			// sent as the single query parameter "xazs".
			createXmlAccept = tx1.buildVirNoRequest("001",selected_privateno);
			System.out.println(createXmlAccept+"%%%%%%%%%%%%%%%%");
			FinalHttp fh = new FinalHttp();
			AjaxParams params = new AjaxParams(); 
			params.put("xazs", createXmlAccept);
			// The GET returns immediately; the result arrives later in one of the two callbacks,
			// so the activity stays on screen until onSuccess finishes it.
			fh.get(HttpService.baseUrl() + "fuhao/accept", params, new AjaxCallBack<Object>() {
				@Override 
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					t.printStackTrace();
					System.out.println("订购号码防火墙业务失败！");
					System.out.println(strMsg.toString() + "&&&&&&&&&&" + errorNo);
				}
				
				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);
					System.out.println("订购号码防火墙业务成功！");

					Log.d(TAG, "Http return:" + t.toString());
					System.out.println(t.toString());
					// The reply body is parsed as a string into XmlConfig, and the granted number
					// is then read back by key.
					XmlConfig.parse((String) t);
					sVirNo = XmlConfig.get("VirNo");//已订的副号
					System.out.println("sVirNo:"+sVirNo);
					// The null check comes first so equals is never called on a missing value; any
					// other result, including null, takes the failure message, which still shows
					// whatever sVirNo holds.
					if(sVirNo!=null&&sVirNo.equals(selected_privateno)){
						Toast.makeText(getApplicationContext(),"选号成功，您的副号为:"+sVirNo, Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(getApplicationContext(),"抱歉，您30天内重复退订了该副号业务，选号失败,默认使用您原来的副号:"+sVirNo, Toast.LENGTH_LONG).show();
					}
					// Runs for both outcomes, so any successful HTTP reply leads to
					// MarkerSettingActivity, and finish removes this screen from the back stack.
					Intent intent=new Intent(OpenPrivatenoActivity.this,MarkerSettingActivity.class);
					startActivity(intent);
					finish();
				}
		 });
		}
	}
	
	
	
	public void getNumberList(){
		MessageBuilder tx6 = new MessageBuilder() ;
		// The list request takes no input from the user.
		String create_get_yourNo = tx6.buildVirNoAreaRequest();
	
		System.out.println(create_get_yourNo+"%%%%%%%%%%%%%%%%");
		System.out.println("====打印到此了。。。。。。。####");
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams(); 
		params.put("xazs", create_get_yourNo);
		fh.get(HttpService.baseUrl() + "fuhao/get_number_list", params, new AjaxCallBack<Object>() {
			@Override 
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				t.printStackTrace();
				System.out.println("获取业务选号清单失败！");
				Toast.makeText(getApplicationContext(), "获取选号清单失败！", Toast.LENGTH_SHORT).show();
				System.out.println(strMsg.toString() + "&&&&&&&&&&" + errorNo);
			}
			
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				System.out.println("获取业务选号清单成功！");

				Log.d(TAG, "Http return:" + t.toString());
				System.out.println(t.toString());
				XmlConfig.parse((String) t);
				String sVirNos = XmlConfig.get("VirNos");//可选的副号列表
				System.out.println("sVirN.os:"+sVirNos);
				
				// The pipe must be escaped because split takes a regular expression;
				// "13812345678|13987654321" yields two entries, and the grid gets one cell for
				// each.
				splits = sVirNos.split("\\|");
				
				// Rebuilding the adapter here keeps the grid and splits in step, since the
				// listeners look up the tapped position in splits.
				makeItemAdapted();
				}
	 });
	}
	public void initData() {
		getNumberList();
	}

public void initListener() { 
	
	/** 显示主卡号码 */
		String yournumne = SecretApplication.phoneNumber;
	   // The stored phone number must be at least eleven characters; it is shown grouped with
	   // hyphens, e.g. "138-1234-5678".
	   String number1=yournumne.substring(0,3);
	   String number2=yournumne.substring(3,7);
	   String number3=yournumne.substring(7,11);
	   String number=new String(new StringBuffer().append(number1).append("-").append(number2).append("-").append(number3));
	   tv_show_my_tel_no.setText(number);
	

	/**
	 *    GridView事件监听，每个Item的监听。
	 */
	gv_select_privateno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@SuppressLint("ResourceAsColor")
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Both branches show the same number and differ only in typeface and in which way they
			// flip flag.
			if(!flag){
				String selecte = splits[position];
				tv_show_selected_privateno.setText("");
				if(!selecte.equals(null)&&selecte!=""){
					tv_show_selected_privateno.getPaint().setTypeface(Typeface.DEFAULT_BOLD);	
					String number1=selecte.substring(0,3);
				   String number2=selecte.substring(3,7);
				   String number3=selecte.substring(7,11);
				   // This listener joins the groups with hyphens, while the click listener below
				   // uses spaces; both forms are stripped again when the number is submitted.
				   String selecte_no=new String(new StringBuffer().append(number1).append("-").append(number2).append("-").append(number3));
				  
					tv_show_selected_privateno.setText(selecte_no);	
					flag=true;
				}else{
					Log.i("OpenPrivateActivity", "列表item为空");
				}
			}else {
				String selecte = splits[position];
				tv_show_selected_privateno.setText("");
				if(!selecte.equals(null)&&selecte!=""){
					tv_show_selected_privateno.getPaint().setTypeface(Typeface.SANS_SERIF);
				String number1=selecte.substring(0,3);
				String number2=selecte.substring(3,7);
				String number3=selecte.substring(7,11);
				String selecte_no=new String(new StringBuffer().append(number1).append("-").append(number2).append("-").append(number3));
				tv_show_selected_privateno.setText(selecte_no);
				flag=false;
				}else{
					Log.i("OpenPrivateActivity", "列表item为空");
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	});

	gv_select_privateno.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if(!flag){
				String selecte = splits[position];
				tv_show_selected_privateno.setText("");
				if(!selecte.equals(null)&&selecte!=""){
					tv_show_selected_privateno.getPaint().setTypeface(Typeface.DEFAULT_BOLD);	
					String number1=selecte.substring(0,3);
				   String number2=selecte.substring(3,7);
				   String number3=selecte.substring(7,11);
				   // Tapping the same cell twice shows the same number both times, only the
				   // typeface changes.
				   String selecte_no=new String(new StringBuffer().append(number1).append(" ").append(number2).append(" ").append(number3));
				  
					tv_show_selected_privateno.setText(selecte_no);	
					flag=true;
				}else{
					Log.i("OpenPrivateActivity", "列表item为空");
				}
			}else {
				String selecte = splits[position];
				tv_show_selected_privateno.setText("");
				if(!selecte.equals(null)&&selecte!=""){
					tv_show_selected_privateno.getPaint().setTypeface(Typeface.SANS_SERIF);
				String number1=selecte.substring(0,3);
				String number2=selecte.substring(3,7);
				String number3=selecte.substring(7,11);
				String selecte_no=new String(new StringBuffer().append(number1).append(" ").append(number2).append(" ").append(number3));
				tv_show_selected_privateno.setText(selecte_no);
				flag=false;
				}else{
					Log.i("OpenPrivateActivity", "列表item为空");
				}
			}
		}	
	});
	
	/**
	 * 申请副号监听。
	 */
	apply_for_virtualno.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
				// Removes spaces and hyphens, so "138 1234 5678" or "138-1234-5678" becomes
				// "13812345678", the same digits that came in the list.
				selected_privateno=tv_show_selected_privateno.getText().toString().trim().replaceAll("[\\s-]", "");
				System.out.println("号码防火墙申请已经提交，请稍后...");
				buyVirtualNo();
			}
	});
}

private Drawable drawable;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before the findViewById calls below, or they find nothing.
	setContentView(R.layout.openprivatenoactivity);
	
	gv_select_privateno =(GridView) findViewById(R.id.gv_select_privateno);
	drawable=this.getResources().getDrawable(R.drawable.edittext_privateno_selector);
	// The selector drawable marks the pressed or chosen cell.
	gv_select_privateno.setSelector(drawable);
	gv_select_privateno.setGravity(Gravity.CENTER);
	tv_show_selected_privateno =(TextView) findViewById(R.id.tv_show_selected_privateno);
	tv_show_my_tel_no = (TextView)findViewById(R.id.tv_show_my_tel_no);
	apply_for_virtualno = (Button)findViewById(R.id.apply_for_virtualno);
	/*
	 * 得到所有副号。
	 */
	initData();
	// Runs after the list request has started but before it has returned, so the grid is empty
	// until onSuccess fills it; the displayed phone number does not depend on the response.
	initListener();
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.open_privateno, menu);

	// Returning true lets the inflated menu be shown.
	return true;
}

}
