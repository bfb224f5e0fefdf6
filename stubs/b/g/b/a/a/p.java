// Stand-in for Google Mobile Ads' VideoOptions (obfuscated name b.g.b.a.a.p) and its builder a_2.
package b.g.b.a.a;

public class p {
    public p(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
