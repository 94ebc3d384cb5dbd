/*
 * Runs one of two deferred jobs picked by kind, reading primary as the target and secondary as the
 * payload. Kind 0 logs a WorkSpec id and passes the spec to a DelayedWorkTracker's scheduler. Any
 * other kind handles a sign-in response for the target. A nonzero code at the outer or account
 * level is passed to b on the target's callbacks. Full success stores an accessor and the target's
 * scopes on those callbacks. Either way, coordinator.h is disconnected last.
 */
package app.work.dispatch;

import work.Logger;

import workmodel.WorkSpec;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.J;
import com.google.android.gms.common.api.internal.W_2;
import com.google.android.gms.common.api.internal.X_2;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.common.internal.h_2;
import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DispatchTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.primary;
        Object payload = this.secondary;
        switch (this.kind) {
            case 0:
                // Hands a delayed work request over to its scheduler
                Logger logger = Logger.get();
                String tag = DelayedWorkTracker.TAG;
                // These casts assume kind 0 was paired with a DelayedWorkTracker and a WorkSpec;
                // any other pairing throws ClassCastException.
                WorkSpec workSpec = (WorkSpec) payload;
                logger.log(tag, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) target).scheduler.schedule(workSpec);
                return;
            default:
                // Completes a sign-in and passes the account accessor on
                zak response = (zak) payload;
                ConnectionResult connectionResult = response.b;
                int statusCode = connectionResult.b;
                X_2 coordinator = (X_2) target;
                if (statusCode == 0) {
                    zav accountResponse = response.c;
                    m_2.h(accountResponse);
                    ConnectionResult connectionResult2 = accountResponse.c;
                    // The outer result can succeed while the account result fails. That case is
                    // logged with wtf, and the account-level result, not the outer one, is
                    // forwarded.
                    if (connectionResult2.b != 0) {
                        String valueOf = String.valueOf(connectionResult2);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(valueOf)), new Exception());
                        ((J) coordinator.i).b(connectionResult2);
                    } else {
                        W_2 callbacks = coordinator.i;
                        IBinder iBinder = accountResponse.b;
                        h_2 accessor = null;
                        // A null binder leaves accessor null, which leads to the null-response
                        // branch below.
                        if (iBinder != null) {
                            int stubMarker = h_2.a_2.a;
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = queryLocalInterface instanceof h_2 ? (h_2) queryLocalInterface : new c0_2(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                        }
                        J clientCallbacks = (J) callbacks;
                        clientCallbacks.getClass();
                        Set<Scope> scopes;
                        // Both an accessor and non-null scopes are needed. If either is missing,
                        // code 4 is sent and nothing is stored.
                        if (accessor == null || (scopes = coordinator.f) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            clientCallbacks.b(new ConnectionResult(4));
                        } else {
                            clientCallbacks.c = accessor;
                            clientCallbacks.d = scopes;
                            if (clientCallbacks.e) {
                                clientCallbacks.a.getRemoteService(accessor, scopes);
                            }
                        }
                    }
                } else {
                    ((J) coordinator.i).b(connectionResult);
                }
                // Every outcome of this branch reaches here, so the disconnect happens once per
                // handled response.
                coordinator.h.disconnect();
                return;
        }
    }
}
