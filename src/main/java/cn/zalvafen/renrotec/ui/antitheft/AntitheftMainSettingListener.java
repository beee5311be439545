/*
 * Opens the AntitheftSetting screen from AntitheftMain without finishing it, so back navigation
 * from the settings returns to the main screen.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.content.Intent;
import android.view.View;

class AntitheftMainSettingListener implements View.OnClickListener {

    private final AntitheftMain main;

    AntitheftMainSettingListener(AntitheftMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        //***打开防盗设置界面****/
        Intent intent = new Intent(main.getApplicationContext(), AntitheftSetting.class);
        main.startActivity(intent);
    }

}
