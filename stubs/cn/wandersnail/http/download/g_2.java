// Stand-in for cn.wandersnail easyhttp's DownloadInfo (obfuscated as http.download.g): a download
// task's target file and progress.
package cn.wandersnail.http.download;

import cn.wandersnail.http.TaskInfo;

public class g_2 extends TaskInfo {
    public final String savePath;
    public volatile long contentLength = -1;
    public volatile long completionLength;

    public g_2(String url, String savePath) {
        super(url);
        this.savePath = savePath;
    }
}
