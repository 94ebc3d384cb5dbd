package app.lifecycle3

/**
 * A click on an item of a feed or discover list: receives the clicked entry (or the section that
 * holds it) and its second argument, the entry or the item's position. List items call it as a
 * two-argument function.
 */
interface BannerClickListener : (Any?, Any?) -> Unit
