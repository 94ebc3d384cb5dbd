package ui.widget

/** An adapter that takes its items as a whole list (ListAdapter's submitList). */
interface PagerListAdapter<T> {
    fun submitList(list: List<T>?)
}
