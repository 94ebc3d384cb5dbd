/*
 * Bundles ten one-argument callbacks behind one integer kind. The constructors record the owner,
 * name and signature, and invoke switches on kind, casts the receiver and the argument, and runs
 * the matching branch. Kinds 0, 3, 4 and the final else return the receiver's result: a crop
 * result, a mapped list, a mapped user or mapped system info. The navigation and view-model
 * branches return Unit.
 */
package app.imagepicker

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.login.dormantaccount.DormantAccountAuthSelectFragmentArgs
import app.main.navigation.DormantAccountAuthSelectAction
import app.mapper.LiveSysInfoMapper
import app.mapper.UserEntityToUserMapper
import app.scheme.endpoint.GripShowSchemeEndPoint
import app.scheme.viewmodel.SchemeViewModel
import app.util.ListMapper
import app.convert.Mapper
import app.rx.adapter.WebFragmentNavArgs
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import show.grip.data.database.entities.UserEntity
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.presentation.emailauth.EmailAuthFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.search.SearchNavDestFragment

/**
 * Bound reference to a one-argument member; [kind] selects which receiver type and member it targets.
 */
class NavigationRefFunction : FunctionReferenceImpl, (Any?) -> Any {

    /**
     * Assigned once per constructor; any value other than 0 through 8 falls to the
     * LiveSysInfoMapper branch in invoke.
     */
    val kind: Int

    constructor(
        receiver: Any?,
        kind: Int
    ) : super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Fixed to kind 8, which forwards the scheme end point to setOneShotEndPoint.
     */
    constructor(
        schemeViewModel: SchemeViewModel
    ) : super(
        1,
        schemeViewModel,
        SchemeViewModel::class.java,
        "setOneShotEndPoint",
        "setOneShotEndPoint(Lco/dalleno/scheme/domain/model/endpoint/GripShowSchemeEndPoint;)V",
        0
    ) {
        kind = 8
    }

    /**
     * Fixed to kind 3; the reported owner is the Mapper interface, and invoke maps a whole list
     * through this receiver.
     */
    constructor(
        listMapper: ListMapper
    ) : super(1, listMapper, Mapper::class.java, "map", "map(Ljava/lang/Object;)Ljava/lang/Object;", 0) {
        kind = 3
    }

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Crops the given Uri with fixed arguments and returns the crop call's result
                // unchanged.
                val uri = p1 as Uri
                (receiver as ImagePickerDependencies).imageCropper.crop(uri, 1024, 1536, 1.0f, 1.5f, true)
            }

            1 -> {
                // Copies only userId, email and phoneNumber from the args into the navigation
                // action.
                val args = p1 as DormantAccountAuthSelectFragmentArgs
                val fragment = receiver as EmailAuthFragment
                fragment.findNavController().navigate(
                    DormantAccountAuthSelectAction(
                        args.userId, args.email,
                        args.phoneNumber
                    )
                )
                Unit
            }

            2 -> {
                (receiver as SearchNavDestFragment).goToGripWebFragment(p1 as WebFragmentNavArgs)
                Unit
            }

            3 -> {
                // A non-list argument fails at this cast, and the mapper's result is also cast
                // back to a list before it is returned.
                val list = p1 as List<*>
                @Suppress("UNCHECKED_CAST")
                (receiver as Mapper<Any?, Any?>).map(list) as List<*>
            }

            4 -> (receiver as UserEntityToUserMapper).map(p1 as UserEntity)

            5 -> {
                (receiver as MainNavFragment).navigateToGripWebFragment(p1 as WebFragmentNavArgs)
                Unit
            }

            6 -> {
                (receiver as MainTabNavDestFragment).navigateToGripWebFragment(p1 as WebFragmentNavArgs)
                Unit
            }

            7 -> {
                // Starts likeStory on the view model's scope with its IO dispatcher and returns
                // Unit at once, without waiting for the coroutine to finish.
                val storyId = p1 as String
                val viewModel = receiver as StoryTabViewModel
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.likeStory(storyId)
                }
                Unit
            }

            8 -> {
                (receiver as SchemeViewModel).setOneShotEndPoint(p1 as GripShowSchemeEndPoint)
                Unit
            }

            else -> (receiver as LiveSysInfoMapper).map(p1 as LiveSysInfoFirestoreEntity)
        }
    }

    /**
     * Kinds 0, 3 and 8 have no entry, so the generic constructor reports ImagePickerDependencies
     * and cropImageAsync for them; kinds 3 and 8 have their own constructors with explicit
     * metadata.
     */
    private companion object {

        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> EmailAuthFragment::class.java
            2 -> SearchNavDestFragment::class.java
            4 -> UserEntityToUserMapper::class.java
            5 -> MainNavFragment::class.java
            6 -> MainTabNavDestFragment::class.java
            7 -> StoryTabViewModel::class.java
            9 -> LiveSysInfoMapper::class.java
            else -> ImagePickerDependencies::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "showDormantAccountAuthSelectFragment"
            2 -> "goToGripWebFragment"
            4 -> "map"
            5 -> "navigateToGripWebFragment"
            6 -> "navigateToGripWebFragment"
            7 -> "onImageDoubleClicked"
            9 -> "map"
            else -> "cropImageAsync"
        }

        /**
         * Kinds 5 and 6 share a member name and signature and differ only in owner class.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "showDormantAccountAuthSelectFragment(Lshow/grip/presentation/login/dormantaccount/select/DormantAccountAuthSelectFragmentArgs;)V"
            2 -> "goToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            4 -> "map(Lshow/grip/data/database/entities/UserEntity;)Lshow/grip/domain/model/ConsumerProfile;"
            5 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            6 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            7 -> "onImageDoubleClicked(Ljava/lang/String;)V"
            9 -> "map(Lshow/grip/data/firestore/entity/LiveSysInfoFirestoreEntity;)Lshow/grip/domain/model/LiveSysInfo;"
            else -> "cropImageAsync(Landroid/net/Uri;)Lio/reactivex/Maybe;"
        }
    }
}
