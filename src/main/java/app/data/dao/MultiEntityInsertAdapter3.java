/*
 * Writes one of three entity types into Room tables with INSERT OR REPLACE, chosen by classId:
 * content tags, gripper rankings or schedule entries. Room's EntityInsertionAdapter compiles the
 * SQL returned by createQuery and then calls bind for each entity. Both methods therefore switch
 * on the same classId, and the parameter numbers in bind must follow the column list of the
 * matching query. The dao supplies the converters each branch reads; list fields for cases 0 and 1
 * are stored as Gson JSON text.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;

import java.util.List;

import app.cache.convert.AttributeConverters;
import app.json.GripGson;
import androidx.sqlite.db.SupportSQLiteStatement;
import show.grip.data.api.responses.ranking.GripperEntryResponse;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentSubTagAttribute;
import show.grip.data.database.entities.ContentTagEntity;
import show.grip.data.database.entities.GripperRankingEntity;
import show.grip.data.database.entities.ScheduleEntryEntity;

public final class MultiEntityInsertAdapter3 extends EntityInsertionAdapter {
   // 0: content tags, 1: gripper ranking, 2: schedule entries
   public final int classId;
   /**
    * Cast in bind to the class that matches classId: ContentTagDaoImpl for 0,
    * GripperRankingRoomDao for 1, ScheduleEntryDao2 for any other value. Only one converters field
    * is read from it.
    */
   public final Object dao;


   /**
    * The database goes to the superclass, which runs the statement against it; the dao is kept
    * only for bind.
    */
   public MultiEntityInsertAdapter3(Object dao, InMemoryDatabase database, int classId) {
      super(database);
      this.classId = classId;
      this.dao = dao;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      // Shared by all three branches to carry the serialized list text before it is bound.
      String json;
      switch(this.classId) {
         case 0:
            ContentTagEntity tag = (ContentTagEntity)value;
            // Parameters are 1-based and follow the column order of the matching query in
            // createQuery; tagSeq is a plain long, so it is always bound and never NULL.
            statement.bindLong(1, tag.getTagSeq());
            if(tag.getTagName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, tag.getTagName());
            }

            if(tag.getScheme() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, tag.getScheme());
            }

            if(tag.getImageUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, tag.getImageUrl());
            }

            // Boxed width and height keep NULL apart from 0; a present value is widened to long,
            // so 640 binds as 640L.
            if(tag.getImageWidth() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)tag.getImageWidth().intValue());
            }

            if(tag.getImageHeight() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)tag.getImageHeight().intValue());
            }

            AttributeConverters converters = ((ContentTagDaoImpl)this.dao).__attributeConverters;
            List<ContentSubTagAttribute> children = tag.getChildren();
            // getClass() throws NullPointerException if the dao's converters field is null; the
            // serialization itself goes straight to GripGson.
            converters.getClass();
            // A null children list binds NULL in column 7, while an empty list is serialized and
            // binds the JSON text of an empty array.
            if(children == null) {
               json = null;
            } else {
               json = GripGson.gson.toJson(children);
            }

            if(json == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, json);
            }
            break;
         case 1:
            GripperRankingEntity ranking = (GripperRankingEntity)value;
            statement.bindLong(1, ranking.getId());
            if(ranking.getLastUpdatedTime() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, ranking.getLastUpdatedTime());
            }

            if(ranking.getDescription() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, ranking.getDescription());
            }

            // The converters come from the ranking dao's field named mutex, which is assigned to
            // the same AttributeConverters variable used in case 0.
            converters = ((GripperRankingRoomDao)this.dao).mutex;
            List<GripperEntryResponse> list = ranking.getList();
            converters.getClass();
            // Same rule as for children: a null list binds NULL in column 4, and a non-null one is
            // stored as Gson JSON.
            if(list == null) {
               json = null;
            } else {
               json = GripGson.gson.toJson(list);
            }

            if(json == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, json);
            }
            break;
         default:
            // Any classId other than 0 and 1 lands here, matching the default branch of
            // createQuery.
            ScheduleEntryEntity entry = (ScheduleEntryEntity)value;
            // Entry id and schedule seq are primitive longs and always bound; the eight text
            // fields after them bind NULL when absent.
            statement.bindLong(1, entry.getEntryId());
            statement.bindLong(2, entry.getScheduleSeq());
            if(entry.getUserId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entry.getUserId());
            }

            if(entry.getUserName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entry.getUserName());
            }

            if(entry.getProfileUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entry.getProfileUrl());
            }

            if(entry.getTitle() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entry.getTitle());
            }

            if(entry.getImageUrl() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entry.getImageUrl());
            }

            if(entry.getText1() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entry.getText1());
            }

            if(entry.getText2() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entry.getText2());
            }

            if(entry.getReservationId() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entry.getReservationId());
            }

            converters = ((ScheduleEntryDao2)this.dao).__converters;
            List<String> benefits = entry.getBenefits();
            converters.getClass();
            // benefits goes through serializeItems instead of Gson directly; a null result from it
            // binds NULL in column 11.
            json = AttributeConverters.serializeItems(benefits);
            if(json == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, json);
            }

            // featured is stored as an integer, 1 for true and 0 for false.
            long featured = 0L;
            if(entry.getFeatured()) {
               featured = 1L;
            }

            statement.bindLong(12, featured);
      }

   }

   @Override
   public final String createQuery() {
      String query;
      // Uses the same classId cases as bind, so each query's 7, 4 or 12 placeholders line up with
      // the parameters bind fills.
      switch(this.classId) {
         case 0:
            query = "INSERT OR REPLACE INTO `ContentTagEntity` (`tagSeq`,`tagName`,`scheme`,`imageUrl`,`imageWidth`,`imageHeight`,`children`) VALUES (?,?,?,?,?,?,?)";
            break;
         case 1:
            query = "INSERT OR REPLACE INTO `GripperRankingEntity` (`id`,`lastUpdatedTime`,`description`,`list`) VALUES (?,?,?,?)";
            break;
         default:
            // Column names here differ from the getter names in bind; getUserId, for example,
            // fills scheduleUserId. Only the order ties the two together.
            query = "INSERT OR REPLACE INTO `ScheduleEntryEntity` (`scheduleEntryEntryId`,`scheduleEntryScheduleSeq`,`scheduleUserId`,`scheduleUserName`,`profileUrl`,`title`,`imageUrl`,`text1`,`text2`,`reservationId`,`benefits`,`featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      return query;
   }
}
