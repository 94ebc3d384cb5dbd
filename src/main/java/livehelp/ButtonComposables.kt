/*
 * Compose UI for the live-saving help: a padded surface with the message text above a full-width
 * confirm button.
 */
package livehelp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import show.grip.R

object ButtonComposables {
    /**
     * The live-saving help: its explanation and one button, which runs [onClick] (the dialog
     * closes itself there).
     */
    @JvmStatic
    @Composable
    fun HelpSavingLiveButton(onClick: () -> Unit) {
        Surface {
            Column(modifier = Modifier.padding(20.dp)) {
                Text(text = stringResource(R.string.help_saving_live_message))
                // The top padding comes after fillMaxWidth in the chain, so the 16dp gap sits
                // above the full-width button.
                Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(text = stringResource(R.string.help_saving_live_confirm))
                }
            }
        }
    }
}
