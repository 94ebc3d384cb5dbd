package app.adapter

import co.dalleno.common.dialog.selector.SelectorDialogFragment

/**
 * Shared helpers: the selector dialog factory on SelectorDialogFragment's companion, the closing
 * steps of the data classes' toString (the last field, then the suffix, then the built string),
 * and the two-entry fill of a data-binding layout-tag map.
 */
object DialogFactory {

    /** A new, empty selector dialog; items are added by the caller before it is shown. */
    @JvmStatic
    fun create(companion: SelectorDialogFragment.Companion): SelectorDialogFragment =
        SelectorDialogFragment()

    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Float, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Pairs each layout tag with its layout id: firstTag to firstId, secondTag to secondId. */
    @JvmStatic
    fun putEntries(
        firstId: Int,
        tagToLayoutId: HashMap<String, Int>,
        firstTag: String,
        secondId: Int,
        secondTag: String
    ) {
        tagToLayoutId[firstTag] = firstId
        tagToLayoutId[secondTag] = secondId
    }
}
