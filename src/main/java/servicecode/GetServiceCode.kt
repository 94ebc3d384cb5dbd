package servicecode

import app.badge.BadgeKind
import io.reactivex.rxjava3.core.Flowable
import java.util.Locale
import javax.inject.Inject

/**
 * The service the app runs as. A saved code is used as it is; with none saved yet, the service is
 * chosen from the device's country and saved, so later reads get the same one.
 */
class GetServiceCode @Inject constructor(
    private val serviceCodeSource: ServiceCodeSource,
) {
    operator fun invoke(): Flowable<BadgeKind> =
        serviceCodeSource.serviceCodeFlow().map { code ->
            if (code.isBlank()) {
                BadgeKind.fromCountryCode(Locale.getDefault().country).also {
                    serviceCodeSource.saveServiceCode(it.serviceCode())
                }
            } else {
                BadgeKind.valueOf(code)
            }
        }
}
