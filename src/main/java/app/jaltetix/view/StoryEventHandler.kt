/*
 * Handles story screen events using the supplied dependencies. A ShowToast event shows its
 * message. An OpenUpload event navigates to the shorts upload destination with the URI-encoded
 * event uri, its argument and slide navigation options.
 */
package app.jaltetix.view

import android.net.Uri
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import jaltetix.JalteTixDependencies
import co.dalleno.media.ui.jaltetix.model.JalteTixEvent

class StoryEventHandler(
    private val dependencies: JalteTixDependencies,
) {
    suspend operator fun invoke(event: JalteTixEvent) = with(dependencies) {
        when (event) {
            is JalteTixEvent.ShowToast -> {
                commonBrabeLia.show(event.message)
            }

            is JalteTixEvent.OpenUpload -> {
                findNavController.invoke().safeNavigate(
                    Destination.ShortsUpload.buildUriRequest(
                        requireContext.invoke(),
                        Uri.encode(event.uri),
                        event.argument,
                        true,
                    ),
                    Destination.createSlideOptions(),
                )
            }
        }
    }
}
