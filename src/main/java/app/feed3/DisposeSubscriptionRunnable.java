/*
 * An RxJava Action that takes the Disposable stored under cacheKey out of the repository's
 * entriesByLiveId map and disposes it.
 */
package app.feed3;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class DisposeSubscriptionRunnable implements Action {
    public final LiveRepositoryImpl repository;
    public final String cacheKey;

    public DisposeSubscriptionRunnable(LiveRepositoryImpl repository, String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        Disposable disposable = this.repository.entriesByLiveId.remove(this.cacheKey);
        // With no entry under the key, nothing is disposed; because the entry is removed, a repeat
        // run is a no-op.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
