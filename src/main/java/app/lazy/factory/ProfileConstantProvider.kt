/*
 * Returns a constant chosen by kind. Kinds 0, 1 and any kind above 2 give string resource ids.
 * Kind 2 gives a Gson that GsonConfigurer.install receives after it is created.
 */
package app.lazy.factory

import app.R
import app.json.GsonConfigurer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class ProfileConstantProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> R.string.agree
            1 -> R.string.show_less
            // A new Gson is built on every call to this kind, not cached.
            2 -> {
                val gsonBuilder = GsonBuilder()
                val gson: Gson = gsonBuilder.create()
                GsonConfigurer.install(gson)
                gson
            }
            else -> R.string.me_menu_exit
        }
    }
}
