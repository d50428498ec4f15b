/*
 * Tests up_exe, which writes one execution-log row per execution ID: the first run inserts it and
 * later runs update it. Failures are not thrown but are written to the SYSTEM_LOG and ACTION_LOG
 * files named in log_config.properties. Every run uses LogDb.conf with execution ID E1 unless a
 * test overrides it.
 */
package jp.co.welmenia.cvda.log.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appresso.ds.dp.spi.OperationConfigurator;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import jp.co.welmenia.cvda.log.util.GetProperty;

import org.junit.BeforeClass;
import org.junit.Test;

public class UpExeLogTest {

	@BeforeClass
	public static void startDb() throws Exception {
		LogDb.start(LogDb.PORT);
	}

	@Test
	public void insertsTheExecutionLogThenUpdatesIt() throws Exception {
		// Base settings: Mail送信 maps to type MAIL, and an empty message gives 200. The trigger
		// name 夜間バッチ resolves to T001 through the context's trigger manager, and PROSESS_NUM 10
		// becomes DL_ALL_CNT.
		LogDb.run("up_exe", LogDb.conf(), LogDb.context());
		String sql = "SELECT DL_DS_TYPECD, DL_STATUS_CD, DL_STATUS, DL_TRIGGERID, DL_ALL_CNT, DL_LAST_ERRMSG"
				+ " FROM ST_DD_LOG_1 WHERE DL_EXECID='E1'";
		assertEquals(List.of(Arrays.asList("MAIL", "200", "正常終了", "T001", "10", "")), LogDb.rows(LogDb.PORT, sql));

		// The same ID is run again, so the row is updated in place. The count becomes 12, and the
		// message gives 300 and is stored as the last error.
		LogDb.run("up_exe", LogDb.conf("PROSESS_NUM", "12", "DATATYPE", "2", "NEW_ERRMESSAGE", "送信失敗"), LogDb.context());
		assertEquals(List.of(Arrays.asList("MAIL", "300", "異常終了", "T001", "12", "送信失敗")), LogDb.rows(LogDb.PORT, sql));
	}

	@Test
	public void aFailedInsertIsWrittenToTheLogFileWithItsCause() throws Exception {
		Path file = Paths.get(new GetProperty("/log_config.properties").getPropertyData("SYSTEM_LOG") + "E2.txt");
		Path actionLog = Paths.get(new GetProperty("/log_config.properties").getPropertyData("ACTION_LOG"));
		// Both files are removed so that the assertions see only this run's output.
		Files.deleteIfExists(file);
		Files.deleteIfExists(actionLog);

		// The screen of up_exe has no detail ID, and the message is longer than its column.
		LogDb.run("up_exe", LogDb.conf("EXECUTE_ID", "E2", "DETEIL_ID", null, "NEW_ERRMESSAGE", "x".repeat(1001)), LogDb.context());

		String log = new String(Files.readAllBytes(file), Charset.defaultCharset());
		// With no detail ID, the file is named by the execution ID alone. It holds the failed
		// statement after the "DBエラー$$" marker.
		assertTrue(log, log.contains("DBエラー$$INSERT INTO ST_DD_LOG_1(DL_STMP"));
		// The action log carries the driver's cause, which names the truncation.
		assertTrue(new String(Files.readAllBytes(actionLog), Charset.defaultCharset()).contains("truncation"));
	}

	@Test
	public void theScreenOffersEveryStatusAfterTheAutomaticOne() throws Exception {
		OperationConfigurator oc = new UpExeLogFactory().createOperationConfigurator(LogDb.conf(), LogDb.context());

		// Unlike the detail screens, up_exe offers 取消 where the detail operations offer the two
		// update statuses.
		assertArrayEquals(new String[] { "自動判別", "処理中", "警告終了", "正常終了", "異常終了", "取消" },
				InDetailLogTest.items(oc.getParameter("STATUS").getConstraint()));
	}
}
