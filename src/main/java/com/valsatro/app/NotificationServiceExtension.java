/*
 * Records each OneSignal notification it receives in the "FlutterSharedPreferences" preferences
 * file. Entries are kept as a JSON array under background_notifications, newest first and capped
 * at MAX_NOTIFICATIONS. A notification whose id is already stored is ignored; otherwise the
 * counter under background_unread_notifications goes up by one.
 */
package com.valsatro.app;

import N2.c_2;
import N2.k_2;
import N2.l_2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import app.NotificationServiceCompanion;

import com.onesignal.notifications.internal.e_2;
import com.onesignal.notifications.internal.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public final class NotificationServiceExtension implements l_2 {
    @Deprecated
    public static final String BACKGROUND_KEY = "background_notifications";
    @Deprecated
    public static final String BACKGROUND_UNREAD_KEY = "background_unread_notifications";
    @Deprecated
    public static final int MAX_NOTIFICATIONS = 100;
    private static final NotificationServiceCompanion Companion = new NotificationServiceCompanion();

    @Override
    public void onNotificationReceived(k_2 event) {
        h_2 receivedEvent = (h_2) event;
        c_2 notification = event.getNotification();
        SharedPreferences prefs = receivedEvent.getContext()
                .getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        JSONObject payload;
        try {
            // The raw payload is the base of the entry; if it is not valid JSON, the entry starts
            // empty and still gets the fields below.
            payload = new JSONObject(((e_2) notification).getRawPayload());
        } catch (Exception e) {
            payload = new JSONObject();
        }
        try {
            String notificationId = ((e_2) notification).getNotificationId();
            payload.put("notificationId", notificationId);
            String title = ((e_2) notification).getTitle();
            if (title != null) {
                payload.put("title", title);
            }
            String body = ((e_2) notification).getBody();
            if (body != null) {
                payload.put("body", body);
            }
            String launchUrl = ((e_2) notification).getLaunchURL();
            if (launchUrl != null) {
                payload.put("launchUrl", launchUrl);
            }
            // The timestamp uses the device's local zone with a numeric offset, formatted in the
            // US locale so the digits stay ASCII.
            payload.put("_receivedAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                    .format(new Date()));
            JSONArray stored;
            try {
                // A missing or corrupt stored value starts a fresh list instead of failing.
                stored = new JSONArray(prefs.getString("background_notifications", "[]"));
            } catch (Exception e) {
                stored = new JSONArray();
            }
            String receivedId = ((e_2) notification).getNotificationId();
            int storedLength = stored.length();
            int i = 0;
            while (i < storedLength) {
                int i2 = i + 1;
                JSONObject existing = stored.optJSONObject(i);
                // A stored entry with the same id ends processing without writing, so neither the
                // list nor the unread count changes.
                if (Intrinsics.areEqual(existing != null ? existing.optString("notificationId") : null, receivedId)) {
                    return;
                }
                i = i2;
            }
            JSONArray updated = new JSONArray();
            updated.put(payload);
            // The new entry goes first, followed by at most 99 older ones: with 100 stored, the
            // oldest is dropped and the list stays at 100, and entries that are not objects are
            // skipped.
            int keepCount = Math.min(stored.length(), MAX_NOTIFICATIONS - 1);
            for (int i3 = 0; i3 < keepCount; i3++) {
                JSONObject existing = stored.optJSONObject(i3);
                if (existing != null) {
                    updated.put(existing);
                }
            }
            SharedPreferences.Editor editor = prefs.edit()
                .putString("background_notifications", updated.toString())
                .putInt("background_unread_notifications",
                        prefs.getInt("background_unread_notifications", 0) + 1);
            // commit writes synchronously before the handler returns.
            editor.commit();
        } catch (Exception e) {
            // a failed update leaves the stored list unchanged
        }
    }
}
