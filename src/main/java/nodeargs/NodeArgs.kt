package nodeargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * A web node page's arguments: the page's [url], the node's [id] and [flags], its [theme], and the [title] and
 * [subtitle] the switching view gave it. [url] is required; the rest may be left out.
 */
data class NodeArgs(
    val url: String,
    val id: String? = null,
    val flags: Int = 0,
    val theme: NodeTheme = NodeTheme.WHITE,
    val title: String? = null,
    val subtitle: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putString("id", id)
        putInt("flags", flags)
        putSerializable("theme", theme)
        putString("title", title)
        putString("subtitle", subtitle)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeArgs {
            bundle.setClassLoader(NodeArgs::class.java.classLoader)
            val url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" }
            return NodeArgs(
                url = url,
                id = bundle.getString("id"),
                flags = bundle.getInt("flags"),
                theme = bundle.getSerializable("theme") as NodeTheme? ?: NodeTheme.WHITE,
                title = bundle.getString("title"),
                subtitle = bundle.getString("subtitle"),
            )
        }
    }
}
