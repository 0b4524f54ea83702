// Stand-in for WireGuard's GoBackend: no tunnel device here, so it records each tunnel's state and config.
package com.wireguard.android.backend;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GoBackend {
    public final Map<String, Tunnel.State> states = new ConcurrentHashMap<>();
    public final Map<String, D3.c_2> configs = new ConcurrentHashMap<>();

    public GoBackend(Context context) {
    }

    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, D3.c_2 config) {
        configs.put(tunnel.getName(), config);
        states.put(tunnel.getName(), state);
        return state;
    }
}
