package com.rennero.sellquick.core.data.repository;

import statestore.StateStore;

import kotlin.coroutines.Continuation;

/** The states an address can be in, read from the state store (the StateList table). */
public final class StateRepository {
    private final StateStore store;

    public StateRepository(StateStore store) {
        this.store = store;
    }

    /** The names of the states whose name holds [query] ("" for all), by name. */
    public Object getStates(String query, Continuation<?> continuation) {
        return store.getStateNames(query);
    }
}
