/*
 * Handles a departments response in three steps. It stores the list on the API object, starts a
 * layout request for each department, and then reflectively registers a ticket-creation callback
 * and opens a form on the target class. The layout requests are started but not awaited, so the
 * form may open before they finish.
 */
package com.zoho.desk.asap.api.util;

import android.app.Activity;
import android.util.Log;

import com.zoho.desk.asap.api.ZDPortalAPI;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.api.response.DepartmentsList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class DepartmentsLoadCallback implements ZDPortalCallback.DepartmensCallback {
    public final Class targetClass;
    public final Activity activity;
    public final  ZohoDeskAPIImpl api;
    public final ZDPortalCallback.CreateTicketCallback createTicketCallback;
    public final ArrayList departments;

    @Override
    public final void onException(ZDPortalException DE) {


    }

    @Override
    public final void onDepartmentsDownloaded(DepartmentsList departmentList) {
        Class targetClass = this.targetClass;
        // Replaces any list already held on the shared API object.
        this.api.departmentList = departmentList;

        for (Department department : departmentList.getData()) {

            String departmentId = department.getId();
            HashMap<String, Object> paramsHashMap = new HashMap();
            paramsHashMap.put("departmentId", departmentId);
            // Each request gets its own Callback carrying this instance and the department id, so
            // each response can be tied back to its department.
            ZDPortalAPI.getLayouts(new Callback(this, departmentId), paramsHashMap);
        }

        // Register the callback and open the form through static methods of the target class
        try {
            // Both methods are looked up as declared single-argument methods and invoked with the
            // class as receiver, which suits static methods. The callback is set before show is
            // called, so it is in place when the form opens.
            Method method = targetClass.getDeclaredMethod("setCreateTicketCallback", new Class[]{ZDPortalCallback.CreateTicketCallback.class});
            Object[] callbackArgs = new Object[]{this.createTicketCallback};
            method.invoke(targetClass, callbackArgs);
            Method showForm = targetClass.getDeclaredMethod("show", new Class[]{Activity.class});
            Object[] showArgs = new Object[]{this.activity};
            showForm.invoke(targetClass, showArgs);
        } catch (Exception e) {
            // A reflection failure, such as a missing method, is only logged. If it happens, the
            // form is not shown.
            Log.i("112233", e.getMessage());
        }
    }

    public DepartmentsLoadCallback(ZohoDeskAPIImpl api, Class targetClass, ArrayList departments, ZDPortalCallback.CreateTicketCallback createTicketCallback, Activity activity) {
        this.api = api;
        this.targetClass = targetClass;
        this.departments = departments;
        this.createTicketCallback = createTicketCallback;
        this.activity = activity;
    }
}
