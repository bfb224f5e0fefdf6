// Stand-in for the in-app billing library's BillingProcessor (obfuscated name b.b.a.a.a.c_2): no billing service is bound, so no purchase can start; purchases are read from local caches only.
package b.b.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public class c_2 {
    /** The billing service; null: none is bound, so the purchase flow never starts. */
    public a_2 b_4;
    /** The app's package name. */
    public final String c;
    /** Purchased products. */
    public final b_2 e;
    /** Subscriptions. */
    public final b_2 f;
    /** Told of a purchase. */
    public d_2 g;
    public String purchasePayload;

    public c_2(Context context, d_2 handler) {
        // No service is bound here; the library's constructor binds to the billing service.
        c = context.getPackageName();
        e = new b_2(context, "iabv3.purchases");
        f = new b_2(context, "iabv3.subscriptions");
        g = handler;
    }

    /** Whether the product is purchased. */
    public boolean a(String productId) {
        e.g();
        return e.b.containsKey(productId);
    }

    /** Keeps the payload of the purchase being started. */
    public void b(String payload) {
        purchasePayload = payload;
    }

    /** Reports a billing error. */
    public void a(int code, Throwable error) {
        Log.e("iabv3", "Billing error " + code, error);
    }

    /** Reloads purchases from the service; there is none, so nothing is loaded. */
    public boolean c() {
        // Always false; the library's version queries the bound service for owned purchases.
        return false;
    }

    /** The product's details from the cache, or null. */
    public g a(String productId, b_2 cache) {
        cache.g();
        return cache.b.containsKey(productId) ? new g(productId) : null;
    }

    /** The merchant-id check; no merchant id is set, so every details passes. */
    public boolean a(g details) {
        return true;
    }

    /** The billing service's handle. */
    public interface a_2 {
        Bundle a(int apiVersion, String packageName, String productId, String type, String payload) throws RemoteException;
    }

    /** The purchase handler. */
    public interface d_2 {
        void a(String productId, g details);
    }
}
