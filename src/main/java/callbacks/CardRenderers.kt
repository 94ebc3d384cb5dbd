/*
 * Maps one untyped argument to a result by branching on the fixed kind chosen at construction, so
 * a single class can stand in for many small lambdas: field readers, predicates, formatters,
 * loggers and view-binding factories. Each branch casts the argument to the type it expects, so a
 * mismatched argument ends in a ClassCastException, and branches using !! throw on null. Instances
 * hold no state beyond kind, so one may be reused for any number of calls. Branches that only log
 * or check a type return Unit.
 */
package callbacks

import activation.ActivationState
import adapter.BindingModelListAdapter
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import binding.ButtonTextBinding
import app.ui.binding.ViewPagerBinding
import com.google.firebase.firestore.FirebaseFirestoreException
import common.ListSupport
import app.convert.getOrNull
import app.convert.toOptional
import domain.ProductModel
import flipper.FlipPageTransformer
import app.model4.ImageItemState
import java.util.Optional
import media.AttachedMedia
import app.model7.CoreLiveEntry
import app.usecase.FollowUser
import app.model7.Like
import app.model7.GalnoTo
import app.model7.RenteNix
import optional.OptionalSupport
import profile.ProfileEditForm
import app.rtmp.RtmpStreamInfo
import shopping.ShoppingInfo
import show.grip.data.database.model.MediaTabEntryRelation
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import ui.state.PreviewStatus
import timber.log.Timber
import touch.PagerTouchListener

/**
 * Single-argument callbacks used by several screens; [kind] selects which one runs.
 */
class CardRenderers(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 through 28 have their own branches; any other value falls to the final branch,
        // which inflates a button binding.
        return when (kind) {
            0 -> {
                ListSupport.convert("it", p1 as List<*>)
            }
            1 -> {
                (p1 as CharSequence).isNotEmpty()
            }
            2 -> {
                Optional.ofNullable((p1 as GalnoTo).noticeInformationList)
            }
            // Formats the byte as two lowercase hex digits, zero-padded, and a negative byte is
            // shown as its unsigned value, so 10 gives "0a" and -1 gives "ff".
            3 -> {
                "%02x".format(p1 as Byte)
            }
            4 -> {
                // Only checks the argument's type; the form is not used and the result is Unit.
                p1 as ProfileEditForm
                Unit
            }
            5 -> {
                val view = p1 as View
                // Flips the activated state on each call, so two calls restore the original state.
                view.isActivated = !view.isActivated
                Unit
            }
            6 -> {
                val parent = p1 as ViewGroup
                val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
                val viewPagerBinding: ViewPagerBinding = ViewPagerBinding.inflate(layoutInflater, parent, false)
                val bindingModelListAdapter: BindingModelListAdapter = BindingModelListAdapter()
                // Items of type ImageItemState in the adapter's list are bound through the
                // registered binding model.
                bindingModelListAdapter.registerBindingModel(
                    ImageItemState::class.java,
                    LiveViewModel(10)
                )
                val pager = viewPagerBinding.pager
                pager.adapter = bindingModelListAdapter
                pager.setPageTransformer(FlipPageTransformer())
                (pager.children.firstOrNull() as RecyclerView).setHasFixedSize(true)
                // The line above casts the pager's first child to RecyclerView without a check to
                // enable fixed size; here the child is read again and the touch listener is added
                // only when it is a RecyclerView.
                val childAt: View? = pager.getChildAt(0)
                val recyclerView2: RecyclerView? = if (childAt is RecyclerView) childAt else null
                if (recyclerView2 != null) {
                    recyclerView2.addOnItemTouchListener(PagerTouchListener())
                }
                // The caller receives the binding rather than the view and attaches its root
                // itself, since inflation used attachToParent false.
                viewPagerBinding
            }
            7 -> {
                // Ignores its argument and returns Unit.
                Unit
            }
            8 -> {
                val th: Throwable = p1 as Throwable
                Timber.tag("LiveFirestoreDataSource")
                // The message carries the Firestore error code when the throwable is a
                // FirebaseFirestoreException and the text null otherwise, and the original
                // throwable is kept as the cause.
                Timber.e(
                    RuntimeException(
                        "likes error : " + (if (th is FirebaseFirestoreException) th.code else null).toString(),
                        th
                    )
                )
                Unit
            }
            9 -> {
                OptionalSupport.convert(p1 as Optional<*>, "it")
            }
            10 -> {
                (p1 as AttachedMedia?).toOptional()
            }
            11 -> {
                (p1 as GalnoTo).canCreateBelteFen
            }
            // A null Optional throws a NullPointerException; a present Optional is unwrapped by
            // getOrNull.
            12 -> {
                (p1 as Optional<RtmpStreamInfo>?)!!.getOrNull()
            }
            // True only when the count is at least 1; zero or a negative count gives false.
            13 -> {
                (p1 as GalnoTo).productCount > 0L
            }
            14 -> {
                val size = p1 as Size
                // Scales both sides to a quarter, truncating toward zero: 1080x1920 becomes
                // 270x480, and a side of 1001 becomes 250.
                Size((size.width * 0.25f).toInt(), (size.height * 0.25f).toInt())
            }
            15 -> {
                (p1 as List<ProductModel>).map { productModel -> productModel.product }
            }
            // A missing profile URL becomes the empty string.
            16 -> {
                (p1 as FollowUser).profile.profileUrl ?: ""
            }
            17 -> {
                val state = p1 as ActivationState.Value
                // Any other ActivationState.Value gives false.
                state == ActivationState.Value.ACTIVATE || state == ActivationState.Value.SEMI_ACTIVATE
            }
            // Throws a NullPointerException when the notice is null.
            18 -> {
                (p1 as RenteNix).notice!!
            }
            // Yields the empty string when there is no additional product or its title is null.
            19 -> {
                (p1 as ShoppingInfo).additionalProduct?.title ?: ""
            }
            20 -> {
                (p1 as MediaTabEntryRelation).mediaTabEntryView.mediaTabEntryEntity.cursor
            }
            21 -> {
                (p1 as EnrollBelteFenViewModel.Field) == EnrollBelteFenViewModel.Field.PRICE
            }
            22 -> {
                val obj: Throwable = p1 as Throwable
                Timber.tag("MainNavViewModel")
                Timber.e(obj)
                Unit
            }
            23 -> {
                // Only an error status contributes its message; any other status, or an error with
                // a null message, gives the empty string.
                val status = p1 as PreviewStatus
                (if (status is PreviewStatus.Error) status.message else null) ?: ""
            }
            24 -> {
                // Caps the value at 25: 40 gives 25, 7 stays 7, and negatives pass through
                // unchanged.
                minOf(p1 as Long, 25L)
            }
            // Throws a ClassCastException when the pair's first element is not a Like.
            25 -> {
                (p1 as Pair<*, *>).first as Like
            }
            26 -> {
                (p1 as Pair<*, *>).second
            }
            27 -> {
                p1 as Boolean
            }
            28 -> {
                (p1 as CoreLiveEntry).subTitle
            }
            else -> {
                // Reached for any kind outside 0 through 28.
                val parent = p1 as ViewGroup
                ButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
}
