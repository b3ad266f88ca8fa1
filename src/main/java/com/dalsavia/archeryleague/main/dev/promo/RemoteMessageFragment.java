/*
 * Shows a text message from AppData's active app entry in a dialog-style fragment. The message is
 * read once in onCreate and placed in the text view when the view is built. A missing or too-short
 * message, or a tap on the OK button, leads to cancelDialog.
 */
package com.dalsavia.archeryleague.main.dev.promo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;

public class RemoteMessageFragment extends ModFragment implements View.OnClickListener {

    public static final String TAG = "RemoteMessageFragment";

    private String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for the AppData lookup. message stays null when AppData
        // or its active entry is absent.
        Context context = requireContext().getApplicationContext();
        AppData appData = AppData.getInstance(context);
        if (appData != null && appData.getAppActive() != null) {
            message = appData.getAppActive().getRemoteMessage();
        }
        // A message under 10 characters, such as "Hi", counts as absent. onCreateView still sets
        // whatever message holds, including null.
        if (message == null || message.length() < 10) {
            cancelDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initDialog();
        View view = inflater.inflate(R.layout.dev_remote_message_fragment, container, false);
        TextView remoteMessage = view.findViewById(R.id.remote_message);
        remoteMessage.setText(message);

        view.findViewById(R.id.info_ok).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the OK button is registered with this listener, so other ids never reach it.
        if (view.getId() == R.id.info_ok) {
            cancelDialog();
        }
    }

}
