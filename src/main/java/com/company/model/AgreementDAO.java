/*
 * Lists the data-access calls for Agreement, one for each named query on the entity plus
 * newInstance, with startIndex and maxResults paging the lists.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface AgreementDAO extends BusinessObjectDAO {

    Agreement findByPersistenceId(final Long persistenceId);

    List<Agreement> findByIsRecommended(final Boolean isRecommended, final int startIndex, final int maxResults);

    List<Agreement> find(final int startIndex, final int maxResults);

    Long countForFindByIsRecommended(final Boolean isRecommended);

    Long countForFind();

    Agreement newInstance();

}
