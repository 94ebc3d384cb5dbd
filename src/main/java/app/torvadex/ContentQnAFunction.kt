/*
 * A two-argument callback whose meaning and target type are chosen by kind. Kind 0 posts a
 * question and answer pair to a ContentQnAViewModel. Kind 1 maps a user's reviews to list item
 * view models and returns the list. Any other kind reads a reservation result Bundle and hands it
 * back from a ReservationSelectionFragment. The other branches return Unit only because the
 * signature requires Any.
 */
package app.torvadex

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.convert.orZero
import app.model5.ReservationSelectionDomain
import app.model7.AuthUser
import app.model7.UserReviewEntry
import app.review.navigation.ReviewHistoryItemViewModel
import co.dalleno.reservation.ui.selection.view.fragment.ReservationSelectionFragment
import show.grip.domain.model.ContentQnA
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel

class ContentQnAFunction constructor(
	private val target: Any,
	private val kind: Int,
) : (Any?, Any?) -> Any {
	override fun invoke(p1: Any?, p2: Any?): Any {
		when (kind) {
			0 -> {
				(target as ContentQnAViewModel).qnaResults.postValue(Pair(p1 as ContentQnA, p2 as ContentQnA.Answer))
				return Unit
			}

			1 -> {
				val authUser = p1 as AuthUser
				@Suppress("UNCHECKED_CAST")
				val userReviews = p2 as List<UserReviewEntry>
				// Each review becomes one item; isAuthor compares the signed-in userId with the
				// writerId held by the content's view model, and a null profileUrl becomes an
				// empty string.
				return userReviews.map {
					with(target as ReviewHistoryViewModel.ReviewHistoryContent) {
						ReviewHistoryItemViewModel(
							review = it,
							refereeUrl = authUser.profileUrl ?: "",
							isAuthor = authUser.userId == this.viewModel.writerId,
							price = "${it.product?.reviewCount.orZero()}",
							likeCount = if (it.review.likeCount != 0L) "${it.review.likeCount}" else viewModel.requireContext().getString(2132019032)!!,
							commentCount = if (it.review.commentCount != 0L) "${it.review.commentCount}" else viewModel.requireContext().getString(2132017669)!!,
							loginMode = authUser.userType.isLoggedIn(),
							likeListener = { _, _ -> viewModel.likeClickAction() },
							commentListener = { _ -> viewModel.comment() },
							moreListener = { view -> viewModel.more(view) },
							refereeListener = { viewModel.refereeClickAction() },
							contentClickListener = { viewModel.reviewDetail() }
						)
					}
				}
			}

			else -> {
				val bundle = p2 as Bundle
				// Acts only when the bundle has a reservation id and a nonzero start time; getLong
				// returns 0 for a missing key, so a result with id "r1" and no start does nothing.
				bundle.getString("createReservationIdKey")?.let { reservationId ->
					val startTime =
						bundle.getLong("createReservationStartKey").takeIf { it != 0L }
					startTime?.let {
						val fragment = target as ReservationSelectionFragment
						val viewModel = fragment.reservationSelectionViewModel.value
						// The selection is sent back to the receiver before the fragment pops
						// itself off the back stack.
						viewModel.receiver.onBackWithData(
							viewModel.selectionTarget,
							ReservationSelectionDomain(it, reservationId)
						)
						fragment.findNavController().popBackStack()
					}
				}
				return Unit
			}
		}
	}
}
