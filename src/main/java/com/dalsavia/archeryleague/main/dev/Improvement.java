/*
 * Tracks install state in a private SharedPreferences file and reports app events to a remote API.
 * A lazily created singleton keeps the stored version code and the ident issued by the server.
 * isInstalled reads both to choose between an install or exist report, an update report and an
 * ident request, then writes them back. Each report resolves its endpoint through getEnd, which
 * prefers the remote config and falls back to paths on the host's API base, and is sent through
 * ApiController; its outcome is ignored except for ident responses. The remaining static helpers
 * open a support email or the privacy page, or send a stats link.
 */
package com.dalsavia.archeryleague.main.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.dalsavia.archeryleague.BuildConfig;
import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.AppRemote;
import com.dalsavia.archeryleague.main.app.remote.active.AppItem;
import com.dalsavia.archeryleague.main.data.api.controller.ApiController;
import com.dalsavia.archeryleague.main.view.Inform;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Improvement {
    /**
     * Preference file that holds the "installed" version code and the "app_ident" string.
     */
    private static final String PREFERENCE = "AppMap";
    private final SharedPreferences sharedPreferences;
    /**
     * One editor is kept and reused, and each setter applies its change asynchronously.
     */
    private final SharedPreferences.Editor editor;
    private static Improvement INSTANCE;

    /**
     * Sent as the "version" field of ad stats reports.
     */
    public static final int VERSION = 1;
    private Improvement(Context activity) {
        sharedPreferences = activity.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Only the first call's context is used to open the preferences; later calls return that same
     * instance whatever context they pass.
     */
    public static synchronized Improvement getInstance(Context activity) {
        if (INSTANCE == null)
            INSTANCE = new Improvement(activity);

        return INSTANCE;
    }

    public boolean isFirstInstall(){
        // 0 is the default when nothing is stored, so this stays true until setInstalled is first
        // called with a nonzero code.
        return sharedPreferences.getInt("installed", 0) == 0;
    }

    public boolean isUpdated(int version) {
        // Example: a stored 5 and a version of 7 give true; with nothing stored, any positive
        // version counts as newer, which is why isInstalled checks for a first install before
        // this.
        return version > sharedPreferences.getInt("installed", 0);
    }

    public int getInstalled(){
        return sharedPreferences.getInt("installed", 0);
    }

    public void setInstalled(int version) {
        editor.putInt("installed", version).apply();
    }

    public String getAppIdent(){
        return sharedPreferences.getString("app_ident", null);
    }

    public void setAppIdent(String income) {
        editor.putString("app_ident", income).apply();
    }

    /**
     * Builds its own parameter map instead of calling initParams, so ad reports carry no installer
     * field; any exception, including one from the config lookup, is printed and swallowed.
     */
    public static void adStats(Activity context, AppItem appItem){
        try {
            Map<String, String> params = new HashMap<>();
            params.put("app", "" + context.getPackageName());
            params.put("appVersion", "v22");
            params.put("name", "" + appItem.getName());
            params.put("link", "" + appItem.getLink());
            params.put("place", "" + appItem.getPlace());
            params.put("action", "" + appItem.getAction());
            params.put("version", "" + VERSION);

            ApiController apiController = new ApiController(context);
            // Fire and forget: both callbacks are empty, so the outcome is never observed.
            apiController.create(getEnd(context, "app_ad"),params ,
                    response -> {}, error -> {});

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a control event with the common parameters, and the caller gets no result either way.
     */
    public static void control(Activity context){
        try {
            Map<String, String> params = initParams(context, "app");
            params.put("description", "22");
            params.put("event", "control");
            params.put("appVersion", "v" + "3.2");

            ApiController apiController = new ApiController(context);
            apiController.create(getEnd(context, "app_control"),params ,
                    response -> {}, error -> {});

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Chooses the report from the stored version code: nothing stored sends install or exist, a
     * newer build sends update, and otherwise an ident is requested only while none is stored.
     */
    public static void isInstalled(Activity context){
        try {
            Improvement improvement = Improvement.getInstance(context.getApplicationContext());
            if (improvement.isFirstInstall()) {
                // Stored before the request is sent, so a failed request is not repeated as a
                // first-install report on later runs; the ident branch below retries instead.
                improvement.setInstalled(BuildConfig.VERSION_CODE);
                Map<String, String> params = initParams(context, "app");
                params.put("description", "22");

                // Example: the first launch after a fresh install has equal install and update
                // times and reports install, while a package that has been updated but has no
                // stored preferences reports exist.
                if(isFirstInstall(context)) {
                    params.put("event", "install");
                }else{
                    params.put("event", "exist");
                }

                ApiController apiController = new ApiController(context);
                apiController.create(getEnd(context, "app_data"),params ,
                        response -> {insertIdent(improvement, response);}, error -> {});

            }else{
                //If new version will be installed
                if(improvement.isUpdated(BuildConfig.VERSION_CODE)) {
                    Map<String, String> params = initParams(context, "app");
                    params.put("event", "update");
                    // Records the old and new codes, for example "5>7", read before the next line
                    // overwrites the stored value.
                    params.put("description", improvement.getInstalled()+">"+BuildConfig.VERSION_CODE);
                    improvement.setInstalled(BuildConfig.VERSION_CODE);
                    ApiController apiController = new ApiController(context);
                    apiController.create(getEnd(context, "app_data"),params ,
                            response -> {}, error -> {});

                }else {
                    //Request an ident if none is stored yet
                    if (improvement.getAppIdent() == null) {
                        // Sent with action "ident" rather than "app", and its response is parsed
                        // for the ident just like the first-install one.
                        Map<String, String> params = initParams(context, "ident");
                        params.put("event", "install");
                        ApiController apiController = new ApiController(context);
                        apiController.create(getEnd(context, "app_data"),params ,
                                response -> {insertIdent(improvement, response);}, error -> {});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common fields for data and control events; "version" here is a fixed string, separate from
     * the VERSION constant.
     */
    private static Map<String, String> initParams(Activity context, String action) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "" + context.getPackageName());
        params.put("version", "22");
        params.put("action", action);
        params.put("installer", getInstallerId(context));
        return params;
    }

    /**
     * Stores the response's "data" member as the ident; a malformed body or a non-primitive data
     * value is caught, leaving no ident, so a later launch asks again.
     */
    private static void insertIdent(Improvement improvement, String response) {
        try {
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            if(jsonObject.has("data"))
                improvement.setAppIdent(jsonObject.get("data").getAsString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call builds an AppRemote and fetches its config before reading the endpoint for the
     * action.
     */
    private static String getEnd(Activity activity, String action) {
        AppRemote appRemote = new AppRemote(activity);
        appRemote.fetchConfig();
        String end = appRemote.getAppEnd(action);

        // Fallback when the remote config has no endpoint: for "app_data" the host's API base gets
        // "data/app" appended, and an action outside the three cases returns the null or empty
        // value unchanged.
        if (end == null || end.isEmpty()) {
            String api = AppData.getInstance(activity).getHost().getApi();
            switch (action){
                case "app_data": end =  api+"data/app"; break;
                case "app_ad": end =  api+"data/ad/stats"; break;
                case "app_control": end =  api+"data/control"; break;
            }
        }

        return end;
    }


    /**
     * Equal first-install and last-update times mean the package has never been updated; if the
     * package info cannot be found, this counts as a first install.
     */
    private static boolean isFirstInstall(Activity activity) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            long firstInstallTime = packageManager.getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
            long lastUpdateTime = packageManager.getPackageInfo(activity.getPackageName(), 0).lastUpdateTime;
            return firstInstallTime == lastUpdateTime;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * getApplicationInfo throws for a package that is not present, which maps to false.
     */
    public static boolean appInstalled(Activity context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    boolean verifyInstallerId(Context context) {

        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }


    /**
     * Returns the name of the installing package, "noname" when the system reports none, or
     * "unknown" when the lookup throws.
     */
    public static String getInstallerId(Activity context) {
        String name = "unknown";

        try {
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName == null)
                installerPackageName = "noname";
            name = installerPackageName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }


    /**
     * Exits quietly without a context or an improvement link; otherwise it appends the intro and
     * the stored data as one query value, so intro "start" and data "abc" give "?data=start-abc".
     */
    public static void stats(Context activity, String intro) {
        if (activity == null) return;
        try {
            AppData appData = AppData.getInstance(activity);
            if (appData == null || appData.getImprovementLink() == null)
                return;
            String result = appData.getImprovementData();
            String link = appData.getImprovementLink() + "?data=" + intro + "-" + result;

            ApiController apiController = new ApiController(activity);
            apiController.create(link, response -> {
            }, Throwable::printStackTrace);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens an email chooser addressed to the remotely configured mail address, with a prefilled
     * subject and a device-info body; with no address it only shows a message.
     */
    public static void contactUs(Activity activity) {
        AppRemote appRemote = new AppRemote(activity);
        appRemote.fetchConfig();
        String email = appRemote.getMail();
        if (email == null){
            Inform.show(activity, "Currently unavailable. Try later...");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks for apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Archery League - (input subject)");
        intent.putExtra(Intent.EXTRA_TEXT, getBody(activity));
        activity.startActivity(Intent.createChooser(intent, "Select email app..."));
    }

    /**
     * Leaves several blank lines above the divider for the user's own text; returns null if the
     * app's package info cannot be read.
     */
    private static String getBody(Activity context) {
        String body = null;
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            body = "\n\n\n\n-----------------------------\n" +
                    "Please don't remove this information\n" +
                    " Device OS: Android \n" +
                    " Device OS version: " +
                    Build.VERSION.RELEASE + "\n" +
                    " App Package: " + context.getPackageName() + "\n" +
                    " App Version: " + version + "\n" +
                    " Device Brand: " + Build.BRAND + "\n" +
                    " Device Model: " + Build.MODEL + "\n" +
                    " Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Does nothing when no privacy link is configured; if no app can open the link, the exception
     * is caught and a not-installed message is shown.
     */
    public static void openPrivacy(Activity activity) {
        AppRemote appRemote = new AppRemote(activity);
        appRemote.fetchConfig();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        String link = appRemote.getPrivacyLink();
        if (link == null) return;
        intent.setData(Uri.parse(link));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Inform.show(activity, activity.getResources().getString(R.string.no_installed_app));
        }
    }

}
