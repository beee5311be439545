/*
 * Callback contract with a single argument-free method, sliding(), fired when a sliding action
 * happens.
 */
package cn.com.veltavia.renrotec.home.view;

/**
 * Listener
 * 
 */
public interface SlidingListener {
	
	void sliding();
	
}
