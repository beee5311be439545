package cn.zalvafen.renrotec.ui.cloudanalysis;

import renrotec.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneQueryCallback  implements ResultCallback{
	
	final PhoneQuery owner;

	PhoneQueryCallback(PhoneQuery owner){
		this.owner = owner;
	}


	@Override
	public void onResult(Object result) {
		if(result != null){
			try {
				JSONObject json = new JSONObject(result.toString());
				
				// A missing "Message-body" or unparsable text ends in the catch, which
				// reports empty=false with null to the listener. An empty array reports empty=true.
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
				owner.listener.onQueryResult(false, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
