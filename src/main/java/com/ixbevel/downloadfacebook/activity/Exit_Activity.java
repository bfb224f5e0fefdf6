/*
 * Exit screen with a rating bar and two buttons. Each rating change rewrites a label: one or two
 * stars show a low-rating text and a thanks toast. Three to five stars show a positive text and
 * open this package's store listing, falling back to a web URL when nothing handles the market:
 * link. The yes button only finishes this activity, while the no button also moves the task to the
 * back.
 */
package com.ixbevel.downloadfacebook.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.events.BaseActivity;

import com.ixbevel.downloadfacebook.video.R;

public class Exit_Activity extends BaseActivity {


    /**
     * These are filled in onCreate after the layout is set. The rating listener reads
     * ratingScaleText, so it is assigned before the listener is attached.
     */
    public Button yesButton,noButton;

    public RatingBar ratingBar;
    public TextView ratingScaleText;

    public LinearLayout rateLayout;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because findViewById returns null for
        // ids that are not in the current content view.
        setContentView(R.layout.exit_activity);
        initViews();


        rateLayout = (LinearLayout)findViewById(R.id.layout_rate);
        ratingScaleText = (TextView)findViewById(R.id.tv_rating_scale);
        yesButton = (Button)findViewById(R.id.btn_yes_rate);
        noButton = (Button)findViewById(R.id.btn_no_rate);
        ratingBar = (RatingBar)findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The numeric text is written first, and every branch of the switch below then
                // replaces it, either with a resource string or with an empty string.
                ratingScaleText.setText(String.valueOf(rating));

                // The cast truncates the float, so 3.5 stars takes case 3. Only values below 1 or
                // above 5 reach the default branch, which clears the label.
                switch ((int) ratingBar.getRating()) {
                    case 1:
                        ratingScaleText.setText(getResources().getString(R.string.rat_very_bad));
                        Toast.makeText(Exit_Activity.this, "Thanks..", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        ratingScaleText.setText(getResources().getString(R.string.rat_need_improve));
                        Toast.makeText(Exit_Activity.this, "Thanks..", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        ratingScaleText.setText(getResources().getString(R.string.rat_good));
                        try {
                            // If no activity handles the market: URI, startActivity throws
                            // ActivityNotFoundException, and the same listing is opened over https
                            // instead.
                            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + getApplicationContext().getPackageName() ) ) );
                        } catch (ActivityNotFoundException anfe) {
                            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ) ) );
                        }
                        break;

                    case 4:
                        ratingScaleText.setText(getResources().getString(R.string.rat_great));
                        try {
                            // This does the same store launch as the three-star case.
                            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + getApplicationContext().getPackageName() ) ) );
                        } catch (ActivityNotFoundException anfe) {
                            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ) ) );
                        }
                        break;


                    case 5:
                        ratingScaleText.setText(getResources().getString(R.string.rat_awesome));
                        try {
                            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + getApplicationContext().getPackageName() ) ) );
                        } catch (ActivityNotFoundException anfe) {
                            startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ) ) );
                        }
                        break;
                    default:
                        ratingScaleText.setText("");
                }

            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
           public void onClick(View v) {
               finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
           public void onClick(View v) {
               finish();
                // Passing true lets the task move back even when this activity is not its root.
                moveTaskToBack(true);
            }
        });




    }
}
