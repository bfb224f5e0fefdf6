// Stand-in for Google Mobile Ads' client factory (obfuscated name b.g.b.a.f.a.cc2): holds nothing.
package b.g.b.a.f.a;

public class cc2 {
}
