/*
 * Same shape as ContentKeyGetterHolder, a wrapper around one ContentFetchUseCase.
 */
package applink.parse

import app.usecase.ContentFetchUseCase

class ContentKeyProviderHolder(val getContentKey: ContentFetchUseCase)
