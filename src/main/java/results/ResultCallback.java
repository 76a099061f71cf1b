package results;

/** Builds a day's view for a DayConfig; the calendar's own cells are used when none is given. */
public interface ResultCallback {
}
