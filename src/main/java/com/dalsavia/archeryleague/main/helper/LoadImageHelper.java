/*
 * Shows team logos and other images in ImageViews through Glide. Local logos are looked up as
 * "<logo>.png" in the directory AppFile returns for "teams", found once per helper instance. Local
 * loads bypass Glide's memory and disk caches, while remote URLs are cached on disk.
 */
package com.dalsavia.archeryleague.main.helper;

import android.content.Context;
import android.widget.ImageView;

import com.dalsavia.archeryleague.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class LoadImageHelper {

    private final String imgPath;
    private final Context context;

    public LoadImageHelper(Context context) {
        this.context = context;
        imgPath = AppFile.getBaseFileDirPath(context, "teams");
    }

    /**
     * Returns false without touching the view when the file is missing, so the caller can fall
     * back to another source. Caching is off, so a file replaced at the same path shows its new
     * content.
     */
    public boolean showLocalImg(String logo, ImageView pic) {
        String path = this.imgPath + File.separator+ logo + ".png";

        File f = new File(path);
        if (f.exists()) {
            Glide.with(this.context)
                    .load(f)
                    .centerCrop()
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.round_primary)
                    .into(pic);

            return true;
        }

        return false;
    }

    /**
     * No existence check here; a missing path shows the error drawable.
     */
    public static void showImgByPath(Context context, String path, ImageView pic) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.round_white_light)
                .into(pic);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result on disk, so
     * later loads of the same URL can be served from disk.
     */
    public void showRemoteImageByUrl(String logo, ImageView pic) {

        Glide.with(this.context)
                .load(logo)
                .centerCrop()
                .fitCenter()
                .error(R.drawable.round_white_light)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pic);
    }
}
