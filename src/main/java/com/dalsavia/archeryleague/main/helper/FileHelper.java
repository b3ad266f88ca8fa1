/*
 * Finds the app's folders on shared external storage and in internal storage, checks storage state
 * and storage permissions, and reads or copies files. Paths are built from the external storage
 * root plus a folder named after the app_name string resource (or app_base_dir when that resource
 * exists), with optional subfolders. copyAssets writes into getAppDir, so that folder must already
 * exist, for example through createDirIfNotExist. The readers return whole files as a list of
 * lines or a single string and close the stream they read from.
 */
package com.dalsavia.archeryleague.main.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalsavia.archeryleague.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileHelper {

    /**
     * Root of external storage joined with the app_name resource; the folder may not exist yet.
     */
    public static String getAppDir(Context context) {
        return Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name);
    }

    /**
     * The app's private internal files directory, which needs no storage permission.
     */
    public static String getAppDataPath(Context c) {
        ContextWrapper cw = new ContextWrapper(c);
        return cw.getFilesDir().getAbsolutePath();
    }

    /**
     * getIdentifier returns 0 when no string resource named app_base_dir is defined in the app
     * package, and then the folder falls back to app_name.
     */
    public static String getAppBaseDir(Context context) {
        String baseFolder;
        if (context.getResources().getIdentifier("app_base_dir", "string",
                context.getPackageName()) > 0)
            baseFolder = context.getResources().getString(R.string.app_base_dir);
        else
            baseFolder = context.getResources().getString(R.string.app_name);

        return Environment.getExternalStorageDirectory() + File.separator + baseFolder;
    }

    /**
     * Checks the same path that getAppDir builds.
     */
    public static boolean appFolderExist(Context context) {
        String path = Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name);
        File folder = new File(path);
        return folder.exists();
    }

    public static boolean appFolderExist(Context context, String sub) {
        String path = getAppDir(context) + File.separator + sub;
        File folder = new File(path);
        return folder.exists();
    }

    public static boolean appBaseFolderExist(Context context) {
        String path = getAppBaseDir(context);
        File folder = new File(path);
        return folder.exists();
    }

    public static boolean appBaseFolderExist(Context context, String sub) {
        String path = getAppBaseDir(context) + File.separator + sub;
        File folder = new File(path);
        return folder.exists();
    }

    /**
     * Returns true only when this call created the folder; an existing folder and a failed mkdir
     * both return false. mkdir makes one level only, so the parent must already exist.
     */
    public static boolean createDirIfNotExist(String path) {
        boolean ret = false;
        File file = new File(path);
        if (!file.exists()) {
            ret = file.mkdir();
        }
        return ret;
    }

    /**
     * Writable only when storage is fully mounted; a read-only mount counts as readable but not
     * writable.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    /**
     * Line terminators are removed, and an empty stream gives an empty list. Read and close
     * failures are rethrown as unchecked RuntimeException, and the stream is closed in every case.
     */
    public static ArrayList<String> readCSV(InputStream inputStream) {
        ArrayList<String> resultList = new ArrayList<String>();
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

        String csvLine;
        try {
            while ((csvLine = br.readLine()) != null) {
                resultList.add(csvLine);
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error in reading CSV file: "+ex);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: "+e);
            }
        }

        return resultList;
    }

    /**
     * True when either storage permission is granted, not necessarily both.
     */
    public static boolean checkPermission(Activity activity) {

        int writeResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        return (writeResult == PackageManager.PERMISSION_GRANTED || readResult == PackageManager.PERMISSION_GRANTED);

    }

    /**
     * Requests both permissions only when neither is granted; the answer arrives later in the
     * activity's onRequestPermissionsResult with request code 123.
     */
    public static void grantPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    123);
        }
    }

    /**
     * Copies every entry under the assets "files" folder into getAppDir, overwriting files with
     * the same name. If listing fails the array stays null and nothing is copied; a failure on one
     * file is printed and the loop moves on to the next.
     */
    public static void copyAssets(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("files");
        } catch (IOException e) {

        }
        if (files != null)
            for (String filename : files) {
                System.out.println("File name => " + filename);
                InputStream in;
                OutputStream out;
                try {
                    in = assetManager.open("files/" + filename);   // files reside in the "files" folder of the assets
                    // FileOutputStream throws if the app folder is missing, and the catch below
                    // turns that into a printed stack trace for this file only.
                    out = new FileOutputStream(getAppDir(context) +  File.separator + filename);
                    copyFile(in, out);
                    in.close();
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
    }

    /**
     * Copies until read reports the end of the stream; errors are printed, not rethrown, and
     * neither stream is closed here, which copyAssets does after the call.
     */
    private static void copyFile(InputStream in, OutputStream out) {
        byte[] buffer = null;
        try {
            // a zero-length buffer would never reach the end of the stream
            buffer = new byte[Math.max(in.available(), 8192)];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fails with FileNotFoundException before any reading when the path is missing. Lines are
     * appended with their line breaks removed, and I/O errors become RuntimeException after the
     * stream is closed.
     */
    public static String readJSON(String path) throws FileNotFoundException {
        File f = new File(path);
        FileInputStream inputStream = new FileInputStream(f);

        StringBuilder sb = new StringBuilder();

        String csvLine;
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        try {
            while ((csvLine = br.readLine()) != null) {
                sb.append(csvLine);
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error in reading JSON file: "+ex);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: "+e);
            }
        }

        return sb.toString();
    }

    /**
     * Reads available() bytes in one call and decodes them as UTF-8; any I/O failure returns null,
     * so callers must check for it.
     */
    public static String readFileFromAsset(AssetManager assetManager, String filename) {
        String json = null;
        try {
            InputStream is = assetManager.open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
