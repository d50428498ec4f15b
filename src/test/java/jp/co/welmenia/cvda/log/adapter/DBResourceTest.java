/*
 * Checks the log operations two ways. With a resource in the context, rows land in the database on
 * RESOURCE_PORT. With no database, each statement and its parameters end up in a log file under
 * SYSTEM_LOG, named after the execution ID or after the execution and detail IDs.
 */
package jp.co.welmenia.cvda.log.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.ResourceFactory;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import jp.co.welmenia.cvda.log.util.GetProperty;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server of CVDB.properties is not started here: only the resource reaches a database. */
public class DBResourceTest {
	/**
	 * The resource configuration in the first test points at this port.
	 */
	static final int RESOURCE_PORT = 50002;

	@BeforeClass
	public static void startDb() throws Exception {
		LogDb.start(RESOURCE_PORT);
	}

	@Test
	public void anOperationTakesItsConnectionFromTheResourceNamedByR_NAME() throws Exception {
		ResourceFactory factory = new Log_ModuleComponent().getResourceFactories()[0];
		ResourceConfiguration conf = new ResourceConfiguration();
		conf.setValue("DBSERVER_URL", "localhost");
		conf.setValue("PORT", String.valueOf(RESOURCE_PORT));
		conf.setValue("DATABASE_NAME", "CVDB");
		conf.setValue("DB_ID", "dbadmin");
		conf.setValue("DB_PASS", "dbadmin");
		Resource resource = factory.createResource(conf, new ResourceContext());
		resource.setup();
		OperationContext context = LogDb.context();
		context.putResource(factory.getResourceName(), resource);

		LogDb.run("up_exe", LogDb.conf("EXECUTE_ID", "R1"), context);
		// Cleaning up and setting up again between runs shows that the resource serves a second
		// operation; the R2 row proves that this run reached the database.
		resource.cleanup();
		// The host sets the resource up again for its next use.
		resource.setup();
		LogDb.run("up_exe", LogDb.conf("EXECUTE_ID", "R2"), context);
		resource.cleanup();

		assertEquals(1, LogDb.rows(RESOURCE_PORT, "SELECT * FROM ST_DD_LOG_1 WHERE DL_EXECID='R1'").size());
		assertEquals(1, LogDb.rows(RESOURCE_PORT, "SELECT * FROM ST_DD_LOG_1 WHERE DL_EXECID='R2'").size());
	}

	/** Runs an operation with no database and gives the log file that it wrote. */
	static String runWithNoDatabase(String name, String file, OperationConfiguration conf) throws Exception {
		Path path = Paths.get(new GetProperty("/log_config.properties").getPropertyData("SYSTEM_LOG") + file);
		// Deleting the file first means the asserts read only what this run wrote.
		Files.deleteIfExists(path);
		LogDb.run(name, conf, LogDb.context());
		return new String(Files.readAllBytes(path), Charset.defaultCharset());
	}

	@Test
	public void withNoDatabaseTheUpdateIsWrittenToTheLogFile() throws Exception {
		String log = runWithNoDatabase("up_exe", "N1.txt", LogDb.conf("EXECUTE_ID", "N1"));

		// The file shows the failed statement after コネクションエラー$$ and each parameter as type
		// :value##, for example String :N1## for the execution ID.
		assertTrue(log, log.contains("コネクションエラー$$UPDATE ST_DD_LOG_ SET DL_STMP=?"));
		assertTrue(log, log.contains("String :Mail送信##") && log.contains("int :10##") && log.contains("String :N1##"));
	}

	@Test
	public void withNoDatabaseTheDetailOperationsWriteTheirStatementsToTheLogFile() throws Exception {
		String log = runWithNoDatabase("up_detail", "N2_D1.txt", LogDb.detailConf("", "EXECUTE_ID", "N2"));
		assertTrue(log, log.contains("コネクションエラー$$UPDATE ST_DD_LOG_ITEM_ SET DI_STMP=?"));
		assertTrue(log, log.contains("##String :N2##String :D1##"));

		// With DELETE_MODE TRUE, the detail deletion logs both the redo-data delete and the
		// DI_ITEM_REDO update, matching ST_DD_REDO_DATAS.delete and ST_DD_LOG_ITEM.update2 with
		// the value 0.
		log = runWithNoDatabase("del_detail", "N3_D1.txt", LogDb.conf("EXECUTE_ID", "N3", "DETEIL_ID", "D1",
				"DELETE_MODE", "TRUE", "DELITE_DETAILDATA", "FALSE"));
		assertTrue(log, log.contains("DELETE FROM ST_DD_REDO_DATAS_ WHERE DR_DL_EXECID=? AND DR_DI_ID=?"));
		assertTrue(log, log.contains("UPDATE ST_DD_LOG_ITEM_ SET DI_ITEM_REDO=? WHERE DI_DL_EXECID=? AND DI_ID=?"));
		assertTrue(log, log.contains("$$int :0##String :N3##String :D1##"));
	}
}
