/*
 * Holds a story's title text, user name and follow flag, plus dp paddings shared by every
 * instance.
 */
package app.story2

import app.common2.dp

data class TitleData(
    val titleText: String,
    val userName: String,
    val isFollow: Boolean,
) {
    companion object {
        val titlePadding = 18.dp
        val userNamePadding = 15.dp
    }
}
