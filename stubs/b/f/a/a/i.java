// Stand-in for the app-update checker's task (obfuscated name b.f.a.a.i): the store can't be reached, so no update is found.
package b.f.a.a;

import android.content.Context;
import android.os.AsyncTask;

public class i extends AsyncTask<Void, Void, Void> {
    public final a_2 listener;

    public i(Context context, boolean fromUtils, b.f.a.a.l.d_2 updateFrom, String feedUrl, a_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        listener.a();
    }
}
