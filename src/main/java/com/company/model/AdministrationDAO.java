/*
 * Declares the data-access calls for Administration, whose names mirror the entity's named
 * queries, plus newInstance; startIndex and maxResults page the list results.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface AdministrationDAO extends BusinessObjectDAO {

    Administration findByPersistenceId(final Long persistenceId);

    List<Administration> findByIsComplete(final Boolean isComplete, final int startIndex, final int maxResults);

    List<Administration> find(final int startIndex, final int maxResults);

    Long countForFindByIsComplete(final Boolean isComplete);

    Long countForFind();

    Administration newInstance();

}
