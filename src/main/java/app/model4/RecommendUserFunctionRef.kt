/*
 * Wraps a receiver and a kind code as a one-argument function with five targets. Kind 0 goes to
 * RecommendUserItemBinder.createRecommendUserItemViewBinding, 1 to DeepLinkResolver.parse, 2 to
 * SellerClickListener.onSellerNameClicked, 3 to ObserveStreamingInfoUseCase.invoke, and any other
 * kind to IdPasswordLoginNavDestFragment.showDormantAccountDialog. The constructors give
 * FunctionReferenceImpl the owner, name and JVM signature, and invoke casts the receiver and
 * argument by kind.
 */
package app.model4

import android.net.Uri
import android.view.ViewGroup
import app.deeplink3.DeepLinkResolver
import app.seller.SellerClickHandler
import app.seller.SellerClickListener
import kotlin.jvm.internal.FunctionReferenceImpl
import live.streaming.usecase.ObserveStreamingInfoUseCase
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment

/**
 * Bound one-argument callable references; [kind] selects the target.
 */
class RecommendUserFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), (Any?) -> Any? {

    /**
     * Fixes kind 2. Invoke casts the handler to SellerClickListener and passes it a String.
     */
    constructor(handler: SellerClickHandler) : this(
        2,
        handler,
        SellerClickListener::class.java,
        "onSellerNameClicked",
        "onSellerNameClicked(Ljava/lang/String;)V"
    )

    /**
     * Kinds 1, 3 and 4 get their own descriptions. Any other kind is described as
     * RecommendUserItemBinder's view-binding factory method.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            1 -> DeepLinkResolver::class.java
            3 -> ObserveStreamingInfoUseCase::class.java
            4 -> IdPasswordLoginNavDestFragment::class.java
            else -> RecommendUserItemBinder::class.java
        },
        when (kind) {
            1 -> "parse"
            3 -> "invoke"
            4 -> "showDormantAccountDialog"
            else -> "createRecommendUserItemViewBinding"
        },
        when (kind) {
            1 -> "parse(Landroid/net/Uri;)Lio/reactivex/Single;"
            3 -> "invoke(Ljava/lang/String;)Lio/reactivex/Flowable;"
            4 -> "showDormantAccountDialog(Ljava/lang/String;)V"
            else -> "createRecommendUserItemViewBinding(Landroid/view/ViewGroup;)Lshow/grip/presentation/databinding/RecommendUserItemViewBinding;"
        }
    )

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Kind 0 returns the binding created for the given parent ViewGroup, and kinds 1 and 3
            // return an Rx Single and a Flowable. Kind 2 and the else branch return Unit.
            0 -> (receiver as RecommendUserItemBinder).createRecommendUserItemViewBinding(p0 as ViewGroup)
            1 -> (receiver as DeepLinkResolver).parse(p0 as Uri)
            2 -> {
                (receiver as SellerClickListener).onSellerNameClicked(p0 as String)
                Unit
            }
            3 -> (receiver as ObserveStreamingInfoUseCase).invoke(p0 as String)
            else -> {
                (receiver as IdPasswordLoginNavDestFragment).showDormantAccountDialog(p0 as String)
                Unit
            }
        }
    }
}
