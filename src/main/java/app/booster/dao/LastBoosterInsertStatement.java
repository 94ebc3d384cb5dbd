package app.booster.dao;

import co.dalleno.booster.data.model.BoosterTypeData;
import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;
import co.dalleno.booster.data.source.local.model.LastBoosterEntity;

import f4.f_2;

public final class LastBoosterInsertStatement extends androidx.room.k_2 {
  public final BoosterTypeConverter converter;

  public LastBoosterInsertStatement(BoosterTypeConverter converter, final BoosterInMemoryDatabase database) {
    super(database, 1);
    this.converter = converter;
  }

  @Override
  public String b() {
    // OR REPLACE overwrites the existing row when a key conflicts.
    return "INSERT OR REPLACE INTO `LastBoosterEntity` (`contentId`,`nickname`,`price`,`message`,`productName`,`boosterType`,`sponsorshipSeq`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void d(final f_2 statement, final Object o) {
    final LastBoosterEntity entity = (LastBoosterEntity) o;
    if (entity.getContentId() == null) {
      statement.C0(1);
    } else {
      statement.h0(1, entity.getContentId());
    }
    if (entity.getNickname() == null) {
      statement.C0(2);
    } else {
      statement.h0(2, entity.getNickname());
    }
    // Price and sponsorshipSeq are always bound as integers.
    statement.r0(3, entity.getPrice());
    if (entity.getMessage() == null) {
      statement.C0(4);
    } else {
      statement.h0(4, entity.getMessage());
    }
    if (entity.getProductName() == null) {
      statement.C0(5);
    } else {
      statement.h0(5, entity.getProductName());
    }
    if (entity.getBoosterType() == null) {
      statement.C0(6);
    } else {
      final String _tmp;
      final BoosterTypeData _tmpBoosterType = entity.getBoosterType();
      // The converter is only null-checked here; the mapping is written out inline.
      converter.getClass();
      if (_tmpBoosterType == null) {
        _tmp = null;
      } else {
        // Each constant is stored as its own name. A new enum constant added without a case here
        // throws, and the insert fails.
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
      statement.h0(6, _tmp);
    }
    statement.r0(7, entity.getSponsorshipSeq());
  }
}
