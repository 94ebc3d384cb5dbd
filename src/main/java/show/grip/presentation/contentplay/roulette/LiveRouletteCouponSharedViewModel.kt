package show.grip.presentation.contentplay.roulette

import android.app.Application
import app.viewmodel2.BaseViewModel
import relay.BehaviorRelay

class LiveRouletteCouponSharedViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Keeps the latest pair and replays it to every new subscriber.
     */
    val resultSubject: BehaviorRelay<Pair<String, Boolean>> = BehaviorRelay.create()
}
