/*
 * Declares the Room database type whose only accessor returns a UserEntityWriter.
 */
package co.dalleno.user.data.local.source.database

import androidx.room.RoomDatabase
import userdata.UserEntityWriter

abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserEntityWriter
}
