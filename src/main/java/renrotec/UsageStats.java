/*
 * Records function use in the private "function_usage" preferences, with each entry keyed by a
 * millisecond timestamp and holding an integer function code. Each recordNNN method starts a new
 * thread that runs the matching task, which writes through the package-visible prefs field.
 * loadEntries turns every stored pair into a StatRecord, and removeEntries deletes a list of them
 * by their time keys in one commit.
 */
package renrotec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class UsageStats {
	private static UsageStats instance;

	// Keys are timestamps in milliseconds, values are function codes.
	SharedPreferences prefs;
	private UsageStats(Context ctx){
		prefs = ctx.getSharedPreferences("function_usage", Context.MODE_PRIVATE);
	}
	
	/**
	 * The first call needs a non-null context; after that, null is accepted and the existing
	 * instance is returned.
	 */
	public static UsageStats getInstance(Context ctx){
		if(instance==null && ctx == null){
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}
		if(instance==null){
			instance = new UsageStats(ctx);
		}
		
		return instance;
	}
	

	@SuppressLint("CommitPrefEdits")
	public void record201(){	
		// Returns at once and the write happens on a fresh thread, so a loadEntries call made
		// right after may not see the new entry yet.
		new Thread(new Record201Task(this)).start();	
	}
	
	@SuppressLint("CommitPrefEdits")
	public void removeEntries(List<StatRecord> entries){
		SharedPreferences.Editor spe = prefs.edit();
		for (StatRecord e : entries) {
			// Keys were stored as decimal strings of the time, so concatenating with "" rebuilds
			// the same key; entries whose key is absent are simply skipped by remove.
			spe.remove("" + e.time);
		}
		spe.commit();
	}
	

	@SuppressLint("CommitPrefEdits")
	public void record202(){
		new Thread(new Record202Task(this)).start();
	}
	
	@SuppressLint("CommitPrefEdits")
	public void record301(){
		new Thread(new Record301Task(this)).start();
	}
	
	@SuppressLint("CommitPrefEdits")
	public void record302(){
		new Thread(new Record302Task(this)).start();
	}
	
	@SuppressLint("CommitPrefEdits")
	public void record303(){
		new Thread(new Record303Task(this)).start();
	}
	
	@SuppressLint("CommitPrefEdits")
	public void record402(){
		new Thread(new Record402Task(this)).start();
	}

	
	@SuppressLint("CommitPrefEdits")
	public void record501(){
		new Thread(new Record501Task(this)).start();
	}
	
	@SuppressLint("CommitPrefEdits")
	public void record503(){
		new Thread(new Record503Task(this)).start();
	}
	
	/**
	 * The order follows getAll and is unspecified. Long.parseLong or the Integer cast throws if
	 * any key in these preferences is not numeric or any value is not an int.
	 */
	public List<StatRecord> loadEntries() {
		Map<String, ?> all = prefs.getAll();
		List<StatRecord> entries = new ArrayList<StatRecord>();
		StatRecord e = null;
		for (Entry<String, ?> kv : all.entrySet()) {
			e = new StatRecord();
			e.time = Long.parseLong(kv.getKey());
			e.functionCode = (Integer) kv.getValue();
			entries.add(e);
		}
		return entries;
	}
}
