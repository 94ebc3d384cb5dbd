/*
 * An RxJava Action whose kind field picks one of two jobs. Kind 0 treats the payload as a blocking
 * repository and the extra as a user id: it removes the user from the following table, then
 * inserts a blocking row for them. Any other kind treats the payload as a view record and the
 * extra as the view use case. It converts the record's elapsed milliseconds to seconds and logs a
 * start, progress or end event, chosen by the ordinal of the record's type.
 */
package app.feed3;

import java.util.List;

import app.analytics.MarketingLogger;
import app.data.dao.FollowingDao;
import app.model7.WatchState;
import app.usecase.ContentViewUseCase;
import show.grip.data.database.entities.BlockingEntity;

public final class DispatchRunnable2 implements io.reactivex.rxjava3.functions.Action {
    public final Object extra;
    public final Object payload;
    public final int kind;

    public DispatchRunnable2(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    BlockingRepositoryImpl repository = (BlockingRepositoryImpl) this.payload;
                    FollowingDao followingDao = repository.followingDao;
                    String userId = (String) this.extra;
                    followingDao.removeFollowing(userId);
                    BlockingEntity entity = new BlockingEntity(userId);
                    repository.blockingDao.insert(entity);
                    return;
                }
            default:
                {
                    ContentViewUseCase.ViewRecord record = (ContentViewUseCase.ViewRecord) this.payload;
                    // elapsed time rounded up to whole seconds
                    long seconds = (long) Math.ceil(record.elapsedMillis / 1000.0);
                    int type = record.type.ordinal();
                    switch (type) {
                        // Ordinal 0 logs nothing and reaches the plain return below.
                        case 0:
                            break;
                        default:
                            {
                                ContentViewUseCase useCase = (ContentViewUseCase) this.extra;
                                List<Long> entryIds = record.entryIds;
                                String contentKey = record.contentKey;
                                switch (type) {
                                    case 1:
                                        useCase.logger.logStart(seconds, contentKey, entryIds);
                                        return;
                                    case 2:
                                        {
                                            WatchState watchState = useCase.watchStateStore.currentWatchState();
                                            MarketingLogger logger = useCase.logger;
                                            // Completion is logged only when the store holds a
                                            // Timed watch state whose millis are at or below the
                                            // elapsed time, for example a threshold of 30000 ms
                                            // with 31000 ms elapsed. The state is then reset.
                                            if (watchState != null && watchState instanceof WatchState.Timed
                                                    && ((WatchState.Timed) watchState).millis <= record.elapsedMillis) {
                                                logger.logCompletion(seconds, contentKey, entryIds);
                                                useCase.watchStateStore.resetWatchState();
                                            }
                                            // Progress is logged for every type-2 record, after
                                            // any completion event.
                                            logger.logProgress(seconds, contentKey, entryIds);
                                            return;
                                        }
                                    case 3:
                                        useCase.logger.logEnd(seconds, contentKey, entryIds);
                                        return;
                                    default:
                                        // Ordinals above 3 throw instead of logging.
                                        throw new rz.p_2(0);
                                }
                            }
                    }
                    return;
                }
        }
    }
}
