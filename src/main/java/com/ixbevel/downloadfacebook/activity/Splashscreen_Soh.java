/*
 * Sends the first launch to the intro slides and later launches to Splashscreen. It decides using
 * a firstStart flag in the default shared preferences, which is set to false once the intro has
 * been started. The check runs on a new thread, and startActivity and finish are called from that
 * thread.
 */
package com.ixbevel.downloadfacebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

public class Splashscreen_Soh extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        /**** Loads These Tasks In Background ****/

        new Thread( new Runnable(){

            public void run()
            {
                SharedPreferences wmbPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                // A missing key counts as a first run, so a fresh install goes to MyIntro.
                Boolean isFirstRun = wmbPreference.getBoolean("firstStart", true);
                if (isFirstRun)
                {
                    Intent mainIntent = new Intent(Splashscreen_Soh.this,MyIntro.class);
                    Splashscreen_Soh.this.startActivity(mainIntent);
                    Splashscreen_Soh.this.finish();
                    SharedPreferences.Editor editor = wmbPreference.edit();
                    editor.putBoolean("firstStart", false);
                    // apply() writes asynchronously, and the flag is cleared only on the first-run
                    // path.
                    editor.apply();
                }
                else {
                    Intent mainIntent = new Intent(Splashscreen_Soh.this,Splashscreen.class);
                    Splashscreen_Soh.this.startActivity(mainIntent);
                    Splashscreen_Soh.this.finish();
                }
            }
        }).start();



    }

}
