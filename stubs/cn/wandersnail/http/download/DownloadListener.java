// Stand-in for cn.wandersnail easyhttp's DownloadListener; callbacks
// arrive on the main thread.
package cn.wandersnail.http.download;

public interface DownloadListener<T extends DownloadInfo> {
    /** progress in percent, 0..100 (-1 when the size is unknown). */
    void onProgress(T info, int progress);

    /** Called on every state change; e is the failure for State.ERROR, else null. */
    void onStateChange(T info, Throwable e);
}
