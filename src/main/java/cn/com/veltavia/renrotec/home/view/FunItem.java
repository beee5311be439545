/*
 * Immutable holder that pairs a display name and an int id with the Intent to launch for one
 * function entry.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;

public final class FunItem {
	
	private String name;

	private int id;
	
	private Intent intent;

	/**
	 * The no-arg form leaves name and intent null and id at 0.
	 */
	public FunItem(){
	}
	
	public FunItem(String name,int id,Intent intent){
		this.name = name;
		this.id = id;
		this.intent = intent;
	}

	public final String getName() {
		return name;
	}

	public final int getId() {
		return id;
	}

	public final Intent getIntent() {
		return intent;
	}

}
