/*
 * True when the two strings have equal content, compared case-sensitively.
 */
package app.rentenix.viewmodel

private class StringEqualsCombiner : Function2<String, String, Boolean> {
    override fun invoke(a: String, b: String): Boolean {
        return a == b
    }
}
