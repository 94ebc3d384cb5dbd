/*
 * Bundles many small one-argument callbacks into one class, chosen by kind. Most branches only
 * read one property or compare one value. The others map a cover, inflate a list item, log an
 * error or turn a lifecycle state into an activation value. Branches 9 and 11 give the same
 * result.
 */
package app.callbacks3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED
import app.activation.ActivationStateTracker.ActivationStateValue
import app.convert.getOrNull
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.UserNameModifiable
import app.strings.StringConcatHelper
import app.ui.binding.RecyclerVideoBinding
import co.dalleno.chat.ui.adapter.ChatAdapter
import com.google.firebase.firestore.FirebaseFirestoreException
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.data.database.entities.MoreListEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ReviewDetail.ReviewProduct
import show.grip.presentation.galnoto.GalnoToViewModel
import app.cover.CoverMapper

/** Shared one-argument callbacks; [kind] selects which one runs. */
class MultiFunction(val kind: Int) : Function1<Any, Any?>   {
	/**
	 * Each branch casts p1 to the type it expects, so passing the wrong type for a kind throws
	 * ClassCastException; an unknown kind falls to the GalnoTo branch.
	 */
	override fun invoke(p1:Any): Any? = when(kind) {
			0 -> {
				p1 as UserNameModifiable
				// True only when remainDays is exactly zero; negative values give false.
				p1.remainDays == 0L
			}
			1 -> {
				p1 as ContentKeyWithCover
				CoverMapper.map(p1)
			}
			2 -> {
				p1 as ViewGroup

				val inflater = LayoutInflater.from(p1.context)

				// Passing false for attachToParent means the view takes its layout params from p1
				// but is not added to it. The binding itself is the result.
				RecyclerVideoBinding.inflate(
					inflater,
					p1,
					false
				).also { binding ->
					binding.recyclerView.itemAnimator = null

					// Each inflated binding gets its own new ChatAdapter, and item animations are
					// switched off just above.
					val adapter = ChatAdapter()

					binding.recyclerView.adapter = adapter

					// The item fills the list's width and wraps its content's height.
					binding.root.apply {
						layoutParams.width = MATCH_PARENT
						layoutParams.height = WRAP_CONTENT
					}
				}
			}
			3 -> {
				val error = p1 as Throwable

				Logger.tag("LiveFirestoreDataSource")
				// The message carries the Firestore error code when the error is a
				// FirebaseFirestoreException, and the text "null" for any other throwable.
				Logger.e(RuntimeException("contentQnA error : ${if (error is FirebaseFirestoreException) error.code else null}", error))
				Unit
			}
			// Yields "" when the Optional is empty or the product has no productId.
			4 -> (p1 as Optional<*>).getOrNull<ReviewProduct?>()?.productId ?: ""
			5 -> {
				val error= p1 as Throwable
				Logger.tag("BoosterPurchaseSharedViewModel")
				Logger.e("consumePurchase error : $error")
				Unit
			}
			6 -> StringConcatHelper.concat(p1 as Optional<*>, "it")
			// States are checked from the highest down: RESUMED gives ACTIVATE, STARTED gives
			// SEMI_ACTIVATE, and CREATED, INITIALIZED or DESTROYED give DEACTIVATE.
			7 -> when {
				(p1 as Lifecycle.State).isAtLeast(RESUMED)  -> ActivationStateValue.ACTIVATE
				(p1 as Lifecycle.State).isAtLeast(STARTED)  -> ActivationStateValue.SEMI_ACTIVATE
				else -> ActivationStateValue.DEACTIVATE
			}
			8 -> (p1 as RenteNix).highlights
			9 -> (p1 as MoreListEntity).more
			10 -> (p1 as MoreListEntity).cursor
			11 -> (p1 as MoreListEntity).more
			// True for any non-empty text, whitespace included.
			12 -> (p1 as CharSequence).length > 0
			13 -> p1 as Boolean
			14 -> (p1 as Jy.h_2<*>).q(2000L, TimeUnit.MILLISECONDS)
			// Zero gives false here, and it also gives false in kind 17.
			15 -> (p1 as Long) > 0
			// Removes every character that is not an ASCII digit, for example "010-12 34" becomes
			// "0101234".
			16 -> Regex("[^0-9]").replace(p1 as String, "")
			17 -> (p1 as Long) < 0
			18 -> (p1 as GalnoToViewModel.GalnoToItem).isEnabled
			// Unlike kind 7, this matches CREATED exactly, so STARTED or RESUMED give false.
			19 -> (p1 as Lifecycle.State) == CREATED
			else -> (p1 as GalnoTo).liveType
		}

}
