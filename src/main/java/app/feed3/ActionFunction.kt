/*
 * Picks one of four actions by kind and applies it to the single argument, using the stored text.
 * Kind 0 returns a copy of a personal-info cache entity; kind 1 builds a result from the
 * repository's bulk observation of the text. Kind 2 and every other kind fill an alert dialog and
 * return Unit.
 */
package app.feed3

import app.callback4.CallbackWrapper
import app.callbacks4.SwitchSupplier
import app.dispatch5.ColorIdSupplier
import app.factory5.FragmentDependencyProvider
import app.firestore3.FirestoreRepository
import app.game.functions.ResultMapper
import app.join.callbacks.MappingLambda
import app.dialog6.AlertDialogBuilder
import show.grip.data.cache.entity.PersonalInfoCacheEntity

class ActionFunction(@JvmField val text: String, @JvmField val kind: Int) : Fz.l_2<Any?, Any> {

    override fun invoke_2(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The kind must match the argument's type, or this cast throws ClassCastException.
                p1 as PersonalInfoCacheEntity
                // The copy takes the text as its name and has onAir set to true; every other field
                // is kept.
                return p1.copy(name = text, onAir = true)
            }

            1 -> {
                p1 as FirestoreRepository
                return Vy.i0_2(
                    p1.observeBulk(text).Y(
                        CallbackWrapper(
                            23,
                            ResultMapper(2)
                        )
                    ),
                    SwitchConsumerAdapter(19, MappingLambda(22))
                )
            }

            2 -> {
                p1 as AlertDialogBuilder
                // Kind 2 builds its content with SwitchSupplier, while the else branch uses
                // FragmentDependencyProvider; both set the same positive button.
                p1.content(SwitchSupplier(text, 7))
                p1.positiveButton(ColorIdSupplier(0), false)
                return Unit
            }

            else -> {
                p1 as AlertDialogBuilder
                p1.content(FragmentDependencyProvider(text, 4))
                p1.positiveButton(ColorIdSupplier(0), false)
                return Unit
            }
        }
    }
}
