/*
 * Holds the suspended state of the clearAndInsertAll default method on CategoryThemeDao: fields
 * for the dao, the entity list, the last resume result and a label counter. On resume,
 * invokeSuspend records the incoming value, flags the label and calls clearAndInsertAll again,
 * passing this object as the continuation.
 */
package category.room;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import coroutine.DebugMetadata;

@DebugMetadata(c = "co.dalleno.category.home.data.source.local.dao.CategoryThemeDao$DefaultImpls"
        , f = "CategoryThemeDao.kt", l = {17, 18}, m = "clearAndInsertAll")
public final class CategoryThemeDaoClearAndInsertAllContinuation extends ContinuationImpl {
    public CategoryThemeDao dao;
    public List entities;
    public Object result;
    public int label;

    // Never meant to be called; always fails.
    public CategoryThemeDaoClearAndInsertAllContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object xxx) {
        result = xxx;
        // Sets only the highest bit of label and preserves the lower bits.
        label |= 0x80000000;
        return CategoryThemeDao.CategoryThemeDaoDefaultImpls.clearAndInsertAll(null, null, this);
    }

    public CategoryThemeDaoClearAndInsertAllContinuation(Continuation2 completion) {
        super(completion);
    }
}
