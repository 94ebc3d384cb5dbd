/*
 * Store kinds keyed by integer codes 0, 1 and 2.
 */
package co.dalleno.booster.data.model

import androidx.annotation.Keep

@Keep
enum class StoreTypeData(val code: Int) {
    GRIP(0),
    ANDROID(1),
    IOS(2);

    companion object
}
