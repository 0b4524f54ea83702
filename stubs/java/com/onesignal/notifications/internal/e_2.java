// Stand-in for the push SDK's notification: what it would hand over.
package com.onesignal.notifications.internal;

/**
 * Holds five values fixed at construction, while the SDK's notification also carries additional
 * data and action buttons.
 */
public final class e_2 implements N2.c_2 {
    private final String notificationId;
    private final String title;
    private final String body;
    private final String launchUrl;
    private final String rawPayload;

    public e_2(String notificationId, String title, String body, String launchUrl, String rawPayload) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.launchUrl = launchUrl;
        this.rawPayload = rawPayload;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLaunchURL() {
        return launchUrl;
    }

    public String getRawPayload() {
        return rawPayload;
    }
}
