/*
 * Turns each profile-side navigation event into exactly one screen change on the host
 * MainNavFragment and keeps no state beyond that fragment reference. Every branch of onEvent takes
 * one of four routes: a deep-link URI request built by a Destination entry and passed to
 * safeNavigate with a transition, generated action directions passed to safeNavigateDirections, a
 * dialog fragment shown on the hide-on-pause fragment manager, or a Bundle handed to the
 * fragment's player methods. Branches that call requireContext need the fragment to be attached,
 * since that call throws otherwise.
 */
package app.mainnav.actions

import android.os.Bundle
import android.os.Parcelable
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigate
import app.common2.safeNavigateDirections
import app.dialog.navigation.UserCouponDialogFragmentArgs
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToInquiryByUserFragment
import app.main.navigation.ActionToGalnoToStatisticsFragment
import app.main.navigation.ActionToMakeHighlightNavDestFragment
import app.main.navigation.ActionToMapNavDestFragment
import app.main.navigation.ClipModificationNavDirection
import app.main.navigation.CreateReservationNavDirection
import app.main.navigation.FollowerUserListAction
import app.main.navigation.ActionToSettingMapNavDestFragment
import app.main.navigation.ActionToProducerReviewsNavDestFragment
import app.main.navigation.ActionToReservationListFragment
import app.main.navigation.ActionToProfileEditFragment
import app.main.navigation.ActionToVodModificationFragment
import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.permission.types.CameraPermission
import app.permission.types.PermissionProvider
import app.profile.event.NavDestination
import app.shorts.navigation.Destination
import app.unfollow.args.UnfollowDialogFragmentArgs as UnfollowDialogArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import java.io.Serializable
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contents.my.errorreason.MyContentsErrorReasonBottomSheetFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.unfollowdialog.UnfollowDialogFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.usercoupon.UserCouponDialogFragment
import show.grip.presentation.userpage.SellerGradeBottomDialogFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * Created with the host fragment and used only through onEvent, so the fragment's navController,
 * context and fragment manager must be usable when an event arrives.
 */
internal class MainNavEventObserver(private val fragment: MainNavFragment) {

