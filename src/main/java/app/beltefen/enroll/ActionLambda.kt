/*
 * Acts as one reusable callback whose behaviour is chosen by the integer id, with the two captured
 * values cast to whatever that branch expects. Ids 0 and 4 fill in a ConfirmDialogBuilder passed
 * as the argument. Id 1 turns a UserType into a live stream, id 2 handles a landing result, and id
 * 3 appends product ids to a relay. Callers must pair each id with matching types for first,
 * second and the argument. Otherwise a cast throws ClassCastException, and a null argument throws
 * in every branch except 3.
 */
package app.beltefen.enroll

import app.booster.repository.BoosterRepositoryImpl
import app.common2.EventUtils
import app.common2.ReferenceKt
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch8.DispatchAction
import app.dispatch8.ViewModelFunctionRef2
import app.enrollfocus.TitleFocusRequester
import app.functional.DependencyProvider
import app.listener.ConstantProvider
import app.routing2.StringResourceProvider
import app.usecase.GetLiveUseCase
import co.dalleno.common.type.UserType
import io.reactivex.Flowable
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.game.GameViewModel

class ActionLambda(private val id: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes id 4 with the fragment as first and the title as second, so invoke always takes the
     * else branch for objects built this way.
     */
    constructor(title: String, fragment: VodFragment) : this(4, fragment, title)

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Enroll confirm dialog: first is the EnrollBelteFenFragment and second the
                // message. The body text comes from ActionThunk branch 0, which puts a bold
                // resource line above the message.
                val builder = p1!! as ConfirmDialogBuilder
                builder.title(ConstantProvider(1))
                builder.positiveButton(StringResourceProvider(2))
                builder.negativeButton(ColorIdSupplier(0), true)
                val message = second as String
                val fragment = first as EnrollBelteFenFragment
                builder.message(ActionThunk(0, message, fragment))
                builder.onConfirm(DispatchAction(3, fragment, message))
                // Cancelling routes to ViewModelFunctionRef id 0, which asks the fragment's
                // TitleFocusRequester to focus the product title field.
                builder.onCancel(ViewModelFunctionRef(fragment.titleFocusRequester.value as TitleFocusRequester))
                return Unit
            }
            1 -> {
                val it = p1!! as UserType
                return when (it) {
                    // Only ADMIN users get the live stream for the id held in second. Every other
                    // type gets an empty Flowable, which completes without emitting anything.
                    UserType.ADMIN -> (first as GetLiveUseCase).liveRepository.observeLive(second as String)
                    else -> Flowable.empty<Any>()
                }
            }
            2 -> {
                val (isLand, time) = p1!! as Pair<Boolean, Long>
                if (isLand) {
                    val holder = first as GameViewModel.Holder
                    // The elapsed time is the relay's current Result time minus the time in the
                    // pair. For example, 5000 stored and 1200 passed gives a new Result of 3800
                    // with both other fields null.
                    val elapsedTime = ReferenceKt.requireValue(holder.resultRelay).time - time
                    holder.resultRelay.accept(GameViewModel.Result(elapsedTime, null, null))
                } else {
                    // In the not-landed case only second is used, and it must be the
                    // GameViewModel.
                    EventUtils.emit((second as GameViewModel).failureEvent)
                }
                return Unit
            }
            3 -> {
                val receiver = first as BoosterRepositoryImpl
                @Suppress("UNCHECKED_CAST")
                val boosterSeq: List<String> = second as List<String>
                receiver.selectionState.run {
                    // Appends rather than replaces, keeping order and any duplicates: current [a,
                    // b] plus [b, c] publishes [a, b, b, c] as one new list.
                    productIds.accept(ReferenceKt.requireValue(productIds).plus(boosterSeq))
                }
                return Unit
            }
            else -> {
                // Vod dialog: first is the VodFragment and second the title. Confirming hands both
                // to ViewModelFunctionRef2 with id 1.
                val builder = p1!! as ConfirmDialogBuilder
                val title: String = second as String
                builder.title(DependencyProvider(title, 10))
                builder.positiveButton(ThemeIdSupplier(0))
                builder.negativeButton(ColorIdSupplier(0), false)
                builder.onConfirm(ViewModelFunctionRef2(1, first as VodFragment, title))
                return Unit
            }
        }
    }
}
