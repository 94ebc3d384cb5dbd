/*
 * Runs one of six screen actions chosen by kind. Target is the view model, dialog or router acted
 * on, and input is the per-call value; kinds above 4 configure a confirm dialog. Kind 0 returns an
 * unsubscribed completable and kind 2 returns formatted text. The others act at once and return
 * Unit.
 */
package app.callbacks6

import androidx.lifecycle.viewModelScope
import app.common2.EventUtils
import app.coroutine.CoroutineLauncher
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.StringIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch8.FunctionDispatcher
import app.flash.BelteFenArgs
import show.grip.presentation.galnoto.GalnoToViewModel
import app.model7.GalnoTo
import app.rentenix.viewmodel.FirestoreMappingDispatcher
import app.rx6.CompletableFlatMap
import story3.CallbackReference
import story3.CreateStoryRouter
import app.usecase.GetWebDestinationUseCase
import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel
import createstory.CreateStoryEvents
import java.util.concurrent.TimeUnit
import kotlin.math.max
import profile.coroutine.ContentProfileKeywordSearchCoroutine
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentproductlist.ContentProductListDialog
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel

class ScreenActionHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val vm = target as ContentPlayProductsViewModel
            CompletableFlatMap(
                vm.productsWebDestination.getWebDestination(
                    GetWebDestinationUseCase.WebParam(vm.playType, vm.launchArg)
                ),
                FirestoreMappingDispatcher(27, FunctionDispatcher(vm, 22))
            )
        }

        1 -> {
            val dialog = target as ContentProductListDialog
            // The arguments carry step START and the dialog's isEnabled and closeOnBack flags.
            // They are posted before the dismiss event is.
            dialog.belteFenSharedViewModel.postArgs(
                BelteFenArgs(
                    dialog.productId,
                    null,
                    null,
                    false,
                    dialog.isEnabled,
                    dialog.closeOnBack,
                    BelteFenControlFragment.Step.START
                )
            )
            EventUtils.post(dialog.dismissEvents)
            Unit
        }

        2 -> {
            // Formats the remaining time as mm:ss
            val millis = input as Long
            target as PhoneNumberAuthViewModel
            // Negative times clamp to zero, so -500 ms shows 00:00.
            val totalMillis = max(millis, 0L)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis)
            // Seconds are what is left after whole minutes, so 125000 ms gives 2 minutes and 5
            // seconds, shown as 02:05. %02d only pads, so 100 minutes prints 100:00.
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(totalMillis - TimeUnit.MINUTES.toMillis(minutes))
            StringBuilder(64)
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds))
                .toString()
        }

        3 -> {
            val keyword = input as String
            // This cast smart-casts target for the lines below, so viewModelScope and the
            // coroutine receive it as ContentProfileDialogViewModel. The search is tied to that
            // scope, which is cancelled when the view model is cleared.
            target as ContentProfileDialogViewModel
            CoroutineLauncher.launch(
                target.viewModelScope,
                null,
                null,
                ContentProfileKeywordSearchCoroutine(target, keyword, null),
                3
            )
            Unit
        }

        4 -> {
            val galnoTo = input as GalnoTo
            (target as GalnoToViewModel).galnoToUpdater.update(
                galnoTo.liveId,
                galnoTo.owner.userId,
                emptyList()
            )
            Unit
        }

        else -> {
            val confirmDialogBuilder = input as ConfirmDialogBuilder
            // Text, colour, confirm action and theme are all set on the builder passed in; nothing
            // here shows the dialog.
            confirmDialogBuilder.setText(StringIdSupplier(4))
            confirmDialogBuilder.setTextColor(ColorIdSupplier(0), true)
            val createStoryViewModel =
                (target as CreateStoryRouter).viewEventReceiver as CreateStoryViewModel
            // The callback names onModifyTagFormat with the JVM descriptor ()V, meaning a method
            // that takes no arguments and returns nothing. It is bound to the CreateStoryViewModel
            // found as the router's event receiver.
            confirmDialogBuilder.onConfirm(
                CallbackReference(
                    0,
                    createStoryViewModel,
                    CreateStoryEvents::class.java,
                    "onModifyTagFormat",
                    "onModifyTagFormat()V",
                    0
                )
            )
            confirmDialogBuilder.setTheme(ThemeIdSupplier(0))
            Unit
        }
    }
}
