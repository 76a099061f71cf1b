package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;

/** The KB category cache (table KBCategoryDetails); KBCategoryDao runs it on Room. */
public abstract class KBCategoryDAO {
    public abstract void insertSolutions(ArrayList categories);

    public abstract void deleteSolution(String rootCategoryId);

    public abstract String getRootCategoryId(String categoryId);

    public abstract void deleteAll();

    public abstract ArrayList<KBCategoryEntitiy> getSolutionsByCategory(String categoryId, String locale);
}
