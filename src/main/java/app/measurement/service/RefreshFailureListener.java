/*
 * Wraps one delegate object whose type depends on which method is used. logErrorEvent needs a
 * measurement service, createRequest a provider of feed repositories, and onFailure a holder of a
 * token refresher. Each method casts the delegate, so an instance must only be used through the
 * method that matches how it was built. The no-argument constructor fills the delegate with a
 * BoundedQueue built with 5.
 */
package app.measurement.service;

import android.os.Bundle;
import android.text.TextUtils;

import app.domain.entry.ResourceIds2;
import app.feed.usecase.FeedContentsPagingUseCase;
import auth.RefreshException;
import com.google.android.gms.tasks.OnFailureListener;
import feed.repository.FeedRepository;
import format.ListFormatter;
import logging.LogWriter;
import javax.inject.Provider;
import queue.BoundedQueue;
import refresh.TokenRefresher;
import app.util.ToStringHelper;

public final class RefreshFailureListener
        implements EventListener2, OnFailureListener {
    public final Object delegate;

    public RefreshFailureListener(Object delegate) {
        this.delegate = delegate;
    }

    public RefreshFailureListener(Provider provider) {
        checkArgumentNotNull(1, provider);
        this.delegate = provider;
    }

    public RefreshFailureListener() {
        this.delegate = new BoundedQueue(5);
    }

    /**
     * Throws a NullPointerException whose message includes the argument index, for example index 3
     * for a null channelId.
     */
    public static void checkArgumentNotNull(int argumentNumber, Object reference) {
        if (reference == null) {
            throw new NullPointerException(
                    ToStringHelper.concat(argumentNumber, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    @Override
    public void logErrorEvent(Bundle bundle, String str) {
        // Without an app id, the event is dropped and only an error is logged, if a runtime
        // exists. Otherwise the event is posted to the service's worker.
        if (TextUtils.isEmpty(str)) {
            MeasurementRuntime measurementRuntime = ((AppMeasurementService) this.delegate).runtime;
            if (measurementRuntime != null) {
                MeasurementRuntime.checkInitialized(measurementRuntime.logger);
                measurementRuntime.logger.error.logValue("_err", "AppId not known when logging event");
            }
            return;
        }
        ((AppMeasurementService) this.delegate).getWorker().post(
                new ErrorEventTask(this, str, bundle));
    }

    public FeedContentsPagingUseCase createRequest(
            ResourceIds2 resource,
            String channelId,
            long miniCardHeight,
            String nextPageToken) {
        FeedRepository repository = (FeedRepository) ((Provider) this.delegate).get();
        // The repository is checked after get(), so a provider that returns null fails here and is
        // reported as argument 1.
        checkArgumentNotNull(1, repository);
        checkArgumentNotNull(3, channelId);
        return new FeedContentsPagingUseCase(repository, resource, channelId, miniCardHeight, nextPageToken);
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof RefreshException) {
            LogWriter logger = TokenRefresher.logger;
            logger.log("Failure to refresh token; scheduling refresh after failure");
            RefresherHolder holder = (RefresherHolder) this.delegate;
            TokenRefresher refresher = (TokenRefresher) holder.refresher;
            int delay = (int) refresher.delaySeconds;
            // Double the delay up to 960 seconds; any other value starts again at 30.
            boolean doubles = delay == 30 || delay == 60 || delay == 120 || delay == 240 || delay == 480;
            refresher.delaySeconds = doubles ? refresher.delaySeconds * 2 : (delay == 960 ? 960L : 30L);
            // Example: a delay of 120 becomes 240, so the next refresh is set 240000 ms from now
            // and the runnable is posted with that same delay. A delay of 960 stays at 960.
            refresher.nextRefreshTimeMillis = (System.currentTimeMillis() + 0) + (refresher.delaySeconds * 1000);
            logger.log(
                    ListFormatter.concat(refresher.nextRefreshTimeMillis, "Scheduling refresh for "));
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000);
        }
    }
}
