// Stand-in for the in-app billing library's purchase cache (obfuscated name b.b.a.a.a.b_2): product ids kept in a SharedPreferences file.
package b.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class b_2 {
    public final SharedPreferences prefs;
    /** Product id to its stored purchase. */
    public Map<String, ?> b;

    public b_2(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        g();
    }

    /** Reloads the map from the file. */
    public void g() {
        b = prefs.getAll();
    }
}
