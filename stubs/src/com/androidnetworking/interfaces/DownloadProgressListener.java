// Stand-in for Fast Android Networking: hears download progress (on the main thread; total is -1
// when the server gives no length).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
