// Stand-in for cn.wandersnail easyhttp's DownloadInfo: a download
// task's target file and progress.
package cn.wandersnail.http.download;

import cn.wandersnail.http.TaskInfo;

public class DownloadInfo extends TaskInfo {
    public final String savePath;
    public volatile long contentLength = -1;
    public volatile long completionLength;

    public DownloadInfo(String url, String savePath) {
        super(url);
        this.savePath = savePath;
    }
}
