package app;

import com.valsatro.app.MainActivity;
import com.wireguard.android.backend.Tunnel;

import kotlin.Pair;

/** Registers this device and brings the tunnel up, off the main thread. */
public final class ConnectVpnTask implements Runnable {
    private static final Tunnel TUNNEL = () -> "valsatro";
    private final MainActivity activity;

    public ConnectVpnTask(MainActivity activity, Object completion) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Pair keys = MainActivity.getOrCreateKeyPair(activity);
            VpnConfig registration = MainActivity.registerDevice(activity, (String) keys.getSecond());
            D3.c_2 config = MainActivity.buildTunnelConfig(activity, (String) keys.getFirst(), registration);
            // A cancelled job (the activity is gone) brings up no tunnel and answers nobody.
            if (Thread.currentThread().isInterrupted()) return;
            activity.backend.setState(TUNNEL, Tunnel.State.UP, config);
            if (!Thread.currentThread().isInterrupted()) {
                activity.runOnUiThread(() -> MainActivity.notifyConnected(activity));
            }
        } catch (Exception e) {
            if (!Thread.currentThread().isInterrupted()) activity.runOnUiThread(() -> activity.reportError(e.getMessage()));
        }
    }
}
