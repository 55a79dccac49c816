/*
 * Maps one nullable recommendation flag to the AGREEMENT table as a Bonita business entity. Its
 * named queries load a row by id, list rows by flag value or in full, and count those same sets.
 * Lists are sorted by persistenceId so that consecutive pages neither repeat nor skip rows.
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

@Entity(name = "Agreement")
@Table(name = "AGREEMENT")
@NamedQueries({
        @NamedQuery(name = "Agreement.findByPersistenceId", query = "SELECT a\nFROM Agreement a\nWHERE a.persistenceId= :persistenceId\n"),
        @NamedQuery(name = "Agreement.findByIsRecommended", query = "SELECT a\nFROM Agreement a\nWHERE a.isRecommended= :isRecommended\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Agreement.find", query = "SELECT a\nFROM Agreement a\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Agreement.countForFindByIsRecommended", query = "SELECT COUNT(a)\nFROM Agreement a\nWHERE a.isRecommended= :isRecommended\n"),
        @NamedQuery(name = "Agreement.countForFind", query = "SELECT COUNT(a)\nFROM Agreement a\n")
})
public class Agreement implements org.bonitasoft.engine.bdm.Entity {

    // The JPA provider generates the id when the entity is first persisted, so it stays null on a
    // new instance until then.
    @Id
    @GeneratedValue
    private Long persistenceId;

    @Version
    private Long persistenceVersion;

    // A row whose flag is null cannot be found through findByIsRecommended, because an =
    // comparison against a null parameter matches no rows under SQL null rules.
    @Column(name = "ISRECOMMENDED", nullable = true)
    private Boolean isRecommended;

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

    public void setIsRecommended(final Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public Boolean isIsRecommended() {
        return this.isRecommended;
    }

}
