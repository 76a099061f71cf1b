package com.rennero.sellquick.commonclient.users.domain.models;

/** One column of a stored screen layout (a layout_fields row). */
public class LayoutField {
    private String name;
    private String field;
    private String columnName;
    private String fieldType;
    private int position;
    private int groupId;
    private float widthRatio;
    private String status;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getField() { return field; }
    public void setField(String field) { this.field = field; }
    public String getColumnName() { return columnName; }
    public void setColumnName(String columnName) { this.columnName = columnName; }
    public String getFieldType() { return fieldType; }
    public void setFieldType(String fieldType) { this.fieldType = fieldType; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public float getWidthRatio() { return widthRatio; }
    public void setWidthRatio(float widthRatio) { this.widthRatio = widthRatio; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
