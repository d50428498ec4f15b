/*
 * Tests the in_detail operation of the log module against a log database that LogDb starts once
 * for the class. Each run gets its settings from LogDb.detailConf and a context whose trigger
 * manager holds one trigger, and the test then reads the written rows back over the DB2 driver.
 * All tests share one database, so each test uses its own execution ID (I1 to I5) to keep its rows
 * apart. The last two tests build the settings screen through InDetailLogFactory without running
 * anything, and check labels, choices and visibility.
 */
package jp.co.welmenia.cvda.log.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appresso.ds.common.dp.constraint.Constraint;
import com.appresso.ds.common.dp.constraint.Item;
import com.appresso.ds.common.dp.constraint.Multi;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.ParameterObject;
import com.appresso.ds.dp.spi.TableParameter;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import jp.co.welmenia.cvda.log.util.GetProperty;

import org.junit.BeforeClass;
import org.junit.Test;

public class InDetailLogTest {
	static String binaryFile;

	@BeforeClass
	public static void startDb() throws Exception {
		// Starts the server on PORT with a fresh temporary Derby home and the schema from
		// schema.sql, so earlier runs leave no rows behind; binaryFile is then reused by every
		// test.
		LogDb.start(LogDb.PORT);
		binaryFile = LogDb.binaryFile();
	}

	/**
	 * Counts the rows of one execution ID, choosing the ID column from the table's prefix:
	 * "ST_DD_LOG_ITEM_1" gives DI_DL_EXECID, and "ST_DD_LOG_1" matches none of the prefixes and
	 * falls through to DL_EXECID.
	 */
	static int count(String table, String execId) throws Exception {
		String column = table.startsWith("ST_DD_LOG_ITEM") ? "DI_DL_EXECID" : table.startsWith("ST_DD_REDO") ? "DR_DL_EXECID"
				: table.startsWith("ST_LOG") ? "DK_DL_EXECID" : "DL_EXECID";
		return Integer.parseInt(LogDb.rows(LogDb.PORT, "SELECT COUNT(*) FROM " + table + " WHERE " + column + "='" + execId + "'").get(0).get(0));
	}

