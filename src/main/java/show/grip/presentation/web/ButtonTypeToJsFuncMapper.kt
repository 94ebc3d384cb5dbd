/*
 * Converts a ButtonType into the JavaScript callback kind the web view should fire; map simply
 * delegates to toJavaScriptFuncType.
 */
package show.grip.presentation.web

import app.convert.Mapper
import show.grip.domain.model.ButtonType

class ButtonTypeToJsFuncMapper : Mapper<ButtonType, JavaScriptFuncType.JavaScriptCallback> {

    /**
     * The when has no else branch, so a new ButtonType value stops compilation here until it is
     * given a mapping.
     */
    fun toJavaScriptFuncType(from: ButtonType): JavaScriptFuncType.JavaScriptCallback = when (from) {
        // NONE and CLOSE both map to CLOSE, so a button with no type still closes.
        ButtonType.NONE -> JavaScriptFuncType.JavaScriptCallback.CLOSE
        ButtonType.BACK -> JavaScriptFuncType.JavaScriptCallback.BACK
        ButtonType.CLOSE -> JavaScriptFuncType.JavaScriptCallback.CLOSE
        ButtonType.CART -> JavaScriptFuncType.JavaScriptCallback.CART
        ButtonType.SHARE -> JavaScriptFuncType.JavaScriptCallback.SHARE
    }

    override fun map(from: ButtonType): JavaScriptFuncType.JavaScriptCallback = toJavaScriptFuncType(from)
}
