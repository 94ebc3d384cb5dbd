/*
 * Lists the five main tabs in declaration order; the entries carry no codes.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MainTabType {

    DISCOVER,
    STORE,
    GALNOTO,
    FEED,
    MY_PAGE,
}
