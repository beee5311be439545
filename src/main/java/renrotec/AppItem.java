package renrotec;

import android.graphics.drawable.Drawable;

/**
 * Data holder for one app entry. The uid can be set but has no getter, and label is a
 * CharSequence rather than a String.
 */
public class AppItem {
    private Drawable icon;
    private CharSequence label;
    private String packageName;
    private long sentBytes;
    private long receivedBytes;
    private long totalBytes;
    private int uid;

    public Drawable getIcon() {
        return icon;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setReceivedBytes(long receivedBytes) {
        this.receivedBytes = receivedBytes;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public long getReceivedBytes() {
        return receivedBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getPackageName() {
        return packageName;
    }
}
