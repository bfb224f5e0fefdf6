// Stand-in for Google Mobile Ads' native-ad listener wrapper (obfuscated name b.g.b.a.f.a.w3).
package b.g.b.a.f.a;

import b.g.b.a.a.r.j;

public class w3 {
    public final j.a_2 a;

    public w3(j.a_2 listener) {
        a = listener;
    }
}
