/*
 * Gives Hibernate DAOs an injected logger, a bulk-delete helper that runs one HQL statement per
 * argument inside a HibernateTemplate callback, and a trace helper that turns a query into a
 * format string for TRACE logging.
 */
package com.zaldatix.diff.common.dao;

import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;

import java.sql.SQLException;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class AbstractHibernateDAOSupport extends HibernateDaoSupport implements
		IDAOSupport {
/**
 * This must be set before deleteAll or traceSql is called, because both reach it through getLogger
 * without a null check.
 */
protected LoggingServiceInterface logger;

	
	 public  boolean deleteAll(String queryStr,final Object[] args,String logCorrelation){
		 
		 getLogger().debug("AbstarctHibernateDAOSupport", "Inside deleteAll for query:"+queryStr+" with args:"+args, logCorrelation);
		boolean statusFlag=false;
		 // Null or empty args throw BPMSystemException before any query runs, so a successful call
		 // always returns true.
		 if ( null != args && args.length != 0 ) {
		 HibernateCallback callback = new HibernateCallback() {
			 public Object doInHibernate ( Session session ) throws HibernateException, SQLException {
				 final Query query = session.createQuery(queryStr);
				 query.setCacheable(true);
				 int i = 0;
				 for (final Object arg : args) {
					 // Each argument is bound to positional parameter 0 in turn and the statement
					 // runs once per argument, so args {3, 7} run the update first for 3 and then
					 // for 7; i holds only the last count, and execute's result is not used.
					 query.setParameter(0, arg);
					 i = query.executeUpdate();
					 }
				return i;
				 }
			 };
			 getHibernateTemplate().execute(callback);
			 getLogger().debug("AbstarctHibernateDAOSupport", "delete successful", logCorrelation);
			 statusFlag=true;
			 return statusFlag;
			 }
		
			 else { throw new BPMSystemException("Delete args are null");}
			 }
		/**
		 * @return Returns the logger.
		 */
		public LoggingServiceInterface getLogger() {
			return logger;
		}
		/**
		 * @param logger
		 *            The logger to set.
		 */
		public void setLogger(LoggingServiceInterface logger) {
			this.logger = logger;
		}


		/**
		 * Helper method to replace each ? in the query with the matching argument
		 * and write the result to the TRACE log.
		 */
		public void traceSql (final String location, final String qry, final Object[] args, final String logCorrelationId) {
				// Each ? becomes %s, so "where id = ? and type = ?" becomes "where id = %s and
				// type = %s", which is passed to tracef together with args.
				final String formattedQry = qry.replaceAll("\\?", "%s");
				getLogger().tracef(location, logCorrelationId, formattedQry, args);
		}
}
