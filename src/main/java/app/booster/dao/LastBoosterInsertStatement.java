/*
 * Room insertion adapter that writes LastBoosterEntity into seven columns with INSERT OR REPLACE,
 * storing the booster type enum as its constant name in text.
 */
package app.booster.dao;

import co.dalleno.booster.data.model.BoosterTypeData;
import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;
import co.dalleno.booster.data.source.local.model.LastBoosterEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LastBoosterInsertStatement extends androidx.room.EntityInsertionAdapter {
  public final BoosterTypeConverter converter;

  public LastBoosterInsertStatement(BoosterTypeConverter converter, final BoosterInMemoryDatabase database) {
    super(database);
    this.converter = converter;
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a row that conflicts on a key or unique constraint overwrite the stored row
    // instead of failing the insert.
    return "INSERT OR REPLACE INTO `LastBoosterEntity` (`contentId`,`nickname`,`price`,`message`,`productName`,`boosterType`,`sponsorshipSeq`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object o) {
    final LastBoosterEntity entity = (LastBoosterEntity) o;
    if (entity.getContentId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getContentId());
    }
    if (entity.getNickname() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getNickname());
    }
    statement.bindLong(3, entity.getPrice());
    if (entity.getMessage() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getMessage());
    }
    if (entity.getProductName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getProductName());
    }
    if (entity.getBoosterType() == null) {
      statement.bindNull(6);
    } else {
      final String _tmp;
      final BoosterTypeData _tmpBoosterType = entity.getBoosterType();
      // Throws NullPointerException when converter is null, so binding stops before column 6 is
      // filled.
      converter.getClass();
      if (_tmpBoosterType == null) {
        _tmp = null;
      } else {
        // Each constant is stored under its own name; for example, COFFEE becomes the text COFFEE.
        // Any constant not listed reaches default and throws IllegalArgumentException, aborting
        // the insert.
        switch (_tmpBoosterType) {
          case UNKNOWN:
            _tmp = "UNKNOWN";
            break;
          case CLAP:
            _tmp = "CLAP";
            break;
          case VITAMIN:
            _tmp = "VITAMIN";
            break;
          case COFFEE:
            _tmp = "COFFEE";
            break;
          case ENERGY_DRINK:
            _tmp = "ENERGY_DRINK";
            break;
          case COCKTAIL:
            _tmp = "COCKTAIL";
            break;
          case MONEY_GUN:
            _tmp = "MONEY_GUN";
            break;
          default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpBoosterType);
        }
      }
      statement.bindString(6, _tmp);
    }
    statement.bindLong(7, entity.getSponsorshipSeq());
  }
}
