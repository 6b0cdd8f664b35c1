// Stand-in for cn.wandersnail easyhttp's single-file DownloadWorkerBuilder:
// downloads one URL to a file on a background thread (URLConnection, so http, https and file URLs),
// reporting state and progress on the main thread.
package cn.wandersnail.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import cn.wandersnail.http.TaskInfo;

public class DownloadWorkerBuilder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private DownloadInfo info;
    private DownloadListener<DownloadInfo> listener;

    public DownloadWorkerBuilder setFileInfo(String url, String savePath) {
        info = new DownloadInfo(url, savePath);
        return this;
    }

    @SuppressWarnings("unchecked")
    public DownloadWorkerBuilder setListener(DownloadListener<? extends DownloadInfo> listener) {
        this.listener = (DownloadListener<DownloadInfo>) listener;
        return this;
    }

    /** Starts the download thread. */
    public void buildAndDownload() {
        if (info == null) throw new IllegalStateException("file info not set");
        final DownloadInfo task = info;
        final DownloadListener<DownloadInfo> l = listener;
        Thread thread = new Thread(() -> run(task, l), "download");
        thread.setDaemon(true);
        thread.start();
    }

    private static void run(DownloadInfo task, DownloadListener<DownloadInfo> l) {
        state(task, l, TaskInfo.State.START, null);
        File target = new File(task.savePath);
        File temp = new File(task.savePath + ".tmp");
        try {
            URLConnection conn = new URL(task.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) conn).getResponseCode();
                if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + task.url);
            }
            task.contentLength = conn.getContentLengthLong();
            File dir = target.getParentFile();
            if (dir != null) dir.mkdirs();
            int lastPercent = -2;
            boolean ongoing = false;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    task.completionLength += n;
                    int percent = task.contentLength > 0 ? (int) (task.completionLength * 100 / task.contentLength) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        if (!ongoing) state(task, l, TaskInfo.State.ONGOING, null);
                        ongoing = true;
                        if (l != null) MAIN.post(() -> l.onProgress(task, percent));
                    }
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("cannot move download to " + target);
            }
            state(task, l, TaskInfo.State.COMPLETED, null);
        } catch (Exception e) {
            temp.delete();
            state(task, l, TaskInfo.State.ERROR, e);
        }
    }

    /** The state is set on the main thread right before its callback, so each callback sees its own state. */
    private static void state(DownloadInfo task, DownloadListener<DownloadInfo> l, TaskInfo.State s, Throwable e) {
        MAIN.post(() -> {
            task.state = s;
            if (l != null) l.onStateChange(task, e);
        });
    }
}
