// Stand-in for the Channel Talk chat SDK's lounge entities (no registry serves the SDK, and no chat
// server is here to send any): the types the lounge screen contract passes on.
package com.dordavel.channel.plugin.android.model.entity

/** A way to reach the channel (a messenger app or a phone number). */
interface Contact

/** A media item shown on the lounge home screen. */
interface LoungeMedia

/** A file or web page that can be shown as an image or video: where it is and its size when known. */
interface Previewable {
    val url: String?
    val width: Int?
    val height: Int?
}
