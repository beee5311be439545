/*
 * Lets the user subscribe to the gold or silver service tier. On every resume it fetches a status
 * list from the server and enables each tier button whose entry is switched on, graying it when
 * the user already holds that tier. A click either toasts that the tier is already held or opens a
 * confirm dialog, and confirming sends the subscription request. The reply is turned into toasts
 * and, on success, into the stored product id. State shared across these steps is the static phone
 * number and current product id on SecretApplication, plus the progress dialog field that is shown
 * before a request and dismissed in its callback.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.TYWStatus;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class SubscribeGoldSilverCopperBusinessActivity extends Activity implements View.OnClickListener{
	Button subscribeGoldBusiness;
	Button subscribeSilverBusiness;
	Context mContext;
		/**
		 * Product ids sent as the productId request parameter and compared against it on success
		 * to decide which tier to record as current.
		 */
		private static final String GOLD_PRODUCT_ID = "111000000000000176689";
		private static final String SILVER_PRODUCT_ID = "111000000000000176698";
				private static final String COPPER_PRODUCT_ID = "111000000000000176699";
		/**
		 * Kept in a field so the asynchronous callbacks in authAndOpen can dismiss the dialog that
		 * was shown before the request started.
		 */
		ProgressDialog progressDialog = null;

	 	/**
	 	 * Only the gold and silver buttons are looked up and routed to this activity's onClick.
	 	 */
	 	private void initView() {
	 		
	 		subscribeGoldBusiness = (Button) findViewById(R.id.subscribe_gold_business);
	 		subscribeSilverBusiness = (Button) findViewById(R.id.subscribe_silver_business);
	 		
	 		subscribeGoldBusiness.setOnClickListener(this);
	 		subscribeSilverBusiness.setOnClickListener(this);
	 		
	 		
		}
	 	
		/**
		 * An empty productId does nothing; otherwise a GET is sent with phone, an empty ran and
		 * productId, and every reply path ends by dismissing the progress dialog.
		 */
		public void authAndOpen(final String productId) {
			if (!StringUtil.isEmpty(productId)) {
				if (SecretApplication.isLoggedIn()) {
					ToastUtil.showToast(mContext, "请登陆后进行再升级");
				} else {
					// Indeterminate and not cancelable, so the user cannot close it while the
					// request is in flight.
					progressDialog = ProgressDialog.show(mContext, "提示", "请稍后...", true, false);
					AjaxParams params = new AjaxParams();
					params.put("phone", SecretApplication.phoneNumber);
					params.put("ran", "");
					params.put("productId", productId);
					FinalHttp f2 = new FinalHttp();
					
					// The base URL comes from the system property renrotec.tyws.url, falling back
					// to a built-in server, and TYWSKT.do is appended to it.
					f2.get(System.getProperty("renrotec.tyws.url", "http://203.0.113.7:8010/TYWS_Server/") + "TYWSKT.do", params, new AjaxCallBack<String>() {
							@Override
							public void onFailure(Throwable t, int errorNo,
									String strMsg) {
								super.onFailure(t, errorNo, strMsg);
								t.printStackTrace();
								System.out.println("strMsg" + strMsg + "errorNo"
										+ errorNo);
								Toast.makeText(getApplicationContext(),
										"开通失败,请检查网络或稍后重试",
										Toast.LENGTH_SHORT).show();
								progressDialog.dismiss();
							}

							@Override
							public void onSuccess(String t) {
								super.onSuccess(t);
								System.out.println(t.toString());
								try {
									// The reply must be a JSON object with string fields result0
									// and result. A missing field throws JSONException and lands
									// in the generic failure toast below. Values of result0 other
									// than error, chaoshi, failed or succ, and values of result
									// other than 0, 1 or 2, produce no message.
									JSONObject jo = new JSONObject(t.toString());
									String result = jo.getString("result");
									String result0 = jo.getString("result0");
									if(result0.equals("error")){
										Toast.makeText(
												getApplicationContext(),
												"验证码或者手机号错误，请核实",
												Toast.LENGTH_SHORT).show();
									}else{
										if(result0.equals("chaoshi")){
											Toast.makeText(
													getApplicationContext(),
													"验证超时",
													Toast.LENGTH_SHORT).show();
									}else{
										if(result0.equals("failed")){
											Toast.makeText(
													getApplicationContext(),
													"验证失败",
													Toast.LENGTH_SHORT).show();
									}else{
										if(result0.equals("succ")){
											
											if(result.equals("0")){
													if(GOLD_PRODUCT_ID.equals(productId)){
														Toast.makeText(
															getApplicationContext(),
															"开通金牌业务成功",
															Toast.LENGTH_LONG).show();
														SecretApplication.currentProductId = GOLD_PRODUCT_ID;
													}else if(SILVER_PRODUCT_ID.equals(productId)){
														Toast.makeText(
																getApplicationContext(),
															"开通银牌业务成功",
															Toast.LENGTH_LONG).show();
														SecretApplication.currentProductId = SILVER_PRODUCT_ID;
													}
													
													// Runs whenever result is "0". For a product id that
													// is neither gold nor silver, currentProductId is
													// left unchanged, so the previously current id is
													// written for the phone.
													SecretDao.updateUserBindPhone(SecretApplication.phoneNumber, SecretApplication.currentProductId);
											}else{
												if(result.equals("1")){
													Toast.makeText(
													getApplicationContext(),
													"开通失败，稍后重试",
													Toast.LENGTH_SHORT).show();
													System.out.println("开通失败，稍后重试");
												}else{
													if(result.equals("2")){
														Toast.makeText(
																getApplicationContext(),
															"您已经注册过，不能重复注册",
															Toast.LENGTH_SHORT).show();
													}
												}
											}
										}
									}
								}
							}
								} catch (JSONException e) {
									e.printStackTrace();
									Toast.makeText(
											getApplicationContext(),
											"开通失败，稍后重试",
											Toast.LENGTH_SHORT).show();
								}
								// Placed after the try/catch so the dialog closes for parsed
								// replies and for JSON errors alike.
								progressDialog.dismiss();
							}
					});
				}
			}
		}
	 	
		/**
		 * Requests getStatus.do with type tyws_pro and parses the body as a JSON array of
		 * TYWStatus. An enabled entry whose trimmed name is "kf" enables the silver button, and
		 * one named "vip" enables the gold button; other entries are ignored. A graying button
		 * stays enabled, so the membership check in onClick is what blocks a repeat subscription.
		 * A network failure only shows a toast.
		 */
		public void getProductStatus() {
			FinalHttp f2 = new FinalHttp();
			AjaxParams params = new AjaxParams();
			params.put("type", "tyws_pro");
			f2.get(System.getProperty("renrotec.tyws.url", "http://203.0.113.7:8010/TYWS_Server/") + "getStatus.do",
					params, new AjaxCallBack<String>() {
						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							ToastUtil.showToast(mContext, "查询失败，请检查网络后重试");
						}

						@Override
						public void onSuccess(String t) {
							ArrayList<TYWStatus> productStatus = new Gson().fromJson(t, new TypeToken<ArrayList<TYWStatus>>(){}.getType());
							for(TYWStatus s : productStatus){
								if(s.getName().trim().equals("kf") && s.enabled()){
									subscribeSilverBusiness.setEnabled(true);
									if(SecretApplication.isSilverMember()){
										subscribeSilverBusiness.setBackgroundColor(Color.GRAY);
									}
								}else if(s.getName().trim().equals("vip") && s.enabled()){
									subscribeGoldBusiness.setEnabled(true);
									if(SecretApplication.isGoldMember()){
										subscribeGoldBusiness.setBackgroundColor(Color.GRAY);
									}
								}
							}
						}
					});
		}
	 	
	 	
	 	  @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	        mContext = this;
	        setContentView(R.layout.activity_subscribe_goldsilvercopperbusiness2);
			initView();
		}
	 	@Override
	 	protected void onResume() {
	 		super.onResume();
	 		// Re-queried on each resume so the buttons reflect changes made elsewhere, for example
	 		// a tier opened since the screen was last shown.
	 		getProductStatus();
	 	}

		@Override
		public void onClick(View v) {
			// A tier the user already holds is stopped here with a toast and never reaches the
			// confirm dialog or authAndOpen.
			switch (v.getId()) {
			case R.id.subscribe_gold_business:
				if (SecretApplication.isGoldMember()) {
					Toast.makeText(this, "您已经是金牌用户，无需再开通", Toast.LENGTH_SHORT).show();
				}else{
					showConfirOpen(this, "您即将开通的是天翼卫士金牌服务，功能费为20元/月", "开通金牌业务" ,GOLD_PRODUCT_ID);
				}
				break;

			case R.id.subscribe_silver_business:
				if (SecretApplication.isSilverMember()) {
					Toast.makeText(this, "您已经是银牌用户，无需再开通", Toast.LENGTH_SHORT).show();
				}else{
					showConfirOpen(this, "您即将开通的是天翼卫士银牌服务，功能费为5元/月", "开通银牌业务" ,SILVER_PRODUCT_ID);
				}
				break;
			default:
				break;
			}
		}
		
		
		/**
		 * Builds a dialog that can only be closed through its buttons. Confirm calls authAndOpen
		 * with the given productId and then dismisses the dialog; cancel only dismisses it.
		 */
		public void showConfirOpen(Context context, String content, String title, final String productId) {
			final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
			dialog.setContentView(R.layout.update_dialog);
			dialog.setCancelable(false);

			Button btnOk = (Button) dialog.findViewById(R.id.dialog_btn_ok);
			Button btnCancel = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
                         
			TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dialog_content);
			TextView tvTitle = (TextView)dialog.findViewById(R.id.dialog_title);
			tvTitle.setText(title);
			tvTitle.setTextSize(20);
			tvContent.setText(content);
			tvContent.setTextSize(16);
			btnOk.setText("确认开通");
			btnOk.setTextSize(18);
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					authAndOpen(productId);
					dialog.dismiss();
				}
			});
			btnCancel.setText("暂不开通");
			btnCancel.setTextSize(18);
			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
}
