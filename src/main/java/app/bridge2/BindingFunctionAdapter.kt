/*
 * Wraps five one-argument operations as Kotlin function references, so a single class can be
 * passed wherever a Function1 is expected. Each constructor gives the FunctionReferenceImpl base
 * the bound receiver, the owner class, the member name and its JVM signature, and records a kind
 * code. invoke later switches on that code, casts the input and the stored receiver to the
 * matching types, and makes the call. Kinds 2 and 4 are set by their typed constructors, while 0,
 * 1 and 3 come through the generic one, so its when blocks must use the same numbering as invoke.
 */
package app.bridge2

import app.booster.dao.LastBoosterDao
import app.booster2.SendBoosterViewModel
import app.data.dao.UserEntryDao
import app.endpoint.LiveOneShotSchemeEndPoint
import app.model4.ContentConstants
import app.scheme.viewmodel.GripLiveSchemeViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import co.dalleno.booster.data.source.local.model.LastBoosterEntity
import co.dalleno.scheme.domain.model.endpoint.GripLiveSchemeEndPoint
import show.grip.data.database.entities.UserEntryEntity
import show.grip.presentation.databinding.RecommendGameItemViewBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class BindingFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any> {
    // Selects which bound function reference this instance stands for.
    @JvmField
    val kind: Int

    /**
     * The leading 1 is the arity and the trailing 0 the flags passed to FunctionReferenceImpl; the
     * same shape is used by every constructor here.
     */
    constructor(viewModel: SendBoosterViewModel) : super(
        1,
        viewModel,
        SendBoosterViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        kind = 2
    }

    /**
     * The three when blocks all key on the same kind: 1 and 3 pick their owners explicitly, and
     * any other value, including 0, falls back to UserEntryDao.upsert, which matches branch 0 of
     * invoke.
     */
    constructor(receiver: Any, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            1 -> ContentConstants::class.java
            3 -> LastBoosterDao::class.java
            else -> UserEntryDao::class.java
        },
        when (kind) {
            1 -> "createRecommendGripRunItemViewBinding"
            3 -> "upsert"
            else -> "upsert"
        },
        when (kind) {
            1 -> "createRecommendGripRunItemViewBinding(Landroid/view/ViewGroup;)Lshow/grip/presentation/databinding/RecommendGameItemViewBinding;"
            3 -> "upsert(Lco/dalleno/booster/data/source/local/model/LastBoosterEntity;)V"
            else -> "upsert(Lshow/grip/data/database/entities/UserEntryEntity;)V"
        },
        0
    ) {
        this.kind = kind
    }

    constructor(viewModel: GripLiveSchemeViewModel) : super(
        1,
        viewModel,
        GripLiveSchemeViewModel::class.java, "setOneShotEndPoint", "setOneShotEndPoint(Lco/dalleno/scheme/domain/model/endpoint/GripLiveSchemeEndPoint;)V", 0
    ) {
        kind = 4
    }

    /**
     * A wrong input type is not skipped: the cast in the chosen branch throws.
     */
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val entity = input as UserEntryEntity
                val dao = (receiver as UserEntryDao)
                // upsert has a void signature, so this branch yields Unit as the function result.
                dao.upsert(entity)
            }
            1 -> {
                // Kind 1 never uses the receiver. It inflates the item binding with the parent's
                // context and attachToParent false, so the caller decides when the view is added.
                val parent = input as ViewGroup
                val inflater = LayoutInflater.from(parent.getContext())
                RecommendGameItemViewBinding.inflate(inflater, parent, false)
            }
            2 -> {
                val throwable = input as Throwable
                val viewModel = receiver as SendBoosterViewModel
                viewModel.handleError(throwable)
            }
            3 -> {
                val entity = input as LastBoosterEntity
                val dao = receiver as LastBoosterDao
                dao.upsert(entity)
            }
            else -> {
                val endPoint = input as GripLiveSchemeEndPoint
                val viewModel = receiver as GripLiveSchemeViewModel
                // Kind 4 wraps the incoming endpoint in a fresh LiveOneShotSchemeEndPoint and
                // publishes it through the view model's endPoint holder.
                val oneShot = LiveOneShotSchemeEndPoint()
                oneShot.endPoint = endPoint
                viewModel.endPoint.setValue(oneShot)
            }
        }
    }
}
