/*
 * Starts the setup guide again from AntitheftGuide1 and finishes AntitheftMain, so going back from
 * the guide does not return to it.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.content.Intent;
import android.view.View;

class AntitheftMainGuideListener implements View.OnClickListener {

    private final AntitheftMain main;

    AntitheftMainGuideListener(AntitheftMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        //***跳转设置向导*****/
        main.startActivity(new Intent(main.getApplicationContext(), AntitheftGuide1.class));
        main.finish();
    }

}
