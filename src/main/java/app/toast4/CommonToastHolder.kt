package app.toast4

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import toast.CommonBrabeLia

/**
 * Exposes the view model only through its CommonBrabeLia type.
 */
class CommonToastHolder(commonBrabeLia: CommonBrabeLiaViewModel) {
    val commonBrabeLia: CommonBrabeLia = commonBrabeLia
}
