package jp.co.welmenia.cvda.log.adapter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class UpExeLogTest {

	@BeforeClass
	public static void startDb() throws Exception {
		LogDb.start(LogDb.PORT);
	}

	@Test
	public void insertsTheExecutionLogThenUpdatesIt() throws Exception {
		LogDb.run("up_exe", LogDb.conf(), LogDb.context());
		String sql = "SELECT DL_DS_TYPECD, DL_STATUS_CD, DL_STATUS, DL_TRIGGERID, DL_ALL_CNT, DL_LAST_ERRMSG"
				+ " FROM ST_DD_LOG_1 WHERE DL_EXECID='E1'";
		assertEquals(List.of(Arrays.asList("MAIL", "200", "正常終了", "T001", "10", "")), LogDb.rows(LogDb.PORT, sql));

		LogDb.run("up_exe", LogDb.conf("PROSESS_NUM", "12", "DATATYPE", "2", "NEW_ERRMESSAGE", "送信失敗"), LogDb.context());
		assertEquals(List.of(Arrays.asList("MAIL", "300", "異常終了", "T001", "12", "送信失敗")), LogDb.rows(LogDb.PORT, sql));
	}
}
