/*
 * Declares the data-access calls for Application, named after the entity's named queries, with
 * newInstance for creating an unsaved entity. Each text filter returns a page chosen by startIndex
 * and maxResults.
 */
package com.company.model;

import java.util.List;

import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;

public interface ApplicationDAO extends BusinessObjectDAO {

    Application findByPersistenceId(final Long persistenceId);

    /**
     * The countForFind methods below use the same predicates as these finders, so a count gives
     * the total size across all pages of the matching list.
     */
    List<Application> findByNameWithInitials(final String nameWithInitials, final int startIndex, final int maxResults);

    List<Application> findByReguistrationNumber(final String reguistrationNumber, final int startIndex, final int maxResults);

    List<Application> findByPermenantAddress(final String permenantAddress, final int startIndex, final int maxResults);

    List<Application> findByMobileNumber(final String mobileNumber, final int startIndex, final int maxResults);

    List<Application> find(final int startIndex, final int maxResults);

    Long countForFindByNameWithInitials(final String nameWithInitials);

    Long countForFindByReguistrationNumber(final String reguistrationNumber);

    Long countForFindByPermenantAddress(final String permenantAddress);

    Long countForFindByMobileNumber(final String mobileNumber);

    Long countForFind();

    Application newInstance();

}
