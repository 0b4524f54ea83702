/*
 * Drives the connect flow of the activity's method channel against a real local
 * ProvisioningServer. Each test gets a fresh server and activity, and DartSide plays both the
 * calls and the permission dialog. The tests check the answer to each call, the vpnStatus values
 * sent back over the channel, and the config left in the backend. One test swaps the server for a
 * raw socket so that it can destroy the activity mid-registration, and one checks
 * buildTunnelConfig's parsing directly.
 */
package com.valsatro.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.VpnConfig;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import provisioning.ProvisioningServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * A well-formed key for E3.b_2.c: 44 base64 characters that decode to 32 bytes.
     */
    private static final String KEY = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";
    /**
     * The property name is "stubs.host." plus the request's host, so requests for
     * vpn.service.example go to whatever base URL is set here.
     */
    private static final String HOST = "stubs.host.vpn.service.example";
    private ProvisioningServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = ProvisioningServer.start(0);
        System.setProperty(HOST, server.url());
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Answering the dialog with a code other than RESULT_OK takes the failure path; the call comes
     * back unanswered until await runs the looper.
     */
    private DartSide connect(int permission) {
        DartSide call = DartSide.call(activity, "connect");
        DartSide.answerPermission(activity, permission);
        return call;
    }

    /**
     * Runs after the destroy test too, which points the property elsewhere but still started a
     * server in start.
     */
    @After
    public void stopServer() {
        server.http.stop(0);
    }

    @Test
    public void connectAnswersEveryWaitingCallAndKeepsTheKeyPair() throws Exception {
        DartSide first = DartSide.call(activity, "connect");
        DartSide second = connect(Activity.RESULT_OK);
        assertEquals("{status=CONNECTED}", first.await());
        assertEquals("{status=CONNECTED}", second.await());
        assertEquals(List.of("CONNECTING", "CONNECTED"), DartSide.statuses());
        D3.c_2 tunnel = activity.backend.configs.get("valsatro");
        assertEquals("[10.8.0.2/32]", tunnel.a.a.toString());
        assertEquals(server.publicKey, tunnel.b.get(0).get("publickey"));

        // f.i.d() gives the interface key pair's public key as base64, so it can be compared after
        // the second connect.
        String publicKey = tunnel.a.f.i.d();
        // A second connect sends the stored key, which the server knows: same address.
        assertEquals("{status=CONNECTED}", connect(Activity.RESULT_OK).await());
        assertEquals(publicKey, activity.backend.configs.get("valsatro").a.f.i.d());
        assertEquals("[10.8.0.2/32]", activity.backend.configs.get("valsatro").a.a.toString());
        // DartSide.b records "not implemented" when the handler answers notImplemented.
        assertEquals("not implemented", DartSide.call(activity, "disconnect").answer);
    }

    @Test
    public void deniedPermissionFailsTheCall() throws Exception {
        // With permission refused the status list has no CONNECTING, so that status is sent only
        // after permission is granted.
        assertEquals("VPN_CONNECTION_FAILED: VPN permission was denied", connect(Activity.RESULT_CANCELED).await());
        assertEquals(List.of("ERROR"), DartSide.statuses());
    }

    @Test
    public void refusedRegistrationFailsTheCall() throws Exception {
        // Seeds a valid private key with a public key the server refuses, which shows the stored
        // pair is used rather than a new one.
        activity.getSharedPreferences("urban_vpn_secure_prefs", 0).edit()
                .putString("wireguard_private_key", KEY).putString("wireguard_public_key", "not-a-key").commit();
        assertEquals("VPN_CONNECTION_FAILED: VPN provisioning failed: HTTP 400", connect(Activity.RESULT_OK).await());
        assertEquals(List.of("CONNECTING", "ERROR"), DartSide.statuses());
    }

    @Test
    public void destroyingTheActivityStopsItsConnect() throws Exception {
        // Backlog 1 on loopback with a free port; this socket plays the server by hand so that the
        // test controls when the answer comes.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept then fails after 10 seconds instead of hanging if no request ever comes.
            listener.setSoTimeout(10_000);
            System.setProperty(HOST, "http://127.0.0.1:" + listener.getLocalPort());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            DartSide call = connect(Activity.RESULT_OK);
            // Blocks until the activity's registration request connects, so the destroy below
            // lands while that request is in flight.
            try (Socket registration = listener.accept()) {
                // The activity goes while the registration is under way; then the server answers.
                controller.destroy();
                // A valid registration, so cancellation is the only reason the tunnel does not
                // come up.
                String body = "{\"address\":\"10.8.0.2/32\",\"server_public_key\":\"" + KEY
                        + "\",\"endpoint\":\"vpn.service.example:51820\"}";
                // Content-Length uses body.length(), which matches the byte count only because the
                // body is ASCII.
                registration.getOutputStream().write(("HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: "
                        + body.length() + "\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
                registration.getInputStream().readAllBytes();
            }
            // Gives the worker thread time to finish; idle then runs anything it posted to the
            // main thread before the asserts.
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            // ConnectVpnTask's isActive checks must leave the call unanswered, send no CONNECTED,
            // and store no config.
            assertNull(call.answer);
            assertEquals(List.of("CONNECTING"), DartSide.statuses());
            assertTrue(activity.backend.configs.isEmpty());
        }
    }

    @Test
    public void tunnelConfigRules() {
        // A comment is dropped, and a DNS entry that is a host name is kept as a search domain.
        D3.c_2 config = MainActivity.buildTunnelConfig(null, KEY, registration("10.8.0.2/32 # assigned", "1.1.1.1, corp.example"));
        assertEquals("[10.8.0.2/32]", config.a.a.toString());
        assertEquals("[corp.example]", config.a.c.toString());
        assertEquals(1, config.a.b.size());
        // The octet 300 fails the numeric address pattern, and the parse failure surfaces as
        // D3.b_2.
        assertThrows(D3.b_2.class, () -> MainActivity.buildTunnelConfig(null, KEY, registration("10.8.0.300/32", "1.1.1.1")));
        // A value with a line break is refused rather than adding another line to the config.
        assertThrows(D3.b_2.class, () -> MainActivity.buildTunnelConfig(null, KEY, registration("10.8.0.2/32", "1.1.1.1\nColor = blue")));
    }

    /**
     * Fixed key, endpoint, allowed IPs and keepalive, so each case varies only the address and DNS
     * text.
     */
    private static VpnConfig registration(String address, String dns) {
        return new VpnConfig(address, KEY, "vpn.service.example:51820", dns, "0.0.0.0/0", 25);
    }
}
