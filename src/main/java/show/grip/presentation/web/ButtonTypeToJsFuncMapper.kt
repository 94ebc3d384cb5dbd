package show.grip.presentation.web

import app.convert.Mapper
import show.grip.domain.model.ButtonType

class ButtonTypeToJsFuncMapper : Mapper {

    fun toJavaScriptFuncType(from: ButtonType): JavaScriptFuncType.JavaScriptCallback = when (from) {
        // NONE closes just like CLOSE.
        ButtonType.NONE -> JavaScriptFuncType.JavaScriptCallback.CLOSE
        ButtonType.BACK -> JavaScriptFuncType.JavaScriptCallback.BACK
        ButtonType.CLOSE -> JavaScriptFuncType.JavaScriptCallback.CLOSE
        ButtonType.CART -> JavaScriptFuncType.JavaScriptCallback.CART
        ButtonType.SHARE -> JavaScriptFuncType.JavaScriptCallback.SHARE
    }

    /**
     * Input must be a ButtonType. Anything else throws ClassCastException.
     */
    override fun convert(from: Any): Any = toJavaScriptFuncType(from as ButtonType)
}
