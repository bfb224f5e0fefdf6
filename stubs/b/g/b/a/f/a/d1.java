// Stand-in for Google Mobile Ads' native-ad options wrapper (obfuscated name b.g.b.a.f.a.d1).
package b.g.b.a.f.a;

import b.g.b.a.a.r.c_2;

public class d1 {
    public final c_2 a;

    public d1(c_2 options) {
        a = options;
    }
}
