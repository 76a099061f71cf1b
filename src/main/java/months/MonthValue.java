package months;

import java.util.Calendar;

/** One month of one year (month 0-11, as in {@link Calendar}). */
public final class MonthValue {
    public final int year;
    public final int month;

    public MonthValue(int year, int month) {
        this.year = year + Math.floorDiv(month, 12);
        this.month = Math.floorMod(month, 12);
    }

    public static MonthValue of(Calendar date) {
        return new MonthValue(date.get(Calendar.YEAR), date.get(Calendar.MONTH));
    }

    public MonthValue plus(int months) {
        return new MonthValue(year, month + months);
    }

    /** Months from this one to other (negative when other is earlier). */
    public int until(MonthValue other) {
        return (other.year - year) * 12 + other.month - month;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MonthValue && ((MonthValue) other).year == year && ((MonthValue) other).month == month;
    }

    @Override
    public int hashCode() {
        return year * 12 + month;
    }

    @Override
    public String toString() {
        return year + "-" + (month + 1);
    }
}
