/*
 * Tests the two DAO supports. deleteAll runs against a Hibernate session factory over in-memory
 * HSQLDB, and traceSql's log text is checked for both the Hibernate and JDBC variants.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.dao.AbstractHibernateDAOSupport;
import com.zaldatix.diff.common.dao.AbstractJDBCDAOSupport;
import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

public class DaoTest {

	/** The caller's mapped entity. */
	public static class Claim {
		/**
		 * Package-private fields, mapped to table CLAIM by Claim.hbm.xml.
		 */
		Long id;
		String name;
	}

	public static class ClaimDAO extends AbstractHibernateDAOSupport {
	}

	public static class ClaimJdbcDAO extends AbstractJDBCDAOSupport {
	}

	/**
	 * Each DAO needs a logger that has been configured before use; this helper does both steps.
	 */
	private static LoggingServiceForLog4j logger(String category) {
		LoggingServiceForLog4j logger = new LoggingServiceForLog4j(category);
		logger.configureLogging();
		return logger;
	}

	@Test
	public void deleteAllDeletesTheRowsOfEachId() throws Exception {
		// An in-memory database named "claims" that the ORM and the plain JdbcTemplate share.
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:hsqldb:mem:claims", "SA", "");
		LocalSessionFactoryBean factory = new LocalSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setMappingResources("Claim.hbm.xml");
		Properties properties = new Properties();
		properties.setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
		// "create" builds the CLAIM table from the mapping when the factory is built.
		properties.setProperty("hibernate.hbm2ddl.auto", "create");
		factory.setHibernateProperties(properties);
		// This builds the session factory, which must happen before getObject below.
		factory.afterPropertiesSet();
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		for (long id = 1; id <= 4; id++) {
			jdbc.update("insert into CLAIM (ID, NAME) values (?, ?)", id, "claim-" + id);
		}

		ClaimDAO dao = new ClaimDAO();
		dao.setSessionFactory(factory.getObject());
		dao.setLogger(logger("dao"));
		// The HQL runs once for each id, so deleting 1 and 3 leaves 2 and 4.
		assertTrue(dao.deleteAll("delete from Claim where id = ?", new Object[] { 1L, 3L }, "corr"));
		assertEquals(Arrays.asList(2L, 4L), jdbc.queryForList("select ID from CLAIM order by ID", Long.class));

		// A null or empty id array raises BPMSystemException and deletes nothing, so both
		// remaining rows stay.
		assertThrows(BPMSystemException.class, () -> dao.deleteAll("delete from Claim", null, "corr"));
		assertThrows(BPMSystemException.class, () -> dao.deleteAll("delete from Claim", new Object[0], "corr"));
		assertEquals(2, jdbc.queryForList("select ID from CLAIM", Long.class).size());
	}

	@Test
	public void traceSqlWritesTheQueryWithItsArguments() {
		StringWriter out = LogCapture.of("dao.trace");
		ClaimDAO dao = new ClaimDAO();
		dao.setLogger(logger("dao.trace"));
		// The Hibernate variant puts each argument in place of a "?" in order, without quotes,
		// then appends the correlation. The JDBC variant quotes each argument and leaves the
		// correlation out when it is null. So "a=? and b=?" with 1, 2 gives "a=1 and b=2", and
		// "id=?" with 5 gives "id='5'".
		dao.traceSql("ClaimDAO.find", "a=? and b=?", new Object[] { 1, 2 }, "corr");
		ClaimJdbcDAO jdbcDao = new ClaimJdbcDAO();
		jdbcDao.setLogger(logger("dao.trace"));
		jdbcDao.traceSql("ClaimJdbcDAO.find", "id=?", new Object[] { 5 }, null);
		assertEquals("DEBUG Location : ClaimDAO.find Message : a=1 and b=2 Correlation : corr\n"
				+ "DEBUG Location : ClaimJdbcDAO.find Message : id='5'\n", out.toString());
	}
}
