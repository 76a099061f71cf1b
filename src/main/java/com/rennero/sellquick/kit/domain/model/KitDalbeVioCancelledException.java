package com.rennero.sellquick.kit.domain.model;

/** The user cancelled picking a kit's batches. */
public final class KitDalbeVioCancelledException extends Exception {
}
