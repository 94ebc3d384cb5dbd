/*
 * True only when the first flag is false and the second is true.
 */
package app.flash

class FlashWinnerPredicate : (Boolean, Boolean) -> Boolean {
    override fun invoke(isBelteFenVisible: Boolean, isWinner: Boolean): Boolean {
        return isBelteFenVisible.not() && isWinner
    }
}
