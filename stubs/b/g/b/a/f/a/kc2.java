// Stand-in for Google Mobile Ads' AdLoader builder factory (obfuscated name b.g.b.a.f.a.kc2): makes a plain builder.
package b.g.b.a.f.a;

import android.content.Context;

public class kc2 {
    public final String adUnitId;

    public kc2(cc2 factory, Context context, String adUnitId, t9 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public vc2 a(Context context, boolean unused) {
        return new vc2();
    }
}
