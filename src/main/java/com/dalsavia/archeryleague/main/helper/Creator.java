/*
 * Stores string values as Base64-encoded files in the "format" subfolder of the app's external
 * files directory, one file per key. save prints an IOException and does not rethrow it. read
 * throws a RuntimeException through readFile when the key's file is missing, so exists is the
 * check to call first.
 */
package com.dalsavia.archeryleague.main.helper;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

public class Creator {

    public static void save(Activity activity, String value, String key) {
        try {
            String path = AppFile.getBaseFileDirPath(activity, AppFile.FORMAT);
            String filePath = path + File.separator + key;
            AppFile.saveFile(Coder.encodeFormat(value), filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * readFile drops line breaks, which rejoins the wrapped Base64 from encodeFormat before
     * decoding.
     */
    public static String read(Activity activity, String key) {
        String path = AppFile.getBaseFileDirPath(activity, AppFile.FORMAT);
        String filePath = path + File.separator + key;
        String value = AppFile.readFile(filePath);
        return Coder.decodeFormat(value);
    }

    public static boolean exists(Activity activity, String key) {
        String path = AppFile.getBaseFileDirPath(activity, AppFile.FORMAT);
        String filePath = path + File.separator + key;
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
