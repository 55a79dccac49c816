/*
 * Maps one nullable completion flag to the ADMINISTRATION table as a JPA entity that the Bonita
 * engine handles through its Entity interface. The named queries fetch one row by id, rows
 * matching a flag value, or every row, and count the same sets for paging.
 */
package com.company.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity(name = "Administration")
@Table(name = "ADMINISTRATION")
@NamedQueries({
        // Each multi-row query ends in ORDER BY persistenceId so that successive pages come back
        // in a stable order, while the count queries need no ordering because COUNT yields a
        // single row.
        @NamedQuery(name = "Administration.findByPersistenceId", query = "SELECT a\nFROM Administration a\nWHERE a.persistenceId= :persistenceId\n"),
        @NamedQuery(name = "Administration.findByIsComplete", query = "SELECT a\nFROM Administration a\nWHERE a.isComplete= :isComplete\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Administration.find", query = "SELECT a\nFROM Administration a\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Administration.countForFindByIsComplete", query = "SELECT COUNT(a)\nFROM Administration a\nWHERE a.isComplete= :isComplete\n"),
        @NamedQuery(name = "Administration.countForFind", query = "SELECT COUNT(a)\nFROM Administration a\n")
})
public class Administration implements org.bonitasoft.engine.bdm.Entity {

    @Id
    @GeneratedValue
    private Long persistenceId;

    // The JPA provider bumps this on every update and checks it on write, so saving a stale copy
    // fails with an optimistic lock error.
    @Version
    private Long persistenceVersion;

    @Column(name = "ISCOMPLETE", nullable = true)
    private Boolean isComplete;

    public void setPersistenceId(final Long persistenceId) {
        this.persistenceId = persistenceId;
    }

    @Override
    public Long getPersistenceId() {
        return this.persistenceId;
    }

    public void setPersistenceVersion(final Long persistenceVersion) {
        this.persistenceVersion = persistenceVersion;
    }

    public Long getPersistenceVersion() {
        return this.persistenceVersion;
    }

    public void setIsComplete(final Boolean isComplete) {
        this.isComplete = isComplete;
    }

    public Boolean isIsComplete() {
        return this.isComplete;
    }

}
