/*
 * Runs one of many small callback bodies chosen by an integer kind. Each body casts the stored
 * target and the single argument p to the types it expects. A caller fixes the target and kind
 * when it builds an instance, then invokes the instance with the argument. Side-effect bodies
 * return Unit, and the others return a computed value such as a Boolean, a mapped object or a
 * list. Bodies share no state beyond the target, and a target or argument of the wrong type for
 * the kind fails with a ClassCastException at the cast.
 */
package answer.input.nav

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.postNullValue
import app.convert.toListMapper
import app.convert.toOptionalMapper
import app.deferred.MenuCardItem
import app.feed3.ClassificationRepositoryImpl
import app.feed3.DiscoverRepository
import app.feed3.LiveRepositoryImpl
import app.feed3.QuickEntryRepositoryImpl
import app.inputdialog.QnAInputDialogFragmentArgs
import app.main.nav.MainTabSingleTopAction
import app.model7.PersonalInfo
import app.navhelper.navigateTo
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.presentation.reservation.ReservationListViewModel
import app.product.options.ProductOptionsDialogFragmentArgs
import app.provider.GarteToFragmentArgs
import app.shorts.domain.ShortsDomain
import app.shorts.model.ShortsPunishmentState
import app.walkthrough.binder.InviteDrawBinder
import java.util.Optional
import presentation.torvadex.ContentNotificationViewModel
import show.grip.R
import show.grip.data.api.responses.ContentTagResponse
import show.grip.data.database.entities.GripperRankingEntity
import show.grip.domain.model.OutLinkWebCallbackData
import show.grip.domain.model.ReviewUserEntry
import show.grip.domain.model.ScheduleEntry
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.zalvofen.ZalvoFenViewModel
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.inputtext.inputanswer.AnswerInputViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.leave.dialog.LeaveCheckedViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.personalinfo.PersonalInfoViewModel
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.productwish.ProductWishNavDestFragment
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.RandomEventAppearView
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import co.dalleno.common.type.Gender
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import web.dialog.args.WebNodeDialogFragmentArgs

