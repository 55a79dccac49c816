package com.company.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * A course that an Application lists in its Courses. Nothing reads more of it than its key, so it
 * holds no other attribute and has no named query.
 */
@Entity(name = "CourseModule")
@Table(name = "COURSEMODULE")
public class CourseModule implements org.bonitasoft.engine.bdm.Entity {

    /**
     * Null until the object is first saved, when it is generated. The course test checks that
     * every saved course then has one.
     */
    @Id
    @GeneratedValue
    private Long persistenceId;

    // Managed by JPA for optimistic locking. An update carrying an outdated version is rejected.
    @Version
    private Long persistenceVersion;

    public void setPersistenceId(final Long persistenceId) {
        this.persistenceId = persistenceId;
    }

    @Override
    public Long getPersistenceId() {
        return this.persistenceId;
    }

    /**
     * Setting an older value than the stored one makes the next update fail the version check.
     */
    public void setPersistenceVersion(final Long persistenceVersion) {
        this.persistenceVersion = persistenceVersion;
    }

    public Long getPersistenceVersion() {
        return this.persistenceVersion;
    }

}
