/*
 * Checks what the push extension writes to the FlutterSharedPreferences file. Pushes are kept as a
 * JSON array, newest first, and each entry also carries the top-level fields of a JSON payload. A
 * payload that is not JSON is still stored. A repeated notification id is dropped and not counted
 * as unread, and the list keeps at most 100 entries.
 */
package com.valsatro.app;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.onesignal.notifications.internal.e_2;
import com.onesignal.notifications.internal.h_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceExtensionTest {
    /**
     * Robolectric gives each test a fresh application, so the file starts empty in every test.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("FlutterSharedPreferences", 0);

    private void push(String id, String rawPayload) {
        new NotificationServiceExtension().onNotificationReceived(new h_2(RuntimeEnvironment.getApplication(),
                new e_2(id, "Title " + id, "Body", "https://example.com", rawPayload)));
    }

    private JSONArray stored() throws Exception {
        // "[]" when nothing has been stored yet.
        return new JSONArray(prefs.getString("background_notifications", "[]"));
    }

    private int unread() {
        return prefs.getInt("background_unread_notifications", 0);
    }

    @Test
    public void pushesAreStoredNewestFirst() throws Exception {
        push("n1", "{\"campaign\":\"spring\"}");
        push("n2", "{}");
        JSONObject newest = stored().getJSONObject(0);
        JSONObject oldest = stored().getJSONObject(1);
        assertEquals("n2", newest.getString("notificationId"));
        assertEquals("Title n1", oldest.getString("title"));
        // "campaign" comes from the raw payload, not from the notification's own fields.
        assertEquals("spring", oldest.getString("campaign"));
        assertEquals("https://example.com", oldest.getString("launchUrl"));
        assertEquals(2, unread());
    }

    @Test
    public void repeatsAreIgnoredAndTextPayloadsStillStored() throws Exception {
        push("n1", "not json");
        // Same id with a different payload: the first entry stays as it was and unread stays 1.
        push("n1", "{}");
        assertEquals(1, stored().length());
        assertEquals(1, unread());
        assertEquals("Title n1", stored().getJSONObject(0).getString("title"));
    }

    @Test
    public void theOldestGoesPastOneHundred() throws Exception {
        // After 101 pushes only the oldest, n1, is gone: n101 is at index 0 and n2 at index 99.
        for (int i = 1; i <= 101; i++) push("n" + i, "{}");
        assertEquals(100, stored().length());
        assertEquals("n101", stored().getJSONObject(0).getString("notificationId"));
        assertEquals("n2", stored().getJSONObject(99).getString("notificationId"));
    }
}
