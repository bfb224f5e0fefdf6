package com.ixbevel.downloadfacebook.activity;

import b.d.b_2;

/**
 * Set on every request by startDownload. It overrides nothing from b_2.
 */
public class DownloadCallback implements b_2 {

    // 活动实例
    public final DownloadActivity activity;

    // 构造方法，传入活动实例
    public DownloadCallback(DownloadActivity activity) {
        this.activity = activity;
    }

}
