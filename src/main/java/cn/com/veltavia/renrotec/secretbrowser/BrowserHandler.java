/*
 * Drives the loading indicator and the WebView from messages sent by other classes. Message 0
 * gives activity.url a scheme, shows it in the address bar and loads it. Message 1 shows the
 * spinning image while a page is in progress, and message 2 restores the search button when the
 * page is done. It is created in the activity's field initialiser without a Looper argument. It
 * therefore runs on the thread that built the activity, so background threads post here instead of
 * touching views.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.com.veltavia.renrotec.R;

final class BrowserHandler extends Handler {
	
	final SecretBrowserActivity activity;
	
	BrowserHandler(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (message.what) {
				case 0:
					this.activity.searchButton.setVisibility(View.INVISIBLE);
					this.activity.searchingImage.setVisibility(View.VISIBLE);
					if (!this.activity.loading) {
						this.activity.loading = true;
					}
					if (!TextUtils.isEmpty(this.activity.url) && !this.activity.url.contains("://")) {
						this.activity.url = ("http://" + this.activity.url);
						
					}
					this.activity.urlEditText.setText(this.activity.url);
					this.activity.webView.loadUrl(this.activity.url);
					
					this.activity.searchingImage.startAnimation(this.activity.loadingAnimation);
					break;
				case 1:
					this.activity.searchButton.setVisibility(View.INVISIBLE);
					this.activity.searchingImage.setVisibility(View.VISIBLE);
					// The animation starts only when loading turns from false to true, so a stream
					// of progress messages does not restart it.
					if (!this.activity.loading) {
						this.activity.loading = true;
						this.activity.searchingImage.startAnimation(this.activity.loadingAnimation);
					}
				    break;
				case 2:
					this.activity.searchButton.setVisibility(View.VISIBLE);
					this.activity.searchingImage.setVisibility(View.INVISIBLE);
					this.activity.searchingImage.clearAnimation();
					// Clearing the flag lets the next message 1 start the animation again.
					this.activity.loading = false;
					this.activity.webView.requestFocus();
					break;
				case 4://history item delete:
					this.activity.historyBookmarks.remove(this.activity.pendingIndex);
					this.activity.refreshHistoryList();
					break;
				case 100:// downloading
					this.activity.notification.contentView.setProgressBar(R.id.pb, 100, message.arg1, false);
					this.activity.notification.contentView.setTextViewText(R.id.tv, new StringBuilder().append(message.arg1).append("%").toString());
					this.activity.notification.contentView.setTextViewText(R.id.filename, (String)message.obj);
					this.activity.notificationManager.notify(R.id.pb, this.activity.notification);
					break;
			}
		}
		super.handleMessage(message);
	}
}
