// Stand-in for an older commons-android util under its obfuscated name e.d.a.e.r: date formatting (DateUtils), done by the
// cn.wandersnail.commons.util stand-ins.
package e.d.a.e;

public final class r {
    private r() {
    }

    public static String c(long millis, String pattern) {
        return cn.wandersnail.commons.util.g_2.c(millis, pattern);
    }
}
