// Stand-in for Google Mobile Ads' NativeAdOptions (obfuscated name b.g.b.a.a.r.c_2) and its builder a_2.
package b.g.b.a.a.r;

import b.g.b.a.a.p;

public class c_2 {
    public final p videoOptions;

    public c_2(a_2 builder) {
        videoOptions = builder.e;
    }

    public static class a_2 {
        public p e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
