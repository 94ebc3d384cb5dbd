/*
 * Implements CategoryProductTagDao for the CategoryProductTagEntity table on a Room database.
 * insertAll and deleteAll each wrap a Callable that opens its own transaction, and run it through
 * CoroutinesRoom.execute with the in-transaction flag set. observeAll acquires a pooled SELECT and
 * returns a Flow that reruns CategoryProductTagQueryCallable whenever that table changes.
 * replaceAll calls the interface's default replaceAll inside withTransaction, so a failure in any
 * step rolls back the whole replace. The database, the MultiTableInsertAdapter and the
 * ProductUpdateStatement are built once in the constructor and reached by each callable through
 * its dao field.
 */
package category.room;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.MultiTableInsertAdapter;
import app.data.dao.ProductUpdateStatement;

import co.dalleno.category.home.data.source.local.database.CategoryHomeDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class CategoryProductTagDaoImpl implements CategoryProductTagDao {
    public final RoomDatabase database;

    public final MultiTableInsertAdapter insertAdapter;

    public final ProductUpdateStatement deleteStatement;

    public CategoryProductTagDaoImpl(CategoryHomeDatabase database) {
        this.database = database;
        insertAdapter = new MultiTableInsertAdapter(database, 2);
        deleteStatement = new ProductUpdateStatement(database, 1);
    }

    @Override
    public Object replaceAll(List baseEntities, Continuation continuation) {
        // The default is reached through super, so every step it takes shares the one transaction
        // opened here.
        return RoomDatabaseKt.withTransaction(database, c -> CategoryProductTagDao.super.replaceAll(baseEntities, (Continuation) c), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new CategoryProductTagDeleteAllCallable(this),
                continuation);
    }

    @Override
    public Flow observeAll() {
        // Reads the shared query pool before acquiring a query from it.
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The four children columns come first, then the fifteen entity columns.
        // CategoryProductTagQueryCallable reads them by position, 0 to 3 for children and 4 to 18
        // for the rest, so reordering this list breaks the mapping. The query is released in that
        // callable's finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `children_selected`, `children_strong`, `children_tagName`, `children_tagSeq`, `CategoryProductTagEntity`.`idx` AS `idx`, `CategoryProductTagEntity`.`aniconPath` AS `aniconPath`, `CategoryProductTagEntity`.`iconOffPath` AS `iconOffPath`, `CategoryProductTagEntity`.`iconOnPath` AS `iconOnPath`, `CategoryProductTagEntity`.`iconPath` AS `iconPath`, `CategoryProductTagEntity`.`imageHeight` AS `imageHeight`, `CategoryProductTagEntity`.`imagePath` AS `imagePath`, `CategoryProductTagEntity`.`imageWidth` AS `imageWidth`, `CategoryProductTagEntity`.`live` AS `live`, `CategoryProductTagEntity`.`parentTagSeq` AS `parentTagSeq`, `CategoryProductTagEntity`.`scheme` AS `scheme`, `CategoryProductTagEntity`.`selected` AS `selected`, `CategoryProductTagEntity`.`strong` AS `strong`, `CategoryProductTagEntity`.`tagName` AS `tagName`, `CategoryProductTagEntity`.`tagSeq` AS `tagSeq` FROM CategoryProductTagEntity", 0);
        // false means no transaction around the read. Changes to the named table rerun the
        // callable and emit a new list.
        return CoroutinesRoom.createFlow(database, false,new String[]{"CategoryProductTagEntity"},
                new CategoryProductTagQueryCallable(this, statement));
    }

    @Override
    public Object insertAll(List baseEntities,
                            Continuation continuation) {
        // The callable opens its own transaction, so a failed insert leaves none of the list's
        // rows behind.
        return CoroutinesRoom.execute(database, true, new CategoryProductTagInsertAllCallable(this,
                baseEntities), continuation);
    }
}
