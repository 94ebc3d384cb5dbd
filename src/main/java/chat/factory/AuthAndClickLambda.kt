/*
 * Bundles several unrelated one-argument callbacks into one Function1, choosing the body by
 * caseIndex and casting firstArg, secondArg and the invoked value to the types that case expects.
 * Case 0 saves the auth user derived from a launch response, case 1 fetches a web field, case 2
 * forwards a reservation badge click, and any other index reports a comment reply click.
 */
package chat.factory

import android.view.View
import app.analytics4.CommentClickedDataParam
import app.comment.CommentReplyViewHolder
import comment.model.CommentReplyDomain
import app.data.DeviceIdentifier
import app.story.domain.StoryReservation
import app.story3.StoryViewHolder
import app.usecase.WebDestinationLoader
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import show.grip.domain.model.WebDestinationType

class AuthAndClickLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
  override fun invoke(obj: Any?): Any? {
    // Each case casts without checking, so a caller must pass the arguments in the order that case
    // reads them or a ClassCastException is thrown.
    when (caseIndex) {
      0        -> {
        val response = obj as GripLiveLaunchResponse
        val gripLiveDeviceInfo = secondArg as DeviceIdentifier
        val gripLiveLaunchRepository = firstArg as GripLiveLaunchRepository
        // The user entity is built from the response together with the device id of the
        // DeviceIdentifier passed as secondArg.
        val gripLiveAuthUserEntity = response.toAuthUserEntity(gripLiveDeviceInfo.deviceId)
        val gripLiveAuthUserPref = gripLiveLaunchRepository.authUserPref
        gripLiveAuthUserPref.store.save(gripLiveAuthUserEntity)
        return Unit
      }
      1        -> {
        val booleanValue = obj as Boolean
        return ((firstArg as WebDestinationLoader).webRepository.fetchFieldWithInfoByYearCode(
          (secondArg as WebDestinationType.GripRun).queryParams,
          booleanValue
        ))
      }
      2        -> {
        obj as View
        (firstArg as StoryViewHolder).onReservationBadgeClicked((secondArg as StoryReservation).reservationId)
        return Unit
      }
      else     -> {
        obj as View
        val onViewClicked = (firstArg as CommentReplyViewHolder).onViewClicked
        val commentReplyDomain = secondArg as CommentReplyDomain
        onViewClicked(
          CommentClickedDataParam(
            commentReplyDomain.parentCommentSeq,
            commentReplyDomain.commentSeq,
            commentReplyDomain.commentItemType,
            commentReplyDomain.content ?: "",
            commentReplyDomain.user.userId,
            commentReplyDomain.user.userName
          )
        )
        return Unit
      }
    }
  }
}
