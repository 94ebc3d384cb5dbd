/*
 * Hosts the review comment list: it reads its Param from navigation arguments, drives the title
 * bar with CommentReviewViewModel and places ReviewCommentListFragment inside R.id.rootLayout as a
 * child. The view model is created on first use by an injected factory that combines a use case
 * built for the review's reviewSeq with this fragment's CommentSharedViewModel. Once the view
 * exists, the same reviewSeq, reviewerId and commentSeq are passed on to the child through
 * ReviewCommentListFragmentArgs, and login-required and close events from the view model are
 * observed. Param is parceled by hand, with a flag marking whether commentSeq is present.
 */
package show.grip.presentation.comment.review

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.TitleBarBinding5 as TitleBarBinding

import javax.inject.Inject

import navigation.AppNavigator

import show.grip.R
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.comment.CommentSharedViewModel

import app.viewmodel2.ViewModelFactoryProducer
import app.usecase.CommentUseCase
import app.usecase.ReviewCommentUseCaseFactory

@AndroidEntryPoint
class ReviewCommentNavDestFragment :
  Hilt_ReviewCommentNavDestFragment<TitleBarBinding>(),
  CommentListFragment.Listener {

  @Inject lateinit var navigator: AppNavigator

  /**
   * Scoped to this fragment, and this instance is passed into CommentReviewViewModel.
   */
  val commentSharedViewModel: CommentSharedViewModel by viewModels()

  @Inject lateinit var viewModelFactory: CommentReviewViewModel.Factory

  @Inject lateinit var getReviewCountFactory: ReviewCommentUseCaseFactory<CommentUseCase>
  /**
   * The lambda runs on first access to viewModel, which happens in createBinding, so the
   * navigation arguments must already be readable at that point; reviewSeq chooses which use case
   * is built.
   */
  private val viewModel by viewModels<CommentReviewViewModel>(factoryProducer = ViewModelFactoryProducer {
    val reviewSeq = navArgs<ReviewCommentNavDestFragmentArgs>().value.param.reviewSeq
    viewModelFactory.create(getReviewCountFactory.create(reviewSeq), commentSharedViewModel)
  })

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleBarBinding = TitleBarBinding.inflate(
    inflater,
    container,
    false
  ).apply {
    // Giving the binding the view's lifecycle owner lets LiveData bound in the layout update only
    // while the view is alive.
    lifecycleOwner = viewLifecycleOwner
    titleModel = viewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val args: ReviewCommentNavDestFragmentArgs by navArgs()
    val param = args.param

    // Host the review comment list as a child fragment
    childFragmentManager.beginTransaction().apply {
      // replace removes whatever child currently sits in rootLayout before adding the new list
      // fragment.
      replace(R.id.rootLayout, ReviewCommentListFragment().apply {
        arguments = ReviewCommentListFragmentArgs(ReviewCommentListFragment.Param(
          reviewSeq = param.reviewSeq,
          reviewerId = param.reviewerId,
          commentSeq = param.commentSeq
        )).toBundle()
      })
    }.commit()

    // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed.
    viewModel.loginRequiredEvent.observe(viewLifecycleOwner) {
      navigator.navigateToLogin(requireActivity())
    }
    viewModel.closeEvent.observe(viewLifecycleOwner) {
      findNavController().popBackStack()
    }
  }

  @Keep
  data class Param(
    val reviewSeq: Long,
    val reviewerId: String,
    val commentSeq: Long?
  ) : Parcelable {

    /**
     * The write order must match createFromParcel: reviewSeq, reviewerId, then an int flag,
     * followed by a long only when the flag is 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(reviewSeq)
      dest.writeString(reviewerId)
      if (commentSeq != null) {
        // For example, commentSeq = 42 writes 1 and then 42, while null writes only 0.
        dest.writeInt(1)
        dest.writeLong(commentSeq)
      } else {
        dest.writeInt(0)
      }
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param = Param(
          reviewSeq = parcel.readLong(),
          reviewerId = parcel.readString()!!,
          commentSeq = parcel.readInt().let {
            // Any flag other than 0 causes a long to be read, which matches the 1 written for a
            // present commentSeq.
            if (it == 0) null else parcel.readLong()
          }
        )

        override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
      }
    }
  }
}
