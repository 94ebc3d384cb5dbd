/*
 * Packs many unrelated callbacks into one function type, chosen by id. Each branch casts both
 * target and the argument to the types it expects, so a wrong pairing throws ClassCastException
 * instead of being skipped. Some branches build and return a value, such as a view model, a
 * reactive chain, a hint or a reservation string. Others run a side effect, such as navigating or
 * emitting an event, and return Unit. No state is kept between calls: each call reads only its
 * target and argument.
 */
package notilist

import android.app.Application
import android.net.Uri
import androidx.lifecycle.Y_2
import app.callbacks6.FilterMapperAdapter
import app.callbacks6.ProductExhibitionCallbackHandler
import app.callbacks6.UiMappingFunction
import app.common2.flatMapMaybe2
import app.dispatch2.ActionRunnable
import app.dispatch2.DispatchFunction
import app.feed3.FeedFunctionAdapter
import app.main.navigation.ActionToUserPageFragment
import app.mapping.MapperAdapter
import app.model7.PersonalInfo
import app.reservation.ReservationFunction
import app.reservation2.StringMapper
import app.obsabex.ReviewDetailNavAction
import app.usecase.SignUpUseCase
import app.userpage.UserPageNavDestFragmentArgs
import comment.list.CommentListViewModel
import show.grip.R
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.activity.ActivityNavigatorViewModel
import show.grip.presentation.activity.ActivityScopeFactory
import show.grip.presentation.activity.NoticeFilterViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.contenttag.ContentTagNavDestFragment
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.personalinfo.PersonalInfoViewModel
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import java.util.Optional

// One callback per id, each bound to its own [target]; any unlisted id takes the last branch.
class ActionFunction(val target: Any, val id: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (id) {
            0 -> {
                val lifecycleOwner = p1 as Y_2
                val binderCallback = (target as ActivityNavDestFragment).activityViewModelFactory
                // The cast fails if value is null or of another type, so the navigator view model
                // must be available before this branch runs.
                val navigatorViewModel = target.activityNavigatorViewModel.value as ActivityNavigatorViewModel
                // Each factory argument is null-checked by its position before the view model is built.
                val appModules = binderCallback.applicationProvider.get()
                ActivityScopeFactory.requireArgument(1, appModules)
                val objectTracker = binderCallback.trackerProvider.get()
                ActivityScopeFactory.requireArgument(2, objectTracker)
                val appConfig = binderCallback.configProvider.get()
                ActivityScopeFactory.requireArgument(3, appConfig)
                ActivityScopeFactory.requireArgument(4, navigatorViewModel)
                ActivityScopeFactory.requireArgument(5, lifecycleOwner)
                return NoticeFilterViewModel(appModules, objectTracker, appConfig, navigatorViewModel, lifecycleOwner)
            }
            1 -> {
                val uri = p1 as Uri
                // The parsed result goes with a FeedFunctionAdapter to Wy.j_2, and that result
                // goes with a MapperAdapter holding the original uri to Wy.t_2.
                val obj = (target as ContentPlayProductsViewModel).schemeParser.parse(uri)
                return Wy.t_2(Wy.j_2(obj, FeedFunctionAdapter(21, UiMappingFunction(0))), MapperAdapter(25, DispatchFunction(uri, 27)))
            }
            2 -> {
                val product = p1 as SendKakaoLinkWebCallbackData.Param
                // The wrapped param is run through the converter's map by flatMapMaybe2, then
                // handed to Wy.k_2 with a handler bound to this view model.
                val param = Jy.A_2.j(product)
                val kakaoLinkTemplateConverter = (target as ContentPlayProductsViewModel2).kakaoLinkTemplateConverter
                return Wy.k_2(flatMapMaybe2(param, kakaoLinkTemplateConverter::map), FilterMapperAdapter(1, ProductExhibitionCallbackHandler(target, 0)))
            }
            3 -> {
                // The cast only checks the argument's type; its value is ignored.
                p1 as Unit
                (target as InitialQuizViewModel).handleError()
                return Unit
            }
            4 -> {
                val addr = (p1 as PersonalInfo).address
                val viewModel = target as PersonalInfoViewModel
                // A non-empty address gives an empty hint, and a null or empty one gives the hint
                // resource. For example, "" yields the resource text, while "Seoul" yields "".
                return if (addr != null && addr.isNotEmpty()) "" else viewModel.getApplication<Application>().getString(R.string.hint_personal_info_address)
            }
            5 -> {
                val personalInfo = p1 as PersonalInfo
                target as OptionalPersonalInfoViewModel
                val updatePrivacyOptionalInfo = target.updatePrivacyOptionalInfo
                // A null birth is sent as an empty string, while gender and the privacy-detail
                // flag pass through unchanged. The call's result then has i applied with
                // ActionRunnable(target, 3).
                return updatePrivacyOptionalInfo(SignUpUseCase.SignUpParam(
                    personalInfo.birth.orEmpty(),
                    personalInfo.gender,
                    personalInfo.privacyDetailAgreed
                )).i(ActionRunnable(target, 3))
            }
            6 -> {
                p1 as My.c_2
                (target as PhoneNumberAuthViewModel).disposables2.e(true)
                return Unit
            }
            7 -> {
                val param = p1 as ReviewDetailNavDestFragment.Param
                // The action built from param is passed to p on whatever V3.b_2.a returns for this
                // fragment.
                V3.b_2.a(target as ProducerReviewsNavDestFragment).p(ReviewDetailNavAction(param))
                return Unit
            }
            8 -> {
                val userPage = p1 as UserPageNavDestFragmentArgs
                val find = V3.b_2.a(target as ContentTagNavDestFragment)
                val str = userPage.userId
                // Only userId and userPageTabType go into the action.
                find.p(ActionToUserPageFragment(str, userPage.userPageTabType))
                return Unit
            }
            9 -> {
                p1 as My.c_2
                (target as ProductTagNavViewModel.ProductTagNavViewState).cartEvent.e(true)
                return Unit
            }
            // p1 must be a Long, or the cast fails.
            10 -> return CommentListViewModel.observeSeekTarget(target as CommentListViewModel, p1 as Long)
            else -> {
                val valueWhenAbsent = p1 as Optional<String>
                val lambda = ReservationFunction(target as CreateReservationViewModel, 11)
                // A present string is mapped through the reservation lambda and an empty Optional
                // gives "". The mapper's result must be a String to survive the cast.
                return (valueWhenAbsent.map(StringMapper(lambda))).orElse("") as String
            }
        }
    }
}
