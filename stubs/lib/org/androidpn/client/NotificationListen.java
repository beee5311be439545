// Stands in for the push client library's org.androidpn.client.NotificationListen: receives each message the
// push server sends to this phone.
package org.androidpn.client;

public interface NotificationListen {
	void getMessage(String apiKey, String notification);
}
