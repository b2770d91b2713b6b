/*
 * Writes fields describing the client into a Jackson ObjectNode owned by the caller: device and
 * model, language and country, network operator code, app version and build, tenant identifiers,
 * device id, and time zone. Values that are not measured are sent as "?" placeholders. A key
 * already present in the node is overwritten.
 */
package com.teldatia.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.teldatia.Application;
import com.teldatia.BuildConfig;
import com.teldatia.FlavorHelper;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.node.ObjectNode;

public class ClientData {
    public static void data(ObjectNode data, Application app) {
        // getSystemService may return null, and the operator line below handles that by sending
        // "?".
        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        data.put("platform", "Android");
        data.put("device_name", Build.DEVICE);
        data.put("model_name", Build.MODEL);
        data.put("resolution", "?x?");
        // Sends the language's display name for the default locale, not a language code.
        data.put("language", Locale.getDefault().getDisplayLanguage());
        data.put("mccmnc", telephonyManager != null && telephonyManager.getNetworkOperator() != null ? telephonyManager.getNetworkOperator() : "?");
        data.put("app_version", app.version());
        data.put("network", "?");
        data.put("app_build", BuildConfig.VERSION_CODE);
        // Checked in order with the first match winning; anything unmatched reports
        // teldatia.
        if (FlavorHelper.isRecoveryPath()) {
            data.put("tenant_id", "recoverypath");
        } else if (FlavorHelper.isNourishly()) {
            data.put("tenant_id", "nourishly");
        } else if (FlavorHelper.isMoodLinks()) {
            data.put("tenant_id", "moodlinks");
        } else {
            data.put("tenant_id", "teldatia");
        }
        // Written whichever tenant branch matched above.
        data.put("tenant_sub_id", FlavorHelper.tenantSubId());
        data.put("country_code", Locale.getDefault().getCountry());
        // ANDROID_ID can be null, in which case the key is left out entirely.
        String android_id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Skip a known non-unique device id value
        if (android_id != null && !android_id.equals("9774d56d682e549c")) {
            data.put("android_device_id", android_id);
        }

        GregorianCalendar gc = new GregorianCalendar();
        TimeZone tz = gc.getTimeZone();
        // The raw offset ignores daylight saving time. A UTC+5:30 zone gives 19,800,000 ms, then
        // 330 minutes, then 5.5 hours.
        long offsetMillis = tz.getRawOffset();
        long offsetMinutes = TimeUnit.MINUTES.convert(offsetMillis, TimeUnit.MILLISECONDS);
        float hours = offsetMinutes / 60.0f;
        data.put("timezone_offset", hours);
        data.put("timezone_name", tz.getID());
    }
}
