// Stand-in for Google Mobile Ads' AdLoader (obfuscated name b.g.b.a.a.c_2): reaches no server and hands its native-ad listener one blank ad on the main thread.
package b.g.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.g.b.a.f.a.p3;
import b.g.b.a.f.a.vc2;

public class c_2 {
    public final Context context;
    public final vc2 builder;

    public c_2(Context context, vc2 builder) {
        this.context = context;
        this.builder = builder;
    }

    /** Loads an ad for the request: the listener set on the builder gets one blank ad. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.a.a(new p3());
                }
            }
        });
    }
}
