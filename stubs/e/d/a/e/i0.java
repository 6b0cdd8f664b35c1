// Stand-in for an older commons-android util under its obfuscated name e.d.a.e.i0: screen size (UiUtils), done by the
// cn.wandersnail.commons.util stand-ins.
package e.d.a.e;

public final class i0 {
    private i0() {
    }

    /** Screen width in px. */
    public static int h() {
        return cn.wandersnail.commons.util.k0_2.g();
    }

    /** Screen height in px. */
    public static int g() {
        return cn.wandersnail.commons.util.k0_2.f();
    }
}
