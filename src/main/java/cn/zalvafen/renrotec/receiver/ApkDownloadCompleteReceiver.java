/*
 * Handles DownloadManager completion broadcasts by looking up the finished download by its id.
 * When that download succeeded and its local URI contains a fixed marker substring and ends in an
 * apk extension, it opens the system package installer on the file. Failed downloads and downloads
 * of other files are ignored.
 */
package cn.zalvafen.renrotec.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

@SuppressLint("NewApi")
public class ApkDownloadCompleteReceiver extends BroadcastReceiver {

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
    	DownloadManager downloadManager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String action=intent.getAction();
        if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){
        	// A missing id extra gives 0, and the query below then filters on that value.
        	long completeId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			DownloadManager.Query query=new DownloadManager.Query();
			query.setFilterById(completeId);
			Cursor cursor= downloadManager.query(query);
			// The filter is on one id, so at most one row can come back and only the first row is
			// read.
			if (cursor.moveToFirst()) {
				int statusIndex=cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
				int status=cursor.getInt(statusIndex);
				if (DownloadManager.STATUS_SUCCESSFUL == status) {
					int fileUriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);  
	                String fileUri = cursor.getString(fileUriIdx);  
					// The extension test accepts only all-lowercase or all-uppercase "apk"; a name
					// ending in "Apk" does not match.
					if((fileUri.indexOf("TelecomAndroid")!=-1) && (fileUri.endsWith("apk") || fileUri.endsWith("APK"))){
						 Intent install = new Intent(Intent.ACTION_VIEW);  
				         // The platform requires NEW_TASK when startActivity is called from a
				         // non-activity context such as a receiver.
				         install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				         install.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");  
				         context.startActivity(install);  
					}
				}		
			}
			// Closing happens after the row check, so the cursor is released whether or not a row
			// was found.
			cursor.close();
        } 
    }
}
