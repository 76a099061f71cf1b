package com.rennero.sellquick.customer;

import com.rennero.sellquick.commondomain.dbmodels.Customers;
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel;
import com.rennero.sellquick.domain.repository.CustomerRepository;

/** The cart's customer steps: looking customers up in and saving them to the local Customers table. */
public final class CustomerHolder {
    public final CustomerRepository customerRepository;

    public CustomerHolder(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    /** The stored form of the cart's customer. */
    public static Customers toCustomers(CustomerViewModel customer) {
        Customers customers = new Customers();
        customers.id = customer.getId();
        customers.name = customer.getName();
        return customers;
    }
}
