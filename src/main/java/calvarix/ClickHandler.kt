/*
 * One click-listener type serves three receivers, chosen by `_arity`: a click event on the page
 * holder, the chat checkbox's own handler, and navigation from a category screen to the cart web
 * page.
 */
package calvarix

import android.view.View
import androidx.navigation.fragment.findNavController
import extensions.NavigationExtensions
import io.channel.plugin.android.view.form.ChCheckBox
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import webnav.ActionToWebFragment

class ClickHandler(
    val target: Any?,
    val _arity: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any value other than 0 or 1 casts target to the category fragment, so the target must
        // match `_arity`.
        when (_arity) {
            0 -> {
                val target = target as CalvaRixHolder
                target.eventReceiver.onViewClicked()
            }
            1 -> {
                ChCheckBox.a(target as ChCheckBox, view)
            }
            else -> {
                val target = target as CategoryContentsNavDestFragment
                // The cart page is opened with no referrer.
                val dir = ActionToWebFragment(
                    WebFragmentArgs.Cart,
                    WebDestinationType.Cart(Referrer.None)
                )
                NavigationExtensions.navigate(target.findNavController(), dir, null)
            }
        }
    }
}
