package com.renvarix.online.launcher.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renvarix.online.R;

/**
 * Prepares the game files after a reinstall. The game's file server is not part of this project,
 * so this screen only shows that the files are being loaded and downloads nothing.
 */
public class PreLoadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preload);
    }
}
