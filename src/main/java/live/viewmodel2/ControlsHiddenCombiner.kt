package live.viewmodel2

/** True only when all three inputs are false. */
class ControlsHiddenCombiner : (Boolean, Boolean, Boolean) -> Boolean {
    /**
     * Any single true input shows the controls.
     */
    override fun invoke(first: Boolean, second: Boolean, third: Boolean): Boolean = !first && !second && !third
}
