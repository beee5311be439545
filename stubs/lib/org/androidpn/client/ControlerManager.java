// Stands in for the push client library's org.androidpn.client.ControlerManager: connectService keeps one
// connection to the push server (base address from the system property renrotec.push.url) and hands every
// message it is sent to the listener on the main thread. This stand-in polls GET <base>/notifications?client=<id>;
// the reply holds one message a line as "<apiKey>\t<message>".
package org.androidpn.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ControlerManager {
	private static Thread connection;
	private static volatile NotificationListen current;
	private static volatile Handler main;

	public static synchronized void connectService(Context context, NotificationListen listener) {
		current = listener;
		main = new Handler(Looper.getMainLooper());
		if (connection != null && connection.isAlive()) {
			return;
		}
		final String base = System.getProperty("renrotec.push.url", "http://203.0.113.10:5222");
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		final String client = id == null ? context.getPackageName() : id;
		connection = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						HttpURLConnection con = (HttpURLConnection) new URL(base + "/notifications?client="
								+ URLEncoder.encode(client, "UTF-8")).openConnection();
						con.setConnectTimeout(5000);
						BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
						String line;
						while ((line = in.readLine()) != null) {
							final String[] parts = line.split("\t", 2);
							if (parts.length == 2) {
								main.post(new Runnable() {
									public void run() {
										current.getMessage(parts[0], parts[1]);
									}
								});
							}
						}
						in.close();
						Thread.sleep(200);
					} catch (Exception e) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException stop) {
							return;
						}
					}
				}
			}
		}, "androidpn");
		connection.setDaemon(true);
		connection.start();
	}
}
