/*
 * Shares a BehaviorRelay of String and Boolean pairs that replays the latest pair to every new
 * subscriber.
 */
package show.grip.presentation.contentplay.roulette

import android.app.Application
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay

class LiveRouletteCouponSharedViewModel(application: Application) : BaseViewModel(application) {
    val resultSubject: BehaviorRelay<Pair<String, Boolean>> = BehaviorRelay.create()
}
