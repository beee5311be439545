/*
 * Opens ShowOriginalImageDialog for the row its ImageLoadTask loaded, passing that message's
 * BodyImgOriginalUrl as read at click time.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Intent;
import android.view.View;

class OriginalImageClickListener implements View.OnClickListener {
    final ImageLoadTask parent;

    OriginalImageClickListener(ImageLoadTask imageLoadTask){
        this.parent = imageLoadTask;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.context, ShowOriginalImageDialog.class);
        // parent.context may not be an Activity, and starting an activity from such a context
        // requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BodyImgOriginalUrl", parent.messages.get(parent.position).get("BodyImgOriginalUrl"));
        parent.context.startActivity(intent);
    }
}
