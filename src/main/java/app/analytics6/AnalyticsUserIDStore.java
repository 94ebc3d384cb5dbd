/*
 * Loads a user ID once from the app's default shared preferences and keeps it in static state
 * guarded by a read-write lock.
 */
package app.analytics6;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsUserIDStore {
    @NotNull
    public static final AnalyticsUserIDStore instance = new AnalyticsUserIDStore();

    public static final String TAG;
    @NotNull
    public static final ReentrantReadWriteLock lock;
    public static volatile boolean loaded;
    public static String userId;

    static {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        lock = reentrantReadWriteLock;
        TAG = AnalyticsUserIDStore.class.getSimpleName();
    }

    /**
     * Double-checked loading: the volatile flag gives a lock-free return once loaded, and the
     * write lock keeps two threads from reading preferences at the same time.
     */
    public static final void loadUserId() {
        if (loaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            // Another thread may have loaded it while this one waited for the lock.
            if (loaded) {
                lock.writeLock().unlock();
                return;
            }
            // Gets null when the key has never been stored.
            userId = PreferenceManager.getDefaultSharedPreferences(com.facebook.FacebookSdk.getApplicationContext()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
            // Set only after userId is written, so a thread that reads true from the volatile flag
            // also sees the stored value.
            loaded = true;
            ReentrantReadWriteLock reentrantReadWriteLock = lock;
            reentrantReadWriteLock.writeLock().unlock();
        } catch (Throwable th) {
            lock.writeLock().unlock();
            throw th;
        }
    }
}
