/*
 * Converts a stored banner entry into its domain model, either from a joined entry view or from an
 * entry and banner entity pair. Both map and convert end in the same companion function, so the
 * two paths cannot diverge.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import show.grip.domain.model.WelriViaModel

class WelriViaMapper : Mapper<show.grip.data.database.views.WelriViaEntryView, WelriViaModel>, BiConverter<show.grip.data.database.entities.Entry, show.grip.data.database.entities.WelriViaEntryEntity, WelriViaModel> {
	override fun convert(first: show.grip.data.database.entities.Entry, second: show.grip.data.database.entities.WelriViaEntryEntity): WelriViaModel = WelriViaMapper.toWelriVia(first, second)

	override fun map(from: show.grip.data.database.views.WelriViaEntryView): WelriViaModel = WelriViaMapper.toWelriVia(from.entry, from.welriViaEntryEntity)

	companion object {

		// The button text and live flag are paired into a nested Button, and every other field is
		// copied by name from the banner entity.
		fun toWelriVia(first: show.grip.data.database.entities.Entry, second: show.grip.data.database.entities.WelriViaEntryEntity): WelriViaModel {
			return WelriViaModel(bannerId = second.bannerId
					, imageUrl = second.imageUrl
					, videoUrl = second.videoUrl
					, titleImageUrl = second.titleImageUrl
					, scheme = second.scheme
					, button = WelriViaModel.Button(second.buttonText, second.buttonLive)
					, userName = second.userName
					, profileUrl = second.profileUrl)
		}
	}
}
