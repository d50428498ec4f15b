/*
 * Checks del_detail against the database on LogDb.PORT. Each test writes details under its own
 * execution ID, deletes, and compares the per-detail state.
 */
package jp.co.welmenia.cvda.log.adapter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DelDetailLogTest {
	static String binaryFile;

	@BeforeClass
	public static void startDb() throws Exception {
		LogDb.start(LogDb.PORT);
		binaryFile = LogDb.binaryFile();
	}

	/** Writes the details D1 and D2 of an execution, D2 with an error message. */
	static void write(String execId) throws Exception {
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", execId), LogDb.context());
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", execId, "DETEIL_ID", "D2", "NEW_ERRMESSAGE", "失敗"),
				LogDb.context());
	}

	static void delete(String execId, String detailId, String deleteMode, String onlySuccess) throws Exception {
		LogDb.run("del_detail", LogDb.conf("EXECUTE_ID", execId, "DETEIL_ID", detailId, "DELETE_MODE", deleteMode,
				"DELITE_DETAILDATA", onlySuccess), LogDb.context());
	}

	/** For each detail: its redo row count, DI_ITEM_REDO and DI_DELETABLE. */
	static List<List<String>> state(String execId) throws Exception {
		return LogDb.rows(LogDb.PORT, "SELECT (SELECT COUNT(*) FROM ST_DD_REDO_DATAS_1 WHERE DR_DL_EXECID=DI_DL_EXECID AND DR_DI_ID=DI_ID),"
				+ " DI_ITEM_REDO, DI_DELETABLE FROM ST_DD_LOG_ITEM_1 WHERE DI_DL_EXECID='" + execId + "' ORDER BY DI_ID");
	}

	@Test
	public void deletesTheRedoDataOfTheGivenDetail() throws Exception {
		write("X1");

		delete("X1", "D1", "TRUE", "FALSE");

		// Each written detail starts with four redo rows and DI_ITEM_REDO 1, as the untouched D2
		// shows. D1 drops to 0 rows and DI_ITEM_REDO 0, while DI_DELETABLE stays 1.
		assertEquals(List.of(Arrays.asList("0", "0", "1"), Arrays.asList("4", "1", "1")), state("X1"));
	}

	@Test
	public void withoutDeleteModeTheRedoDataStaysAndTheDetailIsMarked() throws Exception {
		write("X2");

		delete("X2", "D1", "FALSE", "FALSE");

		// With DELETE_MODE FALSE, D1 keeps its four redo rows, but its DI_ITEM_REDO still goes to
		// 0.
		assertEquals(List.of(Arrays.asList("4", "0", "1"), Arrays.asList("4", "1", "1")), state("X2"));
	}

	@Test
	public void anEmptyOrMissingDetailIdTakesEveryDetailAndTheSuccessFilterOnlyThe200s() throws Exception {
		write("X3");
		write("X4");
		write("X5");

		delete("X3", "", "TRUE", "TRUE");
		delete("X4", "", "TRUE", "FALSE");
		delete("X5", null, "TRUE", "FALSE");

		// With the success filter, only D1 is cleared, and D2, written with an error message,
		// keeps its four rows. Without the filter, both details are cleared, and a null detail ID
		// acts the same as an empty one.
		assertEquals(List.of(Arrays.asList("0", "0", "1"), Arrays.asList("4", "1", "1")), state("X3"));
		assertEquals(List.of(Arrays.asList("0", "0", "1"), Arrays.asList("0", "0", "1")), state("X4"));
		assertEquals(state("X4"), state("X5"));
	}
}
