package com.rennero.sellquick.deliveryAddress.data.repository;

import android.database.Cursor;

import com.rennero.sellquick.core.DalnovikAppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/** The customers' delivery addresses (the DeliveryAddress table). */
public final class DeliveryAddressRepository implements deliveryaddress.DeliveryAddressProvider {
    private final DalnovikAppDatabase database;
    /** The addresses as last read: "id: shippingName, address". */
    public final List<String> addresses = new ArrayList<>();

    public DeliveryAddressRepository(DalnovikAppDatabase database) {
        this.database = database;
    }

    /** Reads the addresses again and answers them. */
    public Object refreshAddresses(Continuation<?> continuation) {
        addresses.clear();
        try (Cursor cursor = database.query("SELECT id, shippingName, address FROM DeliveryAddress ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                addresses.add(cursor.getLong(0) + ": " + cursor.getString(1) + ", " + cursor.getString(2));
            }
        }
        return new ArrayList<>(addresses);
    }

    /** The delivery addresses of customer [customerId]. */
    public Object getCustomerAddresses(long customerId, Continuation<?> continuation) {
        List<com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress> list = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT id, customerId, shippingName, address FROM DeliveryAddress WHERE customerId = ? ORDER BY id",
                new Object[]{customerId})) {
            while (cursor.moveToNext()) {
                list.add(new com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }
}
