package cn.com.veltavia.renrotec.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.file.MessageBuilder;
import cn.com.veltavia.renrotec.file.XmlConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class MarkerSettingActivity extends CommActivity{
    /** 服务器地址，可由系统属性 renrotec.tyws.url 指定 */
    static final String TYWS_URL = System.getProperty("renrotec.tyws.url", "http://203.0.113.1:8010/TYWS_Server/");

    private GridView setting_gv;
    private int[] imageIds = new int[]{
        R.drawable.icon_virtualno_mynum,
        R.drawable.icon_virtualno_calltime,
        R.drawable.icon_virtualno_help,
        R.drawable.icon_virtualno_del,
        R.drawable.icon_virtualno_switch,
        R.drawable.markersetting_calllog,
        R.drawable.markersetting_sms,
    };

    private String[] textIds = new String[]{"我的小号","免打扰","帮助","注销小号","小号开关机","电话","短信"};
    final void getNumberStatus() {
        MessageBuilder messageBuilder = new MessageBuilder();
        String requestXml = messageBuilder.buildUserRequest1005();
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("xazs", requestXml);
        fh.get(TYWS_URL + "fuhao/get_number_status", params, new AjaxCallBack<Object>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                t.printStackTrace();
                System.out.println("strMsg:" + strMsg + "errorNo:" + errorNo + "业务状态查询失败！");
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                Log.d("mlee", "Http return:" + object.toString());
                System.out.println(object.toString() + "业务状态查询成功！");
                XmlConfig.parse((String) object);
                int iState = Integer.parseInt(XmlConfig.get("State"));
                if (iState == 0) {
                    startActivity(new Intent(MarkerSettingActivity.this, OpenPrivatenoActivity.class));
                    MarkerSettingActivity.this.finish();
                } else {
                    System.out.println("iState==1,"+"已经开通了小号的功能");
                    XmlConfig.parse((String) object);
                    openedVirNo = XmlConfig.get("VirNo");
                }
            }
        });

    }

    public static String openedVirNo;

    /**
     * 提示选择“继续用哦”和“注销小号”
     */
    final void showSelectedDialog() {
             new AlertDialog.Builder(MarkerSettingActivity.this)
                     .setIcon(R.drawable.ic_launcher)
                     .setTitle("注销小号")
                     .setMessage("您确定注销小号"+openedVirNo+"吗？\n温馨提示：\n1、注销后，小号及相关信息无法收回；\n2、注销后，下月起停止收取功能费。")
                     .setNegativeButton("注销", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             deleteMyVirtualNo();
                         }
                     })
                     .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             Log.v("mlee", "你点击了继续用哦！");
                             Toast.makeText(getApplicationContext(), "感谢您继续使用！", Toast.LENGTH_LONG).show();
                             try {
                                 Field field = dialog.getClass()
                                         .getSuperclass().getDeclaredField("mShowing");
                                 field.setAccessible(true);
                                 field.set(dialog, true);
                                 } catch (Exception e) {
                             e.printStackTrace();
                             }
                         }
                     }).show();
    }

    /**
     * 删除自己的小号
     */
    private void deleteMyVirtualNo() {
        MessageBuilder messageBuilder = new MessageBuilder();
        String requestXml = messageBuilder.buildVirNoRequest("002", openedVirNo);
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("xazs", requestXml);
        fh.get(TYWS_URL + "fuhao/accept", params, new AjaxCallBack<Object>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                t.printStackTrace();
                System.out.println("strMsg:" + strMsg + "errorNo:" + errorNo + "小号退订失败！");
                Toast.makeText(MarkerSettingActivity.this.getApplicationContext(), "号码防火墙业务退订失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                Log.d("mlee", "Http return:" + object.toString());
                System.out.println(object.toString() + "小号退订成功！");
                Toast.makeText(MarkerSettingActivity.this.getApplicationContext(), "号码防火墙业务退订成功", Toast.LENGTH_SHORT).show();
                getNumberStatus();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_setting);
        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {
        setting_gv = (GridView) findViewById(R.id.setting_gv);
        setting_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initData() {
        getNumberStatus();
        ArrayList<HashMap<String,Object>> list = new ArrayList<>();
        for (int i =0;i<imageIds.length;i++){
            HashMap<String,Object> maps = new HashMap<>();
            maps.put("ItemImage",imageIds[i]);
            maps.put("ItemText",textIds[i]);
            list.add(maps);
        }

        SimpleAdapter adapter = new SimpleAdapter(this,list,R.layout.gridview_item,new String[]{"ItemImage","ItemText"},new int[]{R.id.ItemImage,R.id.ItemText});
        setting_gv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setting_gv.setOnItemClickListener(new ItemClickListener());
    }

    class ItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position){
                case 0:
                    Intent intent = new Intent(MarkerSettingActivity.this,MyVirtualNoActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent2 = new Intent(MarkerSettingActivity.this,FuHaoOnOffListActivity.class);
                    startActivity(intent2);
                    break;
                case 2:
                    Intent intent3 = new Intent(MarkerSettingActivity.this,VirtualNoHelpActivity.class);
                    startActivity(intent3);
                    break;
                case 3:
                    showSelectedDialog();//通信注销
                    break;
                case 4:
                    Intent intent5 = new Intent(MarkerSettingActivity.this,SwitchOnOffVirualNoActivity.class);
                    startActivity(intent5);
                    break;
                case 5:
                    Intent intent6 = new Intent(MarkerSettingActivity.this,FuHaoCallLogActivity.class);
                    startActivity(intent6);
                    break;
                case 6:
                    Intent intent7 = new Intent(MarkerSettingActivity.this,FuHaoSMSessionListActivity.class);
                    startActivity(intent7);
                    break;
            }
        }
    }
}
