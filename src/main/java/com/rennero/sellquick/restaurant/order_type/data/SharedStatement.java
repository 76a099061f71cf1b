package com.rennero.sellquick.restaurant.order_type.data;

import androidx.room.Q_2;
import androidx.room.RoomDatabase;

/** A shared Room statement picked by kind: 29 = empty the help-desk community category cache. */
public final class SharedStatement extends Q_2 {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 29:
                return "DELETE FROM DeskCommunityCategory";
            default:
                throw new IllegalArgumentException("no statement of kind " + kind);
        }
    }
}
