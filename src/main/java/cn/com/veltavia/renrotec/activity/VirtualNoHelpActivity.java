/*
 * Shows the bundled help text: onCreate binds the text view, then initData reads the asset file
 * line by line and puts it into the view.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class VirtualNoHelpActivity extends Activity {
private TextView tvContent_help;
	
	private void initData() {
		InputStreamReader inputReader=null; 
		BufferedReader bufReader=null;
		InputStream is =null;
		try {  
			//Assets资源需要用AssetManager对象来获取实际的本地资源文件实例
			is = getAssets().open("virtualnohelp.txt");
            inputReader = new InputStreamReader(is); 	//采用默认编码格式
            bufReader = new BufferedReader(inputReader);	//创建缓冲字符流对象
            String line = null; 	//读取一行数据
            StringBuffer sb = new StringBuffer();
            while((line = bufReader.readLine())!=null){	//按行读取相应的数据
                sb.append(line + "\r\n");	//每行末尾加上换行符
            }
            // Reached only when every line was read; the text is set after the stream is closed.
            is.close();
            tvContent_help.setText(sb.toString());
            
        }catch (Exception e) {  
            e.printStackTrace();  
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.virtualnohelpactivity);
		
		tvContent_help=(TextView)findViewById(R.id.tvContent_help);
		// The view must be bound first, because initData writes straight into it.
		initData();
	}
}
