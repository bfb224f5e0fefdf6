// Stand-in for AppCompat's helper class a.b.k.s: a not-null check and the download's temp file path.
package a.b.k;

import java.io.File;

public class s {

    public static void b(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** The path a download is written to before it is renamed to dir/name. */
    public static String b(String dir, String name) {
        return dir + File.separator + name + ".temp";
    }
}
