// Stand-in for Google Mobile Ads' UnifiedNativeAd (obfuscated name b.g.b.a.a.r.j) and its loaded-listener a_2.
package b.g.b.a.a.r;

import b.g.b.a.a.o;

public abstract class j {
    /** Advertiser. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call-to-action text. */
    public abstract String c();

    /** Star rating. */
    public abstract Double d();

    /** The video controller. */
    public abstract o e();

    public interface a_2 {
        void a(j ad);
    }
}
