/*
 * Holds one CommonBrabeLiaViewModel instance as a single read-only property.
 */
package app.toast2

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class CommonBrabeLiaHolder(
    val commonBrabeLia: CommonBrabeLiaViewModel
)
