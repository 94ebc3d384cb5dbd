package app.click2

import show.grip.R
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding8.VideoBinding
import app.factory.BindingViewHolder
import app.math.LogAccumulators
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment
import com.bumptech.glide.Glide
import feed.shorts.model.FeedShortsListItem
import image.ImageOptions
import app.rx.convert.c
import kotlinx.coroutines.launch

// Элемент списка шортсов в ленте
class FeedShortsListViewHolder(
    val binding: VideoBinding,
    onClickShorts: FeedShortsListFragment.ShortsCardClickAction,
    onClickShortsProduct: FeedShortsListFragment.ProductCardClickAction
) : BindingViewHolder<FeedShortsListItem>(binding.root) {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Лямбда короткой видеоклика
    val onShortsClick: Function6<
            Int, // позиция
            String, // id шортса
            String?, // id товара
            String, // ссылка на обложку
            String, // id ленты
            Int, // время воспроизведения в секундах
            Unit> =
        onClickShorts

    // Лямбда для кликов по продуктам
    val onProductClick: Function6<
            Int, // позиция
            String, // id шортса
            String?, // id товара
            String, // ссылка на обложку
            String, // id ленты
            Int, // время воспроизведения в секундах
            Unit
            > =
        onClickShortsProduct

    /**
     * Holders are recycled, so every view state and listener set here must be reset on each bind,
     * including the empty cases.
     */
    override fun bind(item: FeedShortsListItem): Unit =
        with(binding) {
            val shortsId = item.shortsId
            val product = item.product
            val productUrl = product?.productId
            val shortsUrl = item.coverUrl
            val feedId = item.feedId
            mediaFrame.setOnClickListener(
                ActionClickListener(this@FeedShortsListViewHolder, shortsId, productUrl, shortsUrl, feedId)
            )
            videoPlayer.apply {
                coverBinding.apply {
                    // A blank cover clears the image so a recycled holder does not keep showing
                    // the previous item's cover.
                    if (shortsUrl.isBlank())
                        thumbnailImageView.setImageDrawable(null)
                    else
                        // короткая обложка видео
                        with(Glide.with(context)) {
                            // The postfix selects a fixed-size variant of the image; a blank URL
                            // never reaches this line.
                            load(shortsUrl + ImageType.F_W450_H675.postfix)
                                .apply(ImageOptions.defaultOptions())
                                .into(thumbnailImageView)
                        }
                }
                setAutoPlayLogType(LogAccumulators.LogTarget.ShortsTarget(shortsId))
                setVideoUrls(listOf(item.playbackUrl))
                // Автовоспроизведение, пока экран в состоянии RESUMED
                scope.launch {
                    // The block runs again every time the lifecycle re-enters RESUMED, so the
                    // autoplay flag is reapplied after each resume.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        videoPlayer.playWhenReady = item.autoPlayEnabled
                    }
                }
            }
            // Заголовок
            hintText.text = item.title

            // Имя пользователя
            captionText.text = item.userName

            // Шорты аватар пользователя ленты
            val profileUrl = item.profileUrl
            statusIcon.apply {
                // A blank profile URL falls back to the placeholder drawable instead of loading a
                // bare postfix.
                if (profileUrl.isBlank())
                    setImageDrawable(T1.b_2.getDrawable(this@FeedShortsListViewHolder.context, R.drawable.noimg_180))
                else
                    with(Glide.with(this@FeedShortsListViewHolder.context)) {
                        load(profileUrl + ImageType.F_W130_H130.postfix)
                            .into(statusIcon)
                    }
            }

            // Товар, привязанный к шортсу
            if (product == null) {
                // Товара нет
                hasProductGroup.visibility = View.GONE
                emptyProductTitle.visibility = View.VISIBLE
                // The click listener is cleared so a recycled holder without a product cannot fire
                // the previous item's product click.
                infoLayout.setOnClickListener(null)
            } else {
                hasProductGroup.visibility = View.VISIBLE
                emptyProductTitle.visibility = View.GONE
                // Название товара
                durationText.text = product.name
                // Цена товара
                subtitleText.text = product.price
                // Изображение товара
                with(Glide.with(context)) {
                    load(product.imageUrl + ImageType.F_W130_H130.postfix)
                        .into(playIcon)
                }
                // Клик по товару передаёт текущее время воспроизведения
                scope.launch {
                    // Текущая позиция воспроизведения
                    val time = binding.videoPlayer.progress.c(VideoPlayerView.PlayerProgress()).time
                    // The time is read once when this coroutine runs, not at click time. The click
                    // therefore reports that earlier position, truncated to seconds, for example
                    // 65900 ms gives 65.
                    infoLayout.setOnClickListener(
                        IndexedClickListener(
                            this@FeedShortsListViewHolder,
                            shortsId,
                            product,
                            shortsUrl,
                            feedId,
                            ((time / 1000L).toInt())
                        )
                    )
                }
            }
        }
}
