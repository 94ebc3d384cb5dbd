package app.channel

import io.reactivex.rxjava3.core.Flowable as j_2
import prefs.ServiceCodePrefs
import servicecode.ServiceCodeSource

class ServiceCodeRepository(
    private val serviceCodePrefs: ServiceCodePrefs
) : ServiceCodeSource {

    /**
     * Persisting goes straight to prefs; the flow below reflects the saved value.
     */
    override fun saveServiceCode(serviceCodeName: String) = serviceCodePrefs.put(serviceCodeName)

    override fun serviceCodeFlow(): j_2<String> = serviceCodePrefs.asFlow()
}
