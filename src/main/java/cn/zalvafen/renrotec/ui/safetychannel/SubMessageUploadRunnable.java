/*
 * Writes up to 25 leading entries of the sub activity's newsList to its cachePath as a JSON array.
 * Each entry stores only ID, Subject, Time, Body and TitleImgUrl. Nothing is written when
 * activity.month equals activity.pendingCount, and exceptions are only logged.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import renrotec.CacheFiles;

import org.json.JSONArray;
import org.json.JSONObject;

class SubMessageUploadRunnable implements Runnable {
    final SubSafetyChannelActivity activity;

    SubMessageUploadRunnable(SubSafetyChannelActivity subSafetyChannelActivity) {
        this.activity = subSafetyChannelActivity;
    }

    @Override
    public void run() {
        try {
            // Any difference between month and pendingCount, in either direction, writes the
            // cache.
            if (activity.month != activity.pendingCount) {
                JSONArray MessageArray = new JSONArray();
                int messageCount;
                // Same cap as the main channel: 30 entries write 25, and 3 write 3. Null field
                // values leave their key out of the object.
                if (activity.newsList.size() < 25) {
                    messageCount = activity.newsList.size();
                } else {
                    messageCount = 25;
                }
                for (int i = 0; i < messageCount; i++) {
                    JSONObject tempObject = new JSONObject();
                    String id = activity.newsList.get(i).get("ID");
                    String subject = activity.newsList.get(i).get("Subject");
                    String time = activity.newsList.get(i).get("Time");
                    String body = activity.newsList.get(i).get("Body");
                    String titleImgUrl = activity.newsList.get(i).get("TitleImgUrl");
                    tempObject.put("ID", id);
                    tempObject.put("Subject", subject);
                    tempObject.put("Time", time);
                    tempObject.put("Body", body);
                    tempObject.put("TitleImgUrl", titleImgUrl);
                    MessageArray.put(tempObject);
                }
                CacheFiles.writeJsonToFile(MessageArray, activity.cachePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
