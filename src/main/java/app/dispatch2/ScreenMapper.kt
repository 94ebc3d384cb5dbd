/*
 * Maps one input value to one output for kind values 0 to 28, and any other kind treats the input
 * as a RouletteBoard. The branches cover small conversions such as Optional presence, string
 * checks and boolean checks. They also inflate ViewBindings and set up their RecyclerViews, and
 * handle errors by passing the throwable on with a tag and returning Unit. Each branch casts the
 * input to the type it expects, so a mismatched value throws ClassCastException. An instance holds
 * no state beyond kind, and FunctionAdapter2 can wrap it for RxJava.
 */
package app.dispatch2

import app.callbacks.MappingFunctionSetTwo
import app.common2.DensityUtils
import app.convert.getOrNull
import app.dispatch10.StoryProductMapper
import app.form.CodeValidity
import app.model4.ContentDetailModel
import app.model4.VoidActionC
import app.model7.ActivatedProduct
import app.model7.CouponCountInfo
import app.model7.Live
import app.model7.GalnoTo
import app.model7.RenteNix
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.ui.binding.DualListBinding
import app.ui.binding.ItemBinding
import app.ui.compose.RestoreMappingLambda
import show.grip.domain.model.RouletteBoard
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.data.database.entities.MoreListEntity
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.streaming.usecase.StreamingMapper
import media.MediaLink
import touch.TouchListener
import decoration.ListFactory
import upload.UploadResultData
import app.util.BooleanUtils
import adapter.BindingModelListAdapter
import components.ListComponents
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Optional
import java.util.concurrent.TimeUnit
import permissions.PermissionAlias

class ScreenMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = when (kind) {
        0 -> (value as Optional<*>).isPresent
        1 -> (value as GripLiveAuthUserEntity).toAuthUserModel()
        2 -> Optional.ofNullable((value as RenteNix).noticeInformationList)
        // String concatenation accepts null: 42 gives "live_42", and null gives "live_null".
        3 -> "live_" + (value as Int?)
        4 -> if ((value as Boolean)) CodeValidity.VALID_CODE else CodeValidity.INVALID_CODE
        // Only an empty string yields false; a string of spaces still counts as non-empty.
        5 -> (value as String).length > 0
        6 -> {
            val it = value as ViewGroup
            val inflater = LayoutInflater.from(it.context)

            // Passing false for attachToParent means the ViewGroup only supplies layout params,
            // and the caller attaches the root itself.
            DualListBinding.inflate(inflater, it, false).apply {
                // The second list shows PermissionAlias rows built by StreamingMapper(11); a null
                // itemAnimator turns off change animations, and fixed size tells RecyclerView that
                // item changes do not resize the list itself.
                this.secondList.apply {
                    // The list components are created lazily on first access.
                    ListComponents.adapterFactory
                    this.adapter = BindingModelListAdapter().apply {
                        this.registerBindingModel(PermissionAlias::class.java, StreamingMapper(11))
                    }
                    ListComponents.decorationFactory
                    this.addItemDecoration(ListFactory.createDecoration())
                    this.addOnItemTouchListener(TouchListener())
                    setHasFixedSize(true)
                    itemAnimator = null
                }
                ListComponents.detailAdapterFactory
                this.firstList.apply {
                    this.adapter = BindingModelListAdapter().apply {
                        this.registerBindingModel(
                            ContentDetailModel::class.java, MappingFunctionSetTwo(10)
                        )
                        this.registerBindingModel(VoidActionC::class.java, StoryProductMapper(17))
                    }
                    ListComponents.spacingFactory
                    // Each add pairs two item classes with a gap converted from dp to pixels. The
                    // gap is 16 between PlayerConstants2 and ContentDetailModel in either order
                    // and 13 between two ContentDetailModel items. It is 40 from
                    // ContentDetailModel to VoidActionC and from VoidActionC to PlayerConstants2.
                    this.addItemDecoration(
                        SpacingItemDecoration(
                            ItemSpaceResolver().apply {
                                add(
                                    PlayerConstants2::class.java, ContentDetailModel::class.java,
                                    SpacingItemDecoration.Spacing(DensityUtils.dpToPx(16f))
                                )
                                add(
                                    ContentDetailModel::class.java, ContentDetailModel::class.java,
                                    SpacingItemDecoration.Spacing(DensityUtils.dpToPx(13))
                                )
                                add(
                                    ContentDetailModel::class.java, PlayerConstants2::class.java,
                                    SpacingItemDecoration.Spacing(DensityUtils.dpToPx(16f))
                                )
                                add(
                                    ContentDetailModel::class.java, VoidActionC::class.java,
                                    SpacingItemDecoration.Spacing(DensityUtils.dpToPx(40f))
                                )
                                add(
                                    VoidActionC::class.java, PlayerConstants2::class.java,
                                    SpacingItemDecoration.Spacing(DensityUtils.dpToPx(40f))
                                )
                            },
                            false
                        )
                    )
                    this.addOnItemTouchListener(TouchListener())
                    setHasFixedSize(true)
                    itemAnimator = null
                }
            }
        }
        // The tag comes from the companion TAG. The message includes field a only when the
        // throwable is a c_2 and shows null otherwise, and the original throwable stays the cause
        // of the RuntimeException.
        7 -> (value as Throwable).let {
            kN.a_2.k(TAG)
            kN.a_2.c(
                RuntimeException(
                    "lastTargetMessage error : ${(it as? com.google.firebase.firestore.c_2)?.a}", it
                )
            )
            Unit
        }
        8 -> (value as Throwable).let {
            kN.a_2.k(TAG)
            kN.a_2.c(RuntimeException("groupPurchase error", it))
            Unit
        }
        // An empty Optional or a null type passes null to BooleanUtils.orFalse instead of
        // throwing.
        9 -> getOrNull(value as Optional<*>).let {
            BooleanUtils.orFalse((it as ActivatedProduct?)?.type?.isStoreFirstPurchase)
        }
        10 -> !(value as GalnoTo).liveType.isTestType
        11 -> {
            val it = value as ViewGroup
            val inflater = LayoutInflater.from(it.context)
            ItemBinding.inflate(inflater, it, false)
        }
        12 -> (value as Throwable).let {
            kN.a_2.k("BoosterPurchaseSharedViewModel")
            kN.a_2.b("findProduct error : $it")
            Unit
        }
        13 -> (value as Optional<*>).isPresent
        14 -> (value as Live).sellerPreview
        15 -> {
            (value as Long)
            true
        }
        // A count of 0 gives false; any other value, negatives included, gives true.
        16 -> (value as CouponCountInfo).let { it.applicable != 0 }
        17 -> (value as MediaLink).url
        18 -> (value as MoreListEntity).cursor
        19 -> (value as Boolean)
        20 -> (value as List<*>).isEmpty()
        // The second argument is 5000 divided by the value using integer division: 1000 gives 5,
        // 3000 gives 1 and 6000 gives 0, while 0 throws ArithmeticException.
        21 -> (value as Long).let {
            Jy.h_2.D(it, 5000L / it, TimeUnit.MILLISECONDS)
        }
        // An empty Optional stays empty without calling RestoreMappingLambda(18); otherwise the
        // mapper must itself return an Optional.
        22 -> (value as Optional<*>).flatMap(
            RestoreMappingLambda(
                18
            )
        )
        23 -> (value as GalnoTo).hasTimeDeal
        24 -> (value as UploadResultData).path
        25 -> {
            val config = value as Context
            WebDestinationWebView(
                context = config
            )
        }
        // Destructures the pair and compares with equals, so two nulls count as equal, while ("a",
        // null) does not.
        26 -> (value as Pair<String?, String?>).let { (a, b) -> b == a }
        27 -> (value as Boolean)
        28 -> (value as Throwable).let {
            kN.a_2.k("CoreContentChatInfoManager")
            kN.a_2.b("exception : $it")
            Unit
        }
        else -> (value as RouletteBoard).couponList
    }

    /**
     * Only kind 7 uses TAG; kinds 12 and 28 pass their own literal tags.
     */
    companion object {
        private const val TAG = "LiveFirestoreDataSource"
    }
}
