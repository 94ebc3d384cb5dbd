package prefs

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * The saved service code (a [app.badge.BadgeKind] name); reads "" until one is saved.
 */
class ServiceCodePrefs(
    context: Context) {

    private val serviceCode = RxSharedPreferences.create(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))
        .getString(KEY_SERVICE_CODE, "")

    fun put(serviceCodeName: String) = serviceCode.set(serviceCodeName)

    /**
     * Emits the saved value, then each new one.
     */
    fun asFlow(): Flowable<String> =
        Flowable.fromPublisher(serviceCode.asObservable().toFlowable(BackpressureStrategy.LATEST))

    companion object {
        private const val NAME = "service_code"
        private const val KEY_SERVICE_CODE = "KEY_SERVICE_CODE"
    }
}
