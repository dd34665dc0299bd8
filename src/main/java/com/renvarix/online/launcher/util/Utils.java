package com.renvarix.online.launcher.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    /** The activity that is showing; MainActivity sets it in onCreate. */
    public static Activity activity;

    public static void tryViewUri(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Starts the class of the given activity from the one that is showing. */
    public static void changeActivity(Activity next) {
        activity.startActivity(new Intent(activity, next.getClass()));
    }
}
