// Stand-in for Google Mobile Ads' AdLoader builder (obfuscated name b.g.b.a.f.a.vc2): keeps what is set on it; nothing here fails.
package b.g.b.a.f.a;

import android.os.RemoteException;

public class vc2 {
    public w3 listener;
    public d1 options;
    public ob2 adListener;

    /** Sets the native-ad listener. */
    public void a(w3 listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sets the native-ad options. */
    public void a(d1 options) throws RemoteException {
        this.options = options;
    }

    /** Sets the ad listener. */
    public void b(ob2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    /** The built loader's settings: this builder. */
    public vc2 B1() throws RemoteException {
        return this;
    }
}
