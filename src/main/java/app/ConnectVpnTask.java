/*
 * Runs one VPN connect as a coroutine body, step by step. It gets the key pair from the activity,
 * sends the pair's second key to registerDevice, and builds the tunnel config from the first key
 * and the registration. It then sets the tunnel UP through the activity's backend. Success and
 * failure are each posted to the UI thread only while the scope is still active, so a cancelled
 * job answers nobody.
 */
package app;

import com.valsatro.app.MainActivity;
import com.wireguard.android.backend.Tunnel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Registers this device and brings the tunnel up, as a coroutine on the IO dispatcher. */
public final class ConnectVpnTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Tests look the stored config up in backend.configs under the name this lambda returns.
     */
    private static final Tunnel TUNNEL = () -> "valsatro";
    private final MainActivity activity;

    public ConnectVpnTask(MainActivity activity, Object completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        try {
            // Each step needs the one before it; an exception at any step skips the rest and goes
            // to the catch below.
            Pair<String, String> keys = MainActivity.getOrCreateKeyPair(activity);
            VpnConfig registration = MainActivity.registerDevice(activity, keys.getSecond());
            D3.c_2 config = MainActivity.buildTunnelConfig(activity, keys.getFirst(), registration);
            // A cancelled job (the activity is gone) brings up no tunnel and answers nobody.
            if (!CoroutineScopeKt.isActive(scope)) return Unit.INSTANCE;
            activity.backend.setState(TUNNEL, Tunnel.State.UP, config);
            // Checked again because setState can take a while, and a cancellation during it must
            // still suppress the notification.
            if (CoroutineScopeKt.isActive(scope)) {
                activity.runOnUiThread(() -> MainActivity.notifyConnected(activity));
            }
        } catch (Exception e) {
            // Any failure, whether from key handling, registration or config parsing, reaches the
            // activity as its message.
            if (CoroutineScopeKt.isActive(scope)) activity.runOnUiThread(() -> activity.reportError(e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
