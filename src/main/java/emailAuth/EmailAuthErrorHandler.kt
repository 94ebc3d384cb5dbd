/*
 * Coroutine exception handler for the email-auth flow. It logs each failure and clears the view
 * model's loading flag, then routes on the error. Non-API errors and unlisted codes go to
 * handleError. Listed codes post conflict, dormant-account, toast or error-event data, open a web
 * page, or launch a follow-up coroutine. email and authCode are only used to report a 409
 * conflict.
 */
package emailAuth

import androidx.lifecycle.viewModelScope
import apierror.ApiException
import brirevan.DormantAccountAuthSelectArgs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import show.grip.presentation.emailauth.EmailAuthViewModel
import timber.log.Timber
import java.net.URLDecoder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class EmailAuthErrorHandler(
    private val viewModel: EmailAuthViewModel,
    private val email: String,
    private val authCode: String,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Timber.tag("EmailAuthViewModel")
            .e(exception)

        // Loading is cleared before branching, so no branch leaves it set.
        viewModel.loading.setLoading(false)

        when (exception) {
            !is ApiException -> viewModel.handleError(exception)
            else -> when (exception.code) {
                409 -> viewModel.conflictLiveData.postValue(
                    Pair(
                        first = email,
                        second = authCode
                    )
                )

                412 -> viewModel.viewModelScope.launch(
                    context = viewModel.dispatcher,
                    block = { ChannelTalkDialogCoroutine(viewModel, exception)() }
                )

                303 -> {
                    // The URL arrives encoded and is decoded as UTF-8 before navigation, e.g. %2F
                    // becomes /. Without a URL the error takes the generic path.
                    val restorePageUrl = exception.passObject?.restorePageUrl
                    if (restorePageUrl == null) {
                        viewModel.handleError(exception)
                    } else {
                        URLDecoder.decode(
                            restorePageUrl,
                            "UTF-8"
                        ).let(viewModel.navigator::navigateToWebUrl)
                    }
                }

                423, 416 -> viewModel.throwableMessageMapper.toMessage(exception)
                    .let(viewModel.toastMessage::postValue)

                429 -> {
                    // 429 resets the step stream to false and blanks the inline error text before
                    // posting the mapped message as an event.
                    viewModel.emailAuthStep.onNext(false)
                    viewModel.errorMessage.postValue("")

                    viewModel.throwableMessageMapper.toMessage(exception)
                        .let(viewModel.errorEvent::postValue)
                }

                // A missing userId becomes an empty string, while the masked email and phone
                // number may stay null.
                302 -> DormantAccountAuthSelectArgs(
                    userId = exception.passObject?.userId ?: "",
                    email = exception.passObject?.maskedEmail,
                    phoneNumber = exception.passObject?.maskedPhoneNumber
                )
                    .let(viewModel.dormantAccountLiveData::postValue)

                else -> viewModel.handleError(exception)
            }
        }
    }
}
