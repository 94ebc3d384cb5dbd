package banner3

internal class BooleanAndCombiner : Py.c_2<Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean): Boolean {
        return first && second
    }
}
