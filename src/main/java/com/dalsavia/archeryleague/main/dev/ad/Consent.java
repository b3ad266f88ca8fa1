/*
 * Runs the User Messaging Platform consent flow for an activity. check requests a consent info
 * update, and loadForm loads the form only when one is available. The form is shown only while the
 * status is REQUIRED, and loadForm runs again after each dismissal, so the cycle repeats until the
 * status changes or a load fails. The ConsentInformation from check is kept in a field because
 * loadForm's callbacks read it, so check must run before loadForm.
 */
package com.dalsavia.archeryleague.main.dev.ad;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class Consent {

    private ConsentInformation consentInformation;

    public void check(Activity activity) {

        // Set tag for under age of consent. Here, false means users are not under age
// of consent.
        ConsentRequestParameters params = getParams();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    if(consentInformation.isConsentFormAvailable()) {
                        loadForm(activity);
                    }
                },
                formError -> {

                });
    }

    private void loadForm(Activity activity) {
        UserMessagingPlatform.loadConsentForm(
                activity,
                consentForm -> {
                    // The status is read again each time the form loads, so a user who has already
                    // answered is not shown the form again.
                    if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(
                                activity,
                                formError -> {
                                    if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                    }
                                    loadForm(activity);
                                });
                    }
                },
                formError -> {
                });

    }

    /**
     * No debug settings are set, so the device's real geography decides whether a form is
     * required.
     */
    private ConsentRequestParameters getParams() {
        return new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
    }


    /**
     * Debug variant that forces the EEA geography for the listed hashed device, so the form can be
     * tried from outside the EEA.
     */
    private ConsentRequestParameters getTestParams(Activity activity) {

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("341327F6CB79E4D0C3DCCD5EE3780C1B")
                .build();

        return new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false)
                .build();
    }
}
