package statestore;

import java.util.List;

/** The states an address can be in (the StateList table). */
public interface StateStore {
    /** The names of the states whose name holds [query] ("" for all), by name. */
    List<String> getStateNames(String query);
}
