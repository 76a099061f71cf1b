/*
 * Defines the abstract data-access operations for cached solutions: list by category and locale,
 * look up one title, insert a batch, and delete one or all.
 */
package com.zoho.desk.asap.kb.localdata;

import java.util.ArrayList;

public abstract class SolutionDetailsDao {

    public abstract ArrayList getSolutionsByCategory(String categoryId, String localeId);

    public abstract void deleteAll();

    public abstract void deleteSolution(String solutionId);

    public abstract void insertSolutions(ArrayList solutions);

    public abstract String getSolutionTitle(String solutionId);
}
