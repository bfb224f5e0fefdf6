// Stand-in for NumberProgressBar: a framework horizontal ProgressBar (max 100) that tells its listener of each change.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Draws no progress number beside the bar, unlike NumberProgressBar.
 */
public class NumberProgressBar extends ProgressBar {
    public OnProgressBarListener listener;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    // ProgressBar's final incrementProgressBy goes through here too.
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (listener != null) {
            listener.onProgressChange(getProgress(), getMax());
        }
    }
}
