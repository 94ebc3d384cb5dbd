/*
 * Checks that running UpdateHasNewInquiryUseCase for one user id clears that user's hasNewInquiry
 * column and leaves every other stored user's flag set. Two in-memory Room databases back a
 * ProfileRepositoryImpl built from real mappers and fakes. The test seeds rows with raw SQL, runs
 * the use case to completion and reads the column back directly. Both databases are closed after
 * each test.
 */
package usecase

import android.app.Application
import api.AccountApi
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.KeyIdCache
import app.datastore.InquiryMarkStore
import app.feed3.ProfileRepositoryImpl
import app.mapper.GroupMapper
import app.mapper.LocationMapper
import app.mapper.PreviewShortsListMapper
import app.mapper.ProductCategoriesMapper
import app.mapper.ProfileViewMapper
import app.mapper.ScheduleEntryMapper
import app.mapper.ScheduleMapper
import app.mapper.SellerReviewMapper
import app.mapper.ServiceQualityInfoMapper
import app.mapper.ServiceQualityMapper
import app.mapper.ThemeEntryMapper
import app.mapper.ThemeEntryMapper2
import app.mapper.UserDisplayProductsMapper
import app.mapper.UserDisplayShortsMapper
import app.mapper.UserEntityToUserMapper
import app.mapper.UserPreviewContentsMapper
import co.dalleno.user.data.local.source.database.UserDatabase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.database.InMemoryDatabase
import testing.fake

/** What `InquiryByUserFragment` runs on opening: the shown user's stored new-inquiry flag is cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateHasNewInquiryUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Holds the UserEntity table the test seeds and reads, and the DAOs handed to the repository.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build()

    /**
     * A separate user database whose userDao is the repository's first argument; it is never
     * seeded here.
     */
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build()

    /**
     * JUnit builds a new instance per test, so each test gets fresh databases and must close them
     * here.
     */
    @After
    fun close() {
        db.close()
        userDb.close()
    }

    @Test
    fun openingTheInquiryPageClearsTheUsersNewInquiryFlag() {
        // Seeding goes through the raw SQLite handle, so the rows do not depend on the repository
        // or mapper code under test.
        val sql = db.openHelper.writableDatabase
        // Both users start with hasNewInquiry = 1, so the assertion can tell a targeted clear from
        // a clear of every row.
        for (id in listOf("u1", "u2")) {
            // The twelfth value, 1, fills hasNewInquiry; the list columns get empty JSON arrays
            // ('[]').
            sql.execSQL(
                "INSERT INTO UserEntity (userId, userName, userType, live, contentCount, followerCount, followingCount, userProductCount, " +
                    "reviewCount, monthlySeller, newbie, hasNewInquiry, categories, displayProducts, productCategories, previewContents, " +
                    "isProfileImagePrivacyTermsAgreed, storyCount, shortsCount, previewShortsList) " +
                    "VALUES (?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, '[]', '[]', '[]', '[]', 0, 0, 0, '[]')",
                arrayOf(id, id),
            )
        }
        val repository = ProfileRepositoryImpl(
            userDb.userDao(), fake<AccountApi>(),
            db.userDao(), db.moreListDao(), db.commentEntryDao2(),
            ProfileViewMapper(
                ScheduleMapper(), GroupMapper(), ServiceQualityMapper(), ServiceQualityInfoMapper(), SellerReviewMapper(), ThemeEntryMapper(),
                UserDisplayProductsMapper, ProductCategoriesMapper(), UserPreviewContentsMapper, LocationMapper(), PreviewShortsListMapper(),
                UserDisplayShortsMapper,
            ),
            UserEntityToUserMapper, InquiryMarkStore(), KeyIdCache(), ThemeEntryMapper2(), fake(), ScheduleEntryMapper(),
            db.followingDao(), db.scheduleDao(),
            app.mapper2.ProfileMapper(
                app.mapper2.ServiceQualityMapper(), app.mapper2.ServiceQualityInfoMapper(), app.mapper2.SellerReviewMapper(),
                app.mapper2.ProductCategoryToAttribute(), app.mapper2.DisplayProductAttributeMapper(), app.mapper2.ThemeAttributeMapper(),
                app.mapper2.PreviewContentMapper(), app.mapper2.LocationResponseMapper(), app.mapper2.PreviewShortsAttributeMapper(),
                app.mapper2.DisplayShortsAttributeMapper(),
            ),
            app.mapper2.ScheduleMapper(), app.cache.convert.TransactionRunner(db), fake(), fake(),
        )

        // collect() runs the use case's flow to its end inside runBlocking, so the update has
        // finished before the rows are read.
        runBlocking { UpdateHasNewInquiryUseCase(repository)("u1").collect() }

        // ORDER BY userId keeps the result order fixed. The sequence ends when moveToNext()
        // returns false, and use closes the cursor.
        val flags = sql.query("SELECT userId, hasNewInquiry FROM UserEntity ORDER BY userId").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toList()
        }
        // Only the id passed in, u1, drops to 0; u2 keeps 1.
        assertEquals(listOf("u1" to 0, "u2" to 1), flags)
    }
}
