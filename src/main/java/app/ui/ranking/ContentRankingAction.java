/*
 * Deferred action that calls the stored four-argument function with the content ranking type, the
 * ranking id, the log event and null, then returns Unit.
 */
package app.ui.ranking;

import functions.Function4;
import functions.Provider;

import analytics.LogEvent;

import core.Unit;

import show.grip.domain.model.DiscoverRankingType;

public final class ContentRankingAction implements Provider {
    public final Function4 viewModel;
    public final long rankingId;
    public final LogEvent onResult;

    public ContentRankingAction(Function4 viewModel, long rankingId, LogEvent onResult) {
        this.viewModel = viewModel;
        this.rankingId = rankingId;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // The fourth argument is always null from this action.
        viewModel.invoke(DiscoverRankingType.CONTENT_RANKING, rankingId, onResult, null);
        return Unit.INSTANCE;
    }
}
