package shorts.edit.ui

import android.content.Context
import app.ui.binding5.AbstractItemBinding

/**
 * context를 간단하게 가져오는 도우미
 */
class SylaLinContextProvider(requireBinding: () -> AbstractItemBinding) {
    private val bindingProvider: () -> AbstractItemBinding = requireBinding
    /**
     * The binding is fetched on each call, so this only works while a binding is available.
     */
    fun getContext(): Context = bindingProvider().root
        .context
}
