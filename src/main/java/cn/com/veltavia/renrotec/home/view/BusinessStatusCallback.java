/*
 * Handles the XML reply of the service-status query. On Result 0 it reads State and routes the
 * user either to picking a secondary number (State 0) or to the marker settings screen (any other
 * State). On any other Result it toasts the Desc text. The failure path and the end of the success
 * path both dismiss fragment.progressDialog, so that dialog must exist whenever this callback
 * runs.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.com.veltavia.renrotec.activity.MarkerSettingActivity;
import cn.com.veltavia.renrotec.activity.OpenPrivatenoActivity;
import cn.com.veltavia.renrotec.file.XmlConfig;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

// ==================== Business status callback ====================
final class BusinessStatusCallback extends AjaxCallBack<Object> {
    private final HomeFragment fragment;
    BusinessStatusCallback(HomeFragment fragment) { this.fragment = fragment; }
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        t.printStackTrace();
        System.out.println("strMsg:" + strMsg + "errorNo:" + errorNo + "业务状态查询失败！");
        Toast.makeText(fragment.getActivity(), "开通状态查询失败，稍后重试", Toast.LENGTH_SHORT)
                .show();
        fragment.progressDialog.dismiss();
    }
    public void onSuccess(Object t) {
        super.onSuccess(t);
        Log.d("MainHomeFragment", "Http return:" + t.toString());
        System.out.println(t.toString() + "业务状态查询成功！");
        int iState;
        // XmlConfig is used through static calls, so each get() reads whatever the most recent
        // parse stored.
        XmlConfig.parse((String) t);
        String resultFlag = XmlConfig.get("Result");
        // A null Result skips all routing but still reaches the dismiss at the end.
        if (resultFlag != null) {
            if (resultFlag.equals("0")) {
                XmlConfig.parse((String) t);
                iState = Integer.parseInt(XmlConfig.get("State"));
                // Example: Result 0 with State 1 opens MarkerSettingActivity, while Result 0 with
                // State 0 toasts and opens OpenPrivatenoActivity.
                if (iState == 0) {
                    Toast.makeText(fragment.getActivity(), "对不起，您还没有开通号码防火墙业务，请挑选一个副号码开通",
                            Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(fragment.getActivity(),
                            OpenPrivatenoActivity.class);
                    fragment.startActivity(intent);
                } else {
                    System.out.println("iState==1,已经开通了副号的功能");
                    Intent intent = new Intent(fragment.getActivity(), MarkerSettingActivity.class);
                    fragment.startActivity(intent);
                }
            }else{
                XmlConfig.parse((String) t);
                String msg = XmlConfig.get("Desc");
                if(!StringUtil.isEmpty(msg)){
                    ToastUtil.showToast(fragment.slidingActivity, msg);
                }
            }
        }
        fragment.progressDialog.dismiss();
    }
}
