/*
 * Queries MediaStore for PNG images on external storage whose title begins with a given prefix,
 * newest first, and wraps each row in a MediaItem with its content Uri, path, title and size. The
 * API level decides the query: from R the volume-specific external Uri is used, and from Q the
 * RELATIVE_PATH column replaces DATA.
 */
package com.dalsavia.archeryleague.main.helper;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.dalsavia.archeryleague.main.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaHelper {

    public static List<MediaItem> getImages(Activity activity, String match) {
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        List<MediaItem> list = new ArrayList<>();
        // The two "?" are bound from selargs in order; the MIME pattern has no wildcard, so it
        // matches "image/png" itself, while match + "%" is a prefix test, so "score" matches
        // "score_1" and "scores".
        String selection = MediaStore.Images.ImageColumns.MIME_TYPE + " LIKE ? AND "+ MediaStore.Images.ImageColumns.TITLE + " LIKE ? " ;

        String [] selargs =new String[] {"image/png", match+"%"};
        // DATE_ADDED descending puts the newest image first in the returned list.
        String sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC ";



        // The same column name is used in the projection and in the index lookup, so the two
        // always agree.
        String path = MediaStore.Images.ImageColumns.DATA;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = MediaStore.Images.ImageColumns.RELATIVE_PATH;
        }

        String[] projection = new String[] {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.TITLE,
                path,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT
        };

        // The try-with-resources block closes the cursor when the loop ends or an exception is
        // thrown.
        try (Cursor cursor = activity.getContentResolver().query(
                contentUri,
                projection,
                selection,
                selargs,
                sortOrder
        )) {
            // Cache column indices.
            int idColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);

            int nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.TITLE);

            int picturePath =
                    cursor.getColumnIndexOrThrow(path);

            int widthColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH);

            int heightColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picturePath =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.RELATIVE_PATH);
            }

            while (cursor.moveToNext()) {
                // Get values of columns for a given image.
                long id = cursor.getLong(idColumn);

                // Get the content Uri
                Uri contentUriItem = ContentUris.withAppendedId(contentUri, id);

                // The item Uri is the queried collection Uri with the row id appended, e.g. id 42
                // gives .../media/42.
                MediaItem media = new MediaItem();
                media.setId(id);
                media.setUri(contentUriItem);
                // On Q and later this holds a folder path relative to the volume root rather than
                // an absolute file path.
                media.setPath(cursor.getString(picturePath));
                media.setName(cursor.getString(nameColumn));
                media.setWidth(cursor.getInt(widthColumn));
                media.setHeight(cursor.getInt(heightColumn));

                // Stores column values and the contentUri in a local object
                // that represents the media file.
                list.add(media);
            }
        }

        // Empty when no image matches.
        return list;
    }

}
