/*
 * Runs the app end to end under Robolectric and prints what happens. A local ProvisioningServer
 * answers the registration, and two connect calls share one permission dialog. It then prints the
 * stored tunnel and the server's key. Three pushes go through NotificationServiceExtension, and
 * the stored list and unread count are printed.
 */
package com.valsatro.app;

import android.app.Activity;
import android.content.SharedPreferences;

import com.onesignal.notifications.internal.e_2;
import com.onesignal.notifications.internal.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import provisioning.ProvisioningServer;

/** The app at work, with the hosts' part played here: run with mvn -q test -Dtest=AppExample. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port.
        ProvisioningServer server = ProvisioningServer.start(0);
        // The HTTP stub reads this property on every call and sends requests for that host to the
        // local server instead.
        System.setProperty("stubs.host.vpn.service.example", server.url());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The Dart side asks twice before the permission dialog is answered.
        DartSide first = DartSide.call(activity, "connect");
        DartSide second = DartSide.call(activity, "connect");
        // One permission answer has to release both waiting calls; ConnectTest asserts that both
        // end CONNECTED.
        DartSide.answerPermission(activity, Activity.RESULT_OK);
        System.out.println("first connect: " + first.await());
        System.out.println("second connect: " + second.await());
        System.out.println("statuses: " + DartSide.statuses());
        D3.c_2 tunnel = activity.backend.configs.get("valsatro");
        // a.a holds the interface addresses, a.b the DNS servers, and b one map per peer.
        System.out.println("tunnel: address " + tunnel.a.a + ", DNS " + tunnel.a.b + ", peer " + tunnel.b);
        System.out.println("server's public key: " + server.publicKey);
        server.http.stop(0);

        // The push SDK hands the extension each push; the third repeats the first.
        NotificationServiceExtension extension = new NotificationServiceExtension();
        // The repeated n1 is dropped, so two pushes are stored and unread is 2, as
        // NotificationServiceExtensionTest checks.
        for (String id : new String[] {"n1", "n2", "n1"}) {
            e_2 notification = new e_2(id, "News " + id, "Tap to read", "https://example.com", "{\"campaign\":1}");
            extension.onNotificationReceived(new h_2(activity, notification));
        }
        SharedPreferences prefs = activity.getSharedPreferences("FlutterSharedPreferences", 0);
        System.out.println("stored pushes: " + prefs.getString("background_notifications", null));
        System.out.println("unread: " + prefs.getInt("background_unread_notifications", 0));
    }
}
