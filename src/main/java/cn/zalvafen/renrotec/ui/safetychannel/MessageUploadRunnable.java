/*
 * Copies the leading entries of the activity's newsList into a JSON array, one object with the
 * seven message fields per entry. It writes the array to the activity's cachePath through
 * CacheFiles. Errors are only logged.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import renrotec.CacheFiles;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageUploadRunnable implements Runnable {
    final SafetyChannelActivity activity;

    MessageUploadRunnable(SafetyChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONArray messageArray = new JSONArray();
            int messageCount;
            // At most 25 entries are written: a list of 40 writes indices 0 to 24, and a list of 7
            // writes all 7.
            if (activity.newsList.size() < 25) {
                messageCount = activity.newsList.size();
            }else{
                messageCount = 25;
            }
            for (int i = 0; i < messageCount; i++) {
                JSONObject obj = new JSONObject();
                String id = activity.newsList.get(i).get("ID");
                String subject = activity.newsList.get(i).get("Subject");
                String time = activity.newsList.get(i).get("Time");
                String body = activity.newsList.get(i).get("Body");
                String titleImgUrl = activity.newsList.get(i).get("TitleImgUrl");
                String bodyImgUrl = activity.newsList.get(i).get("BodyImgUrl");
                String bodyImgOriginalUrl = activity.newsList.get(i).get("BodyImgOriginalUrl");
                // org.json put with a null value stores nothing for that key, so a map missing a
                // field yields an object without it.
                obj.put("ID", id);
                obj.put("Subject", subject);
                obj.put("Time", time);
                obj.put("Body", body);
                obj.put("TitleImgUrl", titleImgUrl);
                obj.put("BodyImgUrl", bodyImgUrl);
                obj.put("BodyImgOriginalUrl", bodyImgOriginalUrl);
                messageArray.put(obj);
            }
            CacheFiles.writeJsonToFile(messageArray, activity.cachePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
