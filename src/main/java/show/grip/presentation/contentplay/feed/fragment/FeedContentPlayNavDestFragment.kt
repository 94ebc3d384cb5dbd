/*
 * Plays feed content in a fragment whose view model is built lazily: on first read, the factory
 * producer reads Param from the fragment's arguments, builds a paging use case from its tab type,
 * feed id and category tag, and hands that, the activity-scoped view model and Param's start
 * values to the injected view model factory. Param crosses the argument bundle through a
 * hand-written Parcelable whose write and read orders must match. Both injected factories must be
 * set before playViewModel is first read.
 */
package show.grip.presentation.contentplay.feed.fragment

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.content.mapping.ContentsPlayViewModel
import app.domain.entry.Category
import app.domain.entry.ResourceIds2
import app.feed.usecase.FeedContentsPagingUseCase
import javax.inject.Inject
import show.grip.domain.model.ContentKeyWithCover
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class FeedContentPlayNavDestFragment : Hilt_FeedContentPlayNavDestFragment() {
    //region fragment fields
    /**
     * Lazy.
     *
     * [Activity context]로 동작하는 [ViewModel]들.
     *
     */
    val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Lazy.
     *
     * [Fragment context]로 동작하는 [ViewModel]들.
     *
     */
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            // The arguments are read when the factory runs; the feed tab type picks the feed the
            // paging use case pages ("CONTENT" entries of it), the start time is where the opened
            // content resumes.
            val param = FeedContentPlayNavDestFragmentArgs.fromBundle(FragmentArgumentsGetter(this).invoke()).param
            // The handle and savedStateHandle given by the producer are passed through unchanged,
            // next to the paging use case built just above.
            viewModelFactory.create(
                pagingUseCaseFactory.create(
                    ResourceIds2.from(param.tabType),
                    param.feedId,
                    param.categoryTagSeq,
                    "CONTENT",
                ),
                brabeLiaViewModel,
                handle,
                savedStateHandle,
                param.initialContent,
                param.startTime,
                param.productId,
                null,
                false,
                true,
                param.referrer,
            )
        },
    )

    @Keep
    data class Param(
        val initialContent: ContentKeyWithCover,
        val feedId: String,
        val categoryTagSeq: Long,
        val feedEntryTypeDomain: Category,
        val referrer: PageLogReferrer,
        val startTime: Int,
        val tabType: String,
        val productId: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // Fields are written in declaration order and ParamCreator reads them back in the same
        // order, so reordering either side corrupts every later field; the enum goes as its name
        // and productId may be written as null.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(initialContent)
            dest.writeString(feedId)
            dest.writeLong(categoryTagSeq)
            dest.writeString(feedEntryTypeDomain.name)
            dest.writeParcelable(referrer, flags)
            dest.writeInt(startTime)
            dest.writeString(tabType)
            dest.writeString(productId)
        }

        class ParamCreator : Parcelable.Creator<Param> {
            /**
             * Each readString()!! throws if the stored string was null, so only productId may come
             * back null; Category.valueOf throws on a name the enum lacks.
             */
            override fun createFromParcel(parcel: Parcel): Param =
                Param(
                    parcel.readSerializable() as ContentKeyWithCover,
                    feedId = parcel.readString()!!,
                    categoryTagSeq = parcel.readLong(),
                    feedEntryTypeDomain = Category.valueOf(parcel.readString()!!),
                    referrer = parcel.readParcelable(Param::class.java.classLoader)!!,
                    startTime = parcel.readInt(),
                    tabType = parcel.readString()!!,
                    productId = parcel.readString(),
                )

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }
    }

    /**
     * As a lateinit property, reading it before injection throws instead of returning null.
     */
    @Inject
    lateinit var pagingUseCaseFactory: FeedContentsPagingUseCase.Factory

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    private class FragmentArgumentsGetter(
        private val fragment: Fragment,
    ) : () -> Bundle {
        /**
         * Throws when the fragment was created without arguments, and only once the view model
         * factory runs.
         */
        override fun invoke(): Bundle =
            fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments",
            )
    }

    //endregion
}
