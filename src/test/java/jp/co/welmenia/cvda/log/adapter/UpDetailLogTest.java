/*
 * Tests the up_detail operation, which updates a detail log written by in_detail, against a log
 * database started once for the class. Status codes, time-zone conversion, inserting a detail
 * whose row is missing, a failing count, and the screen's choice lists are each checked through
 * LogDb.
 */
package jp.co.welmenia.cvda.log.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.appresso.ds.dp.spi.OperationConfigurator;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class UpDetailLogTest {
	static String binaryFile;

	@BeforeClass
	public static void startDb() throws Exception {
		LogDb.start(LogDb.PORT);
		binaryFile = LogDb.binaryFile();
	}

	/**
	 * Reads the item rows of one execution, ordered by DI_ID so that the list comparison is
	 * stable.
	 */
	static List<List<String>> item(String execId) throws Exception {
		return LogDb.rows(LogDb.PORT, "SELECT DI_ID, DI_STATUS_CD, DI_STATUS, DI_STMP, DI_ETMP FROM ST_DD_LOG_ITEM_1 WHERE DI_DL_EXECID='"
				+ execId + "' ORDER BY DI_ID");
	}

	@Test
	public void updatesTheDetailLogWithTheStatus500AndTheTimesInTheLocalZone() throws Exception {
		// in_detail writes the row first, so that up_detail has something to update.
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "U1"), LogDb.context());

		LogDb.run("up_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "U1", "BIGIN_TIME", "2026-12-02T11:00:00+10:00",
				"END_TIMEE", "2026-12-02T01:05:00Z"), LogDb.context());

		// Both times are stored in the database's local zone, +09:00 here: 11:00 at +10:00 is
		// 01:00 UTC and so 10:00, and 01:05Z gives 10:05.
		assertEquals(List.of(Arrays.asList("D1", "500", "更新正常終了", "2026-12-02 10:00:00.0", "2026-12-02 10:05:00.0")), item("U1"));
	}

	@Test
	public void anErrorMessageGives600AndAMissingDetailIsInsertedWithItsExecutionLog() throws Exception {
		// No in_detail runs before this, so the update must insert both the item and its execution
		// log. The times are the ones from detailConf.
		LogDb.run("up_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "U2", "NEW_ERRMESSAGE", "失敗"), LogDb.context());

		assertEquals(List.of(Arrays.asList("D1", "600", "更新異常終了", "2026-12-01 09:01:00.0", "2026-12-01 09:02:00.0")), item("U2"));
		assertEquals(1, LogDb.rows(LogDb.PORT, "SELECT * FROM ST_DD_LOG_1 WHERE DL_EXECID='U2'").size());
	}

	@Test
	public void aCountThatIsNotANumberEndsTheRunAndWritesNoRow() throws Exception {
		try {
			// An empty PROSESS_NUM makes the number parse throw, and run passes the
			// NumberFormatException straight on.
			LogDb.run("up_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "U3", "PROSESS_NUM", ""), LogDb.context());
			fail();
		} catch (NumberFormatException e) {
		}

		// No row for U3 shows that the parse fails before anything is written.
		assertEquals(0, LogDb.rows(LogDb.PORT, "SELECT * FROM ST_DD_LOG_1 WHERE DL_EXECID='U3'").size());
	}

	@Test
	public void theScreenOffersTheStatusesAndTheSixServerTypes() throws Exception {
		OperationConfigurator oc = new UpDetailLogFactory().createOperationConfigurator(LogDb.detailConf(binaryFile), LogDb.context());

		assertArrayEquals(new String[] { "自動判別", "処理中", "警告終了", "正常終了", "異常終了", "更新正常終了", "更新異常終了" },
				InDetailLogTest.items(oc.getParameter("STATUS").getConstraint()));
		// The server-type choices must equal Constants.server_type in order.
		assertArrayEquals(Constants.server_type, InDetailLogTest.items(oc.getParameter("SERVER_TYPE").getConstraint()));
	}
}
