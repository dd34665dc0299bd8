package com.renvarix.online.launcher.util;

import org.ini4j.Wini;

import java.io.File;
import java.io.IOException;

/**
 * Writes one key into a section of an ini file, keeping the rest; the file and its folders are
 * made when missing.
 */
public class IniClass {
    public void setInt(String path, String section, String key, int value) {
        put(path, section, key, value);
    }

    public void setString(String path, String section, String key, String value) {
        put(path, section, key, value);
    }

    private void put(String path, String section, String key, Object value) {
        File file = new File(path);
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            Wini ini = new Wini(file);
            ini.put(section, key, value);
            ini.store();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
