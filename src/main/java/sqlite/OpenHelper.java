package sqlite;

/** Opens a database file. */
public interface OpenHelper {
}
