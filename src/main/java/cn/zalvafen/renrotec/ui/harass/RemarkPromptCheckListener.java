/*
 * Persists the never-prompt checkbox as the inverse prompt-enabled flag, so checking it turns
 * prompting off. The configuration is obtained on each change, with the prompt activity as
 * context.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.CompoundButton;

import cn.zalvafen.renrotec.module.common.ConfigManager;

//再也不提示的复选框监听器
class RemarkPromptCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HarassRemarkPromptActivity owner;

    RemarkPromptCheckListener(HarassRemarkPromptActivity harassRemarkPromptActivity) {
        this.owner=harassRemarkPromptActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfigManager.createPandoraConfiguration(owner).setPromptEnabled(!isChecked);
    }
}
