/*
 * Runs four suspend bodies, chosen by caseIndex. Case 0 is a signed hello handshake against a
 * broker base URL. Case 1 replaces a held job with a newly launched one, and case 2 attaches a
 * lifecycle observer or cancels the scope's job. Case 3 sets an observable flag when an activity
 * has no bound servers. invokeBody works on a fresh instance from create, which copies caseIndex
 * and arg and stores the coroutine scope; case 3 keeps the activity there instead. invokeSuspend
 * then checks the incoming result, runs the chosen body and rethrows any exception unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import ru.raldara.vdi.MainActivity;
import ru.raldara.vdi.core.Native;
import kotlin.Unit;
import java.nio.charset.StandardCharsets;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class HelloHandshake extends SuspendLambda implements CoroutineBody {
    public final byte caseIndex;
    public final Object arg;
    /**
     * Holds the coroutine scope passed to create for cases 0 to 2, and the MainActivity for case
     * 3.
     */
    public Object scope;

    public HelloHandshake(Object arg, BodyContinuation completion, byte caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    public HelloHandshake(MainActivity activity, ObservableValue state, BodyContinuation completion) {
        super(2, completion);
        // caseIndex 3 falls into the default branches. create rebuilds the instance through this
        // constructor, so the activity carries over.
        this.caseIndex = 3;
        this.scope = activity;
        this.arg = state;
    }

    @Override
    public final Object invokeBody(Object p1, Object p2) {
        byte i = this.caseIndex;
        Object u = Unit.INSTANCE;
        BodyScope ctx = (BodyScope) p1;
        BodyContinuation cont = (BodyContinuation) p2;
        switch (i) {
            // Each call runs on a fresh copy from create. Cases 0 and 1 return the result of
            // invokeSuspend, and the others return u.
            case 0: return ((HelloHandshake) create(cont, ctx)).invokeSuspend(u);
            case 1: return ((HelloHandshake) create(cont, ctx)).invokeSuspend(u);
            case 2: { ((HelloHandshake) create(cont, ctx)).invokeSuspend(u); return u; }
            default: { ((HelloHandshake) create(cont, ctx)).invokeSuspend(u); return u; }
        }
    }

    @Override
    public final BodyContinuation create(BodyContinuation completion, Object value) {
        switch (this.caseIndex) {
            case 0: {
                HelloHandshake n = new HelloHandshake((ApiClient) this.arg, completion, (byte) 0);
                n.scope = value;
                return n;
            }
            case 1: {
                HelloHandshake n = new HelloHandshake((JobHolder) this.arg, completion, (byte) 1);
                n.scope = value;
                return n;
            }
            case 2: {
                HelloHandshake n = new HelloHandshake((LifecycleBoundScope) this.arg, completion, (byte) 2);
                n.scope = value;
                return n;
            }
            default:
                return new HelloHandshake((MainActivity) this.scope, (ObservableValue) this.arg, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object u = Unit.INSTANCE;
            switch (this.caseIndex) {
                case 0: {
                    // Rethrows if result holds a failure, before any network work starts.
                    KotlinHelpers.throwOnFailure(result);
                    // The broker must sign "vdi-broker-hello:" followed by this random challenge.
                    byte[] nonce = new byte[32];
                    new SecureRandom().nextBytes(nonce);
                    String challenge = Base64.encodeToString(nonce, 11);
                    String base = (String) ((ApiClient) this.arg).baseUrl;
                    URLConnection openConnection = new URL(base + "/api/v1/hello?challenge=" + challenge).openConnection();
                    openConnection.getClass();
                    HttpURLConnection con = (HttpURLConnection) openConnection;
                    // Both timeouts are 10000 ms. A host that does not answer in time fails with
                    // an IOException, which becomes the ApiException below.
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(10000);
                    String body;
                    try {
                        // A non-200 status logs a warning and returns null, so this server is not
                        // accepted. The finally block still disconnects.
                        if (con.getResponseCode() != 200) {
                            Log.w("vdi", "hello " + base + ": HTTP " + con.getResponseCode() + " — не наш брокер");
                            return null;
                        }
                        InputStream s = con.getInputStream();
                        s.getClass();
                        InputStreamReader reader = new InputStreamReader(s, StandardCharsets.UTF_8);
                        body = TextStreamsKt.readText(new BufferedReader(reader, 8192));
                    } catch (IOException e) {
                        // An IOException from the status, stream or read becomes an ApiException
                        // naming the host. Other exceptions propagate unchanged.
                        throw new ApiException("Сервер " + new URI(base).getHost() + " недоступен: " + e.getMessage());
                    } finally {
                        con.disconnect();
                    }
                    Object outcome;
                    try {
                        // Parsing is wrapped so that JSON errors become a Failure value instead of
                        // propagating. They are logged below and turned into null.
                        JSONObject json = new JSONObject(body);
                        if (Intrinsics.areEqual(json.getString("service"), "vdi-broker")) {
                            String keyText = json.getString("key");
                            Object verifiedKey = keyText;
                            byte[] key = Base64.decode(keyText, 0);
                            byte[] sig = Base64.decode(json.getString("signature"), 0);
                            // The check only runs for a 32-byte key and a 64-byte signature, the
                            // sizes of Ed25519 public keys and signatures. Any other size rejects
                            // the server without calling verifyEd25519.
                            if ((key.length == 32) && (sig.length == 64)) {
                                Native n = Native.INSTANCE;
                                byte[] prefix = "vdi-broker-hello:".getBytes(StandardCharsets.UTF_8);
                                prefix.getClass();
                                // msg is the prefix bytes followed by the 32 nonce bytes. The
                                // 17-byte prefix gives a 49-byte message.
                                byte[] msg = Arrays.copyOf(prefix, prefix.length + 32);
                                System.arraycopy(nonce, 0, msg, prefix.length, 32);
                                if (!n.verifyEd25519(key, msg, sig)) {
                                    verifiedKey = null;
                                }
                            } else {
                                verifiedKey = null;
                            }
                            if (verifiedKey == null) {
                                Log.w("vdi", "hello " + base + ": подпись не сходится — не наш брокер");
                                verifiedKey = null;
                            }
                            // On success the result is the key text as received, still Base64, not
                            // the decoded bytes.
                            outcome = verifiedKey;
                        } else {
                            // A different service value gives null without a warning, because
                            // nothing is thrown.
                            outcome = null;
                        }
                    } catch (Throwable e2) {
                        outcome = new Failure(e2);
                    }
                    Throwable thrown = ResultHelpers.exceptionOrNull(outcome);
                    if (thrown != null) {
                        Log.w("vdi", "hello " + base + ": ответ не разобран — не наш брокер", thrown);
                    }
                    // A Failure becomes null, so a bad status, wrong service, bad sizes, bad
                    // signature and an unparsable body all return null. Only an unreachable server
                    // throws.
                    if (outcome instanceof Failure) {
                        return null;
                    }
                    return outcome;
                }
                case 1: {
                    KotlinHelpers.throwOnFailure(result);
                    BodyScope scope = (BodyScope) this.scope;
                    JobHolder holder = (JobHolder) this.arg;
                    // The current job is taken out of the slot first, so a concurrent call cannot
                    // also capture it. The old job is handed to the launched body.
                    JobHandle old = (JobHandle) holder.currentJob.getAndSet(null);
                    AtomicReference slot = holder.currentJob;
                    LaunchedJob job = CoroutineBuilders.launch(scope, null, new ReplaceJobBody(old, holder, null, (byte) 1), 3);
                    while (true) {
                        boolean installed = false;
                        // If the slot is empty, the new job is installed and true is returned. If
                        // another job took the slot, false is returned. The loop repeats only when
                        // the compare-and-set failed but the slot reads null again.
                        if (slot.compareAndSet(null, job)) {
                            installed = true;
                        } else if (slot.get() == null) {
                            continue;
                        }
                        return installed;
                    }
                }
                case 2: {
                    KotlinHelpers.throwOnFailure(result);
                    BodyScope scope = (BodyScope) this.scope;
                    LifecycleBoundScope owner = (LifecycleBoundScope) this.arg;
                    ObservableLifecycle lifecycle = owner.lifecycle;
                    // At INITIALIZED or later the owner is added to lifecycle's observers. Earlier than
                    // that, the job in this context is cancelled instead.
                    if (((SimpleLifecycle) lifecycle).state.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                        lifecycle.addObserver(owner);
                    } else {
                        // Job.Key finds the coroutine's Job in its context. With no job there,
                        // nothing is cancelled.
                        JobHandle job = (JobHandle) scope.contextLookup().get(Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return u;
                }
                default: {
                    KotlinHelpers.throwOnFailure(result);
                    MainActivity activity = (MainActivity) this.scope;
                    // Assumes the bound servers value is a non-null List.
                    List servers = (List) activity.getBindServers().getValue();
                    // Only an empty list sets the flag to true. A non-empty list leaves it as it
                    // is and never resets it to false.
                    if (servers.isEmpty()) {
                        ((ObservableValue) this.arg).setValue(Boolean.TRUE);
                    }
                    return u;
                }
            }
        } catch (Throwable thrown) {
            // Going through sneakyThrow keeps the original exception object and type, checked ones
            // included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
