// Stand-in for Google Mobile Ads' client registry (obfuscated name b.g.b.a.f.a.oc2): j is the one instance, b_4 its client factory.
package b.g.b.a.f.a;

public class oc2 {
    public static final oc2 j = new oc2();

    public final cc2 b_4 = new cc2();
}
