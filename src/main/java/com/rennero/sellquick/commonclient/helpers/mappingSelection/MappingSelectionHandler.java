package com.rennero.sellquick.commonclient.helpers.mappingSelection;

import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo;

import java.util.List;

import functions.NoArgFunction;

/** The table-order batch step waiting on the SKU picker: the line being mapped, and those after it. */
public class MappingSelectionHandler {
    public final MappingHandlerImplementation implementation;
    public final MappingInfo mapping;
    public final List pendingMappings;
    public final NoArgFunction callback;

    public MappingSelectionHandler(MappingHandlerImplementation implementation, MappingInfo mapping, List pendingMappings, NoArgFunction callback) {
        this.implementation = implementation;
        this.mapping = mapping;
        this.pendingMappings = pendingMappings;
        this.callback = callback;
    }
}
