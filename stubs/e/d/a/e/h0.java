// Stand-in for an older commons-android util under its obfuscated name e.d.a.e.h0: toast (ToastUtils), done by the
// cn.wandersnail.commons.util stand-ins.
package e.d.a.e;

public final class h0 {
    private h0() {
    }

    public static void z(String text) {
        cn.wandersnail.commons.util.i0_2.K(text);
    }
}
