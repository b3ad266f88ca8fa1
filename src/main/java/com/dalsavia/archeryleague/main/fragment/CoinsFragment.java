/*
 * Coins screen. It shows the user's coin balance, lets them spend coins by opening TeamsActivity,
 * and offers a "watch ad" link that earns coins. Whether that link appears depends on four checks:
 * connectivity, a clock-tamper check on an estimated boot time, a cap on rewarded ads from AdMod,
 * and a once-per-day rule. Data arrives through the activity-scoped MainViewModel's Me LiveData.
 * Each update runs initMe, which always calls checkDelta before checkMeRewarded, because the
 * second reads flags the first sets.
 */
package com.dalsavia.archeryleague.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.TeamsActivity;
import com.dalsavia.archeryleague.main.app.remote.ad.AdMod;
import com.dalsavia.archeryleague.main.app.remote.ad.AdPlace;
import com.dalsavia.archeryleague.main.app.remote.ad.AdRemote;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.fragment.base.ModFragment;
import com.dalsavia.archeryleague.main.helper.Connection;
import com.dalsavia.archeryleague.main.helper.DateTimeHelper;
import com.dalsavia.archeryleague.main.livedata.Resource;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.MainViewModel;

import java.util.Calendar;

public class CoinsFragment extends ModFragment {

    public static final String TAG = "CoinsFragment";

    /**
     * Tolerance in milliseconds when checkDelta compares the stored boot-time estimate with the
     * current one.
     */
    private static final int DELTA_RANGE = 6000;

    private MainViewModel viewModel;

    /**
     * Ad place with id 5000 from AdRemote. It is null when AdRemote is missing, and then the block
     * check is skipped.
     */
    private AdPlace adPlace;
    private AdMod adMod;

    private Connection connection;

    private TextView incrementRate;
    private TextView incrementInfo;
    private TextView coinsInfo;
    private TextView coinsInfoText;
    private TextView rewardedView;

    private Me me;
    private String rewardedMessage;

    /**
     * True when the user has no coins. It stops the rate link from opening TeamsActivity.
     */
    private boolean disabled;

    /**
     * rewarded controls the ad link and showRewardedAd, and deltaEnabled records whether the clock
     * check passed. Both start true so the link is not hidden before the first check.
     */
    private boolean rewarded;
    private boolean deltaEnabled;

    /**
     * coins is the reward per ad and seasonCoins is the per-season grant. Both are read from
     * AppData in onCreate.
     */
    private int coins;
    private int seasonCoins;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connection = new Connection(getActivity());
        adMod = appData.getAdMod();

        AdRemote adRemote = appData.getAdRemote();
        if (adRemote != null) {
            adPlace = adRemote.findPlaceById(AdBoard.PLACE_MAIN);
        }
        rewarded = true;
        deltaEnabled = true;
        seasonCoins = appData.getSeasonCoins();
        // A stored 0 is treated as unset and replaced with a default: 3 coins per season and 1
        // coin per ad.
        if (seasonCoins == 0) {
            seasonCoins = 3;
        }
        coins = appData.getRewardedCoins();
        if (coins == 0) {
            coins = 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_coins, container, false);
        initDialog();
        initHeader(view, "Coins");

        incrementRate = view.findViewById(R.id.increment_rate);
        incrementInfo = view.findViewById(R.id.increment_info);
        coinsInfo = view.findViewById(R.id.coins_info);
        coinsInfoText = view.findViewById(R.id.coins_info_text);
        incrementRate.setOnClickListener(v -> startTeamsActivity());

