package renrotec;

/**
 * Download callbacks; onProgress receives a percentage of the fileSize passed to DownloadTask.
 */
public interface DownloadListener2 {
    void onStart();
    void onProgress(int percent);
    void onComplete(String filePath);
    void onError();
}
