/*
 * Drives the coins dialog from MainActivity on a first-run database. It covers spending a coin to
 * raise or lower a team's rating through TeamsActivity and IncrementTeamRateFragment, earning
 * coins from rewarded ads up to a daily cap, and the cap lifting after a day or a reboot. It also
 * covers the date helper behind the rewarded day. setUp writes a temporary remote config and sets
 * remoteconfig.file before each test, and tearDown removes both. State is set and read with raw
 * SQL through FirstRun's exec, one and count, and screen checks wait through until because the
 * work finishes off the test thread.
 */
package com.dalsavia.archeryleague.main.fragment;

import static com.dalsavia.archeryleague.main.activity.FirstRun.click;
import static com.dalsavia.archeryleague.main.activity.FirstRun.count;
import static com.dalsavia.archeryleague.main.activity.FirstRun.dialog;
import static com.dalsavia.archeryleague.main.activity.FirstRun.exec;
import static com.dalsavia.archeryleague.main.activity.FirstRun.home;
import static com.dalsavia.archeryleague.main.activity.FirstRun.next;
import static com.dalsavia.archeryleague.main.activity.FirstRun.one;
import static com.dalsavia.archeryleague.main.activity.FirstRun.text;
import static com.dalsavia.archeryleague.main.activity.FirstRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.activity.TeamsActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.fragment.editor.IncrementTeamRateFragment;
import com.dalsavia.archeryleague.main.helper.DateTimeHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class CoinsFragmentTest {

    /**
     * Kept so tearDown can delete the file written in setUp.
     */
    private File remoteConfig;

    @Before
    public void setUp() throws Exception {
        // the remote values: the rewarded ad's place, 2 coins an ad, at most 2 ads a day
        remoteConfig = File.createTempFile("remoteconfig", ".json");
        Files.write(remoteConfig.toPath(), ("{\"ad_remote_a\": {\"places\": [{\"id\": 5000, \"items\": [{\"type\": 500, \"networks\": [{\"id\": 10, \"limit\": 5}]}]}]},"
                + " \"rewarded_coins\": 2, \"ad_mod\": {\"maxRewarded\": 2}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", remoteConfig.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
        remoteConfig.delete();
    }

    private static CoinsFragment coins(MainActivity main) throws InterruptedException {
        click(main, R.id.link_coins);
        // The dialog is found by its fragment tag, "CoinsFragment".
        return dialog(main, "CoinsFragment");
    }

    // CoinsFragment increment_rate -> TeamsActivity "rate" -> the team's IncrementTeamRateFragment
    private static IncrementTeamRateFragment rateOf(MainActivity main, String team) throws InterruptedException {
        click(coins(main).getView(), R.id.increment_rate);
        TeamsActivity teams = next(main, TeamsActivity.class);
        assertEquals(View.VISIBLE, teams.findViewById(R.id.increment_rate_info).getVisibility());
        RecyclerView list = teams.findViewById(R.id.content_list);
        until(() -> list.getChildCount() > 0);
        // Every visible row whose name matches is clicked, so the team must be among the rows laid
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.team_item_name).equals(team)) {
                click(list.getChildAt(i), R.id.team_item_name);
            }
        }
        // The rating dialog is found under the tag "EditorTeamFragment", not under its class name.
        IncrementTeamRateFragment rate = dialog(teams, "EditorTeamFragment");
        // The dialog fills in the team after it opens, so the test waits until the editor shows
        // the chosen name.
        until(() -> text(rate.getView(), R.id.editor_name).equals(team));
        return rate;
    }

    private static void change(IncrementTeamRateFragment rate, int button) {
        // The first click picks up or down, and the positive button confirms the change and spends
        // the coin.
        click(rate.getView(), button);
        click(rate.getView(), R.id.alert_positive_view);
    }

    @Test
    public void aCoinChangesATeamsRating() throws Exception {
        MainActivity main = home();
        exec("UPDATE me SET coins = 2");
        exec("UPDATE team SET rate = 6.5 WHERE name = 'Team 1-11'");
        IncrementTeamRateFragment rate = rateOf(main, "Team 1-11");
        // From 6.5 the preview shows 7.50, so one coin moves the rating by 1.0.
        assertEquals("7.50", text(rate.getView(), R.id.team_rate_next));
        change(rate, R.id.increment_rate);
        until(() -> one("SELECT coins FROM me").equals("1"));
        // The stored rating becomes 6.5 + 1 = 7.5 and one coin of the two is left.
        assertEquals("7.5", one("SELECT rate FROM team WHERE name = 'Team 1-11'"));
        assertEquals("9", one("SELECT status FROM team WHERE name = 'Team 1-11'"));
        until(() -> ShadowToast.showedToast("You spent 1 coin\nYou have 1 coin more"));
    }

    @Test
    public void ratingsStayWithin05And99AndNeedACoin() throws Exception {
        MainActivity main = home();
        exec("UPDATE me SET coins = 2");
        exec("UPDATE team SET rate = 9.5 WHERE name = 'Team 1-12'");
        exec("UPDATE team SET rate = 1.2 WHERE name = 'Team 1-11'");

        change(rateOf(main, "Team 1-12"), R.id.increment_rate);
        until(() -> one("SELECT coins FROM me").equals("1"));
        change(rateOf(main, "Team 1-11"), R.id.decrement_rate);
        until(() -> one("SELECT coins FROM me").equals("0"));
        // The rating is capped at 9.9 (9.5 + 1 = 10.5 becomes 9.9) and floored at 0.5 (1.2 − 1 =
        // 0.2 becomes 0.5); the two changes use up both coins.
        assertEquals(9.9, Double.parseDouble(one("SELECT rate FROM team WHERE name = 'Team 1-12'")), 1e-6);
        assertEquals(0.5, Double.parseDouble(one("SELECT rate FROM team WHERE name = 'Team 1-11'")), 1e-6);

        // no coins: the rate link opens nothing
        shadowOf(main).clearNextStartedActivities();
        CoinsFragment coins = coins(main);
        until(() -> text(coins.getView(), R.id.increment_info).equals("You have no more coins."));
        click(coins.getView(), R.id.increment_rate);
        // With no coins left, a null here means the rate link started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRewardedAdGivesTheRewardedCoins() throws Exception {
        MainActivity main = home();
        CoinsFragment coins = coins(main);
        TextView ad = coins.getView().findViewById(R.id.link_rewarded_ad);
        // The label takes its 2 from rewarded_coins in the remote config.
        assertEquals("Watch Ad to earn 2 Coins", ad.getText().toString());
        // The link only becomes visible once an ad can be shown, so the test waits before
        // clicking.
        until(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        until(() -> text(coins.getView(), R.id.coins_info).equals("2"));
        // another notice may come after it
        until(() -> ShadowToast.showedToast("You got 2 coins"));
        assertEquals(1, count("SELECT rewarded FROM me"));
        // The stored rewarded day must fall on today's date in the system time zone.
        assertEquals(LocalDate.now(), Instant.ofEpochMilli(Long.parseLong(one("SELECT coinsRewardedDay FROM me")))
                .atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Test
    public void rewardedAdsStopAtTheDailyCapUntilTheNextDay() throws Exception {
        MainActivity main = home();
        CoinsFragment coins = coins(main);
        TextView ad = coins.getView().findViewById(R.id.link_rewarded_ad);
        for (int i = 1; i <= 2; i++) {
            // Each ad adds 2, so the balance reads 2 after the first and 4 after the second.
            String earned = String.valueOf(2 * i);
            until(() -> ad.getVisibility() == View.VISIBLE);
            ad.performClick();
            until(() -> text(coins.getView(), R.id.coins_info).equals(earned));
        }
        // ad_mod's maxRewarded is 2
        until(() -> ad.getVisibility() == View.GONE);
        assertEquals(2, count("SELECT rewarded FROM me"));

        // the next day
        exec("UPDATE me SET coinsRewardedDay = coinsRewardedDay - 24 * 3600 * 1000");
        until(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        until(() -> text(coins.getView(), R.id.coins_info).equals("6"));
        assertEquals(1, count("SELECT rewarded FROM me"));
    }

    // the calendar the rewarded day is read with: starts of the year and the month, today from its
    // midnight, and one day string a day
    @Test
    public void theCalendarGivesTheStartsOfYearMonthAndDay() {
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        // Both starts are local midnights, as epoch milliseconds, in the system zone.
        assertEquals(today.withDayOfYear(1).atStartOfDay(zone).toInstant().toEpochMilli(), new DateTimeHelper().getStartOfyear());
        assertEquals(today.withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli(), new DateTimeHelper().getStartOfMonth());
        assertTrue(new DateTimeHelper().isToday(today.atStartOfDay(zone).toInstant().toEpochMilli()));
        // January 12 and November 2 give the same digits when month and day are joined without
        // padding or a separator (1 and 12, 11 and 2), so the two day strings must still differ.
        assertNotEquals(new DateTimeHelper(LocalDate.of(2024, 1, 12).atStartOfDay(zone).toInstant().toEpochMilli()).getDayString(),
                new DateTimeHelper(LocalDate.of(2024, 11, 2).atStartOfDay(zone).toInstant().toEpochMilli()).getDayString());
    }

    @Test
    public void rewardedAdsComeBackAfterTheDeviceRestarts() throws Exception {
        MainActivity main = home();
        AppData appData = AppData.getInstance(main);
        // BOOT_COUNT 1 marks the current boot; the test waits until AppData has stored a time
        // delta (no longer -1) and the ad is offered.
        Settings.Global.putInt(main.getContentResolver(), Settings.Global.BOOT_COUNT, 1);
        CoinsFragment coins = coins(main);
        TextView ad = coins.getView().findViewById(R.id.link_rewarded_ad);
        until(() -> appData.getDeltaTime() != -1 && ad.getVisibility() == View.VISIBLE);
        coins.dismiss();

        // the next boot, an hour later: its boot time is an hour after the stored one
        Settings.Global.putInt(main.getContentResolver(), Settings.Global.BOOT_COUNT, 2);
        // With BOOT_COUNT at 2 the device looks rebooted, and moving the stored delta back 3600 ×
        // 1000 ms puts the new boot an hour after the stored one, so the ad is expected again.
        appData.setDeltaTime(appData.getDeltaTime() - 3600 * 1000);
        TextView again = coins(main).getView().findViewById(R.id.link_rewarded_ad);
        until(() -> again.getVisibility() == View.VISIBLE);
    }
}
