// Stand-in for Google Mobile Ads' ad-listener wrapper (obfuscated name b.g.b.a.f.a.ob2).
package b.g.b.a.f.a;

import b.g.b.a.a.b_2;

public class ob2 {
    public final b_2 a;

    public ob2(b_2 listener) {
        a = listener;
    }
}
