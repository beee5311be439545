/*
 * Turns a report reply into a call to the owning PhoneQuery's listener. The first Message-body
 * item is sent with empty=false. An empty array, a missing array or unparsable text each report
 * empty=true with null, which CloudAnalysisManager answers with no toast in report mode. A null
 * reply calls back nothing.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import renrotec.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class TypedQueryCallback  implements ResultCallback{

	final PhoneQuery owner;

	TypedQueryCallback(PhoneQuery owner){
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			try {
				JSONObject json = new JSONObject(result.toString());
				
				owner.resultItems = json.getJSONArray("Message-body");
				
					
				if (owner.resultItems != null && owner.resultItems.length() > 0) {
					try {
						owner.listener.onQueryResult(false, owner.resultItems.getJSONObject(0));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					owner.listener.onQueryResult(true,null);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				owner.listener.onQueryResult(true, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
