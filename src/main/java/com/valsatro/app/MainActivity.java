/*
 * Handles the "connect" call from a platform method channel by queuing its result, obtaining VPN
 * permission and launching ConnectVpnTask on an IO coroutine scope. The static helpers take the
 * activity as an argument. One loads or creates a stored WireGuard key pair, one registers the
 * public key with a provisioning endpoint over HTTPS and parses the reply into a VpnConfig, and
 * one renders that config plus the private key as WireGuard config text and parses it back into a
 * tunnel configuration. notifyConnected and reportError each end an attempt by clearing
 * awaitingConnection and answering every queued result, so that flag and pendingResults tie each
 * request to its outcome.
 */
package com.valsatro.app;

import D3.f_2;
import D3.j_2;
import D3.k_2;
import D3.m_2;

import D4.o_2;
import D4.r_2;
import D4.s_2;
import D4.t_2;
import D4.y_2;
import D4.z_2;

import E1.e_2;

import E4.b_2;

import G3.d_2;

import N1.u_2;

import Q3.g_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;

import app.ConnectVpnTask;
import app.PostedAction;
import app.VpnConfig;

import com.wireguard.android.backend.GoBackend;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

import okio.BufferedSource;

import org.json.JSONObject;

import z0.l_2;

public final class MainActivity extends d_2 implements Q3.f_2 {
    public static final int INITIAL_CODE = 0;
    /**
     * True from the first connect request until notifyConnected or reportError runs; while it is
     * set, further connect calls only queue their result.
     */
    public boolean awaitingConnection;
    public GoBackend backend;
    public g_2 methodChannel;
    /**
     * Holds the last value passed to setStatus, starting as STARTING.
     */
    public String vpnStatus;
    /**
     * Holds results of connect calls not yet answered; every call made during one attempt is
     * answered together when that attempt ends.
     */
    public final ArrayList pendingResults = new ArrayList<>();
    public final CoroutineScope scope;
    public final t_2 httpClient;
    public final e_2 serviceHelper;

    public MainActivity() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException {
        JobImpl job = new JobImpl(null);
        // Coroutine work runs on the IO dispatcher under a job created here with no parent, so
        // cancelling it in onDestroy affects only this activity's coroutines.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        s_2 builder = new s_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.r = b_2.b(unit);
        builder.s = b_2.b(unit);
        builder.t = b_2.b(unit);
        this.httpClient = new t_2(builder);
        this.serviceHelper = new e_2();
        this.vpnStatus = "STARTING";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the application context, so the backend is not handed the activity itself.
        this.backend = new GoBackend(getApplicationContext());
        this.methodChannel = new g_2("com.valsatro.app/vpn");
        // Registers this activity as the channel's handler, which routes incoming calls into
        // onMethodCall.
        this.methodChannel.b(this);
    }

