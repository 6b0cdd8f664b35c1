// Stand-in for an R8-outlined string-concatenation helper that was placed under the name
// androidx.appcompat.view.a (not AppCompat API): a(x, y) is Java's x + y.
package androidx.appcompat.view;

public final class a {
    private a() {
    }

    public static String a(String first, Object second) {
        return first + second;
    }
}
