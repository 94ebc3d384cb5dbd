package selector

import co.dalleno.common.dialog.selector.SelectorDialogFragment

/** A new, empty selector dialog (its callers add the items, then show it). */
fun SelectorDialogFragment.Companion.newSelectorDialog(): SelectorDialogFragment = SelectorDialogFragment()
