/*
 * Dialog-style share screen. A two-column grid lists fixed social apps from ShareHelper.getLinks,
 * and a separate button shares without a target app. Both paths build the same text with the app's
 * Play Store address and pass it to ShareHelper.shareText. A tapped grid item adds its package so
 * the share goes to that app only.
 */
package com.dalsavia.archeryleague.main.dev.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.RecyclerTouchListener;
import com.dalsavia.archeryleague.main.adapter.rest.LinkAdapter;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.model.Link;

public class ShareFragment extends ModFragment implements View.OnClickListener {

    public static final String TAG = "ShareFragment";

    private String filepath;

    private View ticketImage;
    private LinkAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initDialog();
        View view = inflater.inflate(R.layout.dev_share_fragment, container, false);

        View shareLink = view.findViewById(R.id.share_link);
        shareLink.setOnClickListener(this);
        ticketImage = view.findViewById(R.id.share_link_holder);

        RecyclerView linksList = view.findViewById(R.id.share_links);
        // The grid has two columns. The adapter is kept in a field so the touch callback can map a
        // tapped position back to its Link.
        linksList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        linksList.setAdapter(adapter = new LinkAdapter(getContext(), ShareHelper.getLinks(), R.layout.link_item, true));
        linksList.addOnItemTouchListener(new RecyclerTouchListener(getContext(),
                linksList, new RecyclerTouchListener.OnClickListener() {

            @Override
            public void onClick(View view, int position) {
                // The position comes from RecyclerTouchListener, and getItem returns a general
                // type, hence the cast to Link.
                Link item = (Link) adapter.getItem(position);
                linkShare(item);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /**
     * Shares only when the Link names a package. A Link without one is ignored rather than sent to
     * an open share.
     */
    private void linkShare(final Link link) {
        if (getContext() == null) {
            return;
        }
        if (link != null && link.getApp() != null) {
            String appPackage = link.getApp();
            ShareHelper.shareText(getContext(), appPackage, null, getAppUrl());
        }
    }

    /**
     * Returns an empty string when the fragment is detached, so callers never get null. Otherwise
     * it embeds this app's own package name in the store URL.
     */
    private String getAppUrl() {
        if (getContext() == null) {
            return "";
        }
        String url = "Archery League \nInstall: http://play.google.com/store/apps/details?id=" + getContext().getPackageName();
        return url;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_link) {
            shareLink();
        }
    }

    /**
     * No package is passed, so the send intent is not tied to one app.
     */
    private void shareLink() {
        ShareHelper.shareText(getContext(), null, filepath, getAppUrl());
    }

}
