/*
 * Shows a confirmation screen for reinstalling the game data. Confirming wipes the app's folder
 * under external storage, then checks free space. If space is short it reports this in a dialog;
 * otherwise it moves on to PreLoadActivity. Cancelling sends a back press to the host activity,
 * and the recursive delete helper does the wiping.
 */
package com.renvarix.online.launcher.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvarix.online.R;
import com.renvarix.online.launcher.activity.PreLoadActivity;
import com.renvarix.online.launcher.util.CheckSpaceStorage;
import com.renvarix.online.launcher.util.Utils;

import java.io.File;

public class ReinstallDialogFragment extends Fragment {
    public Button reinstallButton;
    public Button cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reinstall_dialog, container, false);
        reinstallButton = view.findViewById(R.id.button);
        cancelButton = view.findViewById(R.id.button2);

        reinstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File directory = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.renvarix.online/");
                // Deletion comes before the space check, so the room freed by the old files counts
                // toward the 3100 needed.
                delete(directory);
                float available = new CheckSpaceStorage().megabytesAvailable();
                // With 2950.7 available the check fails, and the message gets 3100 for %n% and
                // 2950 for %a% because the value is truncated to int. With 3100 or more, the flow
                // continues to PreLoadActivity.
                if (available < 3100) {
                    new MaterialDialog.Builder(getContext())
                        .backgroundColor(Color.parseColor("#171037"))
                        .titleColor(Color.WHITE)
                        .contentColor(Color.WHITE)
                        .positiveColor(Color.WHITE)
                            .title("Ошибка")
                            .content(getString(R.string.space_body).replace("%n%", String.valueOf(3100)).replace("%a%", String.valueOf((int) available)))
                            .cancelable(false)
                            .positiveText("ОК")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else
                Utils.changeActivity(new PreLoadActivity());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });

        return view;
    }

    /**
     * Removes a file or a whole tree depth-first: each child is deleted before its directory,
     * because a directory can only be removed once it is empty. A path that does not exist is left
     * alone.
     */
    public void delete(File file) {
        if (file.exists())
            if (file.isDirectory()){
                for (File child : file.listFiles()) {
                    delete(child);
                }
                file.delete();
            }else
                file.delete();
    }
}
