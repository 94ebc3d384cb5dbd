/*
 * Routes one Function1 call to one of seven unrelated jobs chosen by caseId. The jobs are a
 * nickname availability check, forwarding story image visibility, opening a review confirm dialog,
 * inserting DAO rows with a coroutine continuation, marketing logs for a first page, posting web
 * dialog arguments, and logging home shorts items. Each branch casts v, receiver and argument
 * itself, so a caseId paired with objects of the wrong types throws ClassCastException. No state
 * is kept between calls.
 */
package app.callbacks3

import app.action.ConfirmDialogConfigurer
import app.analytics.PagingType
import app.common2.hideOnUserStayPauseFragmentManager
import app.dialog3.WebFlowManager
import app.feed.story.StoryViewHolder
import app.home.reservation.ShortsItemKind
import app.home2.HomeShortsItemModel
import app.hometab.log.HomeTabLogType
import app.lambda.RxFunctionAdapter
import app.lambda.TaggedFunction
import dialog.commonConfirmDialog
import app.index.IndexedItem
import app.usecase.ContentListUseCase
import category.room.CategoryProductTagDao
import category.room.CategoryProductTagDaoImpl
import kotlin.coroutines.Continuation
import show.grip.domain.model.OpenWebCallbackData
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import story.model.StoryDetailAndSuggestionListItem
import web.dialog.args.WebNodeDialogFragmentArgs

/**
 * Function whose behaviour is selected by [caseId]; [receiver] and [argument] depend on the case.
 */
class TaggedInvoker(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?
): Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?): Any? {
        when(caseId) {
            0 -> {
                val nickname = v as String
                val profileNickname = receiver as String
                // An unchanged nickname skips the repository call entirely; a changed one is
                // checked and its result mapped through a TaggedFunction bound to the same view
                // model.
                if (nickname != profileNickname) {
                    val viewModel = argument as EditProfileViewModel
                    val single = viewModel.nicknameChecker.repository.checkUserName(nickname)
                    val mapper = RxFunctionAdapter(8, TaggedFunction(viewModel, 6))
                    return Zy.n_2(single, mapper)
                } else {
                    return Uy.g_2.a
                }
            }
            1 -> {
                // v is the visibility value passed on, while the story item comes from argument,
                // fixed at construction.
                val shortsItemFromH = v as Int
                (receiver as StoryViewHolder)
                    .onImageVisibleChanged.invoke(argument as StoryDetailAndSuggestionListItem, shortsItemFromH)
                return Unit
            }
            2 -> {
                val reviewUser = v as ReviewDetail.ReviewUser
                val fragment = receiver as ReviewDetailNavDestFragment
                val manager = fragment.hideOnUserStayPauseFragmentManager
                val viewModel = argument as ReviewDetailViewModel
                // The dialog is shown on the fragment's own manager with a configurer holding the
                // fragment, user and view model.
                commonConfirmDialog(manager, null, ConfirmDialogConfigurer(fragment, reviewUser, viewModel, 2))
                return Unit
            }
            3 -> {
                val continuation = v as Continuation<Any?>
                val dao = receiver as CategoryProductTagDaoImpl
                // The continuation arrives as v; whatever the DAO's default insertAll returns is
                // handed back unchanged.
                return CategoryProductTagDao.DefaultImpls.insertAll(dao, argument as ArrayList<*>, continuation)
            }
            4 -> {
                val list = v as List<*>?
                val param = receiver as ContentListUseCase.ContentListParam
                // Only the initial page is logged, and then the list must be non-null; later pages
                // return without logging.
                if (param.pagingType == PagingType.INITIAL) {
                    val logger = (argument as ContentListUseCase).marketingEventLogger
                    logger.logResults(param.query, list!!)
                }
                return Unit
            }
            5 -> {
                val param = v as OpenWebCallbackData.Param
                val errorLiveData = (receiver as ContentPlayProductsViewModel).errorLiveData
                val groupName = (argument as WebFlowManager.WebFlowNode).groupName
                val url = param.url
                // The scale type is derived from the same param that supplies the url and both
                // flags.
                val dialogScaleType = DialogScaleType.from(param)
                val useTopPadding = param.useTopPadding
                val shouldShowCloseButton = param.shouldShowCloseButton
                // The dialog arguments combine the group name from the web flow node with the
                // fields of the callback param.
                errorLiveData.postValue(WebNodeDialogFragmentArgs(groupName, url, dialogScaleType, useTopPadding, shouldShowCloseButton))
                return Unit
            }
            else -> {
                val item = v as IndexedItem
                // A null content type or one that is not a ShortsItemKind returns without logging.
                val kind = item.contentType as? ShortsItemKind ?: return Unit
                val logType = when (kind) {
                    ShortsItemKind.SHORTS_ITEM -> {
                        // A missing entry at item.index also returns without logging; index 3 with
                        // an entry gives ShortsItemLogType(shortsId, 3).
                        val input = (receiver as ZA.b_2<*>).getOrNull(item.index) as HomeShortsItemModel?
                            ?: return Unit
                        HomeTabLogType.ShortsLogType.ShortsItemLogType(input.shortsId, item.index)
                    }
                    ShortsItemKind.SHORTS_ITEM_MORE -> {
                        // The "more" item carries neither an id nor an index.
                        HomeTabLogType.ShortsLogType.ShortsItemMoreLogType
                    }
                }
                (argument as Function1<Any?, Any?>).invoke(logType)
                return Unit
            }
        }
    }
}
