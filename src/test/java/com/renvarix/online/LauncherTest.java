/*
 * Robolectric tests drive MainActivity through its buttons. They check navigation, the news,
 * server and FAQ lists, the graphics and nickname settings in both stores, the link intents, fps
 * file swapping, ini merging and the reinstall flow. The helpers click, run the main looper, then
 * look up views and text in the live window.
 */
package com.renvarix.online;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvarix.online.launcher.activity.MainActivity;
import com.renvarix.online.launcher.activity.PreLoadActivity;
import com.renvarix.online.launcher.config.Config;
import com.renvarix.online.launcher.util.IniClass;
import com.renvarix.online.launcher.util.SharedPreferenceCore;

import org.apache.commons.io.FileUtils;
import org.ini4j.Wini;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own created and resumed
     * activity.
     */
    final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The app's external files folder, where the fps and ini tests place their files.
     */
    final File files = activity.getExternalFilesDir(null);

    /** Clicks, then runs the transactions and the layout that follow. */
    void click(View view) {
        view.performClick();
        // idleFor advances the paused looper's clock, so tasks posted with a short delay also run,
        // not just the ones already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void click(int id) {
        click(view(id));
    }

    <T extends View> T view(int id) {
        // Returns null when the id is not in the current screen, which the navigation test relies
        // on to see that Settings is gone.
        return activity.findViewById(id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    String text(int id) {
        // Searches the whole window, so it finds views inside any fragment that is showing.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void navigatesBetweenScreensAndBackFromReinstall() {
        // Home is the first screen without any click.
        assertTrue(view(R.id.rvNews).isShown());
        click(R.id.nav_faq);
        assertTrue(view(R.id.faq_recycler).isShown());
        click(R.id.nav_settings);
        click(R.id.button2);
        // The reinstall screen has replaced Settings, so Settings' graphics button is no longer in
        // the hierarchy.
        assertNull(view(R.id.button11));
        // This button2 belongs to the reinstall screen, and clicking it must bring Settings back.
        click(R.id.button2);
        assertTrue(view(R.id.button11).isShown());
        click(R.id.nav_home);
        assertTrue(view(R.id.rvServers).isShown());
    }

    @Test
    public void homeShowsNewsAndServers() {
        RecyclerView news = view(R.id.rvNews);
        RecyclerView servers = view(R.id.rvServers);
        // Child counts include only rows that have been laid out, so this expects all 2 + 3 = 5
        // rows to fit on screen.
        assertEquals(Config.newsCaption.length + Config.serverName.length, news.getChildCount() + servers.getChildCount());
        for (int i = 0; i < news.getChildCount(); i++)
            assertEquals(Config.newsCaption[i] + Config.newsInfo[i], text(news.getChildAt(i), android.R.id.text1) + text(news.getChildAt(i), android.R.id.text2));
        for (int i = 0; i < servers.getChildCount(); i++)
            assertEquals(Config.serverName[i], text(servers.getChildAt(i), android.R.id.text1));
    }

    @Test
    public void faqTapShowsThenHidesTheAnswer() {
        click(R.id.nav_faq);
        RecyclerView faq = view(R.id.faq_recycler);
        // Both FAQ rows must be bound.
        assertEquals(Config.faqCaption.length, faq.getChildCount());
        // The answer text is bound even while it is hidden, so reading it needs no tap.
        assertEquals(Config.faqCaption[1] + Config.faqInfo[1], text(faq.getChildAt(1), android.R.id.text1) + text(faq.getChildAt(1), android.R.id.text2));
        // The second answer must start hidden, show after the first tap and hide again after the
        // second.
        for (boolean shown : new boolean[] {false, true, false}) {
            // isShown is false while the answer is GONE.
            assertEquals(shown, faq.getChildAt(1).findViewById(android.R.id.text2).isShown());
            click(faq.getChildAt(1));
        }
    }

    String ini(String section, String key) throws Exception {
        // Reads the ini file that the Settings screen writes to.
        return new Wini(new File(Config.path_settings)).get(section, key);
    }

    @Test
    public void graphicsCyclesAndIsSavedToBothStores() throws Exception {
        click(R.id.nav_settings);
        // The graphics level starts at 0, because an unset preference reads 0. Each click moves it
        // 1, 2, then wraps to 0, then 1. The label shows the value plus one.
        for (int graphics : new int[] {1, 2, 0, 1}) {
            click(R.id.button11);
            assertEquals("Графика #" + (graphics + 1), text(R.id.button11));
            assertEquals(graphics, new SharedPreferenceCore().getInt(activity, "GRAPHICS"));
            assertEquals(String.valueOf(graphics), ini("gui", "graphics"));
        }
        // Reopening Settings builds a new fragment, which must read the stored 1 back and show #2.
        click(R.id.nav_settings);
        assertEquals("Графика #2", text(R.id.button11));
    }

    @Test
    public void nicknameIsSavedToBothStores() throws Exception {
        click(R.id.nav_settings);
        ((TextView) view(R.id.editTextTextPersonName)).setText("Player");
        // No click comes before this check, so saving must already happen on the text change.
        assertEquals("Player", new SharedPreferenceCore().getString(activity, "NICKNAME"));
        assertEquals("Player", ini("client", "name"));
        // A fresh Settings fragment must fill the field from the saved nickname.
        click(R.id.nav_settings);
        assertEquals("Player", text(R.id.editTextTextPersonName));
    }

    @Test
    public void linksOpenTheirAddressesOrToastWhenMissing() {
        click(R.id.nav_settings);
        // ids and urls are parallel, one address per button.
        int[] ids = {R.id.imageViewVK, R.id.imageViewDiscord, R.id.imageViewTelegram, R.id.brp_tech, R.id.brp_forum};
        String[] urls = {Config.urlVK, Config.urlDiscord, Config.urlTelegram, Config.urlTech, Config.urlForum};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Action and data are joined so that one assert checks both.
            assertEquals(Intent.ACTION_VIEW + urls[i], intent.getAction() + intent.getDataString());
        }
        // With the address set to null, no activity may start and a toast must appear instead.
        Config.urlDiscord = null;
        click(R.id.imageViewDiscord);
        // Restored before asserting, so a failing assert does not leave the static field null.
        Config.urlDiscord = urls[1];
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Oops! Try again later", ShadowToast.getTextOfLatestToast());
    }

    String setFiles() throws Exception {
        // Each of the three files adds its content and a space, or "- " when it is missing. For
        // example, "fps - default " means gta_sa.set holds fps, gta_fps.set is missing and
        // gta_sa_def.set holds the defaults.
        String contents = "";
        for (String name : new String[] {"gta_sa.set", "gta_fps.set", "gta_sa_def.set"})
            contents += new File(files, name).exists() ? FileUtils.readFileToString(new File(files, name), "UTF-8") + " " : "- ";
        return contents;
    }

    @Test
    public void fpsToggleSwapsTheSettingsFiles() throws Exception {
        FileUtils.write(new File(files, "gta_sa.set"), "default", "UTF-8");
        FileUtils.write(new File(files, "gta_fps.set"), "fps", "UTF-8");
        click(R.id.nav_settings);
        click(R.id.switch3);
        // Switching on moves the fps settings into gta_sa.set and keeps the defaults in
        // gta_sa_def.set.
        assertEquals("fps - default ", setFiles());
        click(R.id.nav_settings);
        // The switch state must survive the fragment being rebuilt.
        assertTrue(((CompoundButton) view(R.id.switch3)).isChecked());
        click(R.id.switch3);
        // Switching off restores the original layout: defaults in gta_sa.set, fps in gta_fps.set
        // and no gta_sa_def.set.
        assertEquals("default fps - ", setFiles());
    }

    @Test
    public void iniWriteKeepsOtherSectionsAndKeys() throws Exception {
        File file = new File(files, "test.ini");
        // Two sections, with a second key in client that must survive the write.
        FileUtils.write(file, "[gui]\ngraphics = 2\n[client]\nname = Old\nserver = 1\n", "UTF-8");
        new IniClass().setString(file.getPath(), "client", "name", "New");
        Wini ini = new Wini(file);
        // Only client/name may change, so the expected joined string is "2 1 New".
        assertEquals("2 1 New", ini.get("gui", "graphics") + " " + ini.get("client", "server") + " " + ini.get("client", "name"));
    }

    /** Fakes the free space in 4096-byte blocks, then reinstalls from Settings. */
    void reinstallWith(int availableBlocks) {
        // Each MiB is 256 blocks of 4096 bytes, so the number of available blocks divided by 256
        // gives the MiB that CheckSpaceStorage reports.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000000, availableBlocks, availableBlocks);
        click(R.id.nav_settings);
        // Opens the reinstall screen from Settings.
        click(R.id.button2);
        // Confirms the reinstall.
        click(R.id.button);
    }

    @Test
    public void reinstallWithLowSpaceWipesDataAndWarns() {
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.renvarix.online");
        // Creates the data folder with nested content, so the test can see the whole folder being
        // deleted.
        assertTrue(new File(data, "files/gta_sa.set").mkdirs());
        // This is below the 3100 MB that the warning names.
        reinstallWith(755379); // 2950.7 MB
        // The game data is wiped even though the reinstall stops for lack of space.
        assertFalse(data.exists());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        String content = dialog.getTitleView().getText() + " " + dialog.getContentView().getText();
        // The warning must give the needed 3100 and the available 2950 as whole numbers, with no
        // "%" left in the text.
        assertTrue(content, content.startsWith("Ошибка ") && content.contains("3100") && content.contains("2950") && !content.contains("%"));
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertFalse(dialog.isShowing());
        // Dismissing the warning must not start PreLoadActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reinstallWithEnoughSpaceStartsPreLoad() {
        // 3100 × 256 blocks is exactly 3100 MiB, so having exactly the required space is enough to
        // continue.
        reinstallWith(3100 * 256);
        assertEquals(PreLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
