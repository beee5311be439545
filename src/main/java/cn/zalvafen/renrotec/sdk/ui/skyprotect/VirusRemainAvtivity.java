/*
 * Shows a virus alert opened from a type 1 or 2 notification. initViews binds the views, reads the
 * stored VIP flag and uses the ISBOOLTENT_INTENT extra to choose a layout. The order layout hides
 * the details and uses a tinted background. The details layout shows virus name and type, hides
 * sections 5 and 6 and uses a white background. The order button then either shows the order
 * dialog and opens an SMS composer, or starts LoadSkyWebViewLoadActivty. refreshVipState runs only
 * from onDestroy, after the flag is read again.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

public class VirusRemainAvtivity extends Activity implements View.OnClickListener {
	
	/* view */
	private LinearLayout rootLayout;
	private LinearLayout layoutSection1;
	private LinearLayout layoutSection2;
	private LinearLayout layoutSection3;
	private LinearLayout layoutSection5;
	private LinearLayout detailLayout;
	private LinearLayout layoutSection6;
	private TextView virusNameView;	
	private TextView virusTypeView;
	private Button killVirusButton;
	private Button orderVipButton;
	
	DialogFactory dialog = null;
	
	/*intent*/
	private Intent intent;
	
	/* flag of if vip is ordered */
	private boolean hasVirusInfo = false;
	/**
	 * The service counts as opened only when the stored value equals the key string
	 * isopenvip_service itself; a missing value reads as empty.
	 */
	private String vipStatus = "";
	
	private AppPrefsManager settings;
	
    /**
	 * bind all the view
	 */
	private void initViews() {
		
		settings = AppPrefsManager.getInstance(this);
		vipStatus = settings.getString("isopenvip_service", "");
		
		rootLayout = (LinearLayout) findViewById(R.id.my_virus_skypro_ll);
		
		layoutSection1 = (LinearLayout) findViewById(R.id.my_virus_skypro_ll01);
		layoutSection2 = (LinearLayout) findViewById(R.id.my_virus_skypro_ll02);
		layoutSection3 = (LinearLayout) findViewById(R.id.my_virus_skypro_ll03);
		detailLayout = (LinearLayout) findViewById(R.id.my_virus_skypro_ll04);
		layoutSection5 = (LinearLayout) findViewById(R.id.my_virus_skypro_ll05);
		layoutSection6 = (LinearLayout) findViewById(R.id.my_virus_skypro_ll06);		
		
		virusNameView = (TextView) findViewById(R.id.skyproject_virusname);
		virusTypeView = (TextView) findViewById(R.id.skyproject_viris_type);		
		
		killVirusButton = (Button) findViewById(R.id.remian_btn_kill_virus);
		orderVipButton = (Button) findViewById(R.id.remian_btn_orderVIP);
		
		killVirusButton.setOnClickListener(this);
		orderVipButton.setOnClickListener(this);
		
		// Kept in a field because onClick reads the same extra again.
		intent = getIntent();
		if (intent != null) {
			Log.d("VirusNotice", "---------------------->  "+intent.getStringExtra("VIRUS_NAME")+intent.getStringExtra("VIRUS_TYPE") );
			// A missing extra reads as false, which gives the details layout.
			if (intent.getBooleanExtra("ISBOOLTENT_INTENT", false)) {
				detailLayout.setVisibility(View.GONE);
				orderVipButton.setText(getResources().getString(R.string.virus_remain_btn_order));
				rootLayout.setBackgroundColor(getResources().getColor(R.color.cllclor));
			} else {
				orderVipButton.setText(getResources().getString(R.string.skyPro_main_central));
				rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				detailLayout.setVisibility(View.VISIBLE);
				layoutSection5.setVisibility(View.GONE);
				layoutSection6.setVisibility(View.GONE);
				//设置
				virusNameView.setText(intent.getStringExtra("VIRUS_NAME"));
				virusTypeView.setText(intent.getStringExtra("VIRUS_TYPE"));		
			}
		}
	}

	/**
	 * refresh VIP status
	 */
	private void refreshVipState() {

		if (vipStatus.equals("isopenvip_service")) {
			
			orderVipButton.setText(getResources().getString(R.string.skyPro_main_central));
			rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			detailLayout.setVisibility(View.VISIBLE);
			layoutSection5.setVisibility(View.GONE);
			layoutSection6.setVisibility(View.GONE);
			
		} else {

			detailLayout.setVisibility(View.GONE);
			orderVipButton.setText(getResources().getString(R.string.virus_remain_btn_order));
			rootLayout.setBackgroundColor(getResources().getColor(R.color.cllclor));
		}
	}
	
	/* cancel listener */
	private View.OnClickListener cancelClickListener = new VirusRemainDismissListener(this);

    /* confirm listener */
	private View.OnClickListener confirmClickListener = new VirusRemainDialogDismissListener(this);

	View.OnClickListener clickListener = new VirusRemainClickListener(this);
	
	/* show the dialog of ordering vip */
	private void showOrderDialog() {
		// A new dialog replaces the field each time. Its left button is hidden, the middle one
		// confirms and the right one cancels.
		dialog = new DialogFactory(this);
		dialog.setTitle(R.string.skyPro_text_titlebar_title);
		dialog.setMsg(R.string.skyPro_text_sure_order_content);
		dialog.setButtonText(R.id.btn_middle, "确认");
		dialog.setButtonText(R.id.btn_right, "取消");
		dialog.setButtonVisibility(R.id.btn_left, false);
		dialog.setButtonVisibility(R.id.btn_right, true);
		dialog.setButtonOnClickListener(R.id.btn_middle, confirmClickListener);
		dialog.setButtonOnClickListener(R.id.btn_right, cancelClickListener);
		dialog.show();
	}
    /**
     * ACTION_SENDTO with an smsto: address opens a messaging app with the number and body filled
     * in, and the user sends it from there. If no such app exists, startActivity throws
     * ActivityNotFoundException.
     */
    public void sendSms(Context mContext,String phoneNum,String msg){
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:"+phoneNum));
        intent.putExtra("sms_body",msg);
        mContext.startActivity(intent);
    }
	/**
	 * click listener
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.remian_btn_orderVIP:
			String status = "";
			status += vipStatus;
			// Follows the same extra as initViews, so the button's action matches the layout
			// shown.
			if (intent.getBooleanExtra("ISBOOLTENT_INTENT", false)) {
				//执行开启会员
				showOrderDialog();
                sendSms(this, "1060000000", "KTVIP");
			} else {
				// This local intent hides the field of the same name for the rest of the branch.
				Intent intent = new Intent(VirusRemainAvtivity.this, LoadSkyWebViewLoadActivty.class);
				startActivity(intent);
			}
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			break;
		}
	}

	/**
	 * overriden method onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_virusremain);

		initViews();
	}

	@Override
	protected void onDestroy() {
		// The stored flag is read again so refreshVipState reflects any change made while the
		// screen was open.
		vipStatus = settings.getString("isopenvip_service", "");
		refreshVipState();
		super.onDestroy();
	}
}
