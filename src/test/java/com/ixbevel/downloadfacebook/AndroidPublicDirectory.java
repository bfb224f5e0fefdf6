/*
 * Robolectric shadow of Environment that replaces only getExternalStoragePublicDirectory: new
 * File(parent, type) keeps even a type starting with a slash inside the shadowed external storage
 * folder. DownloadTest points that folder at a temp sdcard, so saved videos land there.
 */
package com.ixbevel.downloadfacebook;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Android names a public folder by appending its type to external storage, so the app's
 * "/Fb Video Downloader" lands under it; Robolectric's Path.resolve would make it absolute, at the
 * root of this machine. Registered for every run in robolectric.properties.
 */
@Implements(Environment.class)
public class AndroidPublicDirectory extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return new File(Environment.getExternalStorageDirectory(), type);
    }
}
