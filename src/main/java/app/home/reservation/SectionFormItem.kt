/*
 * Renders a 300dp-tall empty-state lazy grid item under the given title. When fillWidth is true,
 * it shows the variant with an action wired to onCreateLiveClicked and reports a StartLiveLogType
 * impression. Otherwise it shows the plain variant and reports nothing.
 */
package app.home.reservation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hometab.log.StartLiveLogType
import app.profile.actions.ProfileHomeTabActions

class SectionFormItem(
    private val fillWidth: Boolean,
    private val state: ProfileHomeTabActions,
    val title: String
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // The fixed 300dp height holds whether or not the action is shown, and the empty state
        // fills the full width, centred inside it.
        Box(
            Modifier.height(300.dp).animateItem(fadeOutSpec = null),
            contentAlignment = Alignment.Center
        ) {
            if (fillWidth) {
                EmptyStateWithAction(
                    onClick = state.onCreateLiveClicked,
                    title = title,
                    modifier = Modifier.fillMaxWidth()
                )
                // Runs once when this item enters the composition, so the impression callback
                // fires once per display.
                LaunchedEffect(Unit) {
                    state.onImpressed(StartLiveLogType)
                }
            } else {
                EmptyStateWithoutAction(title = title, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
