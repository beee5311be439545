/*
 * Pull-to-refresh callback that starts a mode 1 MessageListLoader when the network is available.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.widget.Toast;

import renrotec.CloudService;

class RefreshAction implements OnRefreshListener {
    final SafetyChannelActivity activity;

    RefreshAction(SafetyChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (CloudService.isNetworkAvailable(activity.getApplicationContext())) {
            MessageListLoader messageListLoader = new MessageListLoader(activity, activity, 1);
            messageListLoader.requestMessages();
        } else {
            // Without network the refresh indicator is stopped here, since no reply will arrive to
            // end it.
            Toast.makeText(activity.getBaseContext(), "请连接网络！", Toast.LENGTH_SHORT).show();
            activity.listView.onRefreshComplete();
        }
    }
}
