// Stand-in for AppCompat's AlertController: only its params holder b_2 (AlertParams), which a.b.k.h's builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean o = true;
        /** Layout id of the custom view; the code sets 0 and gives the view itself in v. */
        public int u;
        public View v;
        /** Whether the custom view's spacing is given; the code sets false. */
        public boolean w;

        public b_2(Context context) {
            a = context;
        }
    }
}
