/*
 * Provides a no-argument callback whose branch is chosen by id and whose captured values are cast
 * per branch. Branch 0 builds the dialog message styled text. Branch 1 logs the selected user
 * through the user page view model. The default branch starts a content delete and ties its
 * subscription to the view model.
 */
package app.beltefen.enroll

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import app.raldanix.MixedCallbackAdapter
import app.feed3.ConsumerFunctionAdapter2
import app.feed3.TypeAdapter2
import app.mycontents.MyContentsDialogHelper
import io.reactivex.rxkotlin.addTo
import show.grip.domain.model.ContentEntry
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.userpage.UserPageViewModel

class ActionThunk(private val id: Int, private val first: Any?, private val second: Any?) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                kotlin.run {
                    val sb = SpannableStringBuilder()
                    val warningSpan: Any = StyleSpan(Typeface.BOLD)
                    // The builder is empty, so this is 0. Taking it anyway makes the span cover
                    // exactly the appended resource text.
                    val prevLen = sb.length
                    sb.append((second as EnrollBelteFenFragment).getString(2132018204))
                    // INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end,
                    // so the newline and message that follow stay non-bold.
                    sb.setSpan(warningSpan, prevLen, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    sb.append('\n')
                    sb.append(first as String)
                    // Returns an immutable copy, so later changes to the builder cannot affect the
                    // shown text.
                    return@run SpannedString(sb)
                }
            }
            1 -> {
                // Here first is the fragment and second the dialog parameter carrying the user
                // whose id and name are logged.
                val vm = (first as UserPageNavDestFragment).viewModelLazy.value as UserPageViewModel
                val user = (second as UserPageViewModel.ShowMoreDialogParam).user
                vm.eventLogger.logEvent(user.userId, user.userName)

                Unit
            }
            else -> {
                val viewModel = (first as MyContentsDialogHelper).viewModel
                val contentData = second as ContentEntry
                val contentId = contentData.contentId
                // The delete result goes to the TypeAdapter2 consumer and any error to the
                // ConsumerFunctionAdapter2 wrapper, both bound to the same view model.
                val disposable = viewModel.contentUseCase.repository.deleteContent(contentId)
                    .subscribe(
                        TypeAdapter2(viewModel, 3),
                        ConsumerFunctionAdapter2(25, MixedCallbackAdapter(viewModel, 7))
                    )

                // Adding the subscription to the view model's composite means clearing that
                // composite also cancels a pending delete.
                disposable.addTo(viewModel.disposables)
                Unit
            }
        }
    }
}
