// Stand-in for cn.wandersnail easyhttp's DownloadListener (obfuscated as http.download.h); callbacks
// arrive on the main thread.
package cn.wandersnail.http.download;

public interface h_2<T extends g_2> {
    /** progress in percent, 0..100 (-1 when the size is unknown). */
    void onProgress(T info, int progress);

    /** Called on every state change; e is the failure for State.ERROR, else null. */
    void onStateChange(T info, Throwable e);
}
