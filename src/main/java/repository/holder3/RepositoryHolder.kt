/*
 * Holds a single ListCallbacks reference exposed as a read-only property.
 */
package repository.holder3

import app.like.ListCallbacks

class RepositoryHolder(val repository: ListCallbacks)
