/*
 * Holds customer service contact details as plain strings; EMPTY, built by the no-argument
 * constructor, has all four blank.
 */
package show.grip.data.prefs.entities

import androidx.annotation.Keep

@Keep
data class CustomerServiceInfoPrefEntity(
    val dayOff: String,
    val email: String,
    val telephone: String,
    val workingTime: String,
) {
    constructor() : this("", "", "", "")

    companion object {
        @JvmField
        val EMPTY = CustomerServiceInfoPrefEntity()
    }
}