        rewardedView = view.findViewById(R.id.link_rewarded_ad);
        rewardedView.setOnClickListener(v -> showRewardedAd());
        // coins 1 gives "Watch Ad to earn 1 Coin"; 2 gives "2 Coins".
        String suffix = coins > 1 ? " Coins" : " Coin";
        rewardedView.setText("Watch Ad to earn " + coins + suffix);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // me is set only after LiveData delivers, so the first resume leaves initMe to the
        // observer. Later resumes refresh the screen and rerun the clock and reward checks.
        if (me != null) {
            try {
                initMe();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        checkConnection();
    }

    private void checkConnection() {
        try {
            // A null Connection counts as online. Offline always hides the ad link; online shows
            // it only if both flags are still true.
            if (this.connection != null && !this.connection.checkConnection()) {
                showAdLink(false);
            } else {
                showAdLink(deltaEnabled && rewarded);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAdLink(final boolean enabled) {
        if (getContext() == null) {
            return;
        }
        if (rewardedView != null) {
            if (enabled) {
                rewardedView.setVisibility(View.VISIBLE);
            } else {
                rewardedView.setVisibility(View.GONE);
            }
        }
    }

    private void startTeamsActivity() {
        if (!disabled) {
            startActivity(new Intent(getActivity(), TeamsActivity.class).setAction("rate"));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainViewModel.Factory factory = new MainViewModel.Factory(requireActivity().getApplication());
        // The activity is the ViewModelProvider owner, so this fragment gets the activity's
        // MainViewModel instance.
        viewModel = new ViewModelProvider(getActivity(), factory).get(MainViewModel.class);
        subscribeUi();
    }

    private void subscribeUi() {
        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        viewModel.getMeLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<Me>>() {
            @Override
            public void onChanged(Resource<Me> meResource) {
                if (meResource != null) {
                    me = meResource.getData();
                    initMe();
                } else {
                    Inform.show(getContext(), "Error loading data");
                }
            }
        });
    }

    private void initMe() {
        if (me == null) {
            return;
        }
        // Action 1 announces a new reward once. Resetting it to 0 keeps the notice from repeating
        // when initMe runs again on resume.
        if (me.getAction() == 1) {
            String suffix = coins > 1 ? " coins" : " coin";
            Inform.show(getContext(), "You got " + coins + suffix);
        }
        me.setAction(0);
        coinsInfo.setText(String.valueOf(me.getCoins()));
        coinsInfoText.setText("Every new season you will get " + seasonCoins + " new coins");
        try {
            // checkDelta must run first. checkMeRewarded reads deltaEnabled, starts from the
            // rewarded value checkDelta set, and makes the final showAdLink call through
            // checkConnection.
            checkDelta();
            checkMeRewarded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkDelta() {
        if (appData == null || getContext() == null) {
            return;
        }
        long delta = appData.getDeltaTime();
        // Wall-clock time minus time since boot estimates the moment the device booted. This stays
        // roughly constant while the wall clock runs normally.
        long check = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        int boot = Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.BOOT_COUNT, 0);
        // -1 means nothing is stored yet, and another boot count means the device has restarted
        // since the estimate was stored. Either way the check stores the current estimate, so it
        // passes.
        if (delta == -1 || boot != appData.getDeltaBoot()) {
            appData.setDeltaTime(check);
            appData.setDeltaBoot(boot);
            delta = check;
        }
        // Example: a stored 1,000,000 ms and a current 1,004,000 ms fall inside the open window
        // from 994,000 to 1,006,000, so ads stay enabled. A clock moved by 10 s falls outside it
        // and disables them.
        if (check > delta - DELTA_RANGE && check < delta + DELTA_RANGE) {
            rewarded = true;
            deltaEnabled = true;
            showAdLink(true);
        } else {
            rewarded = false;
            deltaEnabled = false;
            showAdLink(false);
        }
    }

    private void checkMeRewarded() {
        if (me == null) {
            return;
        }
        // Reaching the AdMod cap sets the text that showRewardedAd displays on a tap.
        if (me.getCoinsRewarded() >= adMod.getMaxRewarded()) {
            rewarded = false;
            rewardedMessage = "No more ads";
        }
        // A blocked ad place also turns rewards off, but without setting a message.
        if (rewarded && adPlace != null && adPlace.isBlock()) {
            rewarded = false;
        }
        // checkRewardedByTime can set rewarded back to true on a new day, overriding the daily cap
        // above but not a blocked place.
        if (deltaEnabled && (adPlace == null || !adPlace.isBlock())) {
            checkRewardedByTime(me);
        }
        // With zero or fewer coins the rate link turns colorPrimary and ignores taps. Otherwise it
        // turns blue and explains how many teams can be boosted.
        if (me.getCoins() <= 0) {
            disabled = true;
            incrementRate.setTextColor(getResources().getColor(R.color.colorPrimary));
            incrementInfo.setText("You have no more coins.");
        } else {
            disabled = false;
            incrementRate.setTextColor(getResources().getColor(R.color.blue));
            incrementInfo.setText(getTextInfo(me.getCoins()));
        }
        checkConnection();
    }

    private void checkRewardedByTime(final Me me) {
        // A zero timestamp means no reward yet. A future timestamp disables ads and clears the
        // message. Otherwise a later year or a later day of the year re-enables them; on the same
        // day rewarded keeps its earlier value. Example: last reward on day 40, today day 41 of
        // the same year, gives true.
        if (me.getCoinsRewardedDay() > 0L) {
            DateTimeHelper nowCal = new DateTimeHelper();
            DateTimeHelper rewardCal = new DateTimeHelper(me.getCoinsRewardedDay());
            if (nowCal.getTimeInMillis() < me.getCoinsRewardedDay()) {
                rewarded = false;
                rewardedMessage = null;
                showAdLink(false);
            } else if (nowCal.get(Calendar.YEAR) > rewardCal.get(Calendar.YEAR)) {
                rewarded = true;
            } else if (nowCal.get(Calendar.DAY_OF_YEAR) > rewardCal.get(Calendar.DAY_OF_YEAR)) {
                rewarded = true;
            }
        } else {
            rewarded = true;
        }
    }

    /**
     * n = 1 gives "You have 1 coin to increment rating for 1 team."; n = 3 gives "3 coins" and "3
     * teams".
     */
    private String getTextInfo(int n) {
        return "You have " + n + (n == 1 ? " coin" : " coins") + " to increment rating for " +
                n + (n == 1 ? " team." : " teams.") +
                " Be careful, the action cannot be undone...";
    }

    private void showRewardedAd() {
        // When rewards are off, a tap shows rewardedMessage if it is set, such as "No more ads",
        // and otherwise does nothing.
        if (!rewarded) {
            if (rewardedMessage != null && !rewardedMessage.isEmpty()) {
                Inform.show(getContext(), rewardedMessage);
            }
        } else {
            viewModel.showRewardedAd();
        }
    }
}
