/*
 * Runs one of three side effects chosen by mode, casting initialInput to the type that branch
 * needs: mode 0 remaps the current shopping-info filter value, mode 1 hides an image and resets
 * its vertical offset, and any other mode clears a view model's refreshing flag.
 */
package app.feed3

import android.widget.ImageView
import app.inputdialog.ArgumentMapper
import cache2.ShoppingInfoCache
import io.reactivex.functions.Action
import show.grip.presentation.contents.user.UserContentsViewModel

class MultiActionRunnable(
                val initialInput: Any,
                private val mode: Int
                ) : Action {

    override fun run() {
        // If mode and initialInput do not match, the cast in the chosen branch throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val instance = ( initialInput as ShoppingInfoRepositoryImpl)
                instance.run {
                val value = instance.shoppingInfoCacheDao
                val mapBlock = ArgumentMapper<ShoppingInfoCache>(18)
                val BehaviorSubject = value.filterSubject
                val value1 = BehaviorSubject.value
                // Only a cached value is updated; an empty cache stays empty
                if (value1 != null) {
                    // The mapped result goes back into the same subject, so its subscribers
                    // receive the new filter value.
                    val vararg = mapBlock.invoke(value1)
                    BehaviorSubject.onNext(vararg)
                }
            }}
            1 -> {
        val imageView = initialInput as ImageView
        imageView.apply {
            setImageAlpha(0)
            this.translationY = 0f
        }
            }
            else -> {
                (initialInput as UserContentsViewModel).isRefreshing.update(false)
            }
    }}
}
