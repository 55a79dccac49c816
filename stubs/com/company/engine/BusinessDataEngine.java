/*
 * Stand-in for the process engine's business-data service. The engine that loads this model is a
 * whole host program and is not rebuilt here: this does its part on Hibernate, creating the
 * tables, saving business objects, running named queries and implementing the DAO interfaces.
 */
package com.company.engine;

import com.company.model.Administration;
import com.company.model.Agreement;
import com.company.model.Application;
import com.company.model.ApplicationDAO;
import com.company.model.Batch;
import com.company.model.CourseModule;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bonitasoft.engine.bdm.Entity;
import org.bonitasoft.engine.bdm.dao.BusinessObjectDAO;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.query.Query;

public class BusinessDataEngine {

    private final SessionFactory sessionFactory;

    public BusinessDataEngine(final String url) {
        final Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", url)
                .setProperty("hibernate.hbm2ddl.auto", "update")
                // A process reads an Application's Courses after the DAO's session has closed.
                .setProperty("hibernate.enable_lazy_load_no_trans", "true");
        for (final Class<?> businessObject : List.of(Administration.class, Agreement.class, Application.class,
                Batch.class, CourseModule.class)) {
            configuration.addAnnotatedClass(businessObject);
        }
        this.sessionFactory = configuration.buildSessionFactory();
    }

    /** Writes a business object as the engine does when a task ends; a stale version is refused. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> T save(final T entity) {
        try (Session session = this.sessionFactory.openSession()) {
            final Transaction transaction = session.beginTransaction();
            final T saved = (T) session.merge(entity);
            transaction.commit();
            return saved;
        }
    }

    public List<?> query(final String name, final Map<String, Object> parameters, final int startIndex,
            final int maxResults) {
        try (Session session = this.sessionFactory.openSession()) {
            final Query<?> query = session.createNamedQuery(name);
            parameters.forEach(query::setParameter);
            return query.setFirstResult(startIndex).setMaxResults(maxResults).getResultList();
        }
    }

    /** One implementation of every DAO: each method runs the named query of its name. */
    @SuppressWarnings("unchecked")
    public <D extends BusinessObjectDAO> D getDAO(final Class<D> daoInterface) {
        final String businessObject = daoInterface.getSimpleName().replaceFirst("DAO$", "");
        return (D) Proxy.newProxyInstance(daoInterface.getClassLoader(), new Class<?>[] {daoInterface},
                (proxy, method, args) -> this.invoke(businessObject, method, args));
    }

    private Object invoke(final String businessObject, final Method method, final Object[] args)
            throws ReflectiveOperationException {
        if (method.getName().equals("newInstance")) {
            return method.getReturnType().getDeclaredConstructor().newInstance();
        }
        final Map<String, Object> parameters = new HashMap<>();
        int startIndex = 0;
        int maxResults = Integer.MAX_VALUE;
        final Parameter[] declared = method.getParameters();
        for (int i = 0; i < declared.length; i++) {
            switch (declared[i].getName()) {
                case "startIndex":
                    startIndex = (Integer) args[i];
                    break;
                case "maxResults":
                    maxResults = (Integer) args[i];
                    break;
                default:
                    parameters.put(declared[i].getName(), args[i]);
            }
        }
        final List<?> rows = this.query(businessObject + "." + method.getName(), parameters, startIndex, maxResults);
        if (List.class.equals(method.getReturnType())) {
            return rows;
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The start: saves one Application from the arguments and reads it back through its DAO. */
    public static void main(final String[] args) {
        final BusinessDataEngine engine = new BusinessDataEngine(System.getProperty("bdm.url", "jdbc:h2:mem:bdm"));
        final ApplicationDAO dao = engine.getDAO(ApplicationDAO.class);
        final Application application = dao.newInstance();
        application.setNameWithInitials(args[0]);
        application.setReguistrationNumber(args[1]);
        application.setPermenantAddress(args[2]);
        application.setMobileNumber(args[3]);
        engine.save(application);
        System.out.println("Applications: " + dao.countForFind());
        for (final Application found : dao.findByMobileNumber(args[3], 0, 10)) {
            System.out.println("Registration number: " + found.getReguistrationNumber());
        }
    }

}
