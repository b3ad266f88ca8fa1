/*
 * Offers coins through a rewarded-ad link. The link is hidden when Connection reports no
 * connection. A click asks the activity-scoped MainViewModel to show the ad and calls
 * cancelDialog. The fragment also observes the view model's user LiveData and reports each update
 * through Inform.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.Connection;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;

public class ShopFragment extends ModFragment {

    public static final String TAG = "ShopFragment";

    private MainViewModel viewModel;

    public ShopFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        initDialog();

        View rootView = inflater.inflate(R.layout.shop_fragment, container, false);
        initHeader(rootView, "Coins");

        // The click listener is attached before the connection check, so it stays in place even
        // when the link is hidden.
        rootView.findViewById(R.id.link_rewarded_ad).setOnClickListener(v -> showRewardedAd());

        // Any exception from the connection check is only printed, leaving the link visible.
        try {
            boolean connected = new Connection(getActivity()).checkConnection();
            if(!connected){
                rootView.findViewById(R.id.link_rewarded_ad).setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainViewModel.Factory factory = new MainViewModel.Factory(requireActivity().getApplication());
        // The factory uses requireActivity, so a detached fragment throws there before getActivity
        // is reached.
        viewModel = new ViewModelProvider(getActivity(), factory).get(MainViewModel.class);

        subscribeUi();

    }

    private void subscribeUi() {
        // Null is reported as a load error; each non-null value shows a message; the observer is
        // dropped when the view is destroyed.
        viewModel.getMeLiveData().observe(getViewLifecycleOwner(),  me -> {
            if (me != null) {
                Inform.show(getContext(), "It's mee");
            } else {
                Inform.show(getContext(), "Error loading data");
            }
        });
    }

    /**
     * Delegates the ad to the view model, then calls cancelDialog.
     */
    private void showRewardedAd(){
        viewModel.showRewardedAd();
        cancelDialog();
    }

}
