/*
 * Immutable width and height pair, compared and hashed by value.
 */
package com.zoho.desk.ui.datetimepicker.date;

import util.SqlBuilder;

/**
 * A width and height pair.
 */
public final class Size2 {

    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return SqlBuilder.build(new StringBuilder("Size(width=").append(this.width).append(", height="), this.height, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size2)) return false;
        Size2 size2 = (Size2) other;
        if (this.width != size2.width) return false;
        if (this.height != size2.height) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so width 2 and height 3 give 2 * 31 + 3 = 65,
        // while the swapped pair gives 3 * 31 + 2 = 95.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }
}
