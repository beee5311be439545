/*
 * Opens the remark dialog for a tapped call-log row of HarassReportCallActivity. It inflates a new
 * dialog layout, closes any dialog still showing, and stores the dialog and its widgets in
 * activity fields that ReportOkClickListener, ReportCancelListener2 and ReportRadioCheckListener
 * read later. A remark already saved for the number preselects its radio button before the radio
 * listener is attached.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import cn.zalvafen.renrotec.support.DialogFactory;

//列表条目的点击监听器
class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final HarassReportCallActivity owner;

    ReportItemClickListener(HarassReportCallActivity harassReportCallActivity) {
        this.owner=harassReportCallActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The dialog view is inflated fresh on every tap, so the new dialog never reuses the
        // previous dialog's views.
        owner.remarkDialogView = owner.inflater.inflate(R.layout.te_harass_report_call_dialog, null);
        //每次被点击都生成一个新的Dialog，之前显示的dialog先关闭
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
        // A new DialogFactory replaces owner.dialog, which the OK and cancel handlers later
        // dismiss.
        owner.dialog = new DialogFactory(owner);
        owner.dialog.setTitle(owner.getResources().getString(R.string.reprot_call_title));
        owner.dialog.addView(owner.remarkDialogView);
        // The dialog's actions come from the btn_ok and btn_cancel buttons inside the inflated
        // layout.
        owner.dialog.setAllButtonGone();
        //初始化相应的控件
        owner.radioGroup = (RadioGroup)owner.remarkDialogView.findViewById(R.id.rg);
        owner.titleText = (TextView)owner.remarkDialogView.findViewById(R.id.tv);
        // The tapped row's number is wrapped in a font color tag between the remark and to
        // strings.
        owner.titleText.setText(Html.fromHtml(owner.getString(R.string.remark) + "<font color='#F27935'>" + owner.calls.get(position).getNumber() + "</font>" + owner.getString(R.string.to)));
        owner.radioOne = (RadioButton)owner.remarkDialogView.findViewById(R.id.rb1);
        owner.radioTwo = (RadioButton)owner.remarkDialogView.findViewById(R.id.rb2);
        owner.radioThree = (RadioButton)owner.remarkDialogView.findViewById(R.id.rb3);
        owner.radioFour = (RadioButton)owner.remarkDialogView.findViewById(R.id.rb4);
        owner.addCheck = (CheckBox)owner.remarkDialogView.findViewById(R.id.cb_add_2_black_list);
        owner.okButton = (Button)owner.remarkDialogView.findViewById(R.id.btn_ok);
        owner.cancelButton = (Button)owner.remarkDialogView.findViewById(R.id.btn_cancel);
        // position is captured so the OK handler reads the same owner.calls entry this dialog
        // shows.
        owner.okButton.setOnClickListener(new ReportOkClickListener(this, position));
        owner.cancelButton.setOnClickListener(new ReportCancelListener2(this));
        //判断这个号码是否被标记过，如果被标记过，则根据标记的类型设置相应的单选按钮被选中
        PandoraCounter pandoraCounter = owner.remarkManager.findByNumber(owner.calls.get(position).getNumber());
        if (pandoraCounter != null) {
            switch(pandoraCounter.remarkType) {
            case 2:
                owner.radioOne.setChecked(true);
                break;
            case 3:
                owner.radioTwo.setChecked(true);
                break;
            case 10:
                owner.radioThree.setChecked(true);
                break;
            case 14:
                owner.radioFour.setChecked(true);
                break;
            }
        }
        //根据单选按钮的选择情况设置 加入黑名单 复选框的状态
        owner.radioGroup.setOnCheckedChangeListener(new ReportRadioCheckListener(this));
        owner.dialog.show();
        owner.adapter.notifyDataSetChanged();
    }
}
