package navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.main.navigation.ActionToGripWebFragment
import app.rx.adapter.WebFragmentNavArgs

/** Opens the web page the arguments name (the web fragment). */
class WebNavigationObserver(private val fragment: Fragment, private val index: Int) : Observer<WebFragmentNavArgs> {
    override fun onChanged(value: WebFragmentNavArgs) {
        NavControllerFinder.find(fragment).navigate(ActionToGripWebFragment(value.webFragmentArgs, value.webDestType))
    }
}
