/*
 * Wraps the department list; getData hands back data as set, null until filled.
 */
package com.zoho.desk.asap.api.response;

import java.util.List;

/** The portal's departments. */
public class DepartmentsList {
    public List<Department> data;

    public List<Department> getData() {
        return data;
    }
}
