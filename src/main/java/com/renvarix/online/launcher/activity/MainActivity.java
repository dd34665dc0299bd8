/*
 * Hosts the launcher's screens as fragments in one container, swapped by three navigation buttons.
 * It records itself in Utils.activity so that static helpers can start activities from it. Each
 * tap builds a fresh fragment, so screens reread their state whenever they are reopened.
 */
package com.renvarix.online.launcher.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvarix.online.R;
import com.renvarix.online.launcher.fragments.FaqFragment;
import com.renvarix.online.launcher.fragments.HomeFragment;
import com.renvarix.online.launcher.fragments.ReinstallDialogFragment;
import com.renvarix.online.launcher.fragments.SettingsFragment;
import com.renvarix.online.launcher.util.Utils;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Utils.changeActivity depends on this field, so it works only after a MainActivity has
        // been created.
        Utils.activity = this;

        findViewById(R.id.nav_home).setOnClickListener(v -> showFragment(new HomeFragment()));
        findViewById(R.id.nav_settings).setOnClickListener(v -> showFragment(new SettingsFragment()));
        findViewById(R.id.nav_faq).setOnClickListener(v -> showFragment(new FaqFragment()));
        // On recreation the fragment manager restores the shown fragment itself, and adding Home
        // here would replace it.
        if (savedInstanceState == null)
            showFragment(new HomeFragment());
    }

    private void showFragment(Fragment fragment) {
        // Without addToBackStack, Back leaves the activity rather than stepping through earlier
        // tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** On the back stack, so that the dialog's cancel button returns to Settings. */
    public void showReinstallDialogFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ReinstallDialogFragment())
                .addToBackStack(null)
                .commit();
    }
}
