package app.beltefen.enroll

import app.enrollfocus.TitleFocusRequester
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

/**
 * The private constructor ties each id to a matching view model type through the public
 * constructors. Any other id would make invoke do nothing.
 */
class ViewModelFunctionRef private constructor(@JvmField var vm: Any?, private val id: Int) : Function0<kotlin.Unit> {
    constructor(vm: TitleFocusRequester) : this(vm, 0)
    constructor(vm: BelraVexViewModel) : this(vm, 1)

    override fun invoke(): Unit {
        when (id) {
            0 -> (vm as TitleFocusRequester).requestProductTitleFocus()
            1 -> (vm as BelraVexViewModel).onChangeServiceClicked()
        }
    }
}
