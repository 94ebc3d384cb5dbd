package shorts.upload

import android.content.Context
import app.ui.binding5.InputFormBinding

class ShortsUploadContextProvider(requireBinding: () -> InputFormBinding) {
    val binding: () -> InputFormBinding = requireBinding

    val context: Context
        get() = binding().root.context
}
