/*
 * Collects the current settings of an effect editor and applies them in one call. When run, it
 * reads each LiveData and SeekBarController fresh, builds effect objects from those values, and
 * replaces each optional effect with null when its Boolean toggle LiveData is false. It then
 * passes seventeen arguments to the onApply callback held by the MediaTransformState. Nothing is
 * cached between runs, so each invocation reflects the state at that moment. It relies on the
 * holders being set: the unboxed toggles and the values it dereferences throw when a LiveData
 * holds null.
 */
package app.clip;

import app.audio.effect.DataState;
import app.audio.effect.FilterSettings;
import app.audio.effect.VideoEffect;
import app.audio.effect.ViewState;

import cliptransform.MediaTransformState;
import cliptransform.TimeRange;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import functions.SeventeenArgFunction;

import mathutil.FloatConverter;

import ranges.TimePeriod;

import app.ui.effect2.ThumbnailSelection;

import androidx.lifecycle.MutableLiveData;
import uistate.ProductExhibitionQueryCallable;
import uistate.SeekBarController;

import v1.ProfileEditForm;

public final class MediaSettingsInvoker implements Function0 {
    public final MutableLiveData $balanceState;
    public final MutableLiveData $bassState;
    public final SeekBarController $chorusState;
    public final ProductExhibitionQueryCallable $compressorState;
    public final SeekBarController $delayState;
    public final SeekBarController $echoState;
    public final MutableLiveData $equalizerState;
    public final SeekBarController $fadeState;
    public final MutableLiveData $flangerState;
    public final SeekBarController $gainState;
    public final SeekBarController $highCutState;
    public final SeekBarController $limiterState;
    public final SeekBarController $loudnessState;
    public final SeekBarController $lowCutState;
    public final MutableLiveData $midState;
    public final MutableLiveData $monoState;
    public final MutableLiveData $noiseState;
    public final MutableLiveData $normalizeState;
    public final MutableLiveData $panState;
    public final MutableLiveData $pitchState;
    public final MutableLiveData $reverbState;
    public final MutableLiveData $sampleRateState;
    public final SeekBarController $settings;
    public final SeekBarController $spatialState;
    public final MutableLiveData $speedState;
    /**
     * Only its overlayBitmapUri is read, as the bitmap overlay source.
     */
    public final ThumbnailSelection.Selected $stereoState;
    public final SeekBarController $stereoWidthState;
    public final MutableLiveData $surroundState;
    public final MutableLiveData $textState;
    public final MutableLiveData $trebleState;
    /**
     * Only its onApply callback is read.
     */
    public final MediaTransformState $viewState;
    public final MutableLiveData $volumeState;

