package live.viewmodel2

class AndNotCombiner : BiCombiner<Boolean,Boolean,Boolean> {

    /**
     * True when a holds and b does not.
     */
    override fun apply(a: Boolean,b: Boolean): Boolean = a && !b
}
