/*
 * Receives SMS Retriever broadcasts, ignores any with another action or a status other than
 * success, and passes the first run of digits in the message to onAuthCodeParsed.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

class SmsAuthCodeReceiver(
    val onAuthCodeParsed: (code: String) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val status = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
            val success = status != null && status.statusCode == CommonStatusCodes.SUCCESS

            // A missing extras bundle or missing status counts as failure, and nothing is read
            // from the message.
            if (success.not()) return

            val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            // find returns the first digit run, so "Code 1234 expires in 5 minutes" gives "1234";
            // a blank message or one with no digits gives null, and the callback is not called.
            val code = if (message.isNotBlank()) digitsPattern.find(message)?.value else null

            if (code != null) {
                Timber.apply {
                    tag("SmsAuthCodeReceiver")
                    // Only the arrival is logged, never the code itself.
                    d("SMS auth code received")
                }
                onAuthCodeParsed(code)
            }
        }
    }

    private companion object {
        /**
         * Matches ASCII digits 0 to 9 only, one or more in a row.
         */
        private val digitsPattern = """[0-9]+""".toRegex()
    }
}
