// Stand-in for Google Mobile Ads' AdRequest (obfuscated name b.g.b.a.a.d_2) and its builder a_2.
package b.g.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    public static class a_2 {
        /** The request being built. */
        public final d_2 a = new d_2();

        public d_2 a() {
            return a;
        }
    }
}
