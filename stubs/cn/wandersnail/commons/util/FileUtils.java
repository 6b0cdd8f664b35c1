// Stand-in for cn.wandersnail commons-android's FileUtils: file name of
// a path or URL.
package cn.wandersnail.commons.util;

public final class FileUtils {
    private FileUtils() {
    }

    /** Last path segment of a path or URL (query and fragment dropped); withoutSuffix drops the extension. */
    public static String getFileName(String pathOrUrl, boolean withoutSuffix) {
        String s = pathOrUrl;
        int cut = s.indexOf('?');
        if (cut >= 0) s = s.substring(0, cut);
        cut = s.indexOf('#');
        if (cut >= 0) s = s.substring(0, cut);
        String name = s.substring(Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\')) + 1);
        if (withoutSuffix) {
            int dot = name.lastIndexOf('.');
            if (dot > 0) name = name.substring(0, dot);
        }
        return name;
    }
}
