// Stand-in for the push SDK's received-notification event.
package com.onesignal.notifications.internal;

import android.content.Context;

/**
 * Has no preventDefault, which the SDK's event offers.
 */
public final class h_2 implements N2.k_2 {
    private final Context context;
    private final N2.c_2 notification;

    public h_2(Context context, N2.c_2 notification) {
        this.context = context;
        this.notification = notification;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public N2.c_2 getNotification() {
        return notification;
    }
}
