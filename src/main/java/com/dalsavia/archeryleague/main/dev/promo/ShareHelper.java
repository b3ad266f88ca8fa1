/*
 * Static helpers for sharing. They render a view into a bitmap, supply the fixed list of social
 * share targets, and send ACTION_SEND intents, optionally locked to one app package. When the
 * targeted app cannot be started, both send methods tell the user and retry through the system
 * chooser.
 */
package com.dalsavia.archeryleague.main.dev.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.model.Link;
import com.dalsavia.archeryleague.main.view.Inform;

import java.util.ArrayList;

public class ShareHelper {

    /**
     * The view must already be laid out, because its current width and height size the bitmap and
     * Bitmap.createBitmap rejects zero sizes. Filling with white first gives transparent parts of
     * the view a white background.
     */
    public static Bitmap createImage(final View viewToBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(viewToBitmap.getWidth(),
                viewToBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        viewToBitmap.draw(canvas);

        return bitmap;
    }

    /**
     * Each Link pairs a label and icon with the package that a share later targets. A new list is
     * built on every call.
     */
    public static ArrayList<Link> getLinks() {

        ArrayList<Link> linkList = new ArrayList<>();
        linkList.add(new Link("Facebook", R.drawable.social_facebook, "com.facebook.katana"));
        linkList.add(new Link("Messenger", R.drawable.social_messenger, "com.facebook.orca"));
        linkList.add(new Link("WhatsApp", R.drawable.social_whatsapp, "com.whatsapp"));
        linkList.add(new Link("Viber", R.drawable.social_viber, "com.viber.voip"));

        return linkList;
    }

    public static void shareByIntent(final Context context, final String appPackage, final String filepath, final String body) {

        Uri imageUri = Uri.parse("file://" + filepath);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);

        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        // A null package leaves the intent open to any app that accepts it.
        if (appPackage != null) {
            sendIntent.setPackage(appPackage);
        }

        // The flag lets the receiving app read the URI attached as the stream.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ane) {
            Inform.show(context, "App have not been installed.");
            sendIntent.setPackage(null);
            try {
                context.startActivity(Intent.createChooser(sendIntent, "Share With"));
            } catch (android.content.ActivityNotFoundException ex) {
                ane.printStackTrace();
            }
        }

    }

    /**
     * Sends body as plain text, locked to appPackage when one is given.
     */
    public static void shareText(final Context context, final String appPackage, final String filepath, final String body) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);

        if (appPackage != null) {
            sendIntent.setPackage(appPackage);
        }

        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ane) {
            Inform.show(context, "App have not been installed.");
            sendIntent.setPackage(null);
            try {
                context.startActivity(Intent.createChooser(sendIntent, "Share With"));
            } catch (android.content.ActivityNotFoundException ex) {
                ane.printStackTrace();
            }
        }

    }

}
