/*
 * Runs one of two jobs on a settings object, chosen by kind. Kind 0 makes sure the measurement
 * service is initialized and then hands it the settings. Any other kind sends the settings as
 * consent settings through the config store's remote client. Each branch casts the owner, so the
 * owner's type must match the kind.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.measurement.internal.zzq;

public final class ConsentSettingsTask implements Runnable {
    public final int kind;
    public final zzq settings;
    public final Object owner;

    public ConsentSettingsTask(Object owner, zzq settings, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                AppMeasurementService appMeasurementService = serviceHolder.service;
                appMeasurementService.ensureInitialized();
                zzq request = this.settings;
                appMeasurementService.handleSettings(request);
                return;
            default:
                zzq consentSettings = this.settings;
                ConfigStore configStore = (ConfigStore) this.owner;
                RemoteClient remoteClient = configStore.remoteClient;
                MeasurementRuntime runtime = (MeasurementRuntime) configStore.runtime;
                // With no remote client connected, the settings are dropped and only an error is
                // logged; nothing is retried.
                if (remoteClient == null) {
                    Logger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.error.log("Failed to send consent settings to service");
                    return;
                }
                try {
                    m_2.h(consentSettings);
                    remoteClient.sendConsentSettings(consentSettings);
                    // This is reached only when the send did not throw, so the success hook never
                    // runs after a RemoteException.
                    configStore.onRemoteCallSucceeded();
                    return;
                } catch (RemoteException e) {
                    Logger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.error.logValue(e, "Failed to send consent settings to the service");
                    return;
                }
        }
    }
}
