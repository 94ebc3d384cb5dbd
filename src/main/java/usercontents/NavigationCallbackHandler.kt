/*
 * Runs one of two navigation callbacks chosen by kind. Kind 0 only casts its argument to String,
 * then gives the user contents view model's discoverItemModel a FragmentDependencyProvider through
 * disposeAndRun. Any other kind ignores its argument, finds the NavController for a product
 * exhibition fragment and navigates with a CreateReservationNavDirection.
 */
package usercontents

import app.convert.disposeAndRun
import app.main.navigation.CreateReservationNavDirection
import navigation.NavControllerFinder
import app.dispatch3.FragmentDependencyProvider
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment

// kind selects which of the callbacks this instance performs
class NavigationCallbackHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                arg as String
                val viewModel = this.target as UserContentsViewModel
                viewModel.discoverItemModel.disposeAndRun(
                    FragmentDependencyProvider(
                        viewModel,
                        12
                    )
                )
            }
            else -> {
                val navHostFragment = this.target as ProductExhibitionNavDestFragment
                NavControllerFinder.find(navHostFragment)
                    .navigate(
                        CreateReservationNavDirection(
                            ""
                        )
                    )
            }
        }
    }
}
