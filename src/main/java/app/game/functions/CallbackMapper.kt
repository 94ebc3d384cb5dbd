/*
 * Holds a dozen small, unrelated conversions behind one function type, and the constructor's kind
 * picks the branch on every call. Each branch casts its input to the type it expects, so a wrong
 * input type throws ClassCastException rather than returning a fallback. Kinds 4 and 10 ignore
 * their input, and every kind outside 0 to 10 falls to the last branch.
 */
package app.game.functions

import android.net.Uri
import app.convert.wrapLong
import app.convert.wrapText
import app.menu.MenuAction
import app.model7.AuthUser
import app.model7.GalnoTo
import com.appsflyer.AppsFlyerLib
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.presentation.game.GameViewModel
import java.util.concurrent.TimeUnit
import kotlin.text.s_2

internal class CallbackMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val snapshot = t as GameViewModel.GameSnapshot
                wrapLong(snapshot.timestamp)
            }

            1 -> {
                val flowable = t as io.reactivex.rxjava3.core.Flowable<*>
                flowable.q(2000L, TimeUnit.MILLISECONDS)
            }

            2 -> {
                val char = t as Char
                // Accepts letters and digits from any script, underscore and space; for example
                // 'é' passes here, while PredicateMapper kind 1 rejects it.
                char.isLetterOrDigit() || char == '_' || char == ' '
            }

            3 -> {
                val param = t as OpenSchemeWebCallbackData.Param
                Uri.parse(param.scheme)
            }

            4 -> MenuAction.MORE
            5 -> {
                val items = t as List<*>
                // Kinds 5 and 7 do the same check, and both return true only when the list has at
                // least one element.
                items.isNotEmpty()
            }

            6 -> {
                val url = t as String
                wrapText(s_2.f(url))
            }

            7 -> {
                val items = t as List<*>
                items.isNotEmpty()
            }

            8 -> {
                val cast = t as GalnoTo
                cast.publishedAt
            }

            9 -> {
                val user = t as AuthUser
                AppsFlyerLib.getInstance().setCustomerUserId(user.userId)
            }

            10 -> Unit
            else -> {
                val pair = t as Pair<*, *>
                val expires = (pair.first as Number).toLong()
                val refresh = (pair.second as Number).toLong()
                // Compares the two numbers as longs: (100, 200) gives true, while (200, 200) gives
                // false.
                expires < refresh
            }
        }
    }
}
