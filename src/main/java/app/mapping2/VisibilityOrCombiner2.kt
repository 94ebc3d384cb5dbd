/*
 * Reports visibility as true when either of the two sections is visible.
 */
package app.mapping2

class VisibilityOrCombiner2 : (Boolean, Boolean) -> Boolean {

    override fun invoke(liveIntroduceVisible: Boolean, benefitVisible: Boolean): Boolean =
        liveIntroduceVisible || benefitVisible
}
