/*
 * Decides, for each URL a purchase web view is about to load, whether to hand it to another app or
 * let the web view load it. URLs matching the listed payment-app schemes, package names or an .apk
 * suffix are launched through intents. When the target app is missing, the user gets a market
 * search or an install dialog instead. Order and toss payment pages stay in the web view, and any
 * other URL goes to the UnhandledUrlListener, whose answer is returned.
 */
package app.dialog3

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import timber.log.Timber

// 웹뷰 리다이렉션 처리
open class PurchaseWebViewClient(onUnhandledUrlListener: UnhandledUrlListener) : WebViewClient() {
  private val unhandledUrlListener = onUnhandledUrlListener

  final override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    // 기본 동작으로 인증서 오류가 난 페이지의 로드를 취소한다.
    super.onReceivedSslError(view, handler, error)
  }

  /**
   * Returning true stops the web view from loading url. Each branch that starts an activity or
   * shows a dialog returns true.
   */
  final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    Timber.tag(TAG)
    Timber.d("shouldOverrideUrlLoading : $url")

    val context = view.context

    // 결제 과정 중에 나타나는 팝업을 제어하기 위해 핸들러 작성
    if (url.contains("http://market.android.com") || url.contains("intent")
      || url.contains("ispmobile://") || url.contains("kftc-bankpay")
      || url.contains("com.kftc.bankpay.android") || url.contains("com.lotte.lottesmartpay")
      || url.contains("")
      || url.contains("lottesmartpay") || url.contains("hanaansim") || url.contains("cloudpay")
      || url.contains("vguard") || url.contains("droidxantivirus")
      || url.contains("smhyundaiansimclick://") || url.contains("smshinhanansimclick://") || url.contains("smshinhancardusim://")
      || url.contains("smartwall://") || url.contains("appfree://") || url.contains("market://")
      || url.contains("") || url.contains("")
      || url.contains("") || url.endsWith(".apk")
    ) {
      try {
        if (url.startsWith("intent") || url.startsWith("lottesmartpay://") || url.startsWith("")) {
          var intent: Intent

          try {
            // intent: URIs are parsed with URI_INTENT_SCHEME. A malformed URI is logged and left
            // for the web view to load.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
          } catch (e: URISyntaxException) {
            Timber.tag(TAG)
            Timber.e(e)

            return false
          }

          // Adding CATEGORY_BROWSABLE and clearing the component and selector restricts the launch
          // to activities that accept browsable links, not a component named in the URI.
          intent.addCategory(Intent.CATEGORY_BROWSABLE)
          intent.component = null
          intent.selector = null

          // If no activity resolves and the URI names a package, a market search for that package
          // opens instead. Without a package, the original intent is started anyway, and an
          // ActivityNotFoundException is caught below.
          if (context.packageManager.resolveActivity(intent, 0) == null) {
            val packageName = intent.getPackage()

            if (packageName != null) {
              intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:$packageName"))
              context.startActivity(intent)

              return true
            }
          }

          context.startActivity(intent)
          return true
        } else if (url.startsWith("ispmobile")) {
          // ispmobile URLs first check that the package kvp.jjy.MispAndroid320 is installed. If it
          // is missing, an install dialog is shown and the URL is consumed. Otherwise control
          // falls through to the generic ACTION_VIEW launch.
          try {
            context.packageManager.getPackageInfo("kvp.jjy.MispAndroid320", PackageManager.GET_ACTIVITIES)
          } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            showInstallDialog(context)

            return true
          }
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)

        return true
      } catch (e: ActivityNotFoundException) {
        Timber.tag(TAG)
        Timber.e(e)

        return false
      }
    }

    // 주문 페이지와 토스 결제 페이지는 WebView에서 직접 로드한다.
    if (Regex("https://dev-www.shop.example/order/").containsMatchIn(url)) {
      return false
    } else if (Regex("https://qa-www.shop.example/order/").containsMatchIn(url)) {
      return false
    } else if (Regex("pay.toss.im").containsMatchIn(url)) {
      return false
    }

    // Only URLs not matched by the checks above reach the listener, and its result is returned
    // unchanged.
    if (unhandledUrlListener.handleUrl(url)) {
      return true
    } else {
      return false
    }
  }

  interface UnhandledUrlListener {
    fun handleUrl(url: String): Boolean
  }

  companion object {
    private const val TAG = "PurchaseWebViewClient"

    /**
     * Builds an install prompt with text from string resources. The positive button runs
     * InstallConfirmListener with the context, and the negative button runs DialogCancelListener.
     */
    private fun showInstallDialog(context: Context) {
      val alertDialogBuilder = AlertDialog.Builder(context)

      alertDialogBuilder.setMessage(context.getString(2132018103))
      alertDialogBuilder.setTitle(context.getString(2132018102))
      alertDialogBuilder.setPositiveButton(context.getString(2132018750), InstallConfirmListener(context))
      alertDialogBuilder.setNegativeButton(context.getString(2132018736), DialogCancelListener())
      alertDialogBuilder.show()
    }
  }
}
