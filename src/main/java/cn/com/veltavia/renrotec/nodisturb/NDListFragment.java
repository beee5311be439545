/*
 * Main no-disturb screen listing the tasks, with the date and time shown. The task list is shared
 * with the adapter. onTaskLoaded, initDefaultTasks, setListViewHeight and refreshTaskList post
 * their work to the UI thread before touching the list or views, so background threads can call
 * them. onResume starts a RefreshTimer, which onPause stops, and starts a NumberLoader when the
 * adapter is empty. Actions go out through the callback field, which must be set before the
 * buttons or initDefaultTasks are used.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.guide.GuideDialogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class NDListFragment extends Fragment {

	/**
	 * Creates the list the adapter wraps; getActivity() gives null before attachment, and onCreate
	 * replaces the context.
	 */
	public NDListFragment() {
		super();
		tasks = new ArrayList<NDTaskEntity>();
		context = getActivity();
	}

	private TextView currentDateView;
	private TextView currentTimeView;
	private Button addButton;
	private Button holdUpButton;
	
	private Button moduleButton;

	private RefreshTimer refreshThread;

	/**
	 * Stops and drops any running timer, so onResume never leaves two running.
	 */
	private void stopRefresh() {
		if (refreshThread != null) {
			refreshThread.stopRefreshing();
			refreshThread = null;
		}
	}

	/** Logs the time update and asks the callback to refresh the list. */
	final void updateTime() {
		Log.v(NDListFragment.class.getCanonicalName(), "update time");
		callback.onListRefresh();
	}

	/**
	 * 从数据库读出的一条任务（NumberLoader 在后台线程调用），在界面线程加入列表
	 */
	final void onTaskLoaded(final String data) {
		// Runs on a loader thread, so both the list add and the adapter notify are posted to the
		// UI thread to keep the adapter's data and its notification together.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tasks.add(new NDTaskEntity(context, data));
				refreshAdapter();
			}
		});
	}

	/**
	 * 数据库中还没有任务时，加入一个默认任务并保存
	 */
	final void initDefaultTasks() {
		// The database insert runs on the calling thread and sets the task id; only the list add
		// is posted to the UI thread.
		final NDTaskEntity task = new NDTaskEntity(context);
		callback.saveTask(task);
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tasks.add(task);
			}
		});
	}

	/**
	 * 按条目数设置任务列表的高度，使全部任务都显示出来
	 */
	final void setListViewHeight() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Sums each row's measured height, then adds one divider between each pair of
				// rows. Example: three rows of 60 px with 2 px dividers give 180 + 2 * 2 = 184.
				int height = 0;
				for (int i = 0; i < taskAdapter.getCount(); i++) {
					View item = taskAdapter.getView(i, null, taskListView);
					item.measure(0, 0);
					height += item.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = taskListView.getLayoutParams();
				// Math.max keeps an empty list at height 0 instead of taking off one divider.
				params.height = height + taskListView.getDividerHeight() * Math.max(0, taskAdapter.getCount() - 1);
				taskListView.setLayoutParams(params);
			}
		});
	}

	/**
	 * 重新显示任务列表
	 */
	final void refreshTaskList() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshAdapter();
			}
		});
	}

	/** Task list view*/
	ListView taskListView;

	/** Task list adapter */
	NDTaskAdapter taskAdapter;

	public final void refreshAdapter() {
		taskAdapter.notifyDataSetChanged();
	}

	/** The tasks. */
	List<NDTaskEntity> tasks = null;

	/** The callback. */
	NoDisturbListCallback callback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this.getActivity();
		taskAdapter = new NDTaskAdapter(context, tasks);
		TaskItemListener listener = new TaskItemListener(NDListFragment.this);
		taskAdapter.setListener(listener);
	}

	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.no_disturb_list_layout, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		stopRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		stopRefresh();
		refreshThread = new RefreshTimer(NDListFragment.this);
		refreshThread.start();

		// Loads tasks only when none are shown, so coming back to the screen does not add them
		// twice.
		if (taskAdapter.isEmpty()) {
			new NumberLoader(NDListFragment.this).start();
		}

		GuideDialogManager.showOnce(context, NDListFragment.class.toString());

	}

	/**
	 * Template chosen in the module dialog; written by WeekDayChoiceListener2 and read by
	 * WeekDayConfirmListener2.
	 */
	int templateIndex = 0;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		currentDateView = (TextView) view.findViewById(R.id.current_data);
		currentTimeView = (TextView) view.findViewById(R.id.current_time);
		addButton = (Button) view.findViewById(R.id.add);
		holdUpButton = (Button) view.findViewById(R.id.holdup);
		moduleButton = (Button) view.findViewById(R.id.module);
		taskListView = (ListView) view.findViewById(R.id.task_list);
		taskListView.setAdapter(taskAdapter);
		NDListClickListener btnListener = new NDListClickListener(
				NDListFragment.this);
		addButton.setOnClickListener(btnListener);
		holdUpButton.setOnClickListener(btnListener);
		moduleButton.setOnClickListener(btnListener);

		taskListView.setOnItemClickListener(new TaskItemClickListener(
				NDListFragment.this));

		Log.v(NDListFragment.class.getCanonicalName(), "update cur time");
		// The date and time text is filled in once, when the view is created.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		currentDateView.setText(format.format(new Date(System
				.currentTimeMillis())));
		currentDateView.invalidate();

		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		currentTimeView.setText(timeFormat.format(new Date(System
				.currentTimeMillis())));
		currentTimeView.invalidate();
	}

}
