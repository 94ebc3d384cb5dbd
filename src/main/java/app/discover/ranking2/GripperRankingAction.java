/*
 * A Provider that, when invoked, calls the stored four-argument function for the gripper ranking
 * type with a fixed ranking id and a log event.
 */
package app.discover.ranking2;

import core.Unit;

import functions.Function4;
import functions.Provider;

import analytics.LogEvent;

import show.grip.domain.model.DiscoverRankingType;

public final class GripperRankingAction implements Provider {
    public final LogEvent callback;
    public final long rankingId;
    public final Function4 rankingRepository;

    public GripperRankingAction(Function4 function4, long j, LogEvent logEvent) {
        this.rankingRepository = function4;
        this.rankingId = j;
        this.callback = logEvent;
    }

    @Override // functions.Provider
    public final Object invoke() {
        // The id is boxed to Long, and null always fills the fourth argument. The function's
        // result is discarded in favor of core.Unit.INSTANCE.
        this.rankingRepository.invoke(DiscoverRankingType.GRIPPER_RANKING, Long.valueOf(this.rankingId), this.callback, null);
        return Unit.INSTANCE;
    }
}