    /**
     * Picks a branch by the event's subtype, reads what that subtype carries, and starts the
     * matching navigation or dialog; it returns nothing, and an event with no branch here does
     * nothing.
     */
    fun onEvent(event: NavDestination) {
        when (event) {
            is NavDestination.ImageViewer -> {
                // The image viewer is reached by a URI request built from the event's navId rather
                // than by generated directions, with the slide transition most URI routes here
                // also use.
                fragment.navController.safeNavigate(
                    Destination.ImageViewer.buildUriRequest(fragment.requireContext(), event.navId),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.FollowerUserList -> {
                // The follower list gets the user id and name from the event's param, and the last
                // constructor argument is left null.
                fragment.navController.safeNavigateDirections(
                    FollowerUserListAction(
                        event.param.userId,
                        event.param.userName,
                        null
                    ),
                    null
                )
            }
            is NavDestination.InquiryByUser -> fragment.navController.safeNavigateDirections(
                ActionToInquiryByUserFragment(
                    event.profileUserId
                ),
                null
            )
            // Cases written without "is" match singleton destinations by equality, so they carry
            // no data and always open the same screen.
            NavDestination.ManageInquiry -> {
                // The web fragment takes both an args value and a destination type; each web
                // branch pairs entries with the same name, so adding a new web page means adding
                // to both.
                val option = WebFragmentArgs.InquiryBySeller
                val destination = WebDestinationType.InquiryBySeller
                fragment.navController.safeNavigateDirections(
                    ActionToGripWebFragment(
                        option,
                        destination
                    ),
                    null
                )
            }
            is NavDestination.Map -> fragment.navController
                .safeNavigateDirections(ActionToMapNavDestFragment(event.param), null)
            // Same web-fragment pattern as the inquiry page, with the monthly seller pair.
            NavDestination.MonthlySeller -> {
                val option=WebFragmentArgs.MonthlySeller
                val destination= WebDestinationType.MonthlySeller
                fragment.navController.safeNavigateDirections(
                    ActionToGripWebFragment(
                        option,
                        destination
                    ),
                    null
                )
            }
            is NavDestination.QuickContentsPlayer -> fragment.playQuickContents(
                QuickContentsPlayNavDestFragmentArgs(
                    QuickContentsPlayNavDestFragment.Param(
                        event.contentKeyWithCover,
                        null,
                        null,
                        null,
                        PageLogReferrer.Page("profile", null),
                        true,
                    ),
                ),
            )
            is NavDestination.Review -> {
                // Reviews are opened for the user id the event carries, which is not necessarily
                // the signed-in user.
                fragment.navController.safeNavigateDirections(ActionToProducerReviewsNavDestFragment(event.userId), null)
            }
            // ProductReviews is built with null, so nothing from the event reaches the review
            // page; WriteReview carries no data.
            NavDestination.WriteReview -> {
                val option = WebFragmentArgs.ProductReviews
                val destination = WebDestinationType.ProductReviews(null)
                fragment.navController.safeNavigateDirections(
                    ActionToGripWebFragment(
                        option,
                        destination
                    ),
                    null
                )
            }
            // A new bottom sheet instance is made on every event and shown with a null tag, so two
            // quick events can stack two copies.
            NavDestination.SellerGradeDialog -> SellerGradeBottomDialogFragment().show(
                fragment.hideOnUserStayPauseFragmentManager(),
                null
            )
            is NavDestination.UnfollowDialog -> {
                // The three identifiers are copied out of the event param and fed into the
                // generated unfollow args.
                val userId = event.param.userId
                val userName = event.param.userName
                val pageId = event.param.pageId
                // The args object only groups the values; the bundle keys below are written by
                // hand, so renaming a field of UnfollowDialogArgs does not rename its key.
                val args = UnfollowDialogArgs(userId, userName, pageId)
                val delegate = event.param.onClickUnfollow
                // This local val shadows the observer's fragment property for the rest of the
                // branch, which is why the show call below uses this.fragment.
                val fragment = UnfollowDialogFragment()
                fragment.arguments = Bundle().apply {
                    putString("userId", args.userId)
                    putString("userName", args.userName)
                    putString("pageId", args.pageId)
                }
                // The event's onClickUnfollow is handed to the dialog as its dismissCallback, so
                // this observer never performs the unfollow itself.
                fragment.dismissCallback = delegate
                // this.fragment reaches the host MainNavFragment past the shadowing local, whose
                // manager then hosts the dialog.
                fragment.show(this.fragment.hideOnUserStayPauseFragmentManager(), null)
            }
            is NavDestination.ContentsPlayer -> {
                // run makes the event param the receiver, so content, userId and referrer are read
                // from it without a prefix.
                event.param.run {
                    val param = UserContentsPlayNavDestFragment.Param(content, userId, referrer)
                    val bundle = Bundle()
                    // The check is on the Param class, not on the instance, so every
                    // ContentsPlayer event takes the same branch; Parcelable is tried first and
                    // wins if the class implements both.
                    if (Parcelable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)) {
                        bundle.putParcelable("param", param)
                    } else {
                        // A Param class that is neither Parcelable nor Serializable makes every
                        // ContentsPlayer event throw here instead of opening the player.
                        if (!Serializable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)) {
                            throw UnsupportedOperationException(
                                UserContentsPlayNavDestFragment.Param::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // The cast is needed because param's static type is not Serializable even
                        // when this branch is reached.
                        bundle.putSerializable("param", param as Serializable)
                    }
                    // The qualified this names the observer's fragment property from inside run;
                    // USER tells the player which kind of bundle it is receiving.
                    this@MainNavEventObserver.fragment.showPlayer(
                        NavArgument(
                            ContentsPlayType.USER,
                            bundle
                        )
                    )
                }
            }
            is NavDestination.ReservationDetailWeb -> {
                // The detail page is chosen by the event's reservationId, carried inside the
                // destination type.
                val option = WebFragmentArgs.ReservationDetail
                val destination = WebDestinationType.ReservationDetail(
                    event.reservationId
                )
                // Unlike the other web branches, this one calls navigate on the controller
                // directly instead of safeNavigateDirections.
                fragment.navController.navigate(
                    ActionToGripWebFragment(
                        option,
                        destination
                    )
                )
            }
            is NavDestination.ReservationList -> {
                // The reservation list is opened for the user id the event carries.
                fragment.navController.safeNavigateDirections(
                    ActionToReservationListFragment(
                        event.userId
                    ),
                    null
                )
            }
            is NavDestination.ProductDetailWeb -> {
                // Product id and referrer are passed by name, so argument order in ProductDetail
                // does not matter here.
                val productId = event.param.productId
                val option = WebFragmentArgs.ProductDetail
                val destination = WebDestinationType.ProductDetail(
                    productId = productId,
                    referrer = event.param.referrer
                )
                // Same web-fragment pair as the other web pages, with ProductDetail values.
                fragment.navController.safeNavigateDirections(
                    ActionToGripWebFragment(
                        option,
                        destination
                    ),
                    null
                )
            }
            is NavDestination.UserCouponDialog -> {
                // The generated args hold only the user id, which is copied by hand under the key
                // "userId".
                val args = UserCouponDialogFragmentArgs(event.userId)
                UserCouponDialogFragment().apply {
                    arguments = Bundle().apply { putString("userId", args.userId) }
                }.show(fragment.hideOnUserStayPauseFragmentManager(), null)
            }
            is NavDestination.SettingMap -> {
                // The event param is passed through unchanged to the setting map action.
                val direction =
                    ActionToSettingMapNavDestFragment(event.param)
                fragment.navController.safeNavigateDirections(direction, null)
            }
            is NavDestination.ProfileEdit -> {
                // Profile edit is opened for the event's userId.
                fragment.navController.safeNavigateDirections(ActionToProfileEditFragment(event.userId), null)
            }
            is NavDestination.CoverTemplate -> {
                // navigation action id
                fragment.navController.safeNavigateDirections(ActionOnlyNavDirections(2131361962), null)
            }
            is NavDestination.BusinessCenter -> {
                // The business center url is form-encoded as UTF-8 before going into the browser URI, so
                // a space becomes "+" and characters such as "&" or "/" become percent escapes,
                // for example "A&B Co" becomes "A%26B+Co".
                val args = URLEncoder.encode(event.url, StandardCharsets.UTF_8.toString())
                // Only the encoded string reaches the browser destination; the raw url is not used
                // after encoding.
                fragment.navController.safeNavigate(
                    Destination.WebBrowser.buildUriRequest(
                        fragment.requireContext(),
                        args
                    ),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.CreateLive -> {
                // The camera permission is merged into the provider's permission set and checked
                // as a whole, so live creation opens only when the merged set reports granted.
                if (PermissionProvider.getPermission().merge(CameraPermission.INSTANCE).isGranted()) {
                    fragment.navController.safeNavigate(
                        Destination.CreateStreaming.buildUriRequest(
                            fragment.requireContext()
                        ),
                        Destination.createSlideOptions()
                    )
                } else {
                    // Without that grant the permission screen opens instead, and this branch does
                    // not itself return to live creation afterwards.
                    fragment.navController.safeNavigate(
                        Destination.StreamerPermissions.buildUriRequest(
                            fragment.requireContext()
                        ),
                        Destination.createSlideOptions()
                    )
                }
            }
            // The error-reason sheet gets no arguments, so it shows the same content whatever
            // event led here.
            NavDestination.TranscodingErrorReasonDialog -> MyContentsErrorReasonBottomSheetFragment().show(
                fragment.hideOnUserStayPauseFragmentManager(),
                null,
            )

            is NavDestination.SylaLin -> fragment.navController.safeNavigate(
                Destination.SylaLin.buildUriRequest(
                    fragment.requireContext(),
                    event.shortsId
                ),
                Destination.createSlideOptions()
            )

            is NavDestination.JalteTix -> fragment.navController.safeNavigate(
                Destination.JalteTix.buildUriRequest(
                    fragment.requireContext(),
                    null,
                    null,
                    false
                ),
                Destination.createSlideOptions()
            )

            is NavDestination.ShortsUpload -> fragment.navController.safeNavigate(
                Destination.ShortsUpload.buildUriRequest(
                    fragment.requireContext()
                ),
                Destination.createSlideOptions()
            )

            is NavDestination.MakeHighlight -> fragment.navController.safeNavigateDirections(
                ActionToMakeHighlightNavDestFragment(event.param),
                null
            )

            is NavDestination.ContentStatistics -> {
                // The content id is passed as the first action argument whatever the content type,
                // and the third argument is always false from this branch.
                val liveId = event.content.contentId
                // The type is rebuilt from its raw value, so the statistics screen receives a
                // ContentType resolved by fromCode rather than the event's own enum instance.
                val contentType = ContentType.fromCode(event.content.contentType.code)
                fragment.navController.safeNavigateDirections(
                    ActionToGalnoToStatisticsFragment(liveId, contentType, false),
                    null
                )
            }

            is NavDestination.ContentSettings -> {
                // ordinal 1 is a clip, ordinal 3 a vod; other types open nothing
                when (event.content.contentType.ordinal) {
                    // The ordinal depends on the declaration order of ContentType constants, so
                    // reordering that enum changes which screen opens here.
                    1 -> fragment.navController.safeNavigateDirections(
                        ClipModificationNavDirection(event.content.contentId),
                        null
                    )
                    // For ordinal 3 the content id is passed to the vod editor under the local
                    // name videoId.
                    3 -> {
                        val videoId = event.content.contentId
                        fragment.navController.safeNavigateDirections(
                            ActionToVodModificationFragment(videoId),
                            null
                        )
                    }
                }
            }

            is NavDestination.ReportDialog -> ContentReportDialogFragment().apply {
                // The event's onClickReport becomes the dialog's reportCallback, so the report is
                // handled by whoever raised the event.
                reportCallback = event.onClickReport
            }.show(fragment.hideOnUserStayPauseFragmentManager(), null)
            is NavDestination.EditReservation -> fragment.navController.safeNavigateDirections(
                CreateReservationNavDirection(event.reservationId),
                null
            )

            is NavDestination.LiveContentPlay -> {
                // The live player reads its inputs from a Bundle built here key by key:
                // profileUserId, initialContent, referrer and startTime.
                val param = event.param
                val initialContent = param.initialContent
                val referrer = param.referrer
                // A fresh Bundle per event, so no values carry over from an earlier play.
                val bundle = Bundle()
                bundle.putString("profileUserId", param.profileUserId)
                // As with ContentsPlayer, the choice depends only on ContentKeyWithCover's class,
                // with Parcelable checked first.
                if (Parcelable::class.java.isAssignableFrom(ContentKeyWithCover::class.java)) {
                    bundle.putParcelable("initialContent", initialContent as Parcelable)
                } else {
                    // If ContentKeyWithCover is neither Parcelable nor Serializable, every
                    // LiveContentPlay event throws before the player opens.
                    if (!Serializable::class.java.isAssignableFrom(ContentKeyWithCover::class.java)) {
                        throw UnsupportedOperationException(
                            ContentKeyWithCover::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("initialContent", initialContent)
                }
                // The referrer goes through the same class-level check, independent of the choice
                // made for initialContent.
                if (Parcelable::class.java.isAssignableFrom(PageLogReferrer::class.java)) {
                    bundle.putParcelable("referrer", referrer)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PageLogReferrer::class.java)) {
                        // Throwing here leaves the half-filled bundle unused, since showPlayer
                        // below is never reached.
                        throw UnsupportedOperationException(
                            PageLogReferrer::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("referrer", referrer as Serializable)
                }
                // startTime is stored as an Int under "startTime" and passed as given, with no
                // range check.
                bundle.putInt("startTime", param.startTime)
                // PROFILE_LIVE tells the player to read the live bundle keys written above.
                fragment.showPlayer(
                    NavArgument(
                        ContentsPlayType.PROFILE_LIVE,
                        bundle,
                    ),
                )
            }
            is NavDestination.StoryProductDialog -> {
                // The story id and product count both go into the URI request, so the dialog gets
                // the count without fetching it again.
                fragment.navController.safeNavigate(
                    Destination.StoryProductDialog.buildUriRequest(
                        fragment.requireContext(),
                        event.storyId,
                        event.productCount
                    ),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.CreateStory -> {
                // A null story id opens story creation with no preset story, as the other
                // story-creation callers pass it.
                fragment.navController.safeNavigate(
                    Destination.CreateStory.buildUriRequest(fragment.requireContext(), event.storyId),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.StoryCommentDialog -> {
                // Story comments use the fade transition instead of slide, and pass -1 as the last
                // request argument.
                fragment.navController.safeNavigate(
                    Destination.StoryComment.buildUriRequest(
                        fragment.requireContext(),
                        event.storyId,
                        event.sellerId,
                        -1
                    ),
                    Destination.createFadeOptions()
                )
            }
            is NavDestination.StoryLikeDialog -> {
                // The story id goes in under the key "LIKE_STORY_ID", and the dialog is shown on
                // the hide-on-pause manager like the other dialogs.
                StoryLikeDialogFragment().apply {
                    arguments = Bundle().apply { putString("LIKE_STORY_ID", event.storyId) }
                }.show(fragment.hideOnUserStayPauseFragmentManager(), null)
            }
            is NavDestination.HashtagStoryList -> {
                // The hashtag from the event is passed into the URI request as given.
                fragment.navController.safeNavigate(
                    Destination.HashtagStoryList.buildUriRequest(fragment.requireContext(), event.hashtag),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.StoryReportDialog -> {
                // Story reports and shorts reports both open the same Report destination, told
                // apart only by the navId they pass.
                fragment.navController.safeNavigate(
                    Destination.Report.buildUriRequest(fragment.requireContext(), event.navId),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.StoryDetail -> {
                // Story detail is opened by story id with a slide transition.
                fragment.navController.safeNavigate(
                    Destination.StoryDetail.buildUriRequest(fragment.requireContext(), event.storyId),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.ShortsListPlay -> {
                // Shorts list play and CalviRaListPlay both open ProfileShortsListPlay, so both
                // lists play in one screen, selected by navId.
                fragment.navController.safeNavigate(
                    Destination.ProfileShortsListPlay.buildUriRequest(fragment.requireContext(), event.navId),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.ShortsReportDialog -> {
                // Same Report destination as story reports, keyed by the shorts navId.
                fragment.navController.safeNavigate(
                    Destination.Report.buildUriRequest(fragment.requireContext(), event.navId),
                    Destination.createSlideOptions()
                )
            }
            is NavDestination.CalviRaListPlay -> {
                // Same destination as ShortsListPlay; only the event type differs.
                fragment.navController.safeNavigate(
                    Destination.ProfileShortsListPlay.buildUriRequest(fragment.requireContext(), event.navId),
                    Destination.createSlideOptions()
                )
            }

            is NavDestination.CategoryContent -> {
                // The category sequence from the event selects which category's content is listed.
                fragment.navController.safeNavigate(
                    Destination.CategoryContent.buildUriRequest(fragment.requireContext(), event.categorySeq),
                    Destination.createSlideOptions()
                )
            }
        }
    }
}
