/*
 * A no-argument callback that, when invoked, calls d on the stored Fz.r_2 with the product ranking
 * type, the stored id, the log event and the title, then returns Unit.
 */
package ranking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import analytics.LogEvent;
import show.grip.domain.model.DiscoverRankingType;

public final class DiscoverRankingAction implements Function0
{
    public final Fz.r_2 rankingRepository;
    public final long rankingId;
    public final LogEvent onResult;
    public final String title;


    public DiscoverRankingAction(Fz.r_2 repo, long id, LogEvent cb, String action)
    {
        rankingRepository = repo;
        rankingId = id;
        onResult = cb;
        title = action;
    }


    @Override
    public Object invoke()
    {
        DiscoverRankingType type = DiscoverRankingType.PRODUCT_RANKING;
        // The primitive id is boxed into a Long for the call. The ranking type is always
        // PRODUCT_RANKING, whatever was passed to the constructor.
        Long id = rankingId;
        rankingRepository.d(type, id, onResult, title);
        return Unit.INSTANCE;
    }
}
