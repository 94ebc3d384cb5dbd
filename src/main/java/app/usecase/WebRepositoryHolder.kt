/*
 * Holds a ContentFeedApi in a private property and declares no members.
 */
package app.usecase

import app.data.ContentFeedApi

class WebRepositoryHolder(private val webRepository: ContentFeedApi)
