/*
 * Keeps only the live-chat departments whose id is among a conversation's allowed ids.
 */
package filters;

import com.zoho.livechat.android.modules.core.domain.entities.Channel;

import java.util.ArrayList;
import java.util.List;

/** The departments (ids) a conversation is limited to. */
public final class DepartmentFilter {
    public final List<String> departmentIds;

    public DepartmentFilter(List<String> departmentIds) {
        this.departmentIds = departmentIds;
    }

    /**
     * Builds a new list in the input's order. Duplicates in the input stay, and an empty id list
     * keeps nothing.
     */
    public List<Channel.Department> filterDepartments(List<Channel.Department> departments) {
        List<Channel.Department> kept = new ArrayList<>();
        for (Channel.Department department : departments) {
            if (departmentIds.contains(department.getId())) {
                kept.add(department);
            }
        }
        return kept;
    }
}