// Shared lambda bodies; kind selects which one runs against target.
class DispatchLambda2(val target:Any?,val kind:Int):Function1<Any?,Any?>{
/**
 * Picks the body by kind. Any kind outside 0 to 28 falls through to the SellerTutorialView branch,
 * which requires p to be a View.
 */
override fun invoke(p:Any?):Any?{
return when(kind){
// Ignores p and pushes 0 into the shared view model's subject.
0->{(target as AnswerInputViewModel).sharedViewModel.subject.onNext(0);Unit}
// Returns true only when the guide was not shown initially, the text is empty and game selection
// is enabled. For example, an empty string with the guide already shown yields false.
1->{val s_2=p as CharSequence;val vm=target as GameAndChatInputViewModel;!vm.isGuideInitiallyShown&&s_2.length==0&&vm.isGameSelectEnabled}
// Forwards the Optional unchanged, so an empty Optional also reaches locationSubject.
2->{val optional=p as Optional<*>;(target as ZalvoFenViewModel).locationSubject.accept(optional);Unit}
// When shown is true, only an action event is posted. Otherwise loading is posted as true and a
// retry is requested.
3->{val shown=p as Boolean;val vm=target as ContentNotificationViewModel;if(shown){vm.actionSubject.postNullValue()}else{vm.loadingState.postValue(true);vm.retrySubject.postNullValue()};Unit}
// Shows the options dialog with no tag, through the fragment manager that
// hideOnUserStayPauseFragmentManager returns.
4->{val args=p as ProductOptionsDialogFragmentArgs;ProductOptionsDialogFragment.newInstance(args).show((target as ProductWishNavDestFragment).hideOnUserStayPauseFragmentManager(),null);Unit}
// A null drawable clears the image.
5->{val drawable=p as Drawable?;(target as RandomEventAppearView).imageView.setImageDrawable(drawable);Unit}
// Emits on the event flow before calling onDismiss. tryEmit does not suspend, so the value can be
// dropped if the flow cannot take it at once.
6->{val binder=target as InviteDrawBinder;binder.sharedViewModel.eventFlow.tryEmit(Unit);binder.onDismiss.invoke();Unit}
7->{(target as LeaveCheckedViewModel).cancelEvents.postNullValue();Unit}
// Returns a copy of the incoming state whose first two copy parameters, by position, come from the
// domain's punishedReason and isPunished.
8->{val p2=p as ShortsPunishmentState;(target as ShortsDomain).let{p2.copy(it.punishedReason,it.isPunished)}}
// Posts the reservation id of the given entry as a message event.
9->{val it=p as ScheduleEntry;(target as ReservationListViewModel).messageEvent.postValue(it.reservationId);Unit}
// Same pattern as kind 4, but for the QnA input dialog, shown from the GalnoTo fragment.
10->{val args=p as QnAInputDialogFragmentArgs;QnAInputDialogFragment.newInstance(args).show((target as GalnoToNavDestFragment).hideOnUserStayPauseFragmentManager(),null);Unit}
// Both halves of the pair must be non-null or the !! throws. The result is true only for a
// FINISHED state while the flag is true.
11->{val pair=p as Pair<VideoPlayerView.PlayerState?,Boolean?>;val state=pair.first!!;val playing=pair.second!!;state == VideoPlayerView.PlayerState.FINISHED && playing}
// Maps the response to an entity and inserts it through the DAO. The result is Unit, not the
// outcome of the insert.
12->{val it=p as ContentTagResponse;(target as ClassificationRepositoryImpl).contentTagDao.insertContentTag((target as ClassificationRepositoryImpl).contentTagResponseMapper.toEntity(it));Unit}
// Returns the ranking mapped from the database entity.
13->{val it=p as GripperRankingEntity;(target as DiscoverRepository).gripperRankingMapper.toGripperRanking(it)}
// Maps the value inside the Optional with the mapper's optional form and returns the result.
14->{val it=p as Optional<*>;(target as LiveRepositoryImpl).receivedCouponFirestoreEntityToReceivedCoupon.toOptionalMapper.map(it)}
// Maps each list element with the mapper's list form and returns the new list.
15->{val it=p as List<*>;(target as QuickEntryRepositoryImpl).contentEntryViewMapper.toListMapper.map(it)}
// A null entry is skipped. Otherwise the user page opens for the entry's userId.
16->{(p as ReviewUserEntry?)?.let{(target as SearchReviewViewModel).navigator.openUserPage(it.userId)};Unit}
// Playback state codes: 3 ready, 2 buffering, 4 ended, 1 idle.
17->{val event=p as VideoPlayerView.PlaybackEvent;(target as VideoPlayerView.StateHolder).let{holder:VideoPlayerView.StateHolder->if(event.state==3 && event.playWhenReady){holder.stateSubject.onNext(VideoPlayerView.PlayerState.PLAYING);holder.commandSubject.onNext(VideoPlayerView.Command.Refresh)} else{if(event.state==3 && event.playWhenReady.not()){holder.stateSubject.onNext(VideoPlayerView.PlayerState.PAUSE);holder.commandSubject.onNext(VideoPlayerView.Command.Refresh)} else{if(event.state==2 && event.playWhenReady){holder.stateSubject.onNext(VideoPlayerView.PlayerState.BUFFERING)} else{if(event.state==2 && event.playWhenReady.not()){holder.stateSubject.onNext(VideoPlayerView.PlayerState.PAUSE)} else{if(event.state==4){holder.stateSubject.onNext(VideoPlayerView.PlayerState.FINISHED)} else{if(event.state==1){holder.stateSubject.onNext(VideoPlayerView.PlayerState.IDLE)}}}}}};holder.playWhenReadySubject.onNext(event.playWhenReady)};Unit}
// Converts the args to a bundle, wraps it in a NavArgument tagged PRODUCT_TIME_MACHINE, and hands
// it to the main nav fragment.
18->{val args=p as GarteToFragmentArgs;(target as MainNavFragment).navigate(NavArgument(ContentsPlayType.PRODUCT_TIME_MACHINE,args.toBundle()));Unit}
// Ignores p and navigates with a MainTabSingleTopAction built from 0.
19->{(target as MainTabNavDestFragment).findNavController().navigate(MainTabSingleTopAction(0));Unit}
// Ignores p and navigates to the drawable settings action through the settings fragment's nav
// controller.
20->{navigateTo(R.id.action_settings_to_drawableSettings,(target as SettingsNavDestFragment).findNavController());Unit}
// Here the target is the FragmentManager itself, not a fragment.
21->{val args=p as WebNodeDialogFragmentArgs;WebNodeDialogFragment.newInstance(args).show(target as FragmentManager,null);Unit}
// Ignores p and pushes true into dismissTrigger.
22->{(target as HistoryOfProductListViewModel.UiStateHolder).dismissTrigger.onNext(true);Unit}
23->{(target as NoticeListViewModel.NoticeListOutputs).loadingState.onNext(true);Unit}
// Opens the callback URL in an ACTION_VIEW intent that carries FLAG_ACTIVITY_NEW_TASK.
24->{val it=p as OutLinkWebCallbackData.Param;(target as ContentPlayProductsViewModel2).navigator.openActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));Unit}
// Starts playback only when autoStart is true and a media player exists. Otherwise nothing
// happens.
25->{val autoStart=p as Boolean;if(autoStart){(target as HandsUpResultFragment).mediaPlayer?.start()};Unit}
// Here the target is itself the threshold state. For example, with target STARTED, RESUMED gives
// true and CREATED gives false.
26->{val state=p as Lifecycle.State;state.isAtLeast(target as Lifecycle.State)}
// Chooses a colored message by whether birth is missing and whether genderText is empty. UNDEFINED
// and NOT_SET count as no gender. With both present, the gender and birth parts are colored and
// joined by " / ". Birth is split into characters 0 to 4, 4 to 6 and the rest, so "19900115" gives
// "1990", "01" and "15". A birth shorter than 8 characters leaves the part after the slash empty.
27->{val it=p as PersonalInfo;val vm=target as PersonalInfoViewModel;val context=vm.getApplication<Application>();val genderText=when(it.gender){Gender.UNDEFINED,Gender.NOT_SET->"";Gender.MALE->context.getString(2132018051);Gender.FEMALE->context.getString(2132018050)};val birth=it.birth;if(birth.isNullOrEmpty()){if(genderText.isEmpty()){PersonalInfoViewModel.buildColoredText(ContextCompat.getColor(context,2131099699),context.getString(2132019158))} else{PersonalInfoViewModel.buildColoredText(ContextCompat.getColor(context,2131099699),context.getString(2132019150))}} else{if(genderText.isEmpty()){PersonalInfoViewModel.buildColoredText(ContextCompat.getColor(context,2131099699),context.getString(2132019159))} else{"${PersonalInfoViewModel.buildColoredText(ContextCompat.getColor(context,2131100437),genderText)} / ${if(birth.length>=8){PersonalInfoViewModel.buildColoredText(ContextCompat.getColor(context,2131100437),context.getString(2132019147,birth.substring(0,4),birth.substring(4,6),birth.substring(6,birth.length)))} else{""}}"}}}
// Returns the card's menu options as a list only while visible is true, and an empty list
// otherwise.
28->{val visible=p as Boolean;if(visible){(target as MenuCardItem).menuEntry.options.toList()} else{emptyList()}}
else->{(target as SellerTutorialView).handleStopWatchingClick(p as View)}
}
}
}
