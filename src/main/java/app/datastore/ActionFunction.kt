/*
 * Implements a Function1 whose behaviour depends on kind and uses the stored argument string. Kind
 * 0 checks a pair's key, kind 1 builds a token model, and kind 2 picks a navigation destination.
 * Every other kind configures an alert dialog. The input is cast without a check, so a mismatched
 * input throws ClassCastException.
 */
package app.datastore

import app.auth5.TokenInfo
import app.dispatch5.ColorIdSupplier
import app.dialog6.AlertDialogBuilder
import app.factory5.FragmentDependencyProvider
import app.model7.AuthUser
import app.navigation5.NavDestination
import live.grip.data.auth.token.model.response.tokeninfo.GripLiveTokenInfoResponse
import show.grip.domain.model.LiveType

class ActionFunction(
    val argument: String,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = p1 as Pair<String, *>
                // True only when the pair's first element equals argument exactly
                // (case-sensitive).
                return pair.first == argument
            }
            1 -> {
                val authInfo = p1 as GripLiveTokenInfoResponse
                val tokenInfo = authInfo.toTokenInfoModel()
                // The argument string fills the first TokenInfo field; user type and status come
                // from the converted response.
                return TokenInfo(argument, tokenInfo.userType, tokenInfo.userStatus)
            }
            2 -> {
                val user = p1 as AuthUser
                // For example, an argument that matches no LiveType's schemeQueryParamValue falls
                // back to LiveType.LIVE.
                val endPoint = if (user.userType.isInfluencer) {
                    NavDestination.CreateLive(
                        LiveType.entries.firstOrNull { it.schemeQueryParamValue == argument }
                            ?: LiveType.LIVE
                    )
                } else {
                    NavDestination.Undefined("isSeller")
                }
                return io.reactivex.rxjava3.core.Single.j(endPoint)
            }
            else -> {
                val builder = p1 as AlertDialogBuilder
                builder.message(FragmentDependencyProvider(argument, 4))
                builder.positiveButton(ColorIdSupplier(0), false)
            }
        }
        // Only the dialog branch gets here, because the other three branches return early.
        return Unit
    }

}
