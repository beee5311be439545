/*
 * Presets the add-to-blacklist checkbox from the chosen remark type: rb1 and rb2 check it, rb3 and
 * rb4 clear it. The user can still change it afterwards, and ReportOkClickListener reads its final
 * state.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.RadioGroup;

import cn.com.veltavia.renrotec.R;

//标记记录单选按钮监听器
class ReportRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ReportItemClickListener owner;

    ReportRadioCheckListener(ReportItemClickListener reportItemClickListener) {
        this.owner=reportItemClickListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
        case R.id.rb1:
        case R.id.rb2:
            //选中前两个按钮的时候，加入黑名单复选框自动被选中
            owner.owner.addCheck.setChecked(true);
            break;
        case R.id.rb3:
        case R.id.rb4:
            //选中后两个按钮的时候，加入黑名单复选框取消选择
            owner.owner.addCheck.setChecked(false);
            break;
        }
    }
}
