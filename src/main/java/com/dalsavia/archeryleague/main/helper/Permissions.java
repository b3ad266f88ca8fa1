/*
 * Checks and requests the read and write external storage permissions. verifyStoragePermissions
 * checks both and, if either is missing, requests both, and the answer arrives in the activity's
 * permission result callback under REQUEST_CODE_PERMISSIONS; hasStoragePermissions only checks and
 * never prompts.
 */
package com.dalsavia.archeryleague.main.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Permissions {

    /**
     * Identifies this request when the activity receives the permission result.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 2;

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write and read permissions
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Both must be granted; if only one is missing, both are still requested together.
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_CODE_PERMISSIONS);
            // False means a request is now pending, not that it was denied, so callers must wait
            // for the result callback.
            return false;
        }
    }

    public static boolean hasStoragePermissions(Activity activity) {
        // Check if we have write and read permissions
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

}
