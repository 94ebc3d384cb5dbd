/*
 * Lists five tab types, each paired with a fixed string code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
enum class MyPageTabType(val code: String) {
    CONTENT("content"),
    PRODUCT("product"),
    MY_STORE("myStore"),
    MY_SHOPPING("myShopping"),
    MY_HISTORY("myHistory");

    companion object
}
