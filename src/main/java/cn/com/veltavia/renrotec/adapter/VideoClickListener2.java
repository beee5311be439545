/*
 * Handles a tap on a video row. In selection mode it toggles the row's checkbox and adds or
 * removes the row position in the adapter's checkedMap. Otherwise, for a non-null video whose
 * getIsHide() is true, it starts a thread running VideoOpenTask, so the copy happens off the UI
 * thread.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;

import cn.com.veltavia.renrotec.bean.Video;

final class VideoClickListener2 implements View.OnClickListener {
    final SecretVideoViewHolder holder;

    VideoClickListener2(SecretVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (!holder.adapter.selectionMode) {
            Video video = holder.adapter.videos.get(holder.position);
            if (video != null && video.getIsHide()) {
                new Thread(new VideoOpenTask(this, video)).start();
            }
        } else {
            holder.checkBox.toggle();
            if (holder.checkBox.isChecked()) {
                holder.adapter.checkedMap.put(holder.position,
                        holder.checkBox.isChecked());
            } else {
                holder.adapter.checkedMap.remove(Integer
                        .valueOf(holder.position));
            }
        }
    }
}
