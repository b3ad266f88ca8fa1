/*
 * File helpers built around the app-specific external files directory: subfolders under it, files
 * resolved there, name filtering, copying, and whole-file text writes and reads. The directory
 * methods create a missing folder as a side effect through folderExists. getFolderPath and
 * getOutputFolder instead build paths under a folder named by the app_base_dir string resource,
 * the latter through FileHelper.
 */
package com.dalsavia.archeryleague.main.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Environment;

import com.dalsavia.archeryleague.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AppFile {

    public static final String DATA = "data";
    public static final String MY = "my";
    public static final String FORMAT = "format";
    public static final String TEAMS = "teams";
    public static final String TOURNAMENTS = "tournaments";

    /**
     * getExternalFilesDir(null) returns null when external storage is unavailable, which the next
     * two methods check.
     */
    public static File getBaseFileDir(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getExternalFilesDir(null);
        return directory;
    }

    /**
     * Gives null without external storage, otherwise base path plus separator plus dirname, such
     * as ".../files/format" for "format". The folder is created if missing, and the path is
     * returned even when mkdirs fails.
     */
    public static String getBaseFileDirPath(Context context, String dirname) {
        final File base = getBaseFileDir(context);
        if (base != null) {
            String path = base.getAbsolutePath() + File.separator + dirname;
            folderExists(path);
            return path;
        }
        return null;
    }

    public static File getBaseFileDir(Context context, String dirname) {
        final File base = getBaseFileDir(context);
        if (base != null) {
            File dir = new File(base, dirname);
            folderExists(dir.getAbsolutePath());
            return dir;
        }
        return null;
    }


    /**
     * External storage must be available, since a null dir makes dir.getPath() throw; the file
     * itself is not created.
     */
    public static Uri getUriFromFile(Context context, String dirname, String filename) {
        final File dir = getBaseFileDir(context, dirname);
        final File file = new File(dir.getPath(), filename);
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    public static File getFileFromFile(Context context, String dirname, String filename) {
        final File dir = getBaseFileDir(context, dirname);
        final File file = new File(dir.getPath(), filename);
        return file;
    }

    /**
     * Rooted at shared external storage rather than the app-specific directory; a null dirname
     * returns the base folder itself.
     */
    public static String getFolderPath(Activity activity, String dirname) {
        String path = Environment.getExternalStorageDirectory() + File.separator +
                activity.getResources().getString(R.string.app_base_dir);
        if (dirname != null) {
            path = path + File.separator + dirname;
        }
        return path;
    }

    /**
     * Gives true when the folder already existed or mkdirs created it and false when mkdirs fails;
     * a caught exception is printed and leaves the result true.
     */
    public static boolean folderExists(String path) {
        boolean isExist = true;
        try {
            File folder = new File(path);
            if (!folder.exists()) {
                isExist = folder.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public static boolean folderExists(File folder) {
        boolean isExist = true;
        try {
            if (!folder.exists()) {
                isExist = folder.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Matches on a substring of the name, not a suffix, so ".json" also keeps "a.json.bak"; a null
     * array gives an empty list and a null ext keeps every file.
     */
    public static List<File> getFileList(File[] files, String ext) {
        List<File> fileList = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (ext != null) {
                    if (file.getName().contains(ext)) {
                        fileList.add(file);
                    }
                } else {
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }

    /**
     * Copies in 1024-byte chunks until read stops returning a positive count, replacing any
     * existing dst; try-with-resources closes both streams.
     */
    public static void copy(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             OutputStream outStream = new FileOutputStream(dst)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
            //копируем
            outStream.flush();
        }
    }

    /**
     * Null data or path returns false without touching disk; otherwise existing content is
     * replaced, and any IOException reaches the caller.
     */
    public static boolean saveFile(String data, String filePath) throws IOException {
        if (data == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        file.createNewFile();
        FileWriter fileWriter = new FileWriter(file);
        try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
            bufferedWriter.write(data);
            bufferedWriter.flush();
        }
        return true;
    }

    /**
     * Lines are joined without separators, so "a\nb" reads back as "ab"; any IOException,
     * including a missing file, becomes a RuntimeException.
     */
    public static String readFile(String filePath) {
        StringBuilder builder = new StringBuilder();

        File file = new File(filePath);
        String jsonText;

        BufferedReader in;

        InputStream input = null;
        try {
            input = new FileInputStream(file);
            in = new BufferedReader(new InputStreamReader(input));
            while ((jsonText = in.readLine()) != null) {
                builder.append(jsonText);
            }
        } catch (IOException e) {
            throw new RuntimeException("Error in reading JSON file: " + e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    throw new RuntimeException("Error while closing input stream: " + e);
                }
            }
        }

        return builder.toString();
    }

    /**
     * A null context gives null; the base folder and then the subfolder are created when
     * FileHelper reports them absent.
     */
    public static File getOutputFolder(Context context, String path) {
        if (context == null) {
            return null;
        }
        context.getResources().getString(R.string.app_base_dir);

        if (!FileHelper.appBaseFolderExist(context)) {
            FileHelper.createDirIfNotExist(FileHelper.getAppBaseDir(context));
        }

        String baseFolder = FileHelper.getAppBaseDir(context) + File.separator + path;

        if (!FileHelper.appBaseFolderExist(context, path)) {
            FileHelper.createDirIfNotExist(baseFolder);
        }

        return new File(baseFolder);
    }
}
