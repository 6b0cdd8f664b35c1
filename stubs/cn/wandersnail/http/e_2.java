// Stand-in for cn.wandersnail easyhttp's EasyHttp facade (obfuscated as http.e): only the single-file
// download builder is used.
package cn.wandersnail.http;

import cn.wandersnail.http.download.DownloadWorkerBuilder;

public final class e_2 {
    private e_2() {
    }

    /** singleDownloadWorkerBuilder(). */
    public static DownloadWorkerBuilder n() {
        return new DownloadWorkerBuilder();
    }
}
