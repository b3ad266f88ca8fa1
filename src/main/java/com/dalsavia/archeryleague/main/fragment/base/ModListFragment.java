/*
 * Extends the dialog base for screens built around a list, with a progress holder, an info text
 * and a RecyclerView. Subclasses must call initContentViews on their inflated view before using
 * the show helpers. The show helpers then switch visibility so that only the progress holder, the
 * list or the info text is visible at any time.
 */
package com.dalsavia.archeryleague.main.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.adapter.base.ModelAdapter;

public abstract class ModListFragment extends ModFragment {

    protected ModelAdapter adapter;
    protected View contentProgress;
    protected TextView contentInfo;
    protected RecyclerView contentList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must contain all three ids. The show methods only null-check contentList, so a
     * missing progress or info view would fail there.
     */
    protected void initContentViews(View view) {
        contentProgress = view.findViewById(R.id.content_progress_holder);
        contentInfo = view.findViewById(R.id.content_info);
        contentList = view.findViewById(R.id.content_list);
    }

    /**
     * true shows the list and false shows the progress holder, with the info text hidden either
     * way. The method returns early when the fragment is detached or before initContentViews has
     * run.
     */
    protected void showContentView(boolean isShow) {
        if (getContext() == null || contentList == null) return;
        contentInfo.setVisibility(View.GONE);
        if (isShow) {
            contentProgress.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        } else {
            contentProgress.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both the list and the progress holder with the given text, for example an empty or
     * error message.
     */
    protected void showContentInfo(String info) {
        if (getContext() == null || contentList == null) return;
        contentInfo.setText(info);
        contentInfo.setVisibility(View.VISIBLE);
        contentProgress.setVisibility(View.GONE);
        contentList.setVisibility(View.GONE);
    }
}
