/*
 * Each test saves business objects through the engine and reads them back through DAO proxies,
 * whose finder methods take a startIndex and a maxResults for paging. The engine's save hands back
 * a merged copy, and only that copy holds the generated key and version, so tests take keys from
 * what save returns. Results are reduced to keys so that list assertions compare which rows came
 * back and in what order.
 */
package com.company.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.company.engine.BusinessDataEngine;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.OptimisticLockException;

import org.bonitasoft.engine.bdm.Entity;
import org.junit.Test;

/** The business objects and their DAOs as the process engine runs them, each test on its own database. */
public class BusinessDataTest {

    /**
     * A random UUID gives every engine its own in-memory H2 database, and JUnit builds a new test
     * class instance per test method, so no rows leak between tests.
     */
    private final BusinessDataEngine engine = new BusinessDataEngine("jdbc:h2:mem:" + UUID.randomUUID());

    /**
     * Keeps list order; an entity that was never saved maps to a null key.
     */
    private static List<Long> idsOf(final List<? extends Entity> entities) {
        return entities.stream().map(Entity::getPersistenceId).collect(Collectors.toList());
    }

    @Test
    public void administrationsAreFoundByIsCompleteAndPaged() {
        final AdministrationDAO dao = this.engine.getDAO(AdministrationDAO.class);
        final Long[] ids = new Long[4];
        final boolean[] isComplete = {true, false, true, true};
        for (int i = 0; i < ids.length; i++) {
            final Administration administration = dao.newInstance();
            administration.setIsComplete(isComplete[i]);
            // The administration passed in stays without a key; the key comes from the copy that
            // save returns.
            ids[i] = this.engine.save(administration).getPersistenceId();
        }
        assertEquals(Boolean.FALSE, dao.findByPersistenceId(ids[1]).isIsComplete());
        // True matches ids[0], ids[2] and ids[3]; startIndex 1 skips ids[0] and maxResults 2 takes
        // the next two, assuming rows come back in save order.
        assertEquals(List.of(ids[2], ids[3]), idsOf(dao.findByIsComplete(true, 1, 2)));
        assertEquals(Long.valueOf(3), dao.countForFindByIsComplete(true));
        // Over all four rows, startIndex 1 and maxResults 2 yield ids[1] and ids[2].
        assertEquals(List.of(ids[1], ids[2]), idsOf(dao.find(1, 2)));
        assertEquals(Long.valueOf(4), dao.countForFind());
    }

    @Test
    public void agreementsAreFoundByIsRecommendedAndPaged() {
        final AgreementDAO dao = this.engine.getDAO(AgreementDAO.class);
        final Long[] ids = new Long[4];
        final boolean[] isRecommended = {false, true, false, false};
        for (int i = 0; i < ids.length; i++) {
            final Agreement agreement = dao.newInstance();
            agreement.setIsRecommended(isRecommended[i]);
            ids[i] = this.engine.save(agreement).getPersistenceId();
        }
        assertEquals(Boolean.TRUE, dao.findByPersistenceId(ids[1]).isIsRecommended());
        // False matches ids[0], ids[2] and ids[3], so the same paging leaves ids[2] and ids[3].
        assertEquals(List.of(ids[2], ids[3]), idsOf(dao.findByIsRecommended(false, 1, 2)));
        assertEquals(Long.valueOf(3), dao.countForFindByIsRecommended(false));
        assertEquals(List.of(ids[1], ids[2]), idsOf(dao.find(1, 2)));
        assertEquals(Long.valueOf(4), dao.countForFind());
    }

    /**
     * Uses the constructor directly; the proxy's newInstance calls the same no-argument
     * constructor.
     */
    private Application saveApplication(final String nameWithInitials, final String reguistrationNumber,
            final String permenantAddress, final String mobileNumber) {
        final Application application = new Application();
        application.setNameWithInitials(nameWithInitials);
        application.setReguistrationNumber(reguistrationNumber);
        application.setPermenantAddress(permenantAddress);
        application.setMobileNumber(mobileNumber);
        return this.engine.save(application);
    }

