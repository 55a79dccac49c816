/*
 * Maps an applicant record to the APPLICATION table: four free-text columns plus an ordered
 * many-to-many list of CourseModule entities stored in a join table. Its named queries filter on
 * exact equality with one text column at a time, or return every row, and each filter has a
 * matching count query for paging. The course list is loaded lazily and left out of JSON output.
 * It is edited in place through setCourses, addToCourses and removeFromCourses, which all work on
 * the same list object that getCourses returns.
 */
package com.company.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Version;

import org.bonitasoft.engine.bdm.lazy.LazyLoaded;

@Entity(name = "Application")
@Table(name = "APPLICATION")
@NamedQueries({
        // Each filter is an exact = match, so a partial name or a differently formatted number
        // returns nothing, and a null argument matches no rows under SQL null rules.
        @NamedQuery(name = "Application.findByPersistenceId", query = "SELECT a\nFROM Application a\nWHERE a.persistenceId= :persistenceId\n"),
        @NamedQuery(name = "Application.findByNameWithInitials", query = "SELECT a\nFROM Application a\nWHERE a.nameWithInitials= :nameWithInitials\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Application.findByReguistrationNumber", query = "SELECT a\nFROM Application a\nWHERE a.reguistrationNumber= :reguistrationNumber\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Application.findByPermenantAddress", query = "SELECT a\nFROM Application a\nWHERE a.permenantAddress= :permenantAddress\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Application.findByMobileNumber", query = "SELECT a\nFROM Application a\nWHERE a.mobileNumber= :mobileNumber\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Application.find", query = "SELECT a\nFROM Application a\nORDER BY a.persistenceId"),
        @NamedQuery(name = "Application.countForFindByNameWithInitials", query = "SELECT COUNT(a)\nFROM Application a\nWHERE a.nameWithInitials= :nameWithInitials\n"),
        @NamedQuery(name = "Application.countForFindByReguistrationNumber", query = "SELECT COUNT(a)\nFROM Application a\nWHERE a.reguistrationNumber= :reguistrationNumber\n"),
        @NamedQuery(name = "Application.countForFindByPermenantAddress", query = "SELECT COUNT(a)\nFROM Application a\nWHERE a.permenantAddress= :permenantAddress\n"),
        @NamedQuery(name = "Application.countForFindByMobileNumber", query = "SELECT COUNT(a)\nFROM Application a\nWHERE a.mobileNumber= :mobileNumber\n"),
        @NamedQuery(name = "Application.countForFind", query = "SELECT COUNT(a)\nFROM Application a\n")
})
public class Application implements org.bonitasoft.engine.bdm.Entity {

    @Id
    @GeneratedValue
    private Long persistenceId;

    // Checked and incremented by the JPA provider on each write, so two concurrent edits of one
    // application cannot both succeed silently.
    @Version
    private Long persistenceVersion;

    @Column(name = "NAMEWITHINITIALS", nullable = true, length = 255)
    private String nameWithInitials;

    @Column(name = "REGUISTRATIONNUMBER", nullable = true, length = 255)
    private String reguistrationNumber;

    @Column(name = "PERMENANTADDRESS", nullable = true, length = 255)
    private String permenantAddress;

    @Column(name = "MOBILENUMBER", nullable = true, length = 255)
    private String mobileNumber;

    // Links are rows in APPLICATION_COURSES holding both ids, and @OrderColumn adds a position
    // column so the list order survives a reload. Only merge cascades to the courses, so a new
    // CourseModule is not inserted through persisting an application, and deleting an application
    // does not delete its courses.
    @ManyToMany(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)

    @JoinTable(name = "APPLICATION_COURSES", joinColumns = @JoinColumn(name = "APPLICATION_PID"), inverseJoinColumns = @JoinColumn(name = "COURSEMODULE_PID"))
    @OrderColumn

    @JsonIgnore
    private List<CourseModule> Courses = new ArrayList<>(10);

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

    public void setNameWithInitials(final String nameWithInitials) {
        this.nameWithInitials = nameWithInitials;
    }

    public String getNameWithInitials() {
        return this.nameWithInitials;
    }

    public void setReguistrationNumber(final String reguistrationNumber) {
        this.reguistrationNumber = reguistrationNumber;
    }

    public String getReguistrationNumber() {
        return this.reguistrationNumber;
    }

    public void setPermenantAddress(final String permenantAddress) {
        this.permenantAddress = permenantAddress;
    }

    public String getPermenantAddress() {
        return this.permenantAddress;
    }

    public void setMobileNumber(final String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    // When the field is null the given list itself is adopted. Otherwise the existing list object
    // is kept and its contents are replaced, so a collection installed by the persistence provider
    // stays in place. A null argument in that branch throws NullPointerException from the
    // ArrayList constructor.
    public void setCourses(final List<CourseModule> Courses) {
        if (this.Courses == null) {
            this.Courses = Courses;
        } else {
            // The copy comes first because the argument may be this same list: for
            // setCourses(getCourses()) holding [A, B], the copy is [A, B], clear empties the
            // field, and addAll restores [A, B], whereas without the copy the result would be
            // empty.
            final List<CourseModule> list = new ArrayList<>(Courses);
            this.Courses.clear();
            this.Courses.addAll(list);
        }
    }

    // Returns the live list, not a copy, so changes the caller makes to it are changes to the
    // mapped association.
    @LazyLoaded
    public List<CourseModule> getCourses() {
        return this.Courses;
    }

    // Goes through getCourses and List.add, so duplicates are allowed and the new course takes the
    // last position in the order column.
    public void addToCourses(final CourseModule addTo) {
        this.getCourses().add(addTo);
    }

    // List.remove drops only the first element equal to the argument and does nothing if none is
    // found.
    public void removeFromCourses(final CourseModule removeFrom) {
        this.getCourses().remove(removeFrom);
    }

}
