// Stand-in for an older commons-android util under its obfuscated name e.d.a.e.g0: notification settings page (SystemUtils), done by the
// cn.wandersnail.commons.util stand-ins.
package e.d.a.e;

public final class g0 {
    private g0() {
    }

    public static void o(android.content.Context context) {
        cn.wandersnail.commons.util.v_2.s(context);
    }
}
