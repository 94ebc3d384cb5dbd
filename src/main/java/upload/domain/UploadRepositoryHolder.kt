/*
 * Holds a single UploadRepository in a public read-only property.
 */
package upload.domain

import upload.repository.impl.UploadRepository

class UploadRepositoryHolder(val repository: UploadRepository)
