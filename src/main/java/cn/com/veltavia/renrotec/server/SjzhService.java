/*
 * Posts a request under the sjzh method path and parses the reply into an SJZHResponse with Gson,
 * giving code -1 when nothing usable comes back.
 */
package cn.com.veltavia.renrotec.server;

import android.util.Log;

import cn.com.veltavia.renrotec.bean.SJZHResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public final class SjzhService extends HttpService {
	public final SJZHResponse commit2(final String reqStr) {
		final String method = "sjzh";
		SJZHResponse jsonResponse = new SJZHResponse();
		// Preset to -1 so that a JSON syntax error, which skips the assignment below, still
		// returns code -1.
		jsonResponse.code = -1;
		
		String getResponse = post(reqStr, method);
		Log.d("travel", "commit() getResponse():"+getResponse);
		Type JsonDataType = new SjzhTypeToken(this).getType();
		
		try {
			Gson gson = new Gson();
			jsonResponse = gson.fromJson(getResponse, JsonDataType);
			// An empty reply from a failed post parses to null and is replaced with a fresh
			// response whose code is -1.
			if(jsonResponse == null){
				jsonResponse = new SJZHResponse();
				jsonResponse.code = -1;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		 return jsonResponse;
	}

}
