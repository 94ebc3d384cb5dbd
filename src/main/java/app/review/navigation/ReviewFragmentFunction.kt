/*
 * Serves as one Function1 for three different one-argument callbacks, and kind picks which one
 * runs. Kind 0 shows a report/block menu for a review, kind 1 turns a crop result into a Maybe of
 * the output Uri, and kind 2 starts the streamer-info Completable. The super call records the
 * owner class, method name and JVM signature for the chosen kind, and invoke does the work. Every
 * branch casts its argument without a check, and kinds 0 and 2 also cast receiver, so a mismatched
 * pair throws ClassCastException.
 */
package app.review.navigation

import android.content.Context
import android.net.Uri
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import com.gun0912.tedonactivityresult.model.ActivityResult
import app.common2.removeOnPauseFragmentManager
import io.reactivex.Maybe
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber
import show.grip.R
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment
import app.layout.model.ReviewMoreAction
import upload.ImageCropper
import live.streaming.usecase.StreamerInfoUseCase

/**
 * Bound function reference shared by three callbacks; [kind] selects which one it stands for.
 */
class ReviewFragmentFunction(receiver: Any?, @JvmField val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    when (kind) {
        /**
         * Kind 1 names ImageCropper, kind 2 names StreamerInfoUseCase, and every other kind, 0
         * included, names ReviewHistoryNavDestFragment. The method names and signatures below
         * follow the same mapping.
         */
        1 -> ImageCropper::class.java
        2 -> StreamerInfoUseCase::class.java
        else -> ReviewHistoryNavDestFragment::class.java
    },
    when (kind) {
        1 -> "onCropActivityResult"
        2 -> "invoke"
        else -> "showMoreDialog"
    },
    when (kind) {
        1 -> "onCropActivityResult(Lcom/gun0912/tedonactivityresult/model/ActivityResult;)Lio/reactivex/Maybe;"
        2 -> "invoke(Ljava/lang/String;)Lio/reactivex/Completable;"
        else -> "showMoreDialog(Lshow/grip/presentation/shared/model/ReviewMoreAction;)V"
    },
    0
), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Builds a two-item selector dialog. Each item's handler calls back into the fragment
            // with data from the clicked review: report opens the report screen, and block passes
            // the review's userId.
            0 -> {
                val result: ReviewMoreAction = p0 as ReviewMoreAction
                val reviewHistoryNavDestFragment: ReviewHistoryNavDestFragment = receiver as ReviewHistoryNavDestFragment
                val context: Context = reviewHistoryNavDestFragment.requireContext()
                val reportClickHandler: () -> Unit = {
                    reviewHistoryNavDestFragment.openReport(result)
                }
                val blockClickHandler: () -> Unit = {
                    reviewHistoryNavDestFragment.blockUserClick(result.userId)
                }
                val fragment: SelectorDialogFragment = SelectorDialogFragment.newInstance()
                fragment.addItem(context.getString(R.string.report_label), reportClickHandler)
                fragment.addItem(context.getString(R.string.review_block_user), blockClickHandler)
                fragment.show(removeOnPauseFragmentManager(reviewHistoryNavDestFragment), null)
                Unit
            }
            1 -> {
                val activityResult: ActivityResult = p0 as ActivityResult

                // The Uri stored under the crop output extra is emitted only when this value is
                // -1, which the log below calls the result code. Any other value logs and returns
                // an empty Maybe, so subscribers complete without a value.
                if (activityResult.a == -1) {
                    val resultUri: Uri? = activityResult.b
                        .getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    Maybe.just(resultUri)
                } else {
                    val logger = Timber
                    logger.tag("ImageCropper")
                    logger.d("onCropActivityResult resultCode=NOT_RESULT_OK")
                    Maybe.empty<Uri>()
                }
            }
            else -> {
                // Reached for kind 2. The argument is the streaming id, which is passed unchanged
                // to the use case.
                val streamingId: String = p0 as String
                (receiver as StreamerInfoUseCase).invoke(streamingId)
            }
        }
    }
}
