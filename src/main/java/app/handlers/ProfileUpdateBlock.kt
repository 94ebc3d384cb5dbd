/*
 * A one-argument callback whose behaviour kind selects, with three untyped slots that each kind
 * casts differently. Kind 0 posts game result dialog parameters, and kind 1 renders an image list
 * through Z.D_2.e. Any other kind configures a confirm dialog for a live user profile. The
 * three-argument constructor always sets kind 2.
 */
package app.handlers

import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.factory5.FragmentDependencyProvider
import app.beltefen.ViewModelActionAdapter
import app.lazy.factory.MultiStepFunction
import app.jaltetix.view.ImageListItemsRenderer
import dialog.ConfirmDialogBuilder
import imagelist.ImageItems
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment

class ProfileUpdateBlock : Function1<Any, Any> {
    val target: Any
    val newField: Any
    val newField2: Any
    val kind: Int

    /**
     * The name goes into target and the fragment into newField, the reverse of the parameter
     * order. This matches what the kind-2 branch reads.
     */
    constructor(profileFragment: LiveUserProfileFragment, name: String, third: String) {
        this.target = name
        this.newField = profileFragment
        this.newField2 = third
        this.kind = 2
    }

    /**
     * kind is taken as given. Any value other than 0 or 1 runs the kind-2 branch, so the slots
     * must then hold a String, a LiveUserProfileFragment and a String.
     */
    constructor(
        first: Any,
        second: Any,
        third: Any,
        kind: Int
    ) {
        this.target = first
        this.newField = second
        this.newField2 = third
        this.kind = kind
    }

    override fun invoke(obj: Any): Any {
        when (kind) {
            0 -> {
                // obj is the animation flag. target must be the String and newField the
                // GameResult, while newField2 holds the view model that receives the parameter.
                obj as Boolean
                (newField2 as GalnoToViewModel).gameResultDialogParam.postValue(
                    GameResultDialogFragment.Param(
                        target as String,
                        newField as GameResult,
                        isFromCard = false,
                        isFromGalnoTo = true,
                        isShowAnimation = obj
                    )
                )
                return Unit
            }

            1 -> {
                obj as Z.D_2
                val items = this.target as ImageItems

                // The item count comes from items.count(). The renderer takes the items, the click
                // callback from newField and the list state from newField2.
                Z.D_2.e(
                    obj,
                    items.count(),
                    null,
                    E0.b_2(
                        -1879335440, ImageListItemsRenderer(
                            items = items,
                            onItemClick = this.newField as Function2<Any, Int, Unit>,
                            listState = this.newField2 as w0.m0_2
                        ), true
                    ),
                    6
                )
                return Unit
            }

            else -> {
                obj as ConfirmDialogBuilder
                val fragment = newField as LiveUserProfileFragment
                // The positive action gets the fragment and the name from target. The message text
                // is supplied from newField2.
                obj.positiveAction(MultiStepFunction(4, fragment, target as String))
                obj.message(FragmentDependencyProvider(newField2 as String, 4))
                obj.positiveButton(ThemeIdSupplier(0))
                obj.negativeButton(ColorIdSupplier(0), false)
                // profileViewModel.value is read while the dialog is being configured, so the
                // negative action is bound to the view model present at that moment.
                val profileViewModel = fragment.profileViewModel.value
                obj.negativeAction(ViewModelActionAdapter(profileViewModel))
                return Unit
            }
        }
    }
}
