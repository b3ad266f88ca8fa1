/*
 * Dialog fragment that sets up the dialog through the base class's initDialog and then shows only
 * the wait_fragment layout, with no text, buttons or listeners of its own.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;

public class WaitFragment extends ModFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initDialog();
        return inflater.inflate(R.layout.wait_fragment, container, false);
    }
}
