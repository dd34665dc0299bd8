/*
 * Free external storage in MiB. For example, 755379 available 4096-byte blocks give 755379/256 =
 * 2950.7.
 */
package com.renvarix.online.launcher.util;

import android.os.Environment;
import android.os.StatFs;

public class CheckSpaceStorage {
    public float megabytesAvailable() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024f * 1024f);
    }
}
