/*
 * Stand-in for the WebLogic server's JNDI tree, for tests and the example only: no WebLogic
 * server runs here. It serves an H2 DataSource for each data source that
 * weblogic-datasources.properties lists (JNDI name = JDBC URL).
 */
package weblogic.jndi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Initial context factory named by DbUtilities; the PROVIDER_URL is not used.
 */
public class WLInitialContextFactory implements InitialContextFactory {

	/**
	 * Get a context that looks up the listed data sources.
	 * @param p_environment The environment of the InitialContext
	 * @return the context
	 * @throws NamingException if the list of data sources can't be read
	 */
	public Context getInitialContext(Hashtable p_environment) throws NamingException {
		// PROVIDER_URL is ignored here, unlike WebLogic's factory, which connects to the server it
		// names.
		final Properties l_dataSources = new Properties();
		try (InputStream l_in = WLInitialContextFactory.class.getResourceAsStream("/weblogic-datasources.properties")) {
			l_dataSources.load(l_in);
		} catch (IOException l_ioe) {
			throw new NamingException(l_ioe.toString());
		}
		return new InitialContext(true) {
			public Object lookup(String p_name) throws NamingException {
				String l_url = l_dataSources.getProperty(p_name);
				if (l_url == null) {
					throw new NameNotFoundException(p_name);
				}
				JdbcDataSource l_dataSource = new JdbcDataSource();
				l_dataSource.setURL(l_url);
				return l_dataSource;
			}

			public void close() {
			}
		};
	}
}
