/*
 * Builds a ContentNotificationViewModel from injected providers plus values that belong to one
 * screen. Each create call takes one object from every provider. It then adds the content id and
 * viewing type from the navigation arguments and the callback sink passed in, all in the
 * constructor's parameter order.
 */
package contentnotification

import android.app.Application
import app.analytics2.GripLogger
import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import javax.inject.Inject
import javax.inject.Provider
import presentation.torvadex.ContentNotificationFragmentArgs
import presentation.torvadex.ContentNotificationViewModel
import usecase.GetAuthUserId
import usecase.GetContentOwnerId
import usecase.GetContentRollingQnA
import usecase.GetTorvaDex

/**
 * Holds the providers of [ContentNotificationViewModel]'s dependencies and builds it with fresh
 * instances, plus the fragment's arguments and the activity's toast sink.
 */
class ContentNotificationViewModelFactory @Inject constructor(
    private val applicationProvider: Provider<Application>,
    private val getAuthUserIdProvider: Provider<GetAuthUserId>,
    private val getContentOwnerIdProvider: Provider<GetContentOwnerId>,
    private val getTorvaDexProvider: Provider<GetTorvaDex>,
    private val getContentRollingQnAProvider: Provider<GetContentRollingQnA>,
    private val errorMessageConverterProvider: Provider<ErrorMessageConverter>,
    private val loggerProvider: Provider<GripLogger>,
) {
    /**
     * Nothing is cached between calls and the providers are asked again each time, so two calls
     * with the same args still give two separate view model objects.
     */
    fun create(args: ContentNotificationFragmentArgs, commonBrabeLia: CallbackSink): ContentNotificationViewModel =
        ContentNotificationViewModel(
            applicationProvider.get(),
            getAuthUserIdProvider.get(),
            getContentOwnerIdProvider.get(),
            getTorvaDexProvider.get(),
            getContentRollingQnAProvider.get(),
            errorMessageConverterProvider.get(),
            loggerProvider.get(),
            args.contentId,
            args.contentViewingType,
            commonBrabeLia,
        )
}
