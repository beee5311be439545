/*
 * Lets the user pick a graphical or a text password, giving each button a listener that holds this
 * activity. It finishes itself when request 0 returns result code 1, so it closes together with
 * the screen it led to.
 */
package cn.com.veltavia.renrotec.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.com.veltavia.renrotec.R;

public class ChoosePasswordActivity extends Activity {
	
	private Button graphicalButton;
	private Button textButton;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request or result codes leave this chooser open, so the user can pick the other
		// password type.
		if(requestCode == 0 && resultCode == 1){
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosepassword);
		graphicalButton = (Button) findViewById(R.id.bt_graphical_password);
		textButton = (Button) findViewById(R.id.bt_text_password);
		graphicalButton.setOnClickListener(new GraphicalPasswordClickListener(this));
		textButton.setOnClickListener(new TextPasswordClickListener(this));
	}
}
