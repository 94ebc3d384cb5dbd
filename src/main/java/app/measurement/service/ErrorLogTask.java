package app.measurement.service;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.adapter.StringConcat;
import util.ProcessInfo;

public final class ErrorLogTask implements Runnable {
    public final int level;
    public final Logger owner;
    public final String format;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ErrorLogTask(Logger owner, int level, String format, Object arg1, Object arg2, Object arg3) {
        this.owner = owner;
        this.level = level;
        this.format = format;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        String message;
        BaseFeedBinding baseFeedBinding = ((MeasurementRuntime) this.owner.runtime).persistedConfig;
        MeasurementRuntime.checkCreated(baseFeedBinding);
        if (!baseFeedBinding.initialized) {
            Log.println(6, this.owner.getTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        Logger logger = this.owner;
        if (logger.processMarker == '\u0000') {
            MeasurementRuntime runtime = (MeasurementRuntime) logger.runtime;
            BaseMapper baseMapper = runtime.settings;
            if (baseMapper.isMainProcess == null) {
                synchronized (baseMapper) {
                    if (baseMapper.isMainProcess == null) {
                        ApplicationInfo applicationInfo = ((MeasurementRuntime) baseMapper.runtime).context.getApplicationInfo();
                        String currentProcess = ProcessInfo.getProcessName();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            baseMapper.isMainProcess = processName != null && processName.equals(currentProcess);
                        }
                        if (baseMapper.isMainProcess == null) {
                            baseMapper.isMainProcess = Boolean.TRUE;
                            Logger runtimeLogger = ((MeasurementRuntime) baseMapper.runtime).logger;
                            MeasurementRuntime.checkInitialized(runtimeLogger);
                            runtimeLogger.error.log("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (baseMapper.isMainProcess.booleanValue()) {
                runtime.getClass();
                logger.processMarker = (char) 67;
            } else {
                runtime.getClass();
                logger.processMarker = (char) 99;
            }
        }
        Logger versionOwner = this.owner;
        if (versionOwner.clientVersion < 0) {
            ((MeasurementRuntime) versionOwner.runtime).settings.getVersion();
            versionOwner.clientVersion = 79000;
        }
        char levelChar = "01VDIWEA?".charAt(this.level);
        char marker = this.owner.processMarker;
        long version = this.owner.clientVersion;
        String formatted = Logger.formatMessage(true, this.format, this.arg1, this.arg2, this.arg3);
        StringBuilder stringBuilder = new StringBuilder("2");
        stringBuilder.append(levelChar);
        stringBuilder.append(marker);
        stringBuilder.append(version);
        message = StringConcat.concat(stringBuilder, ":", formatted);
        if (message.length() > 1024) {
            message = message.substring(0, 1024);
        }
        String entry = message;
        DiscoverEntryDao discoverEntryDao = baseFeedBinding.errorSample;
        if (discoverEntryDao != null) {
            BaseFeedBinding store = discoverEntryDao.store;
            store.checkOnWorkerThread();
            if (discoverEntryDao.store.getPreferences().getLong(discoverEntryDao.startKey, 0) == 0) {
                discoverEntryDao.reset();
            }
            if (entry == null) {
                entry = "";
            }
            long count = store.getPreferences().getLong(discoverEntryDao.countKey, 0);
            if (count <= 0) {
                SharedPreferences.Editor edit = store.getPreferences().edit();
                edit.putString(discoverEntryDao.valueKey, entry);
                edit.putLong(discoverEntryDao.countKey, 1);
                edit.apply();
                return;
            }
            MeasurementRuntime storeRuntime = (MeasurementRuntime) store.runtime;
            ResultStateHolder resultStateHolder = storeRuntime.resultStateHolder;
            MeasurementRuntime.checkCreated(resultStateHolder);
            // Keeps one entry, each new one replacing it with probability 1 / (count + 1).
            long randomValue = resultStateHolder.getRandom().nextLong() & Long.MAX_VALUE;
            long newCount = count + 1;
            long threshold = Long.MAX_VALUE / newCount;
            SharedPreferences.Editor edit = store.getPreferences().edit();
            if (randomValue < threshold) {
                edit.putString(discoverEntryDao.valueKey, entry);
            }
            edit.putLong(discoverEntryDao.countKey, newCount);
            edit.apply();
        }
    }
}
