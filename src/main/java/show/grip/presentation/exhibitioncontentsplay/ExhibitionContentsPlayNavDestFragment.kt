/*
 * Hosts a content-play screen for one exhibition. Hilt injects two factories. On first access, the
 * play view model reads the Param navigation argument, builds a paging use case from its
 * exhibitionSeq, and passes that use case, the activity-scoped shared view model and both handles
 * to the view model factory. Param carries the starting content, an optional product id, the
 * exhibition sequence and the referrer across navigation. It writes them to a Parcel in a fixed
 * order, and its CREATOR reads them back in that same order.
 */
package show.grip.presentation.exhibitioncontentsplay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.content.mapping.ContentsPlayViewModel
import app.viewmodel2.FragmentViewModelProducer
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.usecase.ExhibitionContentsPlayPagingUseCase
import show.grip.domain.model.ContentKeyWithCover

@AndroidEntryPoint
class ExhibitionContentsPlayNavDestFragment : Hilt_ExhibitionContentsPlayNavDestFragment() {

    /**
     * These injected fields are read only inside the factory producer, which runs lazily on the
     * first access of playViewModel.
     */
    @Inject
    lateinit var exhibitionContentsPlayPagingUseCaseFactory: ExhibitionContentsPlayPagingUseCase.Factory

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    /**
     * activityViewModels scopes this to the host activity, so other fragments of that activity get
     * the same instance.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    // The play view model is built by the injected factory from the navigation arguments.
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val args = navArgs<ExhibitionContentsPlayNavDestFragmentArgs>().value.param
            // Each new view model gets its own paging use case built from exhibitionSeq, while the
            // literal null, false and true arguments are the same on every navigation.
            viewModelFactory.create(
                exhibitionContentsPlayPagingUseCaseFactory.create(args.exhibitionSeq),
                brabeLiaViewModel,
                handle,
                savedStateHandle,
                args.initialContent,
                null,
                args.productId,
                null,
                false,
                true,
                args.referrer,
            )
        }
    )

    @Keep
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val exhibitionSeq: Long,
        val referrer: PageLogReferrer,
    ) : Parcelable {

        // Write order must match the read order in createFromParcel, or each field is read from
        // another field's bytes.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(initialContent)
            parcel.writeString(productId)
            parcel.writeLong(exhibitionSeq)
            // On read, the referrer is forced non-null with !!, so a null referrer here makes
            // unparcelling throw.
            parcel.writeParcelable(referrer, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            /**
             * readSerializable is cast back to ContentKeyWithCover, and a wrong type fails with
             * ClassCastException.
             */
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(
                    parcel.readSerializable() as ContentKeyWithCover,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readParcelable(Param::class.java.classLoader)!!
                )
            }

            /**
             * Slots start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}
