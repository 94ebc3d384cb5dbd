/*
 * Writes one content response into local storage as a deferred call. invoke stores the mapped
 * content entity, then the content's user, then its product when one is attached. All three writes
 * use the contentId and timestamp captured at construction.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;

public final class ContentSaveTask implements Function0<Object> {
  public final ContentEntryCache saveContext;

  public final long contentId;

  public final ContentEntryResponse content;

  public final long timestamp;

  public ContentSaveTask(ContentEntryCache saveContext, long contentId,
      ContentEntryResponse content, long timestamp) {
    this.saveContext = saveContext;
    this.contentId = contentId;
    this.content = content;
    this.timestamp = timestamp;
  }

  /**
   * Returns Unit.INSTANCE only because Function0 needs a result, so the caller gets no row ids
   * back.
   */
  @Override
  public final Object invoke() {
    ContentEntryCache saveContext = this.saveContext;

    // 콘텐츠 저장
    saveContext.contentEntryDao.insert(saveContext.contentEntryMapper.toEntity(this.contentId, this.content));

    // 콘텐츠 유저 저장
    saveContext.userDataStore.saveResponse(this.content.getUser(), this.timestamp, this.contentId);

    // 콘텐츠 내 상품 저장
    ProductEntryResponse product = this.content.getProduct();
    // A content without a product skips only this step; the content row and user row have already
    // been written.
    if (product != null) {
        saveContext.productDataStore.saveResponse(product, this.timestamp, this.contentId);
    }
    return Unit.INSTANCE;
  }
}
