/*
 * Handles errors for the enrollment view model held as receiver: each throwable is logged,
 * validation and API errors show their own message, a network config error republishes the first
 * AI recommendation text or null, and any other error shows the formatter's message.
 */
package show.grip.presentation.beltefen.enroll

import app.error.ApiResponseException
import app.error.NetworkConfigException
import app.error.ValidationException
import kotlin.jvm.internal.FunctionReference
import recommend.RecommendItem.RecommendItemState
import timber.log.Timber

class ErrorMessageHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReference(arity, receiver, owner, name, signature, flag), Function1<Throwable, Any?> {
    override fun invoke(throwable: Throwable) {
        // The receiver must be an EnrollBelteFenViewModel; any other receiver makes this cast
        // throw.
        val viewModel = receiver as EnrollBelteFenViewModel
        Timber.tag("EnrollBelteFenVM").e(throwable)
        if (throwable is ValidationException || throwable is ApiResponseException) {
            var message = throwable.message
            // A null message is shown as an empty label rather than skipped.
            if (message == null) {
                message = ""
            }
            viewModel.callbackSink.setLabel(message)
            return
        }
        if (throwable is NetworkConfigException) {
            // 추천 목록에 AI 항목이 있으면 그 텍스트를, 없으면 null을 전달
            if (viewModel.recommendTags.value?.isNullOrEmpty() == false &&
                    viewModel.recommendTags.value?.none { it.state == RecommendItemState.AI } == false) {
                viewModel.aiTagLiveData.postValue(requireNotNull(viewModel.recommendTags.value).first { it.state == RecommendItemState.AI }.text)
            } else {
                viewModel.aiTagLiveData.postValue(null)
            }
        } else {
            viewModel.callbackSink.setLabel(viewModel.errorFormatter.toMessage(throwable))
        }
    }
}
