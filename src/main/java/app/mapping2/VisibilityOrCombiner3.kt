/*
 * Returns false only when all three sections are hidden, and true otherwise.
 */
package app.mapping2

class VisibilityOrCombiner3 : (Boolean, Boolean, Boolean) -> Boolean {

    override fun invoke(liveIntroduceVisible: Boolean, benefitVisible: Boolean, shippingVisible: Boolean): Boolean =
        liveIntroduceVisible || benefitVisible || shippingVisible
}
