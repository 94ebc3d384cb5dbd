/*
 * Keeps the given CommonBrabeLiaViewModel reachable through its viewModel property.
 */
package toast2

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class CommonBrabeLiaHolder(commonBrabeLia: CommonBrabeLiaViewModel) {
    val viewModel: CommonBrabeLiaViewModel = commonBrabeLia
}
