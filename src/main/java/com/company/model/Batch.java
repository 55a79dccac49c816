/*
 * Maps a single batch label to the BATCH table as a Bonita business entity. Its named queries
 * fetch a row by id, list rows whose label equals a given string or list every row, and count
 * those sets. Both lists are ordered by persistenceId, which keeps paging stable across calls.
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

@Entity(name = "Batch")
@Table(name = "BATCH")
@NamedQueries({
        // The batch filter is an exact, case-as-stored comparison on the column, and the query has
        // no wildcard handling.
        @NamedQuery(name = "Batch.findByPersistenceId", query = "SELECT b\nFROM Batch b\nWHERE b.persistenceId= :persistenceId\n"),
        @NamedQuery(name = "Batch.findByBatch", query = "SELECT b\nFROM Batch b\nWHERE b.batch= :batch\nORDER BY b.persistenceId"),
        @NamedQuery(name = "Batch.find", query = "SELECT b\nFROM Batch b\nORDER BY b.persistenceId"),
        @NamedQuery(name = "Batch.countForFindByBatch", query = "SELECT COUNT(b)\nFROM Batch b\nWHERE b.batch= :batch\n"),
        @NamedQuery(name = "Batch.countForFind", query = "SELECT COUNT(b)\nFROM Batch b\n")
})
public class Batch implements org.bonitasoft.engine.bdm.Entity {

    @Id
    @GeneratedValue
    private Long persistenceId;

    // The JPA provider raises this on each update and compares it on write to reject changes based
    // on an outdated copy.
    @Version
    private Long persistenceVersion;

    // The column is limited to 255 characters and may hold null, and a null label is not matched
    // by findByBatch.
    @Column(name = "BATCH", nullable = true, length = 255)
    private String batch;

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

    public void setBatch(final String batch) {
        this.batch = batch;
    }

    public String getBatch() {
        return this.batch;
    }

}
