package app.usecase

import app.raldanix.CaseSwitchFunction
import app.data.UserRepository
import app.feed.shorts.FeedActionFunction
import app.feed3.FunctionCallbackAdapter
import app.model7.LimitQuantity
import app.rentenix.viewmodel.ConsumerFunctionAdapter
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

class LiveStreamUseCase2(private val liveRepository: UserRepository) :
    ObservableUseCase<String, Optional<LimitQuantity>> {

    override fun execute(liveId: String): Flowable<Optional<LimitQuantity>> {
        return liveRepository.fetchUserAddress(liveId)
            .map(FunctionCallbackAdapter(12, CaseSwitchFunction(18)))
            .distinctUntilChanged()
            .switchMap(ConsumerFunctionAdapter(15, FeedActionFunction(1, this, liveId)))
            .distinctUntilChanged()
    }
}
