/*
 * Dispatches one callback by kind. Kind 0 swaps a MyContentsFragment into a
 * ContentsNavDestFragment's content container, kind 1 posts a review's more-action event from a
 * ProducerReviewsViewModel, and any other kind navigates from a ProductExhibitionNavDestFragment
 * to a user page. Each branch casts the target and the argument itself, so a mismatched pair
 * throws ClassCastException.
 */
package navigation2

import androidx.navigation.fragment.findNavController
import directions.ContentTagHolder
import app.model7.UserReviewEntry
import app.layout.model.ReviewMoreAction
import show.grip.R
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.contents.my.MyContentsFragment
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment
import app.userpage.UserPageNavDestFragmentArgs

// Runs one of several small callbacks, chosen by kind, against the captured target.
class ContentsNavHandler(
	val target: Any?,
	val kind: Int
) : Function1<Any, Any> { override operator fun invoke(p1: Any) = when (kind) {
	0 -> {val childFragmentManager = (target as ContentsNavDestFragment).childFragmentManager
	val transaction = childFragmentManager.beginTransaction()
	
	val receiver = transaction
	receiver.replace(R.id.content, MyContentsFragment(), null);
	// Committing with state loss allowed keeps the swap from throwing when it runs after the
	// fragment's state has been saved.
	receiver.commitAllowingStateLoss()
	Unit
}
		    1 ->
{val userReviewEntry= p1 as UserReviewEntry
// A review without a writer posts an empty user id instead of failing.
val userId = userReviewEntry.writer?.userId ?: ""

(target as ProducerReviewsViewModel).events.postValue(
	ReviewMoreAction(
		userReviewEntry.review.reviewSeq,
		userId
	)
)


}
        	else -> {
        		val event = p1 as UserPageNavDestFragmentArgs
val navController = (target as ProductExhibitionNavDestFragment).findNavController()
	
	val receiver = navController
	
	
	
		val userId = event.userId
	val tabType = event.userPageTabType
	receiver.navigate(ContentTagHolder(userId,tabType))
}
}
}
