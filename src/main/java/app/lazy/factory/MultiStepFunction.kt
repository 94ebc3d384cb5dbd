/*
 * Wraps nine actions as a function with no arguments, with the branch fixed by activeTestCase at
 * construction. Most branches act for their side effects: launching a content info task,
 * forwarding a chat message, switching a Compose flag off, replacing the stored following list,
 * relaying a suggest word, or routing comment text clicks by item type. Branches 2, 4 and 7 hand
 * back a LiveData, a formatted string and the result of HostMessageHolder.g.
 */
package app.lazy.factory

import android.app.Application
import androidx.lifecycle.map
import co.dalleno.story.domain.model.comment.CommentItemType
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder
import app.comment.CommentUiEvent
import comments.CommentListHandler
import contentinfo.ContentInfoTask
import mapping.MediaItemMapper
import messaging.MessageHandler
import profile.live.ProfileLiveContentItem
import app.model7.SearchSuggestWord
import app.feed3.ChatSession
import show.grip.R
import show.grip.data.api.responses.FollowingResponse
import show.grip.data.database.entities.FollowingEntity
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel
import show.grip.presentation.search.suggest.SuggestFragment
import tasks.TaskLauncher
import videoproducts.VideoProductViewModel
import androidx.compose.runtime.MutableState

 /**
  * activeTestCase picks the branch; unlike its siblings, this class returns from each branch, and
  * some branches give back a value other than Unit.a.
  */
 class MultiStepFunction(val activeTestCase: Int, val instance: Any?, val args: Any?) : kotlin.jvm.functions.Function0<Any?>  {

        override fun invoke() : Any? {
            when (activeTestCase) {
                0 -> {
                    val el = (instance as ProfileContentActions)
                    // scopeProvider is invoked on every call, so the task runs in whatever scope
                    // it returns at that moment. ContentInfoTask gets the holder and the live
                    // content item.
                    TaskLauncher.launchJob(el.scopeProvider.invoke(), null, ContentInfoTask(2, el, args as ProfileLiveContentItem))
                    return Unit.a
                }
                1 -> {
                    (instance as MessageHandler).listener.onMessage(args as String)
                    return Unit.a
                }
                2 -> {
                    val viewModel = instance as VideoProductViewModel
                    // Returns the mapped result in place of Unit.a, so the caller must use the
                    // return value.
                    return viewModel.products.map(MediaItemMapper(2, args as Application, viewModel))
                }
                // Mirrors case 1 of MultiBranchFunction: the state becomes false before the Fz.l_2
                // callback gets false.
                3 -> {
                    (args as MutableState<Boolean>).value = false
                    (instance as Fz.l_2<Boolean, Any?>).invoke(false)
                    return Unit.a
                }
                // args is spread from a one-element array as the only format argument for
                // report_this_user_content_description, and the formatted string is returned.
                4 -> return (instance as LiveUserProfileFragment).getString(R.string.report_this_user_content_description, *arrayOf(args as String))
                5 -> {
                    val session = instance as ChatSession
                    // deleteAll runs before insertAll, so rows missing from the new list do not
                    // remain, and an empty list leaves the table empty. Each FollowingResponse
                    // becomes a FollowingEntity built from its userId and livePush.
                    session.followingDao.deleteAll()
                    session.followingDao.insertAll(*(args as List<FollowingResponse>).map {
                        FollowingEntity(it.userId, it.livePush)
                    }.toTypedArray())
                    return Unit.a
                }
                6 -> {
                    val sharedViewModel: SearchSuggestSharedViewModel = (instance as SuggestFragment).sharedViewModel
                    sharedViewModel.suggestWordRelay.accept(args as SearchSuggestWord)
                    return Unit.a
                }
                7 -> return HostMessageHolder.g(instance as HostMessageHolder, args as OnMessageActionListener)
                else -> {
                    val event = instance as CommentUiEvent
                    val type = event.clickedData.type
                    val handler = args as CommentListHandler
                    // Only ACTOR and HOST are routed, each with the clicked text. Any other item
                    // type falls through, and the branch still returns Unit.a.
                    when(type)
                    {
                        CommentItemType.ACTOR -> handler.listener.onActorTextClicked(event.clickedData.text)
                        CommentItemType.HOST -> handler.listener.onHostTextClicked(event.clickedData.text)
                    }
                    return Unit.a
                }
            }
        }
    }
