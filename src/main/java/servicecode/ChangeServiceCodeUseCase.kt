package servicecode

import app.badge.BadgeKind
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Switches the app to the other service: given the service it runs as now, saves the other one's
 * code (the web bridge's "changeServiceCode" message carries no target either). Callers restart
 * their navigation once it completes.
 */
class ChangeServiceCodeUseCase @Inject constructor(
    private val serviceCodeSource: ServiceCodeSource,
) {
    operator fun invoke(current: BadgeKind): Completable = Completable.fromAction {
        val next = if (current == BadgeKind.SHOW) BadgeKind.LIVE else BadgeKind.SHOW
        serviceCodeSource.saveServiceCode(next.serviceCode())
    }
}
