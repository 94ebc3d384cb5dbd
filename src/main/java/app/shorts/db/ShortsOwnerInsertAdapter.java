package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity;

/**
 * Binds a ShortsOwnerEntity into an 11-column INSERT; how a conflict is handled depends on the
 * mode passed to the constructor.
 */
public final class ShortsOwnerInsertAdapter extends androidx.room.k_2 {
    @Override
    public final String b() {
        return "INSERT INTO `ShortsOwnerEntity` (`userId`,`userTag`,`userName`,`profileUrl`,`monthlySeller`,`live`,`followerCount`,`categoryName`,`sellerGrade`,`bio`,`newbie`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ShortsOwnerInsertAdapter(androidx.room.t_2 database, int mode) {
        super(database, mode);
    }

    @Override
    public final void d(f4.f_2 statement, Object obj) {
        ShortsOwnerEntity shortsOwnerEntity = (ShortsOwnerEntity) obj;
        if (shortsOwnerEntity.getUserId() == null) {
            statement.C0(1);
        } else {
            statement.h0(1, shortsOwnerEntity.getUserId());
        }
        if (shortsOwnerEntity.getUserTag() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, shortsOwnerEntity.getUserTag());
        }
        if (shortsOwnerEntity.getUserName() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, shortsOwnerEntity.getUserName());
        }
        if (shortsOwnerEntity.getProfileUrl() == null) {
            statement.C0(4);
        } else {
            statement.h0(4, shortsOwnerEntity.getProfileUrl());
        }
        // monthlySeller, live and newbie are stored as 1 or 0; followerCount and sellerGrade are
        // bound as integers without a null check.
        statement.r0(5, shortsOwnerEntity.getMonthlySeller() ? 1L : 0L);
        statement.r0(6, shortsOwnerEntity.getLive() ? 1L : 0L);
        statement.r0(7, shortsOwnerEntity.getFollowerCount());
        if (shortsOwnerEntity.getCategoryName() == null) {
            statement.C0(8);
        } else {
            statement.h0(8, shortsOwnerEntity.getCategoryName());
        }
        statement.r0(9, shortsOwnerEntity.getSellerGrade());
        if (shortsOwnerEntity.getBio() == null) {
            statement.C0(10);
        } else {
            statement.h0(10, shortsOwnerEntity.getBio());
        }
        statement.r0(11, shortsOwnerEntity.getNewbie() ? 1L : 0L);
    }
}
