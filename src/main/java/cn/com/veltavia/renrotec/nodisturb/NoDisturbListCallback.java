/*
 * Actions the task list screen sends to its host: list refresh, task selection, creation, edit,
 * save and delete, user changes, hold-up and back.
 */
package cn.com.veltavia.renrotec.nodisturb;

public interface NoDisturbListCallback {

	void onListRefresh();

	void onTaskSelected(NDTaskEntity task);

	void onNewTask();

	void onUserNameRemoved(String phoneNumber);

	void onUserNameAdded(String phoneNumber);

	void deleteTask(NDTaskEntity task);

	void showHoldUp();

	void onBack();

	void editTask(NDTaskEntity previous);

	void saveTask(NDTaskEntity task);

}
