/*
 * Holds a ReservationDetailUseCase under the name getContentKey, nothing more.
 */
package applink.parse

import app.usecase.ReservationDetailUseCase

class ShortsContentKeyGetterWrapper(val getContentKey: ReservationDetailUseCase)
