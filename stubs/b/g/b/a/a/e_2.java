// Stand-in for Google Mobile Ads' AdSize (obfuscated name b.g.b.a.a.e_2): an anchored adaptive banner size.
package b.g.b.a.a;

import android.content.Context;

public class e_2 {
    /** Width in dp. */
    public final int width;

    public e_2(int width) {
        this.width = width;
    }

    public static e_2 a(Context context, int width) {
        return new e_2(width);
    }
}
