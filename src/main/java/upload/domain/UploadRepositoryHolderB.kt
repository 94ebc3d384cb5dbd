/*
 * Wraps one UploadRepository and exposes it as a read-only property.
 */
package upload.domain

import upload.repository.impl.UploadRepository

class UploadRepositoryHolderB(val repository: UploadRepository)
