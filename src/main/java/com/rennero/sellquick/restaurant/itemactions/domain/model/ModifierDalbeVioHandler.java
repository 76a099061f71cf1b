package com.rennero.sellquick.restaurant.itemactions.domain.model;

import java.util.ArrayList;

/** A modifier add waiting for the batches its quantity comes from. */
public interface ModifierDalbeVioHandler {
    void onBatchesSelected(ArrayList batches);

    void onCancelled();
}
