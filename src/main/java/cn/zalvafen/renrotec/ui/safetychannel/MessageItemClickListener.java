/*
 * Routes taps on message list rows. A tap on the row just past the last message requests more
 * messages when the network is up. A tap on a message opens ShowDetailActivity with that message's
 * fields and the showSafeDetail action.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import renrotec.CloudService;

public class MessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SafetyChannelActivity activity;

    protected MessageItemClickListener(SafetyChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions above 0 are shifted down by one, so list position 1 maps to newsList index 0,
        // and position 0 also maps to 0. Example: with 10 messages, position 11 becomes 10, equals
        // the size, and triggers a mode 2 load.
        if (position > 0) {
            position--;
        }
        if (position == activity.newsList.size()) {
            if (CloudService.isNetworkAvailable(activity.getApplicationContext())) {
                MessageListLoader messageListLoader = new MessageListLoader(activity, activity, 2);
                messageListLoader.requestMessages();
            } else {
                Toast.makeText(activity.getBaseContext(), "请连接网络！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(activity, ShowDetailActivity.class);
            HashMap<String, String> map = activity.newsList.get(position);
            intent.putExtra("isMain", false);
            intent.putExtra("Subject", map.get("Subject"));
            intent.putExtra("Time", map.get("Time"));
            intent.putExtra("Body", map.get("Body"));
            intent.putExtra("BodyImgUrl", map.get("BodyImgUrl"));
            intent.putExtra("BodyImgOriginalUrl", map.get("BodyImgOriginalUrl"));
            intent.setAction("showSafeDetail");
            activity.startActivity(intent);
        }
    }
}
