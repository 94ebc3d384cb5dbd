/*
 * Writes one core content response into local storage as a deferred call. invoke converts the
 * response into a content entity and inserts it, then saves its user, then its product only when
 * one is present. Every write reuses the contentId and timestamp fixed at construction.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import show.grip.data.api.responses.CoreContentEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;

public final class CoreContentSaveTask implements Function0<Object> {
  public final CoreContentEntryCache saveContext;

  public final long contentId;

  public final CoreContentEntryResponse content;

  public final long timestamp;

  public CoreContentSaveTask(CoreContentEntryCache saveContext, long contentId,
      CoreContentEntryResponse content, long timestamp) {
    this.saveContext = saveContext;
    this.contentId = contentId;
    this.content = content;
    this.timestamp = timestamp;
  }

  @Override
  public final Object invoke() {
    // The steps follow the same order as ContentSaveTask, but this version converts with
    // coreContentEntryMapper.convert instead of toEntity.
    CoreContentEntryCache saveContext = this.saveContext;

    // 콘텐츠 저장
    saveContext.contentEntryDao.insert(saveContext.coreContentEntryMapper.convert(this.contentId, this.content));

    // 콘텐츠 유저 저장
    saveContext.userDataStore.saveResponse(this.content.getUser(), this.timestamp, this.contentId);

    // 콘텐츠 내 상품 저장
    ProductEntryResponse product = this.content.getProduct();
    // A null product skips only this write, and the method still returns Unit.INSTANCE.
    if (product != null) {
        saveContext.productDataStore.saveResponse(product, this.timestamp, this.contentId);
    }
    return Unit.INSTANCE;
  }
}