    @Test
    public void applicationsAreFoundByEachAttribute() {
        final ApplicationDAO dao = this.engine.getDAO(ApplicationDAO.class);
        // Every attribute differs between the two applications, so each finder and count below
        // matches exactly one row.
        final Long first = this.saveApplication("A. B. Perera", "REG-1", "1 Main Street", "0711").getPersistenceId();
        final Long second = this.saveApplication("C. D. Silva", "REG-2", "2 Lake Road", "0722").getPersistenceId();
        assertEquals(List.of(second), idsOf(dao.findByNameWithInitials("C. D. Silva", 0, 10)));
        assertEquals(Long.valueOf(1), dao.countForFindByNameWithInitials("C. D. Silva"));
        assertEquals(List.of(first), idsOf(dao.findByReguistrationNumber("REG-1", 0, 10)));
        assertEquals(Long.valueOf(1), dao.countForFindByReguistrationNumber("REG-1"));
        assertEquals(List.of(second), idsOf(dao.findByPermenantAddress("2 Lake Road", 0, 10)));
        assertEquals(Long.valueOf(1), dao.countForFindByPermenantAddress("2 Lake Road"));
        assertEquals(List.of(first), idsOf(dao.findByMobileNumber("0711", 0, 10)));
        assertEquals(Long.valueOf(1), dao.countForFindByMobileNumber("0711"));
        assertEquals(List.of(first, second), idsOf(dao.find(0, 10)));
        assertEquals(Long.valueOf(2), dao.countForFind());
        assertEquals("REG-2", dao.findByPersistenceId(second).getReguistrationNumber());
    }

    @Test
    public void coursesKeepTheirOrderAndARemovalIsSaved() {
        final ApplicationDAO dao = this.engine.getDAO(ApplicationDAO.class);
        final Application application = dao.newInstance();
        for (int i = 0; i < 3; i++) {
            // The courses are unsaved and have no keys until the application is saved.
            application.addToCourses(new CourseModule());
        }
        final Application saved = this.engine.save(application);
        final List<Long> courses = idsOf(saved.getCourses());
        // A null key here would mean a course was not written along with the application.
        assertFalse(courses.contains(null));

        // This read happens in a session that is already closed when getCourses is called, which
        // the engine permits by enabling lazy loading outside a transaction.
        final Application read = dao.findByPersistenceId(saved.getPersistenceId());
        assertEquals(courses, idsOf(read.getCourses()));
        // Removing the middle course and saving should leave the first and third, still in their
        // original order, on a fresh read.
        read.removeFromCourses(read.getCourses().get(1));
        this.engine.save(read);
        assertEquals(List.of(courses.get(0), courses.get(2)),
                idsOf(dao.findByPersistenceId(saved.getPersistenceId()).getCourses()));
    }

    @Test
    public void batchesAreFoundThroughTheirNamedQueries() {
        // The first and third names are equal, so the by-name query matches two of the three rows.
        for (final String name : new String[] {"2026", "2027", "2026"}) {
            final Batch batch = new Batch();
            batch.setBatch(name);
            this.engine.save(batch);
        }
        final Map<String, Object> byBatch = Map.of("batch", "2026");
        final List<?> found = this.engine.query("Batch.findByBatch", byBatch, 0, 10);
        assertEquals(List.of("2026", "2026"), found.stream().map(b -> ((Batch) b).getBatch()).collect(Collectors.toList()));
        // A count query returns a single Long row, so paging with startIndex 0 and maxResults 1
        // still yields a one-element list.
        assertEquals(List.of(2L), this.engine.query("Batch.countForFindByBatch", byBatch, 0, 1));
        assertEquals(3, this.engine.query("Batch.find", Map.of(), 0, 10).size());
        assertEquals(List.of(3L), this.engine.query("Batch.countForFind", Map.of(), 0, 1));
    }

    @Test(expected = OptimisticLockException.class)
    public void aSaveCarryingAStaleVersionIsRefused() {
        final Batch batch = this.engine.save(new Batch());
        batch.setBatch("2026");
        this.engine.save(batch);
        // batch still carries the version it had before that save.
        batch.setBatch("2027");
        // The merge compares the older version with the stored row's newer one, and the save
        // fails.
        this.engine.save(batch);
    }

    @Test
    public void setCoursesGivenItsOwnListKeepsTheCourses() {
        final Application application = new Application();
        application.addToCourses(new CourseModule());
        // The list the getter returned goes back into the setter, so source and target are the
        // same list, and the size check shows the course survives.
        application.setCourses(application.getCourses());
        assertEquals(1, application.getCourses().size());
    }

}
