/*
 * Supplies the SQL text for Room's reusable DELETE statements. The id given at construction picks
 * one fixed statement, and SharedSQLiteStatement calls createQuery when it needs to compile that
 * statement. Statements with a ? placeholder need the caller to bind each argument before
 * executing. The others clear a whole table.
 */
package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {
    // Selects which DELETE statement this instance prepares.
    public final int statementId;

    /**
     * The id is stored as given and is not range-checked here; createQuery reads it, so it must be
     * chosen before the statement is first used.
     */
    public DeleteQueryStatement(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Ids 0 to 21 each select one statement. Any other value, including a negative one, falls
        // to the default, which empties ASAPWidgets, so a mistyped id deletes that table instead
        // of failing.
        switch (this.statementId) {
            case 0:
                return "DELETE FROM DeskCommunityTopic WHERE categoryId=?";
            case 1:
                return "DELETE FROM DeskCommunityTopic";
            case 2:
                return "DELETE FROM DeskCommunityTopic WHERE topicId=?";
            case 3:
                return "DELETE FROM DeskCommunityWidgetTopics WHERE widgetType=?";
            case 4:
                return "DELETE FROM DeskCommunityWidgetTopics";
            case 5:
                return "DELETE FROM DeskDepartment";
            case 6:
                return "DELETE FROM DeskTicketComment WHERE ticketId= ?";
            case 7:
                return "DELETE FROM DeskTicketComment";
            case 8:
                return "DELETE FROM DeskTicketComment WHERE commentId= ?";
            case 9:
                return "DELETE FROM DeskTickets";
            case 10:
                return "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType =?";
            case 11:
                // Three placeholders, bound in order: filterStatus at index 1, filterType at index
                // 2 and departmentId at index 3.
                return "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ?";
            case 12:
                return "DELETE FROM DeskTicketThread WHERE ticketId= ?";
            case 13:
                return "DELETE FROM DeskTicketThread";
            case 14:
                return "DELETE FROM ArticleAttachments WHERE articleId= ?";
            case 15:
                return "DELETE FROM ArticleAttachments";
            case 16:
                return "DELETE FROM SolutionDetails WHERE categoryId = ?";
            case 17:
                return "DELETE FROM SolutionDetails";
            case 18:
                return "DELETE FROM KBCategoryDetails";
            case 19:
                return "DELETE FROM KBCategoryDetails WHERE rootCategId=?";
            case 20:
                return "DELETE FROM WidgetArticles WHERE widgetType=?";
            case 21:
                return "DELETE FROM WidgetArticles";
            default:
                return "DELETE from ASAPWidgets";
        }
    }
}
