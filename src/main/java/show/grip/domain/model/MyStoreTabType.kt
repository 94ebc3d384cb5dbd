/*
 * Six store page tabs, each paired with a lowercase string code that matches its name.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MyStoreTabType(val code: String) {

    HOME("home"),
    PRODUCT("product"),
    LIVE("live"),
    SHORTS("shorts"),
    STORY("story"),
    INFO("info"),
    ;

    companion object
}