    /**
     * Parameters arrive in a different order from the alphabetical field list; each one is stored
     * under its own name.
     */
    public MediaSettingsInvoker(MediaTransformState viewState, ThumbnailSelection.Selected stereoState, MutableLiveData normalizeState, MutableLiveData volumeState, MutableLiveData speedState, MutableLiveData pitchState, MutableLiveData equalizerState, SeekBarController loudnessState, MutableLiveData bassState, MutableLiveData trebleState, MutableLiveData balanceState, SeekBarController fadeState, MutableLiveData reverbState, SeekBarController delayState, SeekBarController chorusState, MutableLiveData flangerState, ProductExhibitionQueryCallable compressorState, MutableLiveData panState, SeekBarController settings, SeekBarController limiterState, SeekBarController gainState, MutableLiveData noiseState, SeekBarController echoState, SeekBarController lowCutState, SeekBarController highCutState, MutableLiveData midState, SeekBarController spatialState, MutableLiveData sampleRateState, MutableLiveData textState, MutableLiveData monoState, SeekBarController stereoWidthState, MutableLiveData surroundState) {
        this.$viewState = viewState;
        this.$stereoState = stereoState;
        this.$normalizeState = normalizeState;
        this.$volumeState = volumeState;
        this.$speedState = speedState;
        this.$pitchState = pitchState;
        this.$equalizerState = equalizerState;
        this.$loudnessState = loudnessState;
        this.$bassState = bassState;
        this.$trebleState = trebleState;
        this.$balanceState = balanceState;
        this.$fadeState = fadeState;
        this.$reverbState = reverbState;
        this.$delayState = delayState;
        this.$chorusState = chorusState;
        this.$flangerState = flangerState;
        this.$compressorState = compressorState;
        this.$panState = panState;
        this.$settings = settings;
        this.$limiterState = limiterState;
        this.$gainState = gainState;
        this.$noiseState = noiseState;
        this.$echoState = echoState;
        this.$lowCutState = lowCutState;
        this.$highCutState = highCutState;
        this.$midState = midState;
        this.$spatialState = spatialState;
        this.$sampleRateState = sampleRateState;
        this.$textState = textState;
        this.$monoState = monoState;
        this.$stereoWidthState = stereoWidthState;
        this.$surroundState = surroundState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The generic parameters fix the argument order used in the final invoke call.
        SeventeenArgFunction<Boolean, Boolean, TimePeriod, DataState, ViewState, Float, Integer, Boolean, Float, VideoEffect.Scale, Float, VideoEffect.ColorFilter2, VideoEffect.RgbAdjustments, VideoEffect.HslAdjustments, Float, VideoEffect.CustomTextOverlay, VideoEffect.CustomBitmapOverlay, Unit> seventeenArgFunction = this.$viewState.onApply;
        Boolean normalized = (Boolean) this.$normalizeState.getValue();
        // Throws NullPointerException when the normalize LiveData holds no value. The same applies
        // to volumeOn and balance below.
        normalized.getClass();
        Boolean volumeOn = (Boolean) this.$volumeState.getValue();
        volumeOn.getClass();
        TimeRange speedRange = (TimeRange) this.$speedState.getValue();
        // The start and end are each read as a Number, turned into float and passed through
        // FloatConverter.convert. The third TimePeriod argument is always 0. A null TimeRange
        // throws here.
        TimePeriod speedPeriod = new TimePeriod(FloatConverter.convert(((Number) speedRange.start).floatValue()), FloatConverter.convert(((Number) speedRange.end).floatValue()), 0);
        DataState pitchData = (DataState) this.$pitchState.getValue();
        // Neither the pitch value nor the equalizer value is checked, so either is passed on as
        // null if unset.
        ViewState equalizerState = (ViewState) this.$equalizerState.getValue();
        Float loudness = this.$loudnessState.getProgress();
        // Gating pattern used throughout: the controller value is always read, then kept only if
        // the toggle is true. For example, bass true with progress 0.7 passes 0.7, and bass false
        // passes null. Unboxing a null toggle throws.
        Float loudnessOrNull = ((Boolean) this.$bassState.getValue()).booleanValue() ? loudness : null;
        // Fixed value, passed only while its toggle is on
        Integer fixedRate = 48000;
        // With treble true, onApply receives 48000; with treble false, it receives null.
        Integer fixedRateOrNull = !((Boolean) this.$trebleState.getValue()).booleanValue() ? null : fixedRate;
        Boolean balance = (Boolean) this.$balanceState.getValue();
        balance.getClass();
        Float fade = this.$fadeState.getProgress();
        // The reverb toggle decides whether the fade progress is sent.
        Float fadeOrNull = !((Boolean) this.$reverbState.getValue()).booleanValue() ? null : fade;
        VideoEffect.Scale scaleState = new VideoEffect.Scale(this.$delayState.getProgress(), this.$chorusState.getProgress());
        // Delay and chorus progress are always wrapped into a Scale, but it is sent only while the
        // flanger toggle is true.
        VideoEffect.Scale scaleOrNull = !((Boolean) this.$flangerState.getValue()).booleanValue() ? null : scaleState;
        // getRatio is narrowed to float and always sent, with no toggle.
        Float ratio = (float) this.$compressorState.getRatio();
        FilterSettings filterSettings = (FilterSettings) this.$panState.getValue();
        // When the pan LiveData holds null, the color filter argument is null; otherwise the
        // FilterSettings is wrapped.
        VideoEffect.ColorFilter2 colorFilter = filterSettings != null ? new VideoEffect.ColorFilter2(filterSettings) : null;
        VideoEffect.RgbAdjustments rgbAdjustments = new VideoEffect.RgbAdjustments(this.$settings.getProgress(), this.$limiterState.getProgress(), this.$gainState.getProgress());
        // The three progress values keep their order inside RgbAdjustments and are gated by the
        // noise toggle.
        VideoEffect.RgbAdjustments rgbOrNull = !((Boolean) this.$noiseState.getValue()).booleanValue() ? null : rgbAdjustments;
        VideoEffect.HslAdjustments hslAdjustments = new VideoEffect.HslAdjustments(this.$echoState.getProgress(), this.$lowCutState.getProgress(), this.$highCutState.getProgress());
        // The echo, low-cut and high-cut progress values form HslAdjustments, sent only while the
        // mid toggle is true.
        VideoEffect.HslAdjustments hslOrNull = ((Boolean) this.$midState.getValue()).booleanValue() ? hslAdjustments : null;
        Float spatial = this.$spatialState.getProgress();
        // The spatial progress is gated by the sample-rate toggle.
        Float spatialOrNull = ((Boolean) this.$sampleRateState.getValue()).booleanValue() ? spatial : null;
        // Built before the mono toggle is checked, so the text LiveData must hold a
        // ProfileEditForm with content even when the overlay is off. Otherwise this line throws.
        VideoEffect.CustomTextOverlay textOverlay = new VideoEffect.CustomTextOverlay(((ProfileEditForm) this.$textState.getValue()).content.text);
        VideoEffect.CustomTextOverlay textOverlayOrNull = ((Boolean) this.$monoState.getValue()).booleanValue() ? textOverlay : null;
        String overlayUri;
        // A null overlay URI becomes an empty string, so the overlay object can always be built.
        // The stereo-width progress supplies its second value.
        VideoEffect.CustomBitmapOverlay customBitmapOverlay = new VideoEffect.CustomBitmapOverlay((overlayUri = this.$stereoState.overlayBitmapUri) == null ? "" : overlayUri, this.$stereoWidthState.getProgress());
        // The surround toggle gates the bitmap overlay inline, which makes it the seventeenth
        // argument.
        seventeenArgFunction.invoke(normalized, volumeOn, speedPeriod, pitchData, equalizerState, loudnessOrNull, fixedRateOrNull, balance, fadeOrNull, scaleOrNull, ratio, colorFilter, rgbOrNull, hslOrNull, spatialOrNull, textOverlayOrNull, ((Boolean) this.$surroundState.getValue()).booleanValue() ? customBitmapOverlay : null);
        return Unit.INSTANCE;
    }
}
