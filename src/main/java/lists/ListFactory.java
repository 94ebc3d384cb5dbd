package lists;

/**
 * The object ColorIdSupplier's selector 3 makes on each call (CouponListViewModelDeps.stateLazy
 * holds one, made lazily). Its callers only create it; no member of it is called.
 */
public final class ListFactory {
    public ListFactory() {
    }
}
