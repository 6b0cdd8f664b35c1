// Stand-in for an older commons-android util under its obfuscated name e.d.a.e.n: battery-optimisation whitelist (BatteryOptimizationsUtils), done by the
// cn.wandersnail.commons.util stand-ins.
package e.d.a.e;

public final class n {
    private n() {
    }

    public static boolean h(android.content.Context context) {
        return cn.wandersnail.commons.util.b_2.h(context);
    }

    public static void j(android.content.Context context) {
        cn.wandersnail.commons.util.b_2.j(context);
    }
}
