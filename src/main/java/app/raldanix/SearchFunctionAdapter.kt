/*
 * Adapts one-argument methods on search and tab fragments, the main nav fragment, a plain
 * Fragment, mappers and the category contents view model into Function1 values. A constructor
 * stores the receiver, owner class, method name and JVM signature in FunctionReferenceImpl and
 * sets classId. invoke then casts the argument and receiver for that id and makes the call. Ids 2
 * and 6 return the mapper's result, and all other ids return Unit.
 */
package app.raldanix

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.category.contents.CategoryContentsViewModel
import app.convert.ListMapper
import app.convert.Mapper
import app.mapper.LikeMapper
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.rx.adapter.GripWebFragmentArgs
import contents.ContentState
import java.io.Serializable
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.data.firestore.entity.LikeFirestoreEntity
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragmentArgs
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.search.SearchNavDestFragment

// Bound function reference; classId selects which receiver method it stands for.
class SearchFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?>
    {
    /**
     * Chosen once per instance; invoke's when uses it to decide which casts of receiver and
     * argument apply, so it must match the receiver passed in.
     */
    public val classId: Int

    /**
     * Serves ids 1 and 3 to 6; any other id, including 0, reports
     * RaldaNixViewModel.updateTitleText. The receiver must match the owner for its id, or
     * invoke's cast fails.
     */
    constructor(receiver: Any?, classId: Int) : super(1, receiver,
        when (classId) {
            1 -> SearchNavDestFragment::class.java
            3 -> MainNavFragment::class.java
            4 -> MainTabNavDestFragment::class.java
            // For id 5 the owner is reported as the general Fragment class, so any Fragment
            // subclass works as receiver.
            5 -> Fragment::class.java
            6 -> LikeMapper::class.java
            else -> RaldaNixViewModel::class.java
        },
        when (classId) {
            1 -> "goToGripWebFragment"
            3 -> "showPromotionContentsPlayFragment"
            4 -> "navigateToGripWebFragment"
            5 -> "startActivity"
            6 -> "map"
            else -> "updateTitleText"
        },
        when (classId) {
            1 -> "goToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            3 -> "showPromotionContentsPlayFragment(Lshow/grip/presentation/main/discover/promotion/player/PromotionContentPlayNavDestFragmentArgs;)V"
            4 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            5 -> "startActivity(Landroid/content/Intent;)V"
            6 -> "map(Lshow/grip/data/firestore/entity/LikeFirestoreEntity;)Lshow/grip/domain/model/Like;"
            else -> "updateTitleText(Ljava/lang/String;)V"
        },
        0) {
        this.classId = classId
    }

    /**
     * Binds a ListMapper as id 2; invoke casts its result to List, so the mapper must return a
     * list.
     */
    constructor(mapper: ListMapper) : super(1, mapper, Mapper::class.java, "map",
        "map(Ljava/lang/Object;)Ljava/lang/Object;", 0) {
        this.classId = 2
    }

    /**
     * Binds updateToErrorState as id 7, reached through invoke's else branch, so any id that
     * matches no numbered branch also runs the error path.
     */
    constructor(viewModel: CategoryContentsViewModel) : super(1, viewModel, CategoryContentsViewModel::class.java,
        "updateToErrorState", "updateToErrorState(Ljava/lang/Throwable;)V", 0) {
        this.classId = 7
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> (this.receiver as RaldaNixViewModel).updateTitleText(p1 as String)
            1 -> (this.receiver as SearchNavDestFragment).goToGripWebFragment(p1 as GripWebFragmentArgs)
            2 -> return (this.receiver as Mapper<Any?, Any?>).map(p1 as List<*>) as List<*>
            3 -> {
                val param: PromotionContentPlayNavDestFragmentArgs = p1 as
                    PromotionContentPlayNavDestFragmentArgs
                val mainNavFragment: MainNavFragment = this.receiver as MainNavFragment
                // PROMOTION selects the play type, and the param goes into the bundle under the
                // "param" key.
                val playType: ContentsPlayType = ContentsPlayType.PROMOTION
                val bundle: Bundle = Bundle()
                val promotionParam: PromotionContentPlayNavDestFragment.Param = param.param
                // Same argument packing as the generated navigation args.
                if (Parcelable::class.java.isAssignableFrom(PromotionContentPlayNavDestFragment.Param::class.java)) {
                    bundle.putParcelable("param", promotionParam as Parcelable)
                } else {
                    // The check depends only on Param's class, so if it throws, it throws on every
                    // call.
                    if (!Serializable::class.java.isAssignableFrom(PromotionContentPlayNavDestFragment.Param::class.java)) {
                        throw UnsupportedOperationException(PromotionContentPlayNavDestFragment.Param::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("param", promotionParam as Serializable)
                }
                mainNavFragment.navigateToContentsPlay(NavArgument(playType, bundle))
            }
            4 -> (this.receiver as MainTabNavDestFragment).navigateToGripWebFragment(p1 as GripWebFragmentArgs)
            // Launches the Intent from the receiving fragment itself.
            5 -> (this.receiver as Fragment).startActivity(p1 as Intent)
            6 -> return (this.receiver as LikeMapper).map(p1 as LikeFirestoreEntity)
            else -> {
                val error: Throwable = p1 as Throwable
                val contentsState: CategoryContentsViewModel = this.receiver as CategoryContentsViewModel
                // The Throwable becomes a ContentState.Error built from errorMessageConverter's
                // result, and that state is then posted to the view model's contentsState.
                val error2: ContentState.Error = ContentState.Error(contentsState.errorMessageConverter
                    .convert(error))
                contentsState.contentsState.postValue(error2)
            }
        }
        return Unit
    }
}
