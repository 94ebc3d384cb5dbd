package app.data.dao;

import androidx.room.k_2;

import java.util.List;

import app.cache.convert.AttributeConverters;
import app.json.GripGson;
import f4.f_2;
import show.grip.data.api.responses.ranking.GripperEntryResponse;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentSubTagAttribute;
import show.grip.data.database.entities.ContentTagEntity;
import show.grip.data.database.entities.GripperRankingEntity;
import show.grip.data.database.entities.ScheduleEntryEntity;

/**
 * One Room insert adapter shared by three entities, chosen by classId. Bind indexes in d must stay
 * in the same order as the column list that b returns for the same classId.
 */
public final class MultiEntityInsertAdapter3 extends k_2 {
   // 0: content tags, 1: gripper ranking, 2: schedule entries
   public final int classId;
   public final Object dao;


   /**
    * The 1 passed to super goes to k_2, and its effect is set there. The dao must match classId,
    * because d reads a converter field from it.
    */
   public MultiEntityInsertAdapter3(Object dao, InMemoryDatabase database, int classId) {
      super(database, 1);
      this.classId = classId;
      this.dao = dao;
   }

   /**
    * Binds one entity to the insert statement. Every nullable field binds as SQL NULL through C0,
    * never as an empty string.
    */
   @Override
   public final void d(f_2 statement, Object value) {
      String json;
      switch(this.classId) {
         case 0:
            ContentTagEntity tag = (ContentTagEntity)value;
            statement.r0(1, tag.getTagSeq());
            if(tag.getTagName() == null) {
               statement.C0(2);
            } else {
               statement.h0(2, tag.getTagName());
            }

            if(tag.getScheme() == null) {
               statement.C0(3);
            } else {
               statement.h0(3, tag.getScheme());
            }

            if(tag.getImageUrl() == null) {
               statement.C0(4);
            } else {
               statement.h0(4, tag.getImageUrl());
            }

            if(tag.getImageWidth() == null) {
               statement.C0(5);
            } else {
               // Widths and heights are bound as long, since SQLite integer binds are 64-bit. The
               // widening cannot overflow.
               statement.r0(5, (long)tag.getImageWidth().intValue());
            }

            if(tag.getImageHeight() == null) {
               statement.C0(6);
            } else {
               statement.r0(6, (long)tag.getImageHeight().intValue());
            }

            AttributeConverters converters = ((ContentTagDaoImpl)this.dao).converters;
            List<ContentSubTagAttribute> children = tag.getChildren();
            // This only fails fast when the converter holder is null. The JSON is built by the
            // shared Gson instance.
            converters.getClass();
            // A null list is stored as NULL, but an empty list is stored as its JSON text, so the
            // two stay apart.
            if(children == null) {
               json = null;
            } else {
               json = GripGson.gson.toJson(children);
            }

            if(json == null) {
               statement.C0(7);
            } else {
               statement.h0(7, json);
            }
            break;
         case 1:
            GripperRankingEntity ranking = (GripperRankingEntity)value;
            statement.r0(1, ranking.getId());
            if(ranking.getLastUpdatedTime() == null) {
               statement.C0(2);
            } else {
               statement.h0(2, ranking.getLastUpdatedTime());
            }

            if(ranking.getDescription() == null) {
               statement.C0(3);
            } else {
               statement.h0(3, ranking.getDescription());
            }

            converters = ((GripperRankingRoomDao)this.dao).mutex;
            List<GripperEntryResponse> list = ranking.getList();
            converters.getClass();
            if(list == null) {
               json = null;
            } else {
               json = GripGson.gson.toJson(list);
            }

            if(json == null) {
               statement.C0(4);
            } else {
               statement.h0(4, json);
            }
            break;
         default:
            ScheduleEntryEntity entry = (ScheduleEntryEntity)value;
            statement.r0(1, entry.getEntryId());
            statement.r0(2, entry.getScheduleSeq());
            if(entry.getUserId() == null) {
               statement.C0(3);
            } else {
               statement.h0(3, entry.getUserId());
            }

            if(entry.getUserName() == null) {
               statement.C0(4);
            } else {
               statement.h0(4, entry.getUserName());
            }

            if(entry.getProfileUrl() == null) {
               statement.C0(5);
            } else {
               statement.h0(5, entry.getProfileUrl());
            }

            if(entry.getTitle() == null) {
               statement.C0(6);
            } else {
               statement.h0(6, entry.getTitle());
            }

            if(entry.getImageUrl() == null) {
               statement.C0(7);
            } else {
               statement.h0(7, entry.getImageUrl());
            }

            if(entry.getText1() == null) {
               statement.C0(8);
            } else {
               statement.h0(8, entry.getText1());
            }

            if(entry.getText2() == null) {
               statement.C0(9);
            } else {
               statement.h0(9, entry.getText2());
            }

            if(entry.getReservationId() == null) {
               statement.C0(10);
            } else {
               statement.h0(10, entry.getReservationId());
            }

            converters = ((ScheduleEntryDao2)this.dao).lock;
            List<String> benefits = entry.getBenefits();
            converters.getClass();
            // Unlike the Gson lists above, how benefits are serialized, including a null list,
            // depends on serializeItems.
            json = AttributeConverters.serializeItems(benefits);
            if(json == null) {
               statement.C0(11);
            } else {
               statement.h0(11, json);
            }

            // The featured flag is stored as 1 or 0 because SQLite has no boolean type.
            long featured = 0L;
            if(entry.getFeatured()) {
               featured = 1L;
            }

            statement.r0(12, featured);
      }

   }

   @Override
   public final String b() {
      String query;
      switch(this.classId) {
         case 0:
            // INSERT OR REPLACE overwrites any row with the same primary key instead of failing on
            // the conflict.
            query = "INSERT OR REPLACE INTO `ContentTagEntity` (`tagSeq`,`tagName`,`scheme`,`imageUrl`,`imageWidth`,`imageHeight`,`children`) VALUES (?,?,?,?,?,?,?)";
            break;
         case 1:
            query = "INSERT OR REPLACE INTO `GripperRankingEntity` (`id`,`lastUpdatedTime`,`description`,`list`) VALUES (?,?,?,?)";
            break;
         default:
            query = "INSERT OR REPLACE INTO `ScheduleEntryEntity` (`scheduleEntryEntryId`,`scheduleEntryScheduleSeq`,`scheduleUserId`,`scheduleUserName`,`profileUrl`,`title`,`imageUrl`,`text1`,`text2`,`reservationId`,`benefits`,`featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      return query;
   }
}
