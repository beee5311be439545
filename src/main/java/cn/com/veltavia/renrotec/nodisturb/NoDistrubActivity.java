/*
 * Hosts the no-disturb screens in one content frame. On a fresh start, onCreate shows the main
 * fragment and pushes the task list over it, and both share one tasks list. showFragment replaces
 * the frame with animations and a back-stack entry, and popFragment returns one step. insertTask
 * and updateTask write tasks through the content provider. sendHandlerMessage posts work to the
 * NoDisturbHandler with an optional string under msg_data.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.db.provider.UserProvider;
import cn.com.veltavia.renrotec.service.WatchDogService;

import java.util.ArrayList;
import java.util.List;

public class NoDistrubActivity extends FragmentActivity {

    NoDisturbFragment2  pickerFragment;
    NDContactSelectFragment detailFragment;
    RecordFragment recordFragment;
    Handler handler;
    NDListFragment taskFragment;
    List<NDTaskEntity> tasks = null;
	Context context;
	private NoDisturbFragment mainFragment;
	
	/**
	 * These listener objects hold this activity and are handed to fragments, which call back
	 * through them.
	 */
	TaskEditListener taskEditListener = new TaskEditListener(this);
	private NoDisturbListListener fragmentListener = new NoDisturbListListener(this);
	HoldUpListener recordListener = new HoldUpListener(this);
	private BackPressListener backListener = new BackPressListener(this);

	void sendHandlerMessage(int what, String data) {
		// Nothing is sent until onCreate has set handler. When data is null the message carries no
		// bundle.
		if (handler != null) {
			Message message = handler.obtainMessage();
			message.what = what;
			if (data != null) {
				Bundle bundle = new Bundle();
				bundle.putString("msg_data", data);
				message.setData(bundle);
			}
			handler.sendMessage(message);
		}
	}

	void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out,
				R.anim.fade_in, R.anim.slide_out_right);
		transaction.replace(R.id.content_frame, fragment);
		// The back-stack entry lets back or popFragment return to the fragment underneath.
		transaction.addToBackStack("NoDistrubActivity");
		// commit schedules the change on the main thread; it has not happened yet when this method
		// returns.
		transaction.commit();
	}

	void insertTask(NDTaskEntity task) {
		Log.v(NoDistrubActivity.class.getName(), "insertTask");
		// The provider returns a row URI. The new id parsed from it is stored in the task, and the
		// same row is then written again using that id as the selection.
		task.setTaskId(ContentUris.parseId(context.getContentResolver().insert(
				UserProvider.TASK_URI, task.toContentValues())));
		updateTask(task);
	}

	void popFragment() {
		getSupportFragmentManager().popBackStack();
	}

	public final void updateTask(NDTaskEntity task) {
		Log.v(NoDistrubActivity.class.getName(), "updateTask");
		// The selection is built from the task id, for example id = 12, with no selection
		// arguments.
		context.getContentResolver().update(UserProvider.TASK_URI,
				task.toContentValues(),
				"id = " + task.getTaskId(), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.content_frame);
		// Runs only on a fresh start. After recreation the fragment manager restores the fragments
		// and tasks stays null.
		// The task list opens over the simple quiet-hours screen; back from the list shows it.
		if (savedInstanceState == null) {
			tasks = new ArrayList<NDTaskEntity>();
			mainFragment = new NoDisturbFragment(this, tasks);
			mainFragment.callback = backListener;
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.replace(R.id.content_frame, mainFragment);
			// This first commit has no back-stack entry, so the main fragment sits at the bottom
			// of the stack.
			transaction.commit();
			taskFragment = new NDListFragment();
			taskFragment.tasks = tasks;
			taskFragment.callback = fragmentListener;
			showFragment(taskFragment);
		}
		// Created on every onCreate, including after recreation, so sendHandlerMessage works in
		// both cases.
		handler = new NoDisturbHandler(this);
		// 看门狗服务注册拦截来电的广播接收者
		startService(new Intent(this, WatchDogService.class));
	}

}
