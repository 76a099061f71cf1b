/*
 * Declares the article cache's operations: fetching one article by id and locale, the keyword
 * query, the similar-by-category query, category lists, bulk insert and delete by id. The lists
 * and the insert argument are raw ArrayLists, so callers cast their elements.
 */
package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;

/** The KB article cache (table SolutionDetails); SolutionDetailsDaoImpl runs it on Room. */
public abstract class SolutionDetailsDaoBase {
    public abstract void deleteSolution(String solutionId);

    public abstract void insertSolutions(ArrayList solutions);

    public abstract KBArticleEntity getSolution(String solutionId, String localeId);

    public abstract ArrayList getSolutionsWithKeyword(String solutionId, String query, String localeId);

    public abstract ArrayList getSimilarSolutionsByCategory(String solutionName, String solutionWithoutSpace, String query, String localeId);

    public abstract ArrayList getSolutionsByCategory(String categoryId, String localeId);

}
