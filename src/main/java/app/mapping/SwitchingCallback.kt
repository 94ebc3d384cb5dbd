/*
 * Routes a single callback argument to one of many unrelated UI, navigation and data actions,
 * chosen by the integer kind fixed at construction. Each branch casts target and p1 to the types
 * that branch expects, so a kind paired with the wrong target or argument fails with
 * ClassCastException only when invoked. Most branches run a side effect and return Unit, while
 * some return a value the caller consumes: a filtered list, a formatted string, a StringBuilder,
 * an animation stream or a Single. Kinds outside 0 to 28 reach the else branch.
 */
package app.mapping

import io.reactivex.rxjava3.core.Single
import android.app.Application
import android.net.Uri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.DialogFactory
import app.adapter.LazyInvoker
import app.adapter2.UiEventAdapter
import app.raldanix.RaldaNixViewModel
import app.bridge2.ResourceProvider
import app.common2.animatorToFlowable
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.playSequentially
import app.content.mapping.ContentsPlayViewModel
import app.torvadex.ResourceIdProvider
import app.convert.toListMapper
import app.dialog6.AlertDialogBuilder
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.IconIdSupplier
import app.dispatch5.ThemeIdSupplier
import apierror.ApiException
import app.factory3.ScreenFactory
import app.factory5.FragmentDependencyProvider
import app.feed.errorhandling.UserPageFragmentAction
import app.feed.listener.LazyFactoryFunction
import app.feed3.AuthRepositoryImpl
import app.feed3.WebUrlRepositoryImpl
import app.form.AuthRequestType
import app.functional.DependencyProvider
import app.imagepicker.ResourceSupplier
import app.lazy.factory.LabelResSupplier
import app.listener.ConfirmListener
import app.live.callbacks.LiveFragmentArgs
import app.main.navigation.ActionToMapNavDestFragment
import app.main.navigation.CreateReservationNavDirection
import app.math.PlaybackEventLogger
import app.model7.Profile
import app.player.control.ContentPlayerControlViewInitiator
import app.seekbar.SeekBarController
import app.settings.nav.SettingsNavDestination
import app.ui.binding.MediaViewBinding
import app.usecase.LoadMoreUseCase
import app.userpage.UserPageNavDestFragmentArgs
import booster.domain.BoosterResult
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.ui.widget.player.VideoPlayerView
import grouppurchase.ProgressVisibilityListener
import java.util.Optional
import kotlin.text.B_2
import kotlin.text.t_2
import live.viewmodel2.LiveViewModel
import sollerix.MapNavDestArgs
import show.grip.data.api.responses.LaunchResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WebDestination
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentnoticewithqna.notice.TorvaDexViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.schedule.ScheduleViewModel
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListNavDestFragment
import show.grip.presentation.report.TextReportDialogViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView
import show.grip.presentation.story.product.StoryProductDialogFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import sz.F_2
import sz.I_2
import web.dialog.args.WebNodeDialogFragmentArgs

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class SwitchingCallback(
	val target: Any,
	val kind: Int,
) : Function1<Any, Any?> {
	override fun invoke(p1: Any): Any? = when (kind) {
		0 -> {
			target as TorvaDexWithQnADialogFragment
			// dismiss() runs only while the fragment is attached and its parent manager is not
			// destroyed; otherwise nothing happens and Unit is still returned.
			if (target.isAdded && !target.parentFragmentManager.isDestroyed) {
				target.dismiss()
			}
			Unit
		}
		// Returns whatever filterNotices yields for the incoming list and the DELIVERY type; p1
		// must be a List.
		1 -> (target as TorvaDexViewModel.Companion).filterNotices(p1 as List<*>, NoticeInformationType.DELIVERY)
		2 -> {
			target as StoryProductDialogFragment
			// The web node dialog is shown with a null tag on the manager returned by
			// hideOnUserStayPauseFragmentManager.
			WebNodeDialogFragment.Factory.newInstance(p1 as WebNodeDialogFragmentArgs).show(target.hideOnUserStayPauseFragmentManager(), null)
			Unit
		}
		3 -> {
			val param = p1 as OpenGarteToWebCallbackData.Param
			(target as StoryProductViewModel).webFlowNavigator.openGarteTo(param.productId, param.contentId)
			Unit
		}
		4 -> {
			target as RaldaNixViewModel
			(p1 as BoosterResult).also { boosterResult ->
				target.enabledRelay.accept(boosterResult.enabled)
				// campaignIds is derived from the text of the ids through the B_2 and F_2 helpers
				// with a comma separator, and remainingCnt is the count as text.
				target.setState(target.state.copy(
					campaignIds = B_2.c0(F_2.S(B_2.Z(3, B_2.c0(boosterResult.ids.toString()).toString()), ",", null, null, null, 62)).toString(),
					remainingCnt = boosterResult.count.toString(),
				))
				// hiddenPromotion is true only when the count is exactly 0L; for example, a count
				// of 0 hides the promotion and a count of 1 keeps it visible.
				target.setState(target.state.copy(
					hiddenPromotion = boosterResult.count == 0L,
				))
			}
			Unit
		}
		5 -> {
			target as QnAInputDialogFragment
			(p1 as ConfirmDialogBuilder).run {
				title(LabelResSupplier(1))
				setTheme(ThemeIdSupplier(5))
				setButton(SettingsNavDestination(3), false)
				onConfirm(LazyFactoryFunction(target, 1))
			}
			Unit
		}
		6 -> {
			target as EditRenteNixFragment
			// Builds a selector with two string-resource options, each bound to this fragment, and
			// shows it with a null tag.
			DialogFactory.create(SelectorDialogFragment.TYPE).apply {
				addOption(target.getString(2132019529), DependencyProvider(target, 3))
				addOption(target.getString(2132019534), LazyInvoker(target, 4))
				show(target.hideOnUserStayPauseFragmentManager(), null)
			}
			Unit
		}
		7 -> {
			target as String
			(p1 as AlertDialogBuilder).run {
				setMessage(FragmentDependencyProvider(target, 4))
				setButton(ColorIdSupplier(0), false)
			}
			Unit
		}
		8 -> {
			(p1 as Optional<ContentKeyWithCover>).ifPresent((target as ContentsPlayViewModel).contentState::setInitialContent)
			Unit
		}
		// Returns a formatted string whose single argument is one of two resource strings, picked
		// by userType.isGripper.
		9 -> (p1 as Profile).run {
			(target as EditProfileViewModel).getApplication<Application>().getString(
				2132018964,
				if (userType.isGripper) target.getApplication<Application>().getString(2132017220) else target.getApplication<Application>().getString(2132017221),
			)
		}
		10 -> {
			// Only REQUEST triggers a reset: the SMS auth state goes back to INIT and the nickname
			// is cleared through postValue. Any other value does nothing.
			if ((p1 as AuthRequestType) == AuthRequestType.REQUEST) {
				target as JoinViewModel
				target.smsAuthState.accept(AuthRequestType.INIT)
				target.nickname.postValue("")
			}
			Unit
		}
		11 -> (target as GroupPurchaseView).run {
			// The sequence runs as follows: the logo scales out, the fail image scales in, the
			// fail image scales out after a 4000 ms delay, and the logo scales back in. The
			// combined animator is returned through animatorToFlowable.
			animatorToFlowable(playSequentially(
				playSequentially(
					playSequentially(
						GroupPurchaseView.createScaleOutAnimator(viewBinding.logoLayout),
						GroupPurchaseView.createScaleInAnimator(viewBinding.targetFailImageView).apply {
							// The listener receives this view and is attached only to the fail
							// image's scale-in step.
							addListener(ProgressVisibilityListener(this@run))
						},
					),
					GroupPurchaseView.createScaleOutAnimator(viewBinding.targetFailImageView).also {
						it.startDelay = 4000
					},
				),
				GroupPurchaseView.createScaleInAnimator(viewBinding.logoLayout),
			))
		}
		12 -> {
			(target as SeekBarController).setProgress(p1 as Float)
			Unit
		}
		13 -> {
			p1 as UserPageNavDestFragmentArgs
			(target as RecommendUserListNavDestFragment).findNavController()
				.navigate(UserPageFragmentAction(p1.userId, UserPageTabType.HOME))
			Unit
		}
		// The CharSequence is converted to String before it is emitted, so the stream never holds
		// mutable text.
		14 -> (target as TextReportDialogViewModel).reportText.onNext((p1 as CharSequence).toString())
		15 -> {
			target as LiveFragment
			// false detaches the analytics listener. true builds a PlaybackEventLogger for the
			// contentId taken from the nav args, keeps it in secondaryBinding and attaches that
			// same instance.
			if ((p1 as Boolean).not()) {
				(target.requireBinding() as MediaViewBinding).bindingContext.componentHolder.setAnalyticsListener(null)
			} else {
				val contentId = target.navArgs<LiveFragmentArgs>().value.playArgs.contentKeyWithCover.contentId
				target.secondaryBinding = PlaybackEventLogger(contentId, UiEventAdapter(target.livePlayViewModel))
				(target.requireBinding() as MediaViewBinding).bindingContext.componentHolder.setAnalyticsListener(target.secondaryBinding)
			}
			Unit
		}
		// postValue delivers the position asynchronously, so observers see it later rather than
		// during this call.
		16 -> (target as ScheduleViewModel.SchedulePages).selectedPosition.postValue(p1 as Int)
		17 -> (target as GalnoToViewModel).castController.loadCast(p1 as String)
		18 -> (p1 as ReviewDetail).run {
			// Returns a StringBuilder shaped like "<label> : <options>", not a String.
			StringBuilder((target as ReviewDetailViewModel).getApplication<Application>().getString(2132018753)).append(" : ").append(options)
		}
		19 -> {
			p1 as Throwable
			// ApiException goes to handleApiError, and every other Throwable goes to handleError.
			if (p1 is ApiException) {
				(target as LiveViewModel).handleApiError(p1)
			} else {
				(target as LiveViewModel).handleError(p1)
			}
			Unit
		}
		20 -> {
			target as ConfirmListener
			(p1 as ConfirmDialogBuilder).run {
				title(ResourceIdProvider(3))
				message(ResourceSupplier(2))
				setTheme(IconIdSupplier(5))
				setButton(ResourceProvider(3), false)
				onConfirm(ScreenFactory(target, 4))
			}
			Unit
		}
		21 -> {
			(target as SearchNavDestFragment).findNavController()
				.navigate(CreateReservationNavDirection(""))
			Unit
		}
		22 -> {
			(target as ContentPlayerControlViewInitiator).viewEventReceiver.onViewClicked()
			Unit
		}
		23 -> {
			p1 as Throwable
			// The throwable is passed to kN.a_2.a under the view model's name, and then its
			// converted message is shown as a top primary toast.
			kN.a_2.a.k("SearchContentViewModel")
			kN.a_2.a.c(p1)
			(target as SearchContentViewModel).run {
				commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(p1))
			}
			Unit
		}
		24 -> {
			(target as AuthRepositoryImpl).run {
				// The launch response's floating banner list is mapped element-wise and saved
				// through the DAO.
				floatingCymeNixDao.saveBanners(
					bandBannerMapper.toListMapper().map((p1 as LaunchResponse).floatingBannerList)
				)
			}
			Unit
		}
		25 -> {
			p1 as Uri
			val host = p1.host
			// Only a non-null host that passes the t_2.i check against the literal with the flag
			// true goes through fetchUri. A null host or any other host yields Single.j wrapping a
			// WebDestination built from the full URI string.
			if (host != null && t_2.i(host, "grip.show", true)) {
				(target as WebUrlRepositoryImpl).fetchUri(p1)
			} else {
				Single.j(WebDestination(p1.toString(), I_2.a))
			}
		}
		26 -> {
			(target as VideoPlayerView).run {
				val progress = p1 as VideoPlayerView.PlayerProgress
				// playInfo is replaced by an updated value from position and duration, and the
				// listener, if any, gets only the position.
				playInfo = playInfo.update(progress.position, progress.duration)
				progressListener?.invoke(progress.position)
			}
			Unit
		}
		27 -> {
			(target as MakeHighlightNavDestFragment).run {
				// Opens the notice dialog from the incoming args on the hide-on-pause manager with
				// a null tag.
				TorvaDexWithQnADialogFragment.ArgsFactory.newInstance(p1 as TorvaDexWithQnADialogArgs)
					.show(hideOnUserStayPauseFragmentManager(), null)
			}
			Unit
		}
		28 -> {
			val args = p1 as MapNavDestArgs
			(target as MainTabNavDestFragment).findNavController()
				.navigate(ActionToMapNavDestFragment(args.mapParam))
			Unit
		}
		else -> {
			(target as LoadMoreUseCase).loading = true
			Unit
		}
	}
}
