// Stand-in for AppIntro's AppIntro: an activity showing the added slides in order, with Skip, Next and Done buttons.
package com.github.paolorotolo.appintro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends Activity {
    public final List<Fragment> slides = new ArrayList<>();
    public int current;
    public FrameLayout container;
    public Button skipButton;
    public Button nextButton;
    public Button doneButton;

    public abstract void init(Bundle savedInstanceState);

    public abstract void onSkipPressed();

    public abstract void onDonePressed();

    public abstract void onSlideChanged();

    public abstract void onNextPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF0D47A1);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides change only through Next here, while AppIntro also lets the user swipe
                // between them.
                showSlide(current + 1);
                onNextPressed();
                onSlideChanged();
            }
        });
        doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed();
            }
        });
        bar.addView(skipButton);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar);
        setContentView(root);

        init(savedInstanceState);
        showSlide(0);
    }

    /** Runs the slide's fragment (onCreate, onCreateView into the container) and shows it. */
    public void showSlide(int index) {
        current = index;
        Fragment slide = slides.get(index);
        // The fragment's onCreate and onCreateView run by hand and it is never added to a
        // FragmentManager. So getActivity() stays null and later callbacks such as onResume never
        // run, unlike AppIntro, which hosts its slides in a ViewPager.
        slide.onCreate(null);
        container.removeAllViews();
        container.addView(slide.onCreateView(getLayoutInflater(), container, null));
        boolean last = index == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The real one sets a page transition; slides here change without one. */
    public void setFlowAnimation() {
    }
}
