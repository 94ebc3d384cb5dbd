/*
 * Logs an automatic "_err" event for the given app id. The event goes to the measurement service
 * reached through the listener's delegate and carries the supplied bundle as its parameters.
 */
package app.measurement.service;

import android.os.Bundle;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.measurement.internal.zzau;

import util.WallClock;

public final class ErrorEventTask implements Runnable {
    public final RefreshFailureListener owner;
    public final String appId;
    public final Bundle params;

    public ErrorEventTask(RefreshFailureListener owner, String appId, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public final void run() {
        RefreshFailureListener errorListener = this.owner;
        Bundle params = this.params;
        ResultStateHolder resultStateHolder = ((AppMeasurementService) errorListener.delegate).getResultStateHolder();
        AppMeasurementService appMeasurementService = (AppMeasurementService) errorListener.delegate;
        ((WallClock) appMeasurementService.clock()).getClass();
        // The event is stamped with the current wall-clock time in milliseconds and uses the
        // "auto" origin. It must be non-null before it is logged for the app id.
        zzau zzau = resultStateHolder.createEvent("_err", params, "auto", System.currentTimeMillis(), false);
        m_2.h(zzau);
        appMeasurementService.logEvent(zzau, this.appId);
    }
}
