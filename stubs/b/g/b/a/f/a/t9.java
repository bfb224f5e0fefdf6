// Stand-in for Google Mobile Ads' mediation adapter creator (obfuscated name b.g.b.a.f.a.t9): holds nothing.
package b.g.b.a.f.a;

public class t9 {
}
