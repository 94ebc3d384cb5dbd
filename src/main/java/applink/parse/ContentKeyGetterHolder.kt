/*
 * Holds one ContentFetchUseCase, exposed as getContentKey, with no other logic.
 */
package applink.parse

import app.usecase.ContentFetchUseCase

class ContentKeyGetterHolder(val getContentKey: ContentFetchUseCase)
