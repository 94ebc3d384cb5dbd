package toast

import co.dalleno.common.toast.core.view.CommonToastFragment

/**
 * A toast to show: each subclass holds its toast's settings and makes a new fragment from them.
 */
abstract class ToastFragmentBase {
    abstract fun createFragment(): CommonToastFragment<*, *>
}
