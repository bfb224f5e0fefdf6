// Stand-in for Google Mobile Ads' VideoController (obfuscated name b.g.b.a.a.o) and its callbacks a_2: a blank ad has no video, so nothing is called back.
package b.g.b.a.a;

public class o {
    public a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
