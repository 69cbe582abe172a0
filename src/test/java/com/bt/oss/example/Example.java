/*
 * Uses the library's services in turn and logs each result. It configures logging, starts Spring,
 * then runs a command from the registry and looks up a message with inserted values. Next it
 * builds a delimited record led by a fresh request id and queries the data source named
 * jdbc/OssDS. Spring and logging are shut down in the reverse order of their start.
 */
package com.bt.oss.example;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.bt.oss.common.Command;
import com.bt.oss.common.DbUtilities;
import com.bt.oss.common.DelimitedStructure;
import com.bt.oss.common.RequestId;
import com.bt.oss.common.SpringCommandRegistry;
import com.bt.oss.services.ApplicationContextManager;
import com.bt.oss.services.MessageLookupProvider;
import com.bt.oss.services.appevents.LogInit;
import com.bt.oss.services.appevents.SpringInit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A short application that uses each service of the library in turn.
 */
public final class Example {

	private static final Log LOG = LogFactory.getLog(Example.class);

	private Example() { }

	/**
	 * Run the example.
	 * @param p_args Not used
	 * @throws SQLException if the query on the data source fails
	 */
	public static void main(String[] p_args) throws SQLException {
		LogInit.initialise("example-log4j.xml");
		// Spring starts after logging is configured, so any logging while the context loads
		// already uses that configuration.
		SpringInit.initialise("example-context.xml");

		List l_context = new ArrayList();
		Command l_command = new SpringCommandRegistry().getCommand("exampleCommand");
		// The context must be set before execute, because execute adds to the List it was given.
		l_command.setContext(l_context);
		l_command.execute();
		LOG.info("Command context after execute: " + l_context);

		MessageLookupProvider l_messages =
			(MessageLookupProvider) ApplicationContextManager.getApplicationContext().getBean("messages");
		// The two values fill the message's placeholders in order, giving "Rule: 123456 failed
		// because of error Timeout".
		LOG.info(l_messages.getMessage("rule.failed", new Object[] {"123456", "Timeout"}));

		DelimitedStructure l_record = new DelimitedStructure("|");
		l_record.addValue(RequestId.getId());
		l_record.addValue("order");
		l_record.addValue("Timeout");
		// The record prints as the id, "order" and "Timeout" joined by "|", for example
		// 7|order|Timeout.
		LOG.info("Record: " + l_record);

		Connection l_conn = DbUtilities.getWebLogicDataSource("t3://localhost:7001", "jdbc/OssDS").getConnection();
		try {
			ResultSet l_rs = l_conn.createStatement().executeQuery("SELECT H2VERSION()");
			l_rs.next();
			LOG.info("Data source query answers: H2 " + l_rs.getString(1));
		} finally {
			// Closing in finally releases the connection even when the query fails.
			l_conn.close();
		}

		SpringInit.shutdown();
		LogInit.shutdown();
	}
}
