/*
 * Applies one of three callbacks, selected by kind, to an untyped value. Kind 0 fills a
 * ConfirmDialogBuilder that confirms removing live content. Kind 1 treats the value as an offset
 * and reports the tags found there to onTagClick. Other kinds forward a reservation selection and
 * then flip a MutableState flag.
 */
package app.lazy.factory

import app.convert.BundleValueReader
import dialog.ConfirmDialogBuilder
import app.dispatch5.ThemeIdSupplier
import app.ui.contract.ListState
import kotlin.text.x_2
import live.reservation.ReservationCallbacks
import profile.live.ProfileLiveContentItem
import sz.F_2
import t0.p1_2
import androidx.compose.runtime.MutableState

class ProfileDialogConfigurer(
    val owner: Any?,
    val arg: Any?,
    val arg2: Any?,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val dialogBuilder = value as ConfirmDialogBuilder
                dialogBuilder.title(DialogResSupplier(0))
                dialogBuilder.message(ProfileConstantProvider(0))
                dialogBuilder.negativeButton(ThemeIdSupplier(0))
                dialogBuilder.positiveButton(TokenResSupplier(0), false)
                // Confirming invokes ProfileContentLikeLambda, which sends
                // LiveTabContentRemoveClicked for arg2's content and the user id in arg.
                dialogBuilder.onConfirm(ProfileContentLikeLambda(owner as ProfileContentActions, arg as String, arg2 as ProfileLiveContentItem))
            }
            1 -> {
                val offset = value as Int
                val tags = owner as ListState<String>
                val text = arg as p1.b_2
                val onTagClick = arg2 as (String) -> Unit
                for (tag in tags) {
                    // A tag with no result at this offset, or with a null value, is skipped. Every
                    // matching tag calls onTagClick, so one offset can fire it several times or
                    // not at all.
                    val range = F_2.N(text.c(offset, offset, tag)) ?: continue
                    val tagValue = range.a as String? ?: continue

                    val tagString = x_2.I("#", tagValue)
                    onTagClick.invoke(tagString)
                }
            }
            else -> {
                val eventHandler = owner as ReservationCallbacks
                val themeModelPair = arg as p1_2

                val reservationHandler = eventHandler.onLiveReservationSelected
                // The reservation callback receives null as its first argument and, as its second,
                // the value BundleValueReader reads from themeModelPair.
                reservationHandler.invoke(null, BundleValueReader.read(themeModelPair.d()))

                val loadingLiveData = arg2 as MutableState<Boolean>
                // The state is toggled after the callback runs: true becomes false and false
                // becomes true.
                if (loadingLiveData.value) {
                    loadingLiveData.value = false
                } else {
                    loadingLiveData.value = true
                }
            }
        }
    }
}
