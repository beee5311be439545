/*
 * Binder that only holds a reference to its WatchDogService.
 */
package cn.zalvafen.renrotec.service;

import android.os.Binder;

class WatchDogBinder extends Binder
{
	final WatchDogService service;

	WatchDogBinder(WatchDogService s)
	{
		service = s;
	}
}
