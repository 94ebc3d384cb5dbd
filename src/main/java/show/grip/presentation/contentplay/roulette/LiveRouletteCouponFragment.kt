package show.grip.presentation.contentplay.roulette

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.RouletteCountBinding
import app.ui.binding.RouletteFragmentBinding
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.presentation.R

/**
 * Roulette coupon dialog of a live: the wheel of the live's roulette event, the coupon count button
 * and the result view. Opened with a [Param] under "CONTENT_ID"; the view model is created for the
 * param's content id and event id.
 */
@AndroidEntryPoint
class LiveRouletteCouponFragment : Hilt_LiveRouletteCouponFragment<RouletteCountBinding>() {

    @Inject
    lateinit var viewModelFactory: LiveRouletteCouponViewModel.LiveRouletteCouponViewModelFactory

    val commonBrabeLiaViewModel: Lazy<CommonBrabeLiaViewModel> = activityViewModels()

    val viewModel: LiveRouletteCouponViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val param = requireArguments().getParcelable<Parcelable>("CONTENT_ID") as Param
            viewModelFactory.create(commonBrabeLiaViewModel.value, param.contentId, param.eventId)
        },
    )

    /** Plays the coupon sounds; null outside the view's lifetime. */
    var soundPool: SoundPool? = null

    /** Ids of the loaded coupon sounds; a null id skips its playback. */
    var soundIdOne: Int? = null
    var soundIdTwo: Int? = null
    var soundIdThree: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RouletteCountBinding =
        RouletteFragmentBinding(null, inflater.inflate(R.layout.live_roulette_coupon_view, container, false)).apply {
            lifecycleOwner = viewLifecycleOwner
            setRouletteModel(this@LiveRouletteCouponFragment.viewModel.couponViewState)
            setBannerModel(this@LiveRouletteCouponFragment.viewModel.boardViewState)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soundPool = SoundPool.Builder()
            .setMaxStreams(3)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        val playSound = CouponSoundPlayer(
            1,
            this,
            LiveRouletteCouponFragment::class.java,
            "playSound",
            "playSound(Lshow/grip/presentation/contentplay/roulette/LiveRouletteCouponFragment\$CouponSound;)V",
            0,
        )
        viewModel.actionEvents.observe(viewLifecycleOwner) { playSound(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        soundPool?.release()
        soundPool = null
    }

    /** What a caller passes under "CONTENT_ID": the live's content id and its roulette event id. */
    @Parcelize
    data class Param(
        val contentId: String,
        val eventId: String,
    ) : Parcelable

    /** The three coupon sounds the view model asks for. */
    enum class CouponSound {
        SOUND_ONE,
        SOUND_TWO,
        SOUND_THREE,
    }

    /** Outcome of a spin: a coupon won, or a bomb. */
    enum class ResultType {
        WIN,
        BOMB,
    }

    /** Where a coupon request came from. */
    enum class CouponAction {
        BUTTON,
    }
}
