// Stand-in for Google Mobile Ads' AdListener (obfuscated name b.g.b.a.a.b_2): no server, so it is never told anything.
package b.g.b.a.a;

public abstract class b_2 {
    /** A failed load, with its error code. */
    public void a(int errorCode) {
    }
}
