// Stand-in for cn.wandersnail easyhttp's EasyHttp facade: only the single-file
// download builder is used.
package cn.wandersnail.http;

import cn.wandersnail.http.download.DownloadWorkerBuilder;

public final class EasyHttp {
    private EasyHttp() {
    }

    public static DownloadWorkerBuilder singleDownloadWorkerBuilder() {
        return new DownloadWorkerBuilder();
    }
}
