/*
 * Fills a card view with an AppItem's name, info, action and remote image, shows it, and makes a
 * tap open the item's link. The same tap also records ad statistics. hideAppActive hides the same
 * card by finding it in the activity, so callers can remove it without holding the view.
 */
package com.dalsavia.archeryleague.main.dev.instant;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.remote.active.AppItem;
import com.dalsavia.archeryleague.main.dev.Improvement;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;

public class AppItemView {

    /**
     * A null appActive makes this do nothing. A null appItem hides the card but leaves its old
     * texts and click listener in place.
     */
    public static void setAppActiveView(final Activity activity, final AppItem appItem, final View appActive) {
        if (appActive == null) {
            return;
        }
        if (appItem != null) {
            final TextView appName = appActive.findViewById(R.id.app_active_name);
            final TextView appInfo = appActive.findViewById(R.id.app_active_info);
            final TextView appAction = appActive.findViewById(R.id.app_active_action);
            // Concatenating with "" shows a null name, info or action as the text "null" instead
            // of throwing.
            appName.setText("" + appItem.getName());
            appInfo.setText("" + appItem.getInfo());
            appAction.setText("" + appItem.getAction());
            if (appItem.getImage() != null) {
                final ImageView imageView = appActive.findViewById(R.id.app_active_image);
                LoadImageHelper loadImageHelper = new LoadImageHelper(activity);
                loadImageHelper.showRemoteImageByUrl(appItem.getImage(), imageView);
            }
            appActive.setVisibility(View.VISIBLE);
            // The lambda captures this appItem, so each call replaces the card's listener with one
            // bound to the new item.
            appActive.setOnClickListener(view -> {
                if (appItem.getLink() == null) {
                    return;
                }
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appItem.getLink()));
                    activity.startActivity(browserIntent);
                    // Statistics are recorded only after startActivity returns. When no app can
                    // open the link, the exception skips this call and is only printed.
                    Improvement.adStats(activity, appItem);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        } else {
            appActive.setVisibility(View.GONE);
        }
    }

    /**
     * A null activity, or an activity whose layout lacks the card, leaves everything unchanged.
     * Any exception from the lookup is printed and swallowed.
     */
    public static void hideAppActive(final Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            View appActive = activity.findViewById(R.id.app_active);
            if (appActive != null) {
                appActive.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
