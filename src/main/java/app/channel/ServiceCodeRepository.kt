/*
 * Keeps the service code in ServiceCodePrefs and exposes it as a Flowable, passing each call
 * straight to the prefs.
 */
package app.channel

import io.reactivex.rxjava3.core.Flowable
import prefs.ServiceCodePrefs
import servicecode.ServiceCodeSource

class ServiceCodeRepository(
    private val serviceCodePrefs: ServiceCodePrefs
) : ServiceCodeSource {

    override fun saveServiceCode(serviceCodeName: String) = serviceCodePrefs.put(serviceCodeName)

    override fun serviceCodeFlow(): Flowable<String> = serviceCodePrefs.asFlow()
}
