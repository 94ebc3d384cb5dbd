/*
 * Routes a purchase web view's chrome events to four listeners given at construction: file
 * chooser, geolocation prompt, full-screen custom view, and JavaScript alert and confirm. Each
 * override forwards its arguments. Where the platform expects a Boolean, the override returns the
 * listener's answer as whether the event was handled. Pop-up windows requested by page script open
 * in a themed dialog that holds a new JavaScript-enabled WebView. That WebView's own clients
 * dismiss the dialog when the page closes the window.
 */
package app.dialog3

import android.net.Uri
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import show.grip.touch.CategorySelectionThemedDialog

class PurchaseWebChromeClient(
  onShowFileChooserListener: PurchaseWebChromeClient.FileChooserListener,
  onGeolocationPermissionCheckListener: PurchaseWebChromeClient.GeolocationPromptListener,
  onFullScreenViewListener: PurchaseWebChromeClient.CustomViewListener,
  onJsDialogListener: PurchaseWebChromeClient.JsDialogListener
) : WebChromeClient() {
  private val fileChooserListener: FileChooserListener = onShowFileChooserListener
  private val geolocationPermissionListener: GeolocationPromptListener = onGeolocationPermissionCheckListener
  private val fullScreenViewListener: CustomViewListener = onFullScreenViewListener
  private val jsDialogListener: JsDialogListener = onJsDialogListener

  interface FileChooserListener {
    fun chooseFile(webView: WebView, filePathCallback: ValueCallback<Array<Uri?>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean
  }

  interface GeolocationPromptListener {
    fun showPrompt(origin: String?, callback: GeolocationPermissions.Callback?)
  }

  interface CustomViewListener {
    fun onShowCustomView(view: View)

    fun onHideCustomView()
  }

  interface JsDialogListener {
    fun alert(message: String, result: JsResult): Boolean

    fun confirm(message: String, result: JsResult): Boolean
  }

  /**
   * Returning true means the listener now owns filePathCallback and must call it, as
   * WebChromeClient's contract requires.
   */
  override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri?>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
    return fileChooserListener.chooseFile(webView, filePathCallback, fileChooserParams)
  }

  /**
   * The callback may be null. The listener receives it as is and is responsible for answering the
   * prompt.
   */
  override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
    geolocationPermissionListener.showPrompt(origin, callback)
  }

  override fun onHideCustomView() {
    super.onHideCustomView()

    fullScreenViewListener.onHideCustomView()
  }

  /**
   * The platform's CustomViewCallback is not passed on, so the listener only gets the view. A null
   * view never reaches the listener.
   */
  override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
    super.onShowCustomView(view, callback)

    if (view != null) {
      fullScreenViewListener.onShowCustomView(view)
    }
  }

  /**
   * A true return tells WebView that the listener will confirm or cancel result itself. The page
   * url is not forwarded.
   */
  override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
    return jsDialogListener.alert(message, result)
  }

  override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
    return jsDialogListener.confirm(message, result)
  }

  /**
   * Returns false, refusing the new window, when the requesting view or its context is null.
   */
  override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, message: Message?): Boolean {
    val context = view?.context

    return if (context != null) {
      // WebView 컨텐츠 내부에 새 창을 띄우기 위해 WebView 추가
      val newWebView = WebView(view.context)
      val webSettings = newWebView.settings
      webSettings.javaScriptEnabled = true

      val dialog = CategorySelectionThemedDialog(context, 2132082702)
      dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
      dialog.setContentView(newWebView)
      dialog.show()

      // WebView 사이즈 지정
      val windowHeight = view.height * 3 / 4
      // For example, an opener 1000 px tall gives 1000 * 3 / 4 = 750 px. Multiplying first leaves
      // integer truncation to the final division.
      newWebView.layoutParams.height = windowHeight

      // 새 창이 닫히면 다이얼로그를 닫는다.
      newWebView.webChromeClient = object : WebChromeClient() {
        override fun onCloseWindow(window: WebView) {
          dialog.dismiss()
        }
      }
      // This listener always answers false, so URLs that PurchaseWebViewClient's own rules do not
      // handle load inside the pop-up.
      newWebView.webViewClient = PurchaseWebViewClient(object : PurchaseWebViewClient.UnhandledUrlListener {
        override fun handleUrl(url: String): Boolean {
          return false
        }
      })

      // dialog가 dismiss 됐을 때 WebView 제거
      dialog.setOnDismissListener(WebViewDismissListener(newWebView))

      // 새로 띄운 창을 등록해 창을 띄워준다.
      val transport = message!!.obj as WebView.WebViewTransport
      // Putting the new WebView into the transport and sending the message makes it the target of
      // the page's window request. Returning true then reports that the window was created.
      transport.webView = newWebView
      message.sendToTarget()
      true
    } else {
      false
    }
  }
}