    @Override
    public final void onMethodCall(String method, Object arguments, P3.i_2 result) {
        // Every method other than connect is answered at once through result.b() and never queued.
        if (!"connect".equals(method)) {
            result.b();
            return;
        }
        // Queued before the flag check; notifyConnected or reportError later answers everything in
        // this list.
        this.pendingResults.add(result);
        // A connect already under way answers this result too.
        if (this.awaitingConnection) {
            return;
        }
        // Set before asking for permission, so a second call while the system dialog is open does
        // not start another attempt.
        this.awaitingConnection = true;
        // null means the permission was granted before.
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            // The system consent screen reports back through onActivityResult with this same
            // request code.
            startActivityForResult(intent, 0x2329);
        } else {
            // Calling the callback directly puts both cases on one path: permission already held
            // behaves exactly like a granted dialog.
            onActivityResult(0x2329, RESULT_OK, null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes belong to other flows and are ignored here.
        if (requestCode != 0x2329) {
            return;
        }
        // Any result other than RESULT_OK, including cancellation, fails every pending result.
        if (resultCode == RESULT_OK) {
            Log.d("VALSATRO_VPN", "VPN permission granted");
            setStatus("CONNECTING");
            ConnectVpnTask connectTask = new ConnectVpnTask(this, null);
            // The task runs on the scope's IO dispatcher rather than the main thread and receives
            // this activity.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, connectTask);
            return;
        }
        Log.e("VALSATRO_VPN", "VPN permission denied");
        // reportError clears awaitingConnection, so a later connect call asks for permission
        // again.
        reportError("VPN permission was denied");
    }

    @Override
    public final void onDestroy() {
        CoroutineScope scope = this.scope;
        // Cancelling the scope's job cancels any ConnectVpnTask still running once the activity is
        // destroyed.
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job == null) {
            // Cannot happen for the scope built in the constructor, which always carries a job.
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope)
                    .toString());
        }
        job.cancel(null);
        super.onDestroy();
    }

    /**
     * Renders the registration and private key as WireGuard config text, then parses that text
     * under strict rules: an unknown section or key, a line outside any section, a missing private
     * key or both application lists set all throw D3.b_2.
     */
    public static final D3.c_2 buildTunnelConfig(MainActivity activity, String privateKey, VpnConfig registration) {
        try {
            ArrayList<String> interfaceLines = new ArrayList<>();
            ArrayList<String> peerLines = new ArrayList<>();
            z0.e_2 builder = new z0.e_2(1);
            String message = StringsKt
                    .trimIndent("\n            [Interface]\n            PrivateKey = " + privateKey
                            + "\n            Address = " + registration.address
                            + "\n            DNS = " + registration.dns
                            + "\n\n            [Peer]\n            PublicKey = " + registration.serverPublicKey
                            + "\n            Endpoint = " + registration.endpoint
                            + "\n            AllowedIPs = " + registration.allowedIps
                            + "\n            PersistentKeepalive = " + registration.persistentKeepalive
                    + "\n        ");
            byte[] bytes = message.getBytes(Charsets.UTF_8);
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes)));
            boolean inInterface = false;
            boolean inPeer = false;
            boolean hasInterface = false;
            // Interface lines are only collected during this pass and parsed after the whole text
            // is read; peer lines are handed to the builder block by block.
            while (true) {
                String rawLine = reader.readLine();
                if (rawLine == null) {
                    break;
                } else {
                    // Text from the first '#' onward is dropped before trimming, so "MTU = 1420 #
                    // note" leaves "MTU = 1420".
                    int commentIndex = rawLine.indexOf('#');
                    if (commentIndex != -1) rawLine = rawLine.substring(0, commentIndex);
                    String line = rawLine.trim();
                    if (!line.isEmpty()) {
                        // A section header first flushes any collected peer lines into the
                        // builder, so each [Peer] block becomes its own peer.
                        if (line.startsWith("[")) {
                            if (inPeer) {
                                builder.o(peerLines);
                                peerLines.clear();
                            }
                            if (!"[Interface]".equalsIgnoreCase(line)) {
                                // Headers are matched case-insensitively; any header other than
                                // [Interface] or [Peer] fails the whole parse.
                                if (!"[Peer]".equalsIgnoreCase(line)) throw new D3.b_2(null);
                                inInterface = false;
                                inPeer = true;
                            } else {
                                inInterface = true;
                                inPeer = false;
                                hasInterface = true;
                            }
                        } else if (inInterface) interfaceLines.add(line);
                        else if (inPeer) peerLines.add(line);
                        else throw new D3.b_2(null);
                    }
                }
            }
            // The last peer block has no following header to flush it, so it is flushed here.
            if (inPeer) builder.o(peerLines);
            // Text without an [Interface] section skips this block and reaches the throw at the
            // end.
            if (hasInterface) {
                D3.i_2 interfaceBuilder = new D3.i_2();
                for (String entry : interfaceLines) {
                    // Each line must split into a key and a value; one that does not raises D3.g_2
                    // instead of D3.b_2.
                    D3.a_2 attribute = D3.a_2.a(entry).orElseThrow(new D3.g_2(0));
                    // Keys are lowercased in a fixed locale, so PrivateKey and privatekey match
                    // alike whatever the device language.
                    String key = attribute.a.toLowerCase(Locale.ENGLISH);
                    String value = attribute.b;
                    switch (key) {
                        case "address":
                            try {
                                for (String part : D3.a_2.d.split(value))
                                    interfaceBuilder.a.add(f_2.a(part));
                            } catch (k_2 e) {
                                throw new D3.b_2(e);
                            }
                            break;
                        case "dns":
                            try {
                                String[] servers = D3.a_2.d.split(value);
                                for (String server : servers) {
                                    try {
                                        interfaceBuilder.b.add(D3.d_2.a(server));
                                    } catch (k_2 th) {
                                        // An entry that fails only because it is not an IP
                                        // address, yet matches the D3.d_2.c pattern, is kept as
                                        // text in a separate collection; any other failure
                                        // propagates.
                                        if (th.g == InetAddress.class && D3.d_2.c.matcher(server).matches()) {
                                            interfaceBuilder.c.add(server);
                                        } else throw th;
                                    }
                                }
                            } catch (k_2 e) {
                                throw new D3.b_2(e);
                            }
                            break;
                        case "excludedapplications": {
                            String[] applications = D3.a_2.d.split(value);
                            // Split entries are added unchanged to a set, so an application named
                            // twice is stored once.
                            int capacity = applications.length;
                            ArrayList applicationList = new ArrayList(capacity);
                            for (String application : applications) {
                                Objects.requireNonNull(application);
                                applicationList.add(application);
                            }
                            Set excluded = interfaceBuilder.d;
                            excluded.addAll(Collections.unmodifiableList(applicationList));
                            break;
                        }
                        case "includedapplications": {
                            String[] applications = D3.a_2.d.split(value);
                            int capacity = applications.length;
                            ArrayList applicationList = new ArrayList(capacity);
                            for (String application : applications) {
                                Objects.requireNonNull(application);
                                applicationList.add(application);
                            }
                            Set included = interfaceBuilder.e;
                            included.addAll(Collections.unmodifiableList(applicationList));
                            break;
                        }
                        case "listenport":
                            try {
                                int port = Integer.parseInt(value);
                                // Ports must lie in 0..65535, and 0 stores an empty value:
                                // "ListenPort = 0" leaves the port unset while "ListenPort =
                                // 70000" fails.
                                if (port < 0 || port > 0xFFFF) {
                                    throw new D3.b_2(null);
                                }
                                interfaceBuilder.g = port == 0 ? Optional.empty() : Optional.of(Integer.valueOf(port));
                            } catch (NumberFormatException e) {
                                throw new D3.b_2(e);
                            }
                            break;
                        case "mtu":
                            try {
                                int mtu = Integer.parseInt(value);
                                // Any non-negative MTU is accepted, and 0 means unset, as with the
                                // port.
                                if (mtu < 0) {
                                    throw new D3.b_2(null);
                                }
                                interfaceBuilder.h = mtu == 0 ? Optional.empty() : Optional.of(Integer.valueOf(mtu));
                            } catch (NumberFormatException e) {
                                throw new D3.b_2(e);
                            }
                            break;
                        case "privatekey":
                            try {
                                // The key text is decoded and wrapped in l_2; a decoding error
                                // (E3.c_2) becomes a parse failure.
                                interfaceBuilder.f = new l_2(E3.b_2.c(value));
                            } catch (E3.c_2 e) {
                                throw new D3.b_2(e);
                            }
                            break;
                        default:
                            // Unknown keys are rejected rather than skipped.
                            throw new D3.b_2(null);
                    }
                }
                // A private key is mandatory, and the included and excluded application lists may
                // not both be non-empty.
                if (interfaceBuilder.f == null) throw new D3.b_2(null);
                if (!interfaceBuilder.e.isEmpty() && !interfaceBuilder.d.isEmpty())
                    throw new D3.b_2(null);
                builder.i = new j_2(interfaceBuilder);
                return new D3.c_2(builder);
            }
            throw new D3.b_2(null);
        } catch (Throwable thrown) {
            // Checked exceptions from reading and parsing leave undeclared through rethrow instead
            // of being wrapped.
            throw rethrow(thrown);
        }
    }

    public static final void notifyConnected(MainActivity activity) {
        // Clears the flag and reports CONNECTED before answering, so a connect call made after
        // this point starts a new attempt.
        activity.awaitingConnection = false;
        activity.setStatus("CONNECTED");
        // Answers a snapshot taken before clearing, so each queued result is answered exactly
        // once.
        Iterable results = CollectionsKt.toList(activity.pendingResults);
        activity.pendingResults.clear();
        Iterator it = results.iterator();
        while (it.hasNext()) {
            ((P3.i_2) it.next()).c(MapsKt.mapOf(new Pair("status", "CONNECTED")));
        }
    }

    public static final VpnConfig registerDevice(MainActivity activity, String publicKey) {
        try {
            // The request body is a single JSON field carrying the device's public key.
            String requestJson = new JSONObject()
                    .put("public_key", publicKey).toString();
            r_2 jsonMediaType = a.a_2.m("application/json; charset=utf-8");
            Charset utf8 = Charsets.UTF_8;
            Charset requestCharset = jsonMediaType.a(null);
            // The media type string already names utf-8, so this branch runs only if no charset is
            // found; it then appends one and falls back to UTF-8.
            if (requestCharset == null) {
                String withCharset = jsonMediaType + "; charset=utf-8";
                jsonMediaType = null;
                try {
                    jsonMediaType = a.a_2.m(withCharset);
                } catch (IllegalArgumentException e) {
                    // an unparsable media type leaves the body without one
                }
                requestCharset = utf8;
            }
            byte[] bytes = requestJson.getBytes(requestCharset);
            int length = bytes.length;
            b_2.c(bytes.length, 0, length);
            D4.w_2 body = new D4.w_2(jsonMediaType, length, bytes, 0);
            m_2 requestBuilder = new m_2(1);
            String url = "https://vpn.service.example/register";
            // A ws: or wss: scheme would be rewritten to http: or https:; the https address here
            // passes through unchanged.
            if (StringsKt.startsWith("https://vpn.service.example/register", "ws:", true)) {
                String rest = "https://vpn.service.example/register".substring("ws:".length());
                url = "http:" + rest;
            } else if (StringsKt.startsWith("https://vpn.service.example/register", "wss:", true)) {
                String rest = "https://vpn.service.example/register".substring("wss:".length());
                url = "https:" + rest;
            }
            o_2 urlBuilder = new o_2();
            urlBuilder.c(null, url);
            requestBuilder.h = urlBuilder.a();
            requestBuilder.l("POST", body);
            requestBuilder.j("Accept", "application/json");
            D4.v_2 request = requestBuilder.g();
            t_2 client = activity.httpClient;
            H4.i_2 call = new H4.i_2(client, request);
            // compareAndSet lets a call object execute only once; a second attempt throws "Already
            // Executed".
            if (!call.k.compareAndSet(false, true))
                throw new IllegalStateException("Already Executed");
            call.j.h();
            call.l = L4.m_2.a.g();
            y_2 response;
            try {
                u_2 dispatcher = client.g;
                // The dispatcher is shared by all calls of the client, so adding to it is
                // synchronized.
                synchronized (dispatcher) {
                    dispatcher.j.add(call);
                }
                response = call.d();
            } catch (Throwable th) {
                // On failure the call is handed back to the dispatcher before the exception
                // propagates, as it is after a successful execute below.
                call.g.g.b(call);
                throw th;
            }
            client.g.b(call);

            Throwable responseFailure = null;
            try {
                z_2 responseBody = response.m;
                // A response without a body fails before its status is checked.
                if (responseBody == null) {
                    throw new IllegalStateException("Empty VPN provisioning response");
                }
                BufferedSource source = responseBody.b();
                String responseText;
                Throwable sourceFailure = null;
                try {
                    r_2 contentType;
                    // Depending on the body's variant tag, its content type is held either already
                    // parsed or as header text parsed here; unparsable text counts as no type.
                    switch (responseBody.g) {
                        case 0:
                            contentType = (r_2) responseBody.i;
                            break;
                        default: {
                            String contentTypeHeader = (String) responseBody.i;
                            contentType = null;
                            if (contentTypeHeader != null) {
                                try {
                                    contentType = a.a_2.m(contentTypeHeader);
                                } catch (IllegalArgumentException e) {
                                    contentType = null;
                                }
                            }
                            break;
                        }
                    }
                    // UTF-8 is used unless the content type declares another charset.
                    Charset charset = utf8;
                    if (contentType != null) {
                        Charset declaredCharset = contentType.a(utf8);
                        if (declaredCharset != null) {
                            charset = declaredCharset;
                        }
                    }
                    responseText = source.readString(b_2.s(source, charset));
                } catch (Throwable th) {
                    sourceFailure = th;
                    throw th;
                } finally {
                    // The source closes whether reading succeeded or failed, and a close error is
                    // attached to the original one.
                    CloseableKt.closeFinally(source, sourceFailure);
                }
                int code = response.j;
                // The body is read before the status check, so a non-2xx reply is consumed and
                // only its code reaches the error; for example, 404 gives "VPN provisioning
                // failed: HTTP 404".
                if (200 > code || code >= 300) {
                    throw new IllegalStateException("VPN provisioning failed: HTTP " + response.j);
                }
                JSONObject object = new JSONObject(responseText);
                String address = object.getString("address");
                String serverPublicKey = object.getString("server_public_key");
                String endpoint = object.getString("endpoint");
                String dns = object.optString("dns", "1.1.1.1");
                String allowedIps = object.optString("allowed_ips", "0.0.0.0/0");
                int keepalive = object.optInt("persistent_keepalive", 25);
                return new VpnConfig(address, serverPublicKey, endpoint, dns, allowedIps, keepalive);
            } catch (Throwable th) {
                responseFailure = th;
                throw th;
            } finally {
                // The response is closed on every exit, including after a parse error.
                CloseableKt.closeFinally(response, responseFailure);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the private key string first and the public key string second.
     */
    public static final Pair<String, String> getOrCreateKeyPair(MainActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("urban_vpn_secure_prefs", MODE_PRIVATE);
        String existingPrivateKey = prefs.getString("wireguard_private_key", null);
        String existingPublicKey = prefs.getString("wireguard_public_key", null);
        // Reuses the stored pair only when both strings are non-null and not blank. Otherwise a new
        // pair overwrites both keys.
        if (existingPrivateKey != null && !StringsKt.isBlank(existingPrivateKey) &&
                existingPublicKey != null && !StringsKt.isBlank(existingPublicKey)) {
            return new Pair<>(existingPrivateKey, existingPublicKey);
        }
        // A new private key starts as 32 random bytes from SecureRandom.
        SecureRandom random = new SecureRandom();
        byte[] bytesRaw = new byte[32];
        random.nextBytes(bytesRaw);
        // Applies standard X25519 clamping: the low three bits of the first byte are cleared, and
        // in the last byte the top bit is cleared and the next one set; for example, a first byte
        // 0xFF becomes 0xF8 and a last byte 0xFF becomes 0x7F.
        bytesRaw[0] = (byte) (bytesRaw[0] & -8);
        bytesRaw[31] = (byte) ((bytesRaw[31] & Byte.MAX_VALUE) | 64);
        E3.b_2 privateKey = new E3.b_2(bytesRaw);
        // The public half is derived from the private key inside l_2 and read back through its i
        // field.
        l_2 keyPair = new l_2(privateKey);
        String privateBase64 = privateKey.d();
        String publicBase64 = keyPair.i.d();
        // apply writes asynchronously, so the returned pair reaches the caller before the write is
        // on disk.
        prefs.edit()
                .putString("wireguard_private_key", privateBase64)
                .putString("wireguard_public_key", publicBase64)
                .apply();
        return new Pair<>(privateBase64, publicBase64);
    }

    public final void setStatus(String status) {
        this.vpnStatus = status;
        // The status is pushed to the UI thread through PostedAction, so setStatus may be called
        // from the IO coroutine.
        runOnUiThread(new PostedAction(2, this, status));
        Log.d("VALSATRO_VPN", "VPN status: " + status);
    }

    public final void reportError(String message) {
        this.awaitingConnection = false;
        setStatus("ERROR");
        // As in notifyConnected, the queue is copied and cleared before any result is failed.
        Iterable results = CollectionsKt.toList(this.pendingResults);
        this.pendingResults.clear();
        Iterator it = results.iterator();
        while (it.hasNext()) {
            ((P3.i_2) it.next()).a("VPN_CONNECTION_FAILED", message, null);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
