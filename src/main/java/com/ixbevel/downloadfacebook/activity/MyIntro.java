/*
 * Runs a three-slide introduction built from layout resources. Skipping and finishing both open
 * DownloadActivity with the string extra under key fb, then finish, so the intro is not on the
 * back stack afterwards.
 */
package com.ixbevel.downloadfacebook.activity;

import android.content.Intent;
import android.os.Bundle;

import app.ui.events.LayoutFragment;

import com.ixbevel.downloadfacebook.video.R;
import com.github.paolorotolo.appintro.AppIntro;

public class MyIntro extends AppIntro
{

    @Override
    public void init(Bundle savedInstanceState) {

        // Slides appear in the order they are added.
        LayoutFragment lf1 = LayoutFragment.newInstance(R.layout.app_intro1);
        addSlide(lf1);
        LayoutFragment lf2 = LayoutFragment.newInstance(R.layout.app_intro2);
        addSlide(lf2);
        LayoutFragment lf3 = LayoutFragment.newInstance(R.layout.app_intro3);
        addSlide(lf3);

        // Hide the status bar and show the Skip button.
        showStatusBar(false);
        showSkipButton(true);


        setFlowAnimation();

    }

    @Override
    public void onSkipPressed() {

        final Intent intent=new Intent(getApplicationContext(),DownloadActivity.class);

        intent.putExtra("fb", "Facebook");

        startActivity(intent);

        finish();

    }

    @Override
    public void onDonePressed() {
        final Intent intent=new Intent(getApplicationContext(),DownloadActivity.class);

        intent.putExtra("fb", "Facebook");

        startActivity(intent);

        finish();
    }

    /**
     * Slide changes and next presses are left empty, so they do nothing beyond the base class.
     */
    @Override
    public void onSlideChanged() {
    }

    @Override
    public void onNextPressed() {
    }


}
