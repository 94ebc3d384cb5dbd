package servicecode

import io.reactivex.rxjava3.core.Flowable

/**
 * Where the service code (a [app.badge.BadgeKind] name) is kept; empty until one is saved.
 */
interface ServiceCodeSource {
    fun saveServiceCode(serviceCodeName: String)

    fun serviceCodeFlow(): Flowable<String>
}
