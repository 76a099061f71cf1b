package com.zoho.desk.asap.api.response;

/** A help-desk department tickets can be raised in. */
public class Department {
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}
