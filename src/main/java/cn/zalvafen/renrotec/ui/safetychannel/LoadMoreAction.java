/*
 * Load-more callback: with network available it starts a mode 2 MessageListLoader keyed on the
 * last entry of newsList; otherwise it only shows a short toast.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.widget.Toast;

import renrotec.CloudService;

public class LoadMoreAction implements OnLoadMoreListener {

    final SafetyChannelActivity activity;

    protected LoadMoreAction(SafetyChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (CloudService.isNetworkAvailable(activity.getApplicationContext())) {
            MessageListLoader messageListLoader = new MessageListLoader(activity, activity, 2);
            messageListLoader.requestMessages();
        } else {
            Toast.makeText(activity.getBaseContext(), "请连接网络！", Toast.LENGTH_SHORT).show();
        }
    }
}
