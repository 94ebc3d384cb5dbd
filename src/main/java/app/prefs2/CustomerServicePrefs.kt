/*
 * Exposes one reactive preference for the customer service info object, kept in a private shared
 * preferences file and converted to and from text by CustomerServiceInfoSerializer.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import prefs.serializers.CustomerServiceInfoSerializer
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity

class CustomerServicePrefs(
    context: Context) {

    /**
     * Mode 0 is MODE_PRIVATE, and reads give EMPTY while nothing is stored.
     */
    val customerServiceInfo = RxSharedPreferences.create(context.getSharedPreferences(NAME,
        0))
        .getObject(
            KEY_CS_INFO,
            CustomerServiceInfoPrefEntity.EMPTY, CustomerServiceInfoSerializer)

    companion object {
        private const val NAME = "customerService"
        private const val KEY_CS_INFO = "customerServiceInfo"
    }
}
