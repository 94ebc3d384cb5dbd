package logging

import androidx.fragment.app.FragmentManager

/** The content actions' web log events; the screen sends them nowhere else. */
class SendWebLog(val manager: FragmentManager, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
