// Stand-in for AppCompat's AlertDialog (obfuscated name a.b.k.h): a framework AlertDialog made from its builder's params.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class h extends AlertDialog {

    public h(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The builder: a_5 holds what the dialog shows, a() makes the dialog. */
    public static class a_2 {
        public final AlertController.b_2 a_5;
        public final int b;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int themeResId) {
            a_5 = new AlertController.b_2(context);
            b = themeResId;
        }

        /**
         * Applies only the title, message, positive button, view and cancelable flag; AppCompat's
         * builder also applies the other buttons, the list items and the cancel listeners.
         */
        public h a() {
            h dialog = new h(a_5.a, b);
            if (a_5.f != null) {
                dialog.setTitle(a_5.f);
            }
            if (a_5.h != null) {
                dialog.setMessage(a_5.h);
            }
            if (a_5.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            }
            if (a_5.v != null) {
                dialog.setView(a_5.v);
            }
            dialog.setCancelable(a_5.o);
            return dialog;
        }
    }
}
