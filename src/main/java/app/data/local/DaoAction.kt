/*
 * A function object that takes one of two actions chosen by kind. Kind 0 runs the BannerDao
 * default deleteByListId for key, and any other kind fills a dialog Cue for a
 * ProfileEditDialogShower.
 */
package app.data.local

import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import dialog.Cue
import profile.edit.dialog.ProfileEditDialogShower
import profile.edit.dialog.ResourceStringSupplier
import profile.edit.dialog.ThemeSupplier
import profileedit.ProfileImageActionReference
import kotlin.coroutines.Continuation

class DaoAction(val kind: Int, val key: Long, val owner: Any) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        // Only kind 0 takes the first branch; every other value, not just 1, casts p1 to Cue and
        // owner to ProfileEditDialogShower.
        when (kind) {
            0 -> {
                // p1 is the continuation, so the returned value may be the coroutine suspension
                // marker rather than a finished result, and the caller must pass it on unchanged.
                val continuation = p1 as Continuation<Unit>
                val impl = owner as BannerDaoImpl
                val l = key
                // Runs the interface's default implementation inside the transaction
                val result = BannerDao.DefaultImpls.deleteByListId(impl, l, continuation)
                return result
            }
            else -> {
                val builder = p1 as Cue
                val dialogShower = owner as ProfileEditDialogShower
                val id = key
                builder.setTextSupplier(ResourceStringSupplier(dialogShower, id))
                builder.setThemeSupplier(ThemeSupplier())
                builder.setThemeIdSupplier(ThemeIdSupplier(0))
                builder.setColorIdSupplier(ColorIdSupplier(0), false)
                builder.setAction(ProfileImageActionReference(dialogShower.dialogEventReceiver, 1))
                return Unit
            }
        }
    }
}
