package app;

import com.valsatro.app.MainActivity;

/** A posted action; kind 2 sends the VPN status to the Flutter side. */
public final class PostedAction implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public PostedAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) ((MainActivity) target).methodChannel.a("vpnStatus", value);
    }
}
