/*
 * Holds static arrays of texts that the adapters and tests index into, the settings ini path, and
 * the addresses that the link buttons open.
 */
package com.renvarix.online.launcher.config;

import android.os.Environment;

/** The launcher's texts and addresses; not final, so that a test may change one. */
public class Config {
    /**
     * The question and answer arrays are paired by index, so they must stay the same length.
     */
    public static String[] faqCaption = {"Как сменить ник?", "Игра не запускается"};
    public static String[] faqInfo = {"В настройках.", "Переустановите её в настройках."};

    public static String[] newsCaption = {"Открытие", "Обновление"};
    public static String[] newsInfo = {"Сервер открыт.", "Добавлены пресеты графики."};

    public static String[] serverName = {"Сервер #1", "Сервер #2", "Сервер #3"};

    /**
     * Computed once, when the class loads, from the external storage root. The tests read the ini
     * file from this same path.
     */
    public static String path_settings = Environment.getExternalStorageDirectory() + "/Android/data/com.renvarix.online/files/settings.ini";

    public static String urlVK = "https://vk.com/renvarix";
    public static String urlDiscord = "https://discord.gg/renvarix";
    public static String urlTelegram = "https://t.me/renvarix";
    public static String urlTech = "https://vk.com/renvarix_help";
    public static String urlForum = "https://forum.renvarix.online";
}
