package com.rennero.sellquick.commondomain.viewmodels;

import java.io.Serializable;

/** A customer's delivery address as the cart shows it. */
public class ShippingAddressViewModel implements Serializable {
    public long id;
    public long customerId;
    public String shippingName = "";
    public String address = "";
    public String place = "";
    public String pinCode = "";
    public String mobile = "";
}
