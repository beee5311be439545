/*
 * Displays the agreement text read from the asset file xieyi.txt in a TextView. initData reads it
 * line by line and runs after the view is looked up in onCreate.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LicenseAgreementActivity extends Activity {

	private TextView tvContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license_agreement_activity);
		tvContent = (TextView) findViewById(R.id.tvContent);
		initData();
	}
	private void initData() {
		String content = null;
		try {
			InputStream is = getAssets().open("xieyi.txt");
			BufferedReader bis = new BufferedReader(new InputStreamReader(is));
			StringBuffer buffer = new StringBuffer();
			String str;
			// readLine drops line endings, so each line is appended with \r\n, the last line
			// included.
			while((str = bis.readLine())!=null){
				buffer.append(str+"\r\n");
			}
			is.close();
			content = buffer.toString();
			tvContent.setText(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
