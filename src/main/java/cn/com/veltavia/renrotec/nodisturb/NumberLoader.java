/*
 * Reads the saved no-disturb tasks on a background thread through the task provider URI and hands
 * each row's data column string to the fragment as it is read. If the query returns no cursor or
 * no rows, the fragment instead creates its default tasks, resizes its list view and refreshes the
 * list.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.database.Cursor;
import android.util.Log;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

/**
 * Load saved no-disturb tasks from database.
 */
public final class NumberLoader extends Thread {

    final NDListFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment The fragment this loader is for.
     */
    public NumberLoader(final NDListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Cursor cur = fragment.context.getContentResolver().query(UserProvider.TASK_URI, null, null, null, null);

        // An empty cursor is handled like a null one, so the defaults are built whenever no task
        // is stored. The cursor is closed on both branches.
        if (cur != null && cur.getCount() > 0) {
            final int dataIndex = cur.getColumnIndex("data");

            if (cur.moveToFirst()) {
                String data;
                do {
                    data = cur.getString(dataIndex);
                    // The fragment is called once per row, in cursor order.
                    fragment.onTaskLoaded(data);
                } while (cur.moveToNext());
            }
            cur.close();
        } else {
            Log.v("cn.com.veltavia.renrotec.nodisturb.NDListFragment", "cur is null");
            if (cur != null) {
                cur.close();
            }
            fragment.initDefaultTasks();
            fragment.setListViewHeight();
            fragment.refreshTaskList();
        }

    }
}
