/*
 * Handles the cloud reply for a MessageListLoader request and merges it into the activity's
 * newsList. A non-null reply is parsed as JSON, deleted IDs are removed first, and the
 * Message-body array is stored on the loader. A null reply only reports failure. The loader's mode
 * then chooses how items are merged and how the list state is reset. Afterwards the progress
 * dialog is dismissed and reloadTask starts on a new thread.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;

import renrotec.ResultCallback;
import renrotec.TimeDescComparator;

import org.json.JSONObject;

class MessageListResponseHandler implements ResultCallback {
    final MessageListLoader loader;

    MessageListResponseHandler(MessageListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(Object obj) {
        try {
            // Both a null object and one whose text is the word null count as no reply.
            if (obj != null && !obj.toString().equals("null")) {
                loader.response = new JSONObject(obj.toString());
                // optString yields null if DelIds is absent, so removal is skipped and merging
                // still runs.
                loader.activity.deletedIds = loader.response.optString("DelIds", null);
                if (loader.activity.deletedIds != null) {
                    loader.activity.removeNewsById(loader.activity.deletedIds);
                }
                // getJSONArray throws when Message-body is missing, which lands in the catch and
                // skips merging.
                loader.messageBody = loader.response.getJSONArray("Message-body");
            } else {
                // On failure messageBody keeps its earlier value, null for a fresh loader, so the
                // merge below is skipped. Only an initial load also swaps the empty layout for a
                // text asking the user to connect.
                if (loader.mode == 0) {
                    Toast.makeText(loader.activity.getBaseContext(), "连接网络失败！", Toast.LENGTH_SHORT).show();
                    loader.activity.listView.onRefreshComplete();
                    loader.activity.emptyLayout.setVisibility(View.GONE);
                    loader.activity.emptyTextView.setVisibility(View.VISIBLE);
                    loader.activity.emptyTextView.setText("请您连接网络！");
                } else {
                    Toast.makeText(loader.activity.getBaseContext(), "连接网络失败！", Toast.LENGTH_SHORT).show();
                    loader.activity.listView.onRefreshComplete();
                }
            }
            if (loader.messageBody != null) {
                // A length of 0 shows a no-more-messages toast in every mode instead of merging.
                int length = loader.messageBody.length();
                if (loader.mode == 0) {
                    if (length != 0) {
                        // Items without Time are skipped. The rest get all seven keys, with
                        // optString filling absent ones with an empty string. The list is
                        // re-sorted with TimeDescComparator after each add.
                        for (int i = 0; i < loader.messageBody.length(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            JSONObject object = loader.messageBody.getJSONObject(i);
                            if (!object.has("Time")) {
                                continue;
                            }
                            map.put("ID", object.optString("ID"));
                            map.put("Subject", object.optString("Subject"));
                            map.put("Time", object.optString("Time"));
                            map.put("Body", object.optString("Body"));
                            map.put("TitleImgUrl", object.optString("TitleImgUrl"));
                            map.put("BodyImgUrl", object.optString("BodyImgUrl"));
                            map.put("BodyImgOriginalUrl", object.optString("BodyImgOriginalUrl"));
                            loader.activity.newsList.add(map);
                            Collections.sort(loader.activity.newsList, new TimeDescComparator());
                        }
                        // A new adapter wraps the same newsList. Refresh and load-more listeners
                        // are installed here after an initial load that returned at least one
                        // item.
                        loader.activity.adapter = new MessageListAdapter(loader.activity, loader.activity.newsList);
                        loader.activity.adapter.notifyDataSetChanged();
                        loader.activity.listView.setAdapterWithTime(loader.activity.adapter);
                        loader.activity.listView.setOnRefreshListener(new RefreshAction(loader.activity));
                        loader.activity.listView.setOnLoadMoreListener(new LoadMoreAction(loader.activity));
                    } else {
                        Toast.makeText(loader.activity, "没有更多的消息!", Toast.LENGTH_SHORT).show();
                        // adapter can still be null if no earlier load built one, hence the check.
                        if (loader.activity.adapter != null) {
                            loader.activity.adapter.notifyDataSetChanged();
                        }
                        loader.activity.listView.onRefreshComplete();
                    }
                } else if (loader.mode == 2) {
                    // Modes 2 and 1 append with addLast and then sort, so each item's final place
                    // comes from the comparator. They expect adapter to be set; a null adapter
                    // throws into the catch, which ends the refresh indicator.
                    if (length != 0) {
                        for (int i = 0; i < loader.messageBody.length(); i++) {
                            HashMap<String, String> tempMap = new HashMap<String, String>();
                            JSONObject messageObject = loader.messageBody.getJSONObject(i);
                            // Any item that has a "Result" key, or no Time, is not stored as a
                            // message. It only refreshes the list and stops the indicator.
                            if (messageObject.has("Result") || !messageObject.has("Time")) {
                                loader.activity.adapter.notifyDataSetChanged();
                                loader.activity.listView.onRefreshComplete();
                            } else {
                                tempMap.put("ID", messageObject.optString("ID"));
                                tempMap.put("Subject", messageObject.optString("Subject"));
                                tempMap.put("Time", messageObject.optString("Time"));
                                tempMap.put("Body", messageObject.optString("Body"));
                                tempMap.put("TitleImgUrl", messageObject.optString("TitleImgUrl"));
                                tempMap.put("BodyImgUrl", messageObject.optString("BodyImgUrl"));
                                tempMap.put("BodyImgOriginalUrl", messageObject.optString("BodyImgOriginalUrl"));
                                loader.activity.newsList.addLast(tempMap);
                                Collections.sort(loader.activity.newsList, new TimeDescComparator());
                                loader.activity.adapter.notifyDataSetChanged();
                                loader.activity.listView.onRefreshComplete();
                            }
                        }
                    } else {
                        Toast.makeText(loader.activity, "没有更多的消息!", Toast.LENGTH_SHORT).show();
                        loader.activity.adapter.notifyDataSetChanged();
                        loader.activity.listView.onRefreshComplete();
                    }
                } else if (loader.mode == 1) {
                    // Handled item by item like mode 2. A reply that mixes a Result item with
                    // messages stores the messages and refreshes once per item.
                    if (length != 0) {
                        for (int i = 0; i < loader.messageBody.length(); i++) {
                            HashMap<String, String> tempMap = new HashMap<String, String>();
                            JSONObject messageObject = loader.messageBody.getJSONObject(i);
                            if (messageObject.has("Result") || !messageObject.has("Time")) {
                                loader.activity.adapter.notifyDataSetChanged();
                                loader.activity.listView.onRefreshComplete();
                            } else {
                                tempMap.put("ID", messageObject.optString("ID"));
                                tempMap.put("Subject", messageObject.optString("Subject"));
                                tempMap.put("Time", messageObject.optString("Time"));
                                tempMap.put("Body", messageObject.optString("Body"));
                                tempMap.put("TitleImgUrl", messageObject.optString("TitleImgUrl"));
                                tempMap.put("BodyImgUrl", messageObject.optString("BodyImgUrl"));
                                tempMap.put("BodyImgOriginalUrl", messageObject.optString("BodyImgOriginalUrl"));
                                loader.activity.newsList.addLast(tempMap);
                                Collections.sort(loader.activity.newsList, new TimeDescComparator());
                                loader.activity.adapter.notifyDataSetChanged();
                                loader.activity.listView.onRefreshComplete();
                            }
                        }
                    } else {
                        Toast.makeText(loader.activity, "没有更多的消息!", Toast.LENGTH_SHORT).show();
                        loader.activity.adapter.notifyDataSetChanged();
                        loader.activity.listView.onRefreshComplete();
                    }
                }
            }

        } catch (Exception e) {
            // Any parse or view error ends the refresh indicator. The dialog dismissal and reload
            // below still run because they sit after the try.
            e.printStackTrace();
            loader.activity.listView.onRefreshComplete();
        }

        if (loader.progressDialog != null) {
            loader.progressDialog.dismiss();
        }
        // A new thread is started for reloadTask after every reply, failures included.
        new Thread(loader.activity.reloadTask).start();
    }
}
