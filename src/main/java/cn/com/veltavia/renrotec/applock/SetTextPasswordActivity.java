/*
 * Screen for setting a text password. It binds the password field and confirm button and opens the
 * preferences file named isFirstUse. It then hands itself to ConfirmClickListener, which reads
 * et_text_password and sp directly.
 */
package cn.com.veltavia.renrotec.applock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.com.veltavia.renrotec.R;

//文本密码锁
public class SetTextPasswordActivity extends Activity {

    /**
     * Package-private so ConfirmClickListener can read the typed text.
     */
    EditText et_text_password;
    private Button bt_confirm;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_textpassword);
        et_text_password = (EditText) findViewById(R.id.et_text_password);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        sp = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
        //点击设置密码锁的确定按钮
        bt_confirm.setOnClickListener(new ConfirmClickListener(this));
    }
}
