/*
 * A Runnable that holds one target object and an int selector set at construction. run() switches
 * on the selector and casts the target to the type that branch expects, so a mismatched pair fails
 * with ClassCastException. Selector 0 sends a close request through a TcpTunneledSocket and clears
 * its session fields. Selector 1 recreates an Activity, using a reflective relaunch path on some
 * API levels. Selectors 2 and 3 hand the target to other calls, and any other value runs a long
 * setup sequence on the target.
 */
package tunnel;

import B4.H_2;

import U2.f0_2;

import V2.w_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.protobuf.x_2;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorAdapter;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class DeferredTask implements Runnable {
    /**
     * Target of the task; the type it must have depends on $type.
     */
    public final Object obj;

    /**
     * Branch selector read by run(): 0 to 3 pick explicit cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int $type;

    public DeferredTask(Object obj, int $type) {
        this.$type = $type;
        this.obj = obj;
    }

    @Override
    public final void run() {
        // Only feeds the legacyRelaunch flag below, where it stands for true.
        int i = 1;
        int $type = this.$type;
        switch ($type) {
            case 0:
                {
                    // Asks the tunnel to close the current session, then resets the session state.
                    TcpTunneledSocket socket = (TcpTunneledSocket) obj;
                    try {
                        // The body is a single zero byte, and the path joins the fixed prefix with
                        // the current session id, so a session id of "abc" gives the path
                        // "close/abc".
                        socket.post("close/" + socket.sessionId, socket.endpoint, new byte[]{0});
                        Log.i(socket.tag, "Close success");
                    } catch (IOException e) {
                        Log.e(socket.tag, "Close request failed: " + e.getMessage());
                    } finally {
                        // The reset sits in finally, so it runs whether the request succeeded or
                        // threw IOException; any other throwable still propagates, but only after
                        // the reset.
                        socket.sequence.set(0L);
                        socket.sessionId = "";
                    }
                    return;
                }
            case 1:
                {
                    // Recreates the activity; on API 26 and 27 it is relaunched through the activity thread.
                    Activity $this$execute = (Activity) obj;
                    // A finishing activity is left alone, and nothing happens.
                    if (!$this$execute.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // On API 28 and up, plain recreate() is used with no reflective work.
                        if (sdk >= 28) {
                            Class<?> threadClass = S1.d_2.a;
                            $this$execute.recreate();
                        } else {
                            Class<?> threadClass = S1.d_2.a;
                            // 1 for API 26 or 27 and 0 for anything below 26, since API 28 and up
                            // never reaches this branch.
                            int legacyRelaunch = sdk != 26 && sdk != 27 ? 0 : i;
                            Method relaunch = S1.d_2.f;
                            fallback: {
                                // The reflective path is tried only when the relaunch Method is
                                // present whenever the legacy path needs it, and at least one of
                                // S1.d_2.e or S1.d_2.d is non-null; otherwise control drops to the
                                // plain recreate() after the labelled blocks.
                                if ((legacyRelaunch == 0 || relaunch != null) && (S1.d_2.e != null || S1.d_2.d != null)) {
                                    failed: {
                                        Object token;
                                        Throwable error;
                                        Object activityThread;
                                        S1.d_2.a_2 callbacks;
                                        Application application;
                                        try {
                                            // A null token, or a null value from S1.d_2.b, breaks
                                            // out to the plain recreate() fallback.
                                            token = S1.d_2.c.get($this$execute);
                                            if (token == null) {
                                                break fallback;
                                            }
                                            activityThread = S1.d_2.b.get($this$execute);
                                            if (activityThread == null) {
                                                break fallback;
                                            }
                                            application = $this$execute.getApplication();
                                            callbacks = new S1.d_2.a_2($this$execute);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                        } catch (Throwable t) {
                                            error = t;
                                            break failed;
                                        }
                                        Handler handler = S1.d_2.g;
                                        try {
                                            // Posted before the relaunch attempt, carrying the
                                            // registered callbacks and the token.
                                            handler.post(new S1.b_2(callbacks, token));
                                            relaunched: {
                                                Throwable relaunchError;
                                                relaunchFailed: {
                                                    Integer zero;
                                                    Boolean no;
                                                    Boolean noAgain;
                                                    try {
                                                        // Below API 26 the activity is recreated directly
                                                        // here, with the callbacks already registered.
                                                        if (sdk != 26 && sdk != 27) {
                                                            $this$execute.recreate();
                                                            break relaunched;
                                                        }
                                                        zero = 0;
                                                        no = Boolean.FALSE;
                                                        noAgain = no;
                                                    } catch (Throwable t) {
                                                        relaunchError = t;
                                                        break relaunchFailed;
                                                    }
                                                    try {
                                                        // On API 26 or 27, the reflected Method is invoked
                                                        // on the object read from the activity, with the
                                                        // token followed by fixed nulls, a zero and false
                                                        // values.
                                                        relaunch.invoke(activityThread, token, null, null, zero, no, null, null, noAgain, no);
                                                        break relaunched;
                                                    } catch (Throwable t) {
                                                        relaunchError = t;
                                                    }
                                                }
                                                // On failure the same follow-up is posted before
                                                // rethrowing, so it is posted on both paths. The
                                                // rethrown error is caught below, and the activity
                                                // is then recreated with plain recreate().
                                                handler.post(new S1.c_2(application, callbacks));
                                                throw relaunchError;
                                            }
                                            // Success posts the follow-up with the application and
                                            // callbacks, then returns and skips the fallback.
                                            handler.post(new S1.c_2(application, callbacks));
                                            return;
                                        } catch (Throwable t) {
                                            error = t;
                                        }
                                    }
                                }
                            }
                            // Reached from every skipped or failed reflective attempt.
                            $this$execute.recreate();
                        }
                    }
                    return;
                }
            case 2:
                {
                    w_2 campaignViewModel2 = (w_2) obj;
                    V2.b_2.a_2 statsEvent = campaignViewModel2.d0();
                    campaignViewModel2.i0(statsEvent, 1028, new H_2(statsEvent));
                    // i0 runs first with the d0() result, both bare and wrapped in a new H_2, and
                    // f.d() runs on the same object only afterwards.
                    campaignViewModel2.f.d();
                    return;
                }
            case 3:
                LanguageSelectorAdapter.d((kotlin.jvm.functions.Function0) obj);
                return;
            default:
                {
                    // Every selector value not matched above lands here, so the target must be a
                    // qv.g_2.
                    qv.g_2 firebasePerformance = (qv.g_2) obj;
                    FirebaseApp firebaseApp = firebasePerformance.d;
                    // a() is called on the FirebaseApp before its fields are read, here and again
                    // further down.
                    firebaseApp.a();
                    firebasePerformance.s = firebaseApp.a;
                    firebasePerformance.D = firebasePerformance.s.getPackageName();
                    firebasePerformance.t = iv.a_2.e();
                    firebasePerformance.w = new qv.c_2(firebasePerformance.s, new rv.g_2(100L, 1L, TimeUnit.MINUTES));
                    firebasePerformance.B = hv.a_2.a();
                    Object firebaseRemoteConfigSource = qv.a_2.d;
                    final Wu.b_2<Ur.g_2> provider = firebasePerformance.h;
                    iv.a_2 resolver = firebasePerformance.t;
                    resolver.getClass();
                    iv.f_2 remoteConfigManager = iv.f_2.c;
                    // Creates the shared iv.f_2 instance at most once under the class lock, then
                    // uses whatever instance is stored.
                    synchronized (iv.f_2.class) {
                        if (iv.f_2.c == null)
                            iv.f_2.c = new iv.f_2();
                        remoteConfigManager = iv.f_2.c;
                    }
                    remoteConfigManager.getClass();
                    String tag;
                    // The tag is chosen in three steps. First, a remote config value for
                    // "fpr_log_source" (default -1) that is a key in iv.f_2.d with a non-null
                    // entry is used, and it is also stored under the LogSourceName key. Otherwise
                    // the value from resolver.d is used if b() reports one. Otherwise the fixed
                    // tag "FIREPERF" is used.
                    Long logSource = resolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L);
                    logSource.getClass();
                    Map<Long, String> map = iv.f_2.d;
                    String str;
                    if (map.containsKey(logSource) && (str = map.get(logSource)) != null) {
                        resolver.c.f("com.google.firebase.perf.LogSourceName", str);
                        tag = str;
                    } else {
                        rv.e_2<String> cached = resolver.d(remoteConfigManager);
                        if (cached.b()) {
                            tag = cached.a();
                        } else {
                            tag = "FIREPERF";
                        }
                    }
                    firebasePerformance.n = new qv.a_2(provider, tag);
                    hv.a_2 activityManager = firebasePerformance.B;
                    qv.g_2 metricsLogger = qv.g_2.H;
                    // The static qv.g_2.H is added as a weak reference while holding the lock on
                    // list f, so the list does not keep it alive.
                    WeakReference weakReference = new WeakReference<>(metricsLogger);
                    synchronized (activityManager.f) {
                        activityManager.f.add(weakReference);
                    }
                    sv.c_2.a_2 vEvent = sv.c_2.W();
                    firebasePerformance.C = vEvent;
                    firebaseApp = firebasePerformance.d;
                    firebaseApp.a();
                    // The string at c.b of the app goes into the event from sv.c_2.W(); s()
                    // precedes every static setter call on each builder.
                    String str1 = firebaseApp.c.b;
                    vEvent.s();
                    sv.c_2.L(vEvent.b, str1);
                    x_2.a_2 _aEvent = sv.a_2.R();
                    String str2 = firebasePerformance.D;
                    _aEvent.s();
                    sv.a_2.L((sv.a_2) _aEvent.b, str2);
                    _aEvent.s();
                    sv.a_2.M((sv.a_2) _aEvent.b);
                    Context context = firebasePerformance.s;
                    // The version stays empty when the package lookup throws NameNotFoundException
                    // or versionName is null.
                    String version = "";
                    try {
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        if (versionName != null) {
                            version = versionName;
                        }
                    } catch (PackageManager.NameNotFoundException e) {}
                    _aEvent.s();
                    sv.a_2.N((sv.a_2) _aEvent.b, version);
                    vEvent.s();
                    // The inner event from p() is attached to the outer one only after its package
                    // name, M and version steps are done.
                    sv.c_2.P(vEvent.b, (sv.a_2) _aEvent.p());
                    // The flag c is set before queue b is drained. Each non-null entry polled is
                    // wrapped in f0_2 with selector 3 and passed to o.execute, null polls are
                    // skipped, and the loop ends once isEmpty reports true.
                    firebasePerformance.c.set(true);
                    ConcurrentLinkedQueue<qv.b_2> firebasePerformance$TaskQueue = firebasePerformance.b;
                    while (!firebasePerformance$TaskQueue.isEmpty()) {
                        qv.b_2 k = firebasePerformance$TaskQueue.poll();
                        if (k != null) {
                            firebasePerformance.o.execute(new f0_2(3, firebasePerformance, k));
                        }
                    }
                    return;
                }
        }
    }
}
