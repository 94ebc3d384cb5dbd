// Stand-in for the Channel Talk chat SDK's operating-hours entry (no registry serves the SDK, no chat
// server is here to send any): one day of the week and its opening span in minutes of the day.
package io.channel.plugin.android.view.bottomsheet.operation

data class OperationTime(
    val dayOfWeek: String,
    val fromMinutes: Int,
    val toMinutes: Int,
)
