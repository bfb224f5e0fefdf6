/*
 * Full-screen splash screen. It requests read and write storage access when missing, runs several
 * startup calls, and loads the object kept in interstitialAd. A timer steps a number progress bar
 * that restarts at its maximum, while a handler waits 4200 ms and then opens DownloadActivity and
 * finishes. b() on interstitialAd is called at that point only when its a() returns true.
 */
package com.ixbevel.downloadfacebook.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;

import app.ui.events.BaseActivity;
import b.f.a.a.l.d_2;
import b.g.b.a.a.i;
import b.g.b.a.f.a.we2;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.ixbevel.downloadfacebook.video.R;

import java.util.Timer;
import java.util.TimerTask;

public class Splashscreen extends BaseActivity implements OnProgressBarListener {



    public i interstitialAd;
    public NumberProgressBar progressBar;
    public int permsRequestCode = 1;
    public Handler handler;
    public Timer timer;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer and removing all handler callbacks halts the progress updates and
        // cancels the pending launch if the activity is destroyed before the 4200 ms have passed.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }


    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // requestWindowFeature must run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        boolean check = true;
        // Runtime permission checks apply only from API 23 (M). Below that, check stays true and
        // this request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < perms.length; i++) {

                if (a.i.e.a_2.a(Splashscreen.this, perms[i]) != PackageManager.PERMISSION_GRANTED) {
                    check = false;

                    break;
                }
            }
        }

        if (!check) a.i.d.a_2.a(Splashscreen.this, perms, permsRequestCode);

        setContentView(R.layout.activity_splash);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with nothing enabled produces a VM policy with no detections or penalties, and
        // it replaces the current one.
        StrictMode.setVmPolicy(builder.build());
        b.f.a.a.b_2 appUpdater = new b.f.a.a.b_2(this);
        appUpdater.d = d_2.GOOGLE_PLAY;
        appUpdater.c = b.f.a.a.l.b_2.DIALOG;
        appUpdater.g_3 = false;
        appUpdater.t = true;
        b.f.a.a.i updateCheck = new b.f.a.a.i(appUpdater.a, false, appUpdater.d, null, new b.f.a.a.a_2(appUpdater));
        appUpdater.n = updateCheck;
        appUpdater.n.execute();

        /*******Permission**********/

        if (a.i.e.a_2.a(Splashscreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This makes a second request whenever write access alone is not granted, using the
            // same permissions and request code.
            a.i.d.a_2.a(Splashscreen.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permsRequestCode);
        }

        /*******Permission* ends*********/

        we2.b().a(this,
                "ca-app-pub-0000000000000000~0000000000", null);

        interstitialAd = loadInterstitial();


        progressBar = (NumberProgressBar) findViewById(R.id.downloadProgressBar);

        progressBar.setOnProgressBarListener(Splashscreen.this);

        timer = new Timer();
        // After a 35 ms delay the task fires every 45 ms, which is about 93 steps by the time the
        // 4200 ms launch runs. Timer tasks run on a background thread, so each step is posted to
        // the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.incrementProgressBy(1);

                    }
                });
            }
        }, 35, 45);


        handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run(){

                final Intent intent=new Intent(Splashscreen.this,DownloadActivity.class);

                intent.putExtra("fb", "Facebook");

                startActivity(intent);

                finish();

                // finish() only schedules destruction, so this check still runs on the activity's
                // fields after it.
                if (Splashscreen.this.interstitialAd.a()) {
                    Splashscreen.this.interstitialAd.b();
                }
            }
        },4200);
    }


    @Override
    public void onProgressChange(int current, int max) {
        // Resetting to 0 at the maximum makes the bar start over instead of stopping while the
        // launch is pending.
        if(current == max) {
            progressBar.setProgress(0);
        }
    }
}
