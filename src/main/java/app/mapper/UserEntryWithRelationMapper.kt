/*
 * Builds a user entry together with its content entries, sending the user view and each content
 * view through the two injected mappers.
 */
package app.mapper

import app.convert.Mapper
import app.model7.UserWithContentAndUsersEntry

class UserEntryWithRelationMapper(private val userEntryViewToUserEntry: UserEntryMapper, private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper) : Mapper<show.grip.data.database.model.UserEntryViewWithRelation, UserWithContentAndUsersEntry> {
	override fun map(from: show.grip.data.database.model.UserEntryViewWithRelation): UserWithContentAndUsersEntry {
		val userEntryView = from.userEntryView
		val contentAndUserEntryViews = from.contentAndUserEntryViews
		val userEntry = userEntryViewToUserEntry.map(userEntryView)
		// The contents list keeps the input order and is mutable, so holders of the result can add
		// or remove entries; an empty input gives an empty list.
		return UserWithContentAndUsersEntry(userEntry = userEntry, contents = contentAndUserEntryViews.map { view -> contentAndUserEntryViewToContentAndUser.map(view) }.toMutableList())
	}
}
