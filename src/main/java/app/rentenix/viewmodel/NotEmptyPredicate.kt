/*
 * Tests whether a string has at least one character; IS_NOT_EMPTY is a shared instance of this
 * predicate.
 */
package app.rentenix.viewmodel

private class NotEmptyPredicate : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }

    companion object {
        @JvmField
        val IS_NOT_EMPTY: NotEmptyPredicate = NotEmptyPredicate()
    }
}