	@Test
	public void writesTheDetailLogWithItsRedoDataAndSearchKeys() throws Exception {
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "I1"), LogDb.context());

		assertEquals(1, count("ST_DD_LOG_1", "I1"));
		// With an empty NEW_ERRMESSAGE and server type PrintPro, the item is expected to get
		// status 200 (正常終了) and type code PP.
		assertEquals(List.of(Arrays.asList("D1", "200", "正常終了", "PP")), LogDb.rows(LogDb.PORT,
				"SELECT DI_ID, DI_STATUS_CD, DI_STATUS, DI_DS_TYPECD FROM ST_DD_LOG_ITEM_1 WHERE DI_DL_EXECID='I1'"));
		// Expects four redo rows: the parameter and the text data as CLOB text, and the contents
		// of a.dat and a.cnt from LogDb.binaryFile as BLOBs, which come back as hex text. The CAST
		// lets the CLOB compare as a plain string.
		assertEquals(List.of(Arrays.asList("0", "パラメータ", "-copies 2", null), Arrays.asList("1", "印刷単位データ", "請求書", null),
				Arrays.asList("2", "DEFファイル", null, "444546"), Arrays.asList("3", "CNTファイル", null, "434e5431")),
				LogDb.rows(LogDb.PORT, "SELECT DR_ID, DR_NAME, CAST(DR_CLOB_VALUE AS VARCHAR(100)), DR_BLOB_VALUE"
						+ " FROM ST_DD_REDO_DATAS_1 WHERE DR_DL_EXECID='I1' AND DR_DI_ID='D1' ORDER BY DR_ID"));
		// The two search keys come from the SHEACH_ITEM table set in detailConf, coded 01 and 02
		// in row order.
		assertEquals(List.of(Arrays.asList("01", "顧客番号", "C001"), Arrays.asList("02", "帳票番号", "R1")), LogDb.rows(LogDb.PORT,
				"SELECT DK_KEYCD, DK_KEYNAME, DK_KEY FROM ST_LOG_SEARCH_KEY_1 WHERE DK_DL_EXECID='I1' ORDER BY DK_KEYCD"));
	}

	@Test
	public void anErrorMessageGivesTheDetailStatus300() throws Exception {
		// Any non-empty NEW_ERRMESSAGE is expected to switch the item to 300 (異常終了).
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "I2", "NEW_ERRMESSAGE", "失敗"), LogDb.context());

		assertEquals(List.of(Arrays.asList("300", "異常終了")), LogDb.rows(LogDb.PORT,
				"SELECT DI_STATUS_CD, DI_STATUS FROM ST_DD_LOG_ITEM_1 WHERE DI_DL_EXECID='I2'"));
	}

	@Test
	public void aSecondRunAddsNoRowAndWritesTheDuplicatesToTheLogFile() throws Exception {
		// The file name is the SYSTEM_LOG folder plus execution ID and detail ID. It is deleted
		// first so that only this test's duplicate writes are in it.
		Path file = Paths.get(new GetProperty("/log_config.properties").getPropertyData("SYSTEM_LOG") + "I3_D1.txt");
		Files.deleteIfExists(file);
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "I3"), LogDb.context());
		// The identical second run must leave the counts as they were after the first run (1, 1, 4
		// and 2) and write each rejected insert, with its values joined by "##String :", to the
		// file.
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "I3"), LogDb.context());

		assertEquals(1, count("ST_DD_LOG_1", "I3"));
		assertEquals(1, count("ST_DD_LOG_ITEM_1", "I3"));
		assertEquals(4, count("ST_DD_REDO_DATAS_1", "I3"));
		assertEquals(2, count("ST_LOG_SEARCH_KEY_1", "I3"));
		String log = new String(Files.readAllBytes(file), Charset.defaultCharset());
		assertTrue(log, log.contains("INSERT INTO ST_DD_LOG_ITEM_1(DI_STMP"));
		assertTrue(log, log.contains("##String :I3##String :D1##String :200##String :正常終了##String :PP##"));
		assertTrue(log, log.contains("String :I3##String :D1##String :1##String :印刷単位データ##String :請求書##"));
		assertTrue(log, log.contains("INSERT INTO ST_LOG_SEARCH_KEY_1(DK_DL_EXECID"));
		assertTrue(log, log.contains("String :I3##String :D1##String :02##String :帳票番号##String :R1##"));
	}

	@Test
	public void noRedoDataIsWrittenForASuccessToDeleteOrWhenDetailDataIsOff() throws Exception {
		// I4 is a success with deletion of redo data on success turned on; I5 has detail data
		// storage off. In both cases the item row is still written.
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "I4", "DELITE_DETAILDATA", "TRUE"), LogDb.context());
		LogDb.run("in_detail", LogDb.detailConf(binaryFile, "EXECUTE_ID", "I5", "ATIV_DETAILLOG", "FALSE"), LogDb.context());

		assertEquals(1, count("ST_DD_LOG_ITEM_1", "I4"));
		assertEquals(0, count("ST_DD_REDO_DATAS_1", "I4"));
		assertEquals(1, count("ST_DD_LOG_ITEM_1", "I5"));
		assertEquals(0, count("ST_DD_REDO_DATAS_1", "I5"));
	}

	/**
	 * Turns each parameter into "label:visible", so that a whole screen state fits in one
	 * assertArrayEquals.
	 */
	static String[] screen(OperationConfigurator oc, String... ids) {
		String[] shown = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			Constraint c = oc.getParameter(ids[i]).getConstraint();
			shown[i] = c.getLabel() + ":" + c.isVisible();
		}
		return shown;
	}

	/**
	 * Fails with ClassCastException when the constraint is not a Multi.
	 */
	static String[] items(Constraint c) {
		return Arrays.stream(((Multi) c).getItems()).map(Item::getValue).toArray(String[]::new);
	}

	@Test
	public void theServerTypeObserverRelabelsAndShowsOrHidesTheRedoSettings() throws Exception {
		// detailConf starts the screen with server type PrintPro.
		OperationConfiguration conf = LogDb.detailConf(binaryFile);
		OperationConfigurator oc = new InDetailLogFactory().createOperationConfigurator(conf, LogDb.context());
		assertArrayEquals(new String[] { "自動判別", "処理中", "警告終了", "正常終了", "異常終了", "更新正常終了", "更新異常終了" },
				items(oc.getParameter("STATUS").getConstraint()));
		assertArrayEquals(new String[] { "顧客番号", "帳票番号", "宛先" },
				items(((TableParameter) oc.getParameter("SHEACH_ITEM")).getColumns().get(0).getConstraint()));
		ParameterObject serverType = oc.getParameter("SERVER_TYPE");
		String[] ids = { "KIND_TEXT_DATA", "BYNALY_DATA", "DELETE_MODE", "RYTRY_MODE", "ATIV_DETAILLOG", "DELITE_DETAILDATA", "SHEACH_ITEM" };

		conf.setValue("SERVER_TYPE", "Mail送信");
		// Setting the value does not fire the observer, so the test calls it by hand as the host
		// would. Mail送信 relabels the two data fields for mail and shows every redo setting.
		oc.getObserver("SERVER_TYPE").valueChanged(serverType, oc);
		assertArrayEquals(new String[] { "メールデータ:true", "添付データ:true", "削除可能フラグ:true", "再実行可能:true",
				"詳細データ保管:true", "成功時再実行用データ削除:true", "検索項目テーブル:true" }, screen(oc, ids));

		conf.setValue("SERVER_TYPE", "ファイル作成");
		// ファイル作成 keeps the text and binary labels but hides all five redo settings.
		oc.getObserver("SERVER_TYPE").valueChanged(serverType, oc);
		assertArrayEquals(new String[] { "各種テキストデータ:true", "バイナリファイル:true", "削除可能フラグ:false", "再実行可能:false",
				"詳細データ保管:false", "成功時再実行用データ削除:false", "検索項目テーブル:false" }, screen(oc, ids));
	}

	@Test
	public void aNewOperationWithNoServerTypeYetHidesTheRedoSettings() throws Exception {
		// An empty configuration has no SERVER_TYPE value at all, and the redo settings must start
		// hidden.
		OperationConfigurator oc = new InDetailLogFactory().createOperationConfigurator(new OperationConfiguration(), LogDb.context());

		assertArrayEquals(new String[] { "削除可能フラグ:false", "検索項目テーブル:false" }, screen(oc, "DELETE_MODE", "SHEACH_ITEM"));
	}
}
