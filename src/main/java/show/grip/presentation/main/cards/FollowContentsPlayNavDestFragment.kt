/*
 * Fragment that plays followed users' contents. Its playViewModel is built by the injected
 * ContentsPlayViewModel factory from several inputs: a new paging use case, the activity-scoped
 * CommonBrabeLiaViewModel, the saved-state handles, and the fields of the Param read from
 * FollowContentsPlayNavDestArgs. Param travels through the navigation Bundle as a Parcelable,
 * written and read field by field in a fixed order.
 */
package show.grip.presentation.main.cards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.content.mapping.ContentsPlayViewModel
import javax.inject.Inject
import app.usecase.FollowContentsPlayPagingUseCase
import show.grip.domain.model.ContentKeyWithCover
import app.viewmodel2.FragmentViewModelProducer

class FollowContentsPlayNavDestFragment : Hilt_FollowContentsPlayNavDestFragment() {
    @Inject
    lateinit var factory: ContentsPlayViewModel.Factory

    @Inject
    lateinit var followContentsPlayPagingUseCaseFactory: FollowContentsPlayPagingUseCase.Factory

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity.
     */
    val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * The producer runs only when the view model is first created. The navigation arguments are
     * read at that point, after injection has filled the two factories.
     */
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val args by navArgs<FollowContentsPlayNavDestArgs>()
            // A fresh paging use case is created on every call.
            factory.create(
                followContentsPlayPagingUseCaseFactory.create(),
                brabeLiaViewModel,
                handle,
                savedStateHandle,
                args.param.initialContent,
                null,
                args.param.productId,
                null,
                false,
                true,
                args.param.referrer,
            )
        }
    )

    @Keep
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val referrer: PageLogReferrer
    ) : Parcelable {
        override fun describeContents() = 0

        // The write order, serializable key, then string, then parcelable referrer, must match
        // createFromParcel exactly. Changing one side alone makes reads land on the wrong fields.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(initialContent)
            dest.writeString(productId)
            dest.writeParcelable(referrer, flags)
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            /**
             * A null productId round-trips through writeString and readString. The referrer is
             * non-null when written, so the !! only fails if the parcel was written differently.
             */
            override fun createFromParcel(source: Parcel): Param = Param(
                initialContent = source.readSerializable() as ContentKeyWithCover,
                productId = source.readString(),
                referrer = source.readParcelable(Param::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
        }
    }
}
