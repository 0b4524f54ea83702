/*
 * Plays the Dart end of the method channel in tests. call passes a method straight to the handler
 * the activity set on its channel, with a new DartSide as the result. That DartSide keeps
 * whichever of success, error or not-implemented arrives as a string in answer. answerPermission
 * feeds a result code back for the intent the activity started, and statuses reads the vpnStatus
 * values the channel logged.
 */
package com.valsatro.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** The Dart side of the channel and the permission dialog, as the tests and the example play them. */
final class DartSide implements P3.i_2 {
    volatile String answer;

    static DartSide call(MainActivity activity, String method) {
        DartSide side = new DartSide();
        activity.methodChannel.c.onMethodCall(method, null, side);
        return side;
    }

    static void answerPermission(MainActivity activity, int resultCode) {
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(dialog, resultCode, null);
    }

    static List<String> statuses() {
        // Logged lines read "<channel> <method> <arguments>", so "... vpnStatus CONNECTED" yields
        // "CONNECTED".
        return ShadowLog.getLogsForTag("MethodChannel").stream().filter(log -> log.msg.contains(" vpnStatus "))
                .map(log -> log.msg.substring(log.msg.lastIndexOf(' ') + 1)).collect(Collectors.toList());
    }

    /** Runs the main looper until this call is answered, 10 seconds at most. */
    String await() throws InterruptedException {
        // 1000 rounds of 10 ms make 10 seconds; the result is null if no answer came, which the
        // destroy test relies on.
        for (int i = 0; answer == null && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return answer;
    }

    @Override
    public void c(Object result) {
        answer = String.valueOf(result);
    }

    @Override
    public void a(String code, String message, Object details) {
        answer = code + ": " + message;
    }

    @Override
    public void b() {
        answer = "not implemented";
    }
}
