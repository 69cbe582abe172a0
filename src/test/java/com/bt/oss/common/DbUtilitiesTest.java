/*
 * Checks that DbUtilities.getWebLogicDataSource returns a working DataSource for a listed name,
 * and refuses bad names with an IllegalArgumentException. A null or empty name gets one message,
 * and a name the lookup can't find gets another. The helper assertRefused makes the call and
 * checks the exact message.
 */
package com.bt.oss.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * Tests DbUtilities against the WebLogic stand-in of stubs/.
 */
public class DbUtilitiesTest {

	@Test
	public void dataSourceFromServer() throws Exception {
		// The connection is closed in the finally block, so a failed assertion does not leave it
		// open.
		Connection l_conn = DbUtilities.getWebLogicDataSource("t3://localhost:7001", "jdbc/OssDS").getConnection();
		try {
			Statement l_st = l_conn.createStatement();
			// CREATE TABLE must succeed, so the database behind jdbc/OssDS must not already hold
			// an item table.
			l_st.execute("CREATE TABLE item (name VARCHAR(10))");
			l_st.execute("INSERT INTO item VALUES ('a'), ('b')");
			// ORDER BY fixes the order, so the rows come back as "a" then "b", and a third next()
			// returns false.
			ResultSet l_rs = l_st.executeQuery("SELECT name FROM item ORDER BY name");
			l_rs.next();
			assertEquals("a", l_rs.getString(1));
			l_rs.next();
			assertEquals("b", l_rs.getString(1));
			assertFalse(l_rs.next());
		} finally {
			l_conn.close();
		}
	}

	@Test
	public void namesRefused() {
		assertRefused(null, "jdbc/OssDS", "Null parameters not allowed");
		// An empty data source name is refused with the same message as a null one.
		assertRefused("t3://localhost:7001", "", "Null parameters not allowed");
		assertRefused("t3://localhost:7001", "jdbc/NoSuchDS", "couldn't find server or datasource name");
	}

	private static void assertRefused(String p_serverName, String p_datasourceName, String p_message) {
		try {
			DbUtilities.getWebLogicDataSource(p_serverName, p_datasourceName);
			fail("no IllegalArgumentException");
		} catch (IllegalArgumentException l_iae) {
			assertEquals(p_message, l_iae.getMessage());
		}
	}
}
