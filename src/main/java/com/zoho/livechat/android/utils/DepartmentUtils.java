/*
 * Works out which chat departments a visitor can choose from, and maps department ids to names and
 * back. getDepartments starts from the current channel's chat departments and narrows them in
 * order: by trigger department ids stored for the chat, by a persisted department filter, by names
 * set through ZohoSalesIQ.Chat, and finally to one selected id. The trigger and name steps are
 * skipped when they would match nothing. The id and name lookups walk the Hashtable form returned
 * by LiveChatUtil.getAndroidChannel, while findDepartmentById uses the Channel entity.
 */
package com.zoho.livechat.android.utils;

import com.google.android.gms.internal.mlkit_vision_barcode.O6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.q6_2;
import com.zoho.livechat.android.modules.common.CommonModule;
import com.zoho.livechat.android.modules.common.ui.utils.ChannelUtils;
import com.zoho.livechat.android.modules.conversations.data.local.entities.SalesIQConversationAttributes;
import com.zoho.livechat.android.modules.conversations.ui.ConversationUiHelper;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import filters.DepartmentFilter;
import parsers.ListParser;
import preferences.AppPreferences;

public abstract class DepartmentUtils {
    /**
     * Example: the channel has A (id 1), B (id 2) and C (id 3); the trigger ids for chid are [2,
     * 3]; there is no persisted filter; Chat.getDepts is ["C"]; and selectedDepartmentId is "2".
     * The trigger step gives [B, C] and the name step gives [C]. Id "2" is then not found, so the
     * result is [C].
     */
    public static List<Channel.Department> getDepartments(String selectedDepartmentId, String chid, boolean showTriggers) {
        List<Channel.Department> operatorEnabledDepartments;
        if (ChannelUtils.getChannel() != null && ChannelUtils.getChannel().getChatDepartments() != null) {
            operatorEnabledDepartments = ChannelUtils.getChannel().getChatDepartments();
        } else {
            operatorEnabledDepartments = new ArrayList<>();
        }

        // Runs only when showTriggers is set and a "trigger_departments" preference exists. With a
        // null chid, departmentIds stays null, nothing matches, and the list is kept.
        if (showTriggers && AppPreferences.getPreferences() != null && AppPreferences.getPreferences().getString("trigger_departments", null) != null) {
            List<String> departmentIds = null;
            if (AppPreferences.getPreferences() != null && chid != null) {
                String triggerDepartmentsString = AppPreferences.getPreferences().getString("trigger_departments", null);
                // The result is looked up by chid, and that entry is parsed with ListParser into
                // department ids.
                HashMap<String, String> map = q6_2.h(CommonModule.jsonConverter, triggerDepartmentsString, HashMap.class);
                if (map != null) {
                    String departmentsString = map.get(chid);
                    departmentIds = ListParser.parseList(departmentsString);
                }
            }
            List<Channel.Department> filteredList = new ArrayList<>();
            for (Channel.Department department : operatorEnabledDepartments) {
                if (departmentIds != null && departmentIds.contains(department.getId())) {
                    filteredList.add(department);
                }
            }
            // An empty match keeps the full list, so a trigger naming no known department does not
            // hide every department.
            if (!filteredList.isEmpty()) {
                operatorEnabledDepartments = filteredList;
            }
        }
        DepartmentFilter persistedDepartmentFilter = ConversationUiHelper.getDepartmentFilter(chid);
        // When the persisted filter carries departments, its filtered list is returned at once.
        // The name step and the selected-id step below do not apply.
        if (persistedDepartmentFilter != null) {
            SalesIQConversationAttributes attributes = O6_2.u(persistedDepartmentFilter);
            if (attributes.getDepartments() != null && !attributes.getDepartments().isEmpty()) {
                return persistedDepartmentFilter.filterDepartments(operatorEnabledDepartments);
            }
        }
        List<Channel.Department> departmentsList = new ArrayList<>();
        // Keeps departments whose name is in the Chat.getDepts list, compared case-sensitively,
        // and whose id is non-blank. An empty result again leaves the list unchanged.
        if (ZohoSalesIQ.Chat.getDepts() != null) {
            ArrayList<String> filterDepartmentNames = ZohoSalesIQ.Chat.getDepts();
            for (Channel.Department channelDepartment: operatorEnabledDepartments) {
                if (filterDepartmentNames.contains(channelDepartment.getName()) && channelDepartment.getId() != null && !channelDepartment.getId().trim().isEmpty()) {
                    departmentsList.add(channelDepartment);
                }
            }
            if (!departmentsList.isEmpty()) {
                operatorEnabledDepartments = departmentsList;
            }
        }
        if (selectedDepartmentId == null) {
            return operatorEnabledDepartments;
        }

        // A selected id narrows the list to one department by exact, case-sensitive match. When it
        // is not found, the whole narrowed list is returned.
        for (Channel.Department department : operatorEnabledDepartments) {
            if (department.getId() != null && department.getId().equals(selectedDepartmentId)) {
                ArrayList<Channel.Department> selectedDepartmentList = new ArrayList<>();
                selectedDepartmentList.add(department);
                return selectedDepartmentList;
            }
        }
        return operatorEnabledDepartments;
    }

    /**
     * Case-insensitive name match over the channel's "departments" list. Returns the first match's
     * id, or null when nothing matches, no channel is available, or an error occurs; errors
     * include a null departmentName and are logged.
     */
    public static String getDepartmentIdByName(String departmentName) {
        String id = null;
        try {
            Hashtable androidChannel = LiveChatUtil.getAndroidChannel();
            if (androidChannel != null) {
                ArrayList deptList = (ArrayList) androidChannel.get("departments");
                Hashtable deptMap;
                for (int i = 0; i < deptList.size(); i++) {
                    deptMap = (Hashtable) deptList.get(i);
                    String name = LiveChatUtil.getString(deptMap.get("name"));
                    if (departmentName.equalsIgnoreCase(name)) {
                        id = LiveChatUtil.getString(deptMap.get("id"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
        return id;
    }

    /**
     * Mirror of getDepartmentIdByName, keyed by id and case-insensitive. The inner catch logs
     * errors from the list walk, and the method then returns null.
     */
    public static String getDepartmentNameById(String departmentId) {
        String name = null;
        try {
            Hashtable androidChannel = LiveChatUtil.getAndroidChannel();
            if (androidChannel != null) {
                try {
                    ArrayList deptList = (ArrayList) androidChannel.get("departments");
                    Hashtable deptMap;
                    for (int i = 0; i < deptList.size(); i++) {
                        deptMap = (Hashtable) deptList.get(i);
                        String id = LiveChatUtil.getString(deptMap.get("id"));
                        if (departmentId.equalsIgnoreCase(id)) {
                            name = LiveChatUtil.getString(deptMap.get("name"));
                            break;
                        }
                    }
                } catch (Exception e) {
                    LiveChatUtil.log(e);
                }
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
        return name;
    }

    /**
     * Exact, case-sensitive id match over the Channel entity's chat departments, skipping null
     * entries. Returns null when there is no channel, no department list, or no match; a null
     * departmentId never matches.
     */
    public static Channel.Department findDepartmentById(String departmentId) {
        Channel channel = ChannelUtils.getChannel();
        if (channel != null && channel.getChatDepartments() != null) {
            List<Channel.Department> operatorEnabledDepartments = channel.getChatDepartments();
            for (Channel.Department department : operatorEnabledDepartments) {
                if (department != null && department.getId() != null && department.getId().equals(departmentId)) {
                    return department;
                }
            }
            return null;
        }
        return null;
    }
}
