// Stand-in for Google Mobile Ads' UnifiedNativeAd implementation (obfuscated name b.g.b.a.f.a.p3): a blank ad with no headline, body, call-to-action, icon, rating or advertiser.
package b.g.b.a.f.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import b.g.b.a.a.o;
import b.g.b.a.a.r.j;

public class p3 extends j {
    /** The ad's handle: headline and destroy. */
    public final a_3 a = new a_3();
    /** The icon; a blank ad has none. */
    public c_3 c;
    public final o videoController = new o();

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public Double d() {
        return null;
    }

    @Override
    public o e() {
        return videoController;
    }

    public static class a_3 {
        /** The headline. */
        public String e() throws RemoteException {
            return null;
        }

        public void destroy() throws RemoteException {
        }
    }

    public static class c_3 {
        public Drawable b_4;
    }
}
