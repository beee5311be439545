/*
 * Opens a row's file when the row is clicked by starting a new DecryptFileTask for it; each click
 * starts its own task, and the execute parameters go unused.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;

import cn.com.veltavia.renrotec.bean.Filee;

final class FileItemClickListener implements View.OnClickListener {
    final FileListAdapter owner;
    private final Filee file;

    FileItemClickListener(FileListAdapter owner, Filee file) {
        this.owner = owner;
        this.file = file;
    }

    public final void onClick(View v) {
        new DecryptFileTask(this, file).execute(new Void[0]);
    }
}
