/*
 * Carries one UploadRepository, reachable through its read-only repository property.
 */
package upload.domain

import upload.repository.impl.UploadRepository

class UploadRepositoryHolderD(val repository: UploadRepository)
