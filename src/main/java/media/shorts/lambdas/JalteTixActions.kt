/*
 * Groups a back callback and a next callback; the no-argument constructor gives both no-op
 * defaults.
 */
package media.shorts.lambdas

data class JalteTixActions(
    val onBackButtonClicked: () -> Unit,
    val onNextButtonClicked: (String?, Float, Float) -> Unit
) {
    constructor() : this({ }, { _, _, _ -> })
}
