/*
 * Drives the settings screen: a graphics preset cycler, a nickname field, an FPS toggle, a
 * reinstall button and links to community pages. The graphics index and the nickname are each
 * written both to SharedPreferenceCore and to the INI file at Config.path_settings, so the two
 * stores stay in step. The FPS toggle works by renaming files in the app's external files folder,
 * and its starting state is read back from which of those files exists.
 */
package com.renvarix.online.launcher.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.renvarix.online.R;
import com.renvarix.online.launcher.activity.MainActivity;
import com.renvarix.online.launcher.config.Config;
import com.renvarix.online.launcher.util.IniClass;
import com.renvarix.online.launcher.util.SharedPreferenceCore;
import com.renvarix.online.launcher.util.Utils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class SettingsFragment extends Fragment {
    public Button button;
    public Button reinstallButton;
    public Button graphicsButton;
    public EditText nicknameEditText;
    public ToggleButton fpsSwitch;
    /**
     * Index of the graphics preset, 0 to 2. It is shared by the initial label setup and the click
     * handler, so each click advances from the stored value.
     */
    int graphics = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, container, false);

        button = view.findViewById(R.id.button);
        reinstallButton = view.findViewById(R.id.button2);
        graphicsButton = view.findViewById(R.id.button11);
        nicknameEditText = view.findViewById(R.id.editTextTextPersonName);
        fpsSwitch = view.findViewById(R.id.switch3);
        // On while the FPS file set is in use, that is while the default one is moved aside.
        fpsSwitch.setChecked(new File(requireActivity().getExternalFilesDir(null), "gta_sa_def.set").exists());
        // The listener is attached after setChecked, so restoring the initial state does not
        // itself move any files.
        fpsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> swapFpsSet(isChecked));
        graphics = new SharedPreferenceCore().getInt(requireContext().getApplicationContext(), "GRAPHICS");
        // A stored value outside 0 to 2 leaves the button with the text from its layout.
        switch (graphics) {
            case 0:
                graphicsButton.setText("Графика #1");
                break;
            case 1:
                graphicsButton.setText("Графика #2");
                break;
            case 2:
                graphicsButton.setText("Графика #3");
                break;
        }
        graphicsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                graphicsButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.button_click));
                // Cycles 0 to 1 to 2 and back to 0, matching the labels #1 to #3.
                graphics += 1;
                if (graphics == 3)
                    graphics = 0;

                switch (graphics) {
                    case 0:
                        graphicsButton.setText("Графика #1");
                        break;
                    case 1:
                        graphicsButton.setText("Графика #2");
                        break;
                    case 2:
                        graphicsButton.setText("Графика #3");
                        break;
                }
                new SharedPreferenceCore().setInt(requireContext().getApplicationContext(), "GRAPHICS", graphics);
                // The same index is stored under the graphics key of the gui section, so the INI
                // settings file carries the choice as well.
                new IniClass().setInt(Config.path_settings, "gui", "graphics", graphics);
            }
        });
        reinstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reinstallButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.button_click));
                if (getActivity() != null)
                    ((MainActivity)getActivity()).showReinstallDialogFragment();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only plays the click animation and has no other action.
                button.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.button_click));
            }
        });
        nicknameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, even a single character, writes the full text to the preferences
                // under NICKNAME and to the name key of the client section in the INI file.
                new SharedPreferenceCore().setString(requireContext().getApplicationContext(), "NICKNAME", s.toString());
                new IniClass().setString(Config.path_settings, "client", "name", s.toString());
            }
        });
        // The watcher is registered before this setText, so loading the saved nickname also fires
        // afterTextChanged. That rewrites the nickname to the INI file, resyncing it with the
        // preferences each time the view is built.
        nicknameEditText.setText(new SharedPreferenceCore().getString(requireContext().getApplicationContext(), "NICKNAME"));

        ImageView imageViewVK = view.findViewById(R.id.imageViewVK);
        // The social icons go through tryTransferActivityToView, which shows a toast instead of
        // opening anything when the configured URL is null.
        imageViewVK.setOnClickListener(v -> tryTransferActivityToView(Config.urlVK));
        ImageView imageViewDiscord = view.findViewById(R.id.imageViewDiscord);
        imageViewDiscord.setOnClickListener(v -> tryTransferActivityToView(Config.urlDiscord));
        ImageView imageViewTelegram = view.findViewById(R.id.imageViewTelegram);
        imageViewTelegram.setOnClickListener(v -> tryTransferActivityToView(Config.urlTelegram));

        TextView tech = view.findViewById(R.id.brp_tech);
        tech.setPaintFlags(tech.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tech.setClickable(true);
        // The tech and forum links start an ACTION_VIEW intent directly rather than through the
        // null check used for the icons.
        tech.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.urlTech))));

        TextView forum = view.findViewById(R.id.brp_forum);
        forum.setPaintFlags(forum.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forum.setClickable(true);
        forum.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.urlForum))));



        return view;
    }

    private void tryTransferActivityToView(String url){
        if(url == null){
            Toast.makeText(getActivity(), "Oops! Try again later", Toast.LENGTH_LONG).show();
        } else {
            Utils.tryViewUri(getContext(), url);
        }
    }

    /**
     * Swaps which file is named gta_sa.set. Turning on moves gta_sa.set to gta_sa_def.set, then
     * gta_fps.set to gta_sa.set. Turning off moves gta_sa.set back to gta_fps.set, then
     * gta_sa_def.set to gta_sa.set. The active name is vacated first in both branches because
     * FileUtils.moveFile refuses to overwrite an existing destination.
     */
    private void swapFpsSet(boolean fps){
        if(fps) {

            File settingsFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath() + "/gta_sa.set");
            // Stripping the file name leaves the folder path with its trailing separator, and File
            // collapses the extra slash added here.
            File fileDef = new File(settingsFile.getAbsolutePath().replace(settingsFile.getName(), "") + "/gta_sa_def.set");
            try {
                FileUtils.moveFile(settingsFile, fileDef);
            } catch (IOException e) {
                // A failed move is only logged, and the next move is still attempted.
                e.printStackTrace();
            }
            File fileSet = new File(getActivity().getExternalFilesDir(null).getAbsolutePath() + "/gta_fps.set");
            File setFile = new File(fileSet.getAbsolutePath().replace(fileSet.getName(), "") + "/gta_sa.set");
            try {
                FileUtils.moveFile(fileSet, setFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{

            File settingsFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath() + "/gta_sa.set");
            File setFile = new File(settingsFile.getAbsolutePath().replace(settingsFile.getName(), "") + "/gta_fps.set");
            try {
                FileUtils.moveFile(settingsFile, setFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            File fileDef = new File(getActivity().getExternalFilesDir(null).getAbsolutePath() + "/gta_sa_def.set");
            File defFile = new File(fileDef.getAbsolutePath().replace(fileDef.getName(), "") + "/gta_sa.set");
            try {
                FileUtils.moveFile(fileDef, defFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
