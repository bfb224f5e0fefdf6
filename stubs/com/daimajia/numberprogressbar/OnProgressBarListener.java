// Stand-in for NumberProgressBar's OnProgressBarListener: told of each progress change.
package com.daimajia.numberprogressbar;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
