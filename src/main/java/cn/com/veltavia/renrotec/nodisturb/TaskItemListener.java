/*
 * Reacts to actions on a single task item in the no-disturb task list. It keeps the fragment's
 * shared task list, its adapter and its callback in step. Delete, toggle, duplicate and select are
 * sent on to the fragment's callback for saving or navigation. An edit makes each visible item
 * view check itself against the edited task.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class TaskItemListener implements NDTaskActionListener {
    final NDListFragment fragment;

    TaskItemListener(final NDListFragment f) {
        fragment = f;
    }

    @Override
    public final void onDelete(final NDTaskEntity taskEntity) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDListFragment", "onDelete");
        // The task leaves the adapter first; the callback is then told to delete it.
        fragment.taskAdapter.removeItem(taskEntity);
        fragment.callback.deleteTask(taskEntity);
    }

    @Override
    public final void onEnabledChanged(final NDTaskEntity taskEntity, final boolean enabled) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDListFragment", "onEnabled");
        // A null task is ignored. Otherwise the new flag is stored on the entity before the
        // callback saves the edit.
        if (taskEntity != null) {
            taskEntity.setEnabled(enabled);
            fragment.callback.editTask(taskEntity);
        }
    }

    @Override
    public final void onItemSelected(final NDTaskEntity taskEntity) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDListFragment", "onItemSelected");
        fragment.callback.onTaskSelected(taskEntity);
    }

    @Override
    public final void onDuplicate(final NDTaskEntity taskEntity) {
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDListFragment", "onItemSelected");
        try {
            // The copy is made by a JSON round trip, so it shares no object with the original. A
            // new task id is then given to it before it is added.
            NDTaskEntity taskEntityClone = new NDTaskEntity(fragment.context,
                    new JSONObject(taskEntity.toJsonString()));
            taskEntityClone.refreshTaskId();
            taskEntityClone.nextProperty();
            // The copy is appended to the fragment's shared tasks list, the adapter is notified,
            // and only then is the copy saved.
            fragment.tasks.add(taskEntityClone);
            fragment.taskAdapter.notifyDataSetChanged();
            fragment.callback.saveTask(taskEntityClone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSlideFinished(final NDTaskEntity taskEntity, final boolean isOut) {
    }

    @Override
    public final void onEdited(final NDTaskEntity editedTask) {
        // Only the item views currently attached to the list are visited. Each child is cast to
        // NDTaskItemView.
        for (int i = 0, j = fragment.taskListView.getChildCount(); i < j; i++) {
            ((NDTaskItemView)fragment.taskListView.getChildAt(i)).hideIfOtherTask(editedTask);
        }
    }
}
