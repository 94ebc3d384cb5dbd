package resources

import android.content.Context
import androidx.annotation.StringRes

/** The string resource with its format arguments filled in. */
fun Context.getFormattedText(@StringRes id: Int, vararg args: Any?): CharSequence = getString(id, *args)
