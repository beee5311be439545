/*
 * Writes the no-again choice to the Pandora configuration: a checked box disables the prompt, an
 * unchecked one enables it. owner.owner is the prompt activity, used as context.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.CompoundButton;

import cn.zalvafen.renrotec.module.common.ConfigManager;

//不再提示复选框选择监听器
//只管将复选框的值设置到配置文件中
class RemarkNextCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RemarkNextListener owner;

    RemarkNextCheckListener(RemarkNextListener remarkNextListener) {
        this.owner=remarkNextListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigManager.createPandoraConfiguration(owner.owner).setPromptEnabled(!isChecked);
    }
}
