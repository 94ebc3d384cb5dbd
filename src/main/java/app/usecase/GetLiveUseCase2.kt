package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.UserRepository
import app.feed.errorhandling.MultiCaseFunction
import app.dispatch2.LambdaAdapter
import app.data.dao.MappingFunction
import live.viewmodel2.PredicateAdapter
import java.util.Optional
import app.model7.TimeDeal

class GetLiveUseCase2(
    private val liveRepository: UserRepository
) : ObservableUseCase<String, Optional<TimeDeal.Time>?> {

    /**
     * The first distinctUntilChanged stops switchMap from restarting its inner stream for a
     * repeated mapped value. The last one drops repeated results from that inner stream.
     */
    override fun execute(liveId: String): Flowable<Optional<TimeDeal.Time>?> {
        return liveRepository.fetchUserAddress(liveId)
            .map ( PredicateAdapter ( 18 , MappingFunction ( 17 ) ) ).distinctUntilChanged()
            .switchMap(LambdaAdapter(12,MultiCaseFunction(4,this,liveId)))
            .distinctUntilChanged()
    }
}
