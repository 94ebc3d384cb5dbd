/*
 * Holds a ContentRepository privately and exposes no operations on it.
 */
package recommended.content.usecase

import app.recommended.content.ContentRepository

class ContentRepositoryUseCase(
    private val repository: ContentRepository
)
