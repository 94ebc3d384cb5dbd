package menus

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.main.navigation.ContentActionViewModel

/** Shows a content's action menu (a dialog fragment) that the content action view model posts. */
class RenderContentActionMenu(val case: Int, val manager: FragmentManager, val viewModel: ContentActionViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is DialogFragment) value.show(manager, null)
    }
}
