package com.zoho.desk.asap.asap_tickets.localdata;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.List;

/** The department cache (table DeskDepartment); DepartmentDaoImpl runs it on Room. */
public abstract class DepartmentDAO {
    /** Replaces the stored departments with the list. */
    public void departmentsSync(List<DepartmentEntity> deptList) {
        deleteDepartments();
        insertDepartments(deptList);
    }

    public abstract void insertDepartments(List<DepartmentEntity> deptList);

    public abstract void deleteDepartments();

    public abstract DepartmentEntity getDeptNameInCustPortal(String deptId);
}
