package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.trigger.ITriggerManager;
import com.appresso.ds.trigger.Task;
import com.appresso.ds.trigger.Trigger;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import db2.Db2Server;

/** Test helper: a fresh log database on a port of the test's own, and the host's part of a run. */
public class LogDb {
	/** The port that the test CVDB.properties names. */
	public static final int PORT = 50001;

	/**
	 * Every start gets a new temporary derby.system.home folder before the server starts on the
	 * given port.
	 */
	public static void start(int port) throws Exception {
		System.setProperty("derby.system.home", Files.createTempDirectory("cvdb").toString());
		Db2Server.start(port, "CVDB", "dbadmin", "dbadmin", "src/main/sql/schema.sql");
	}

	/** A binary file a.dat (DEF) with its a.cnt (CNT1) beside it, in a folder of its own. */
	public static String binaryFile() throws Exception {
		// A folder of its own, so a.cnt sits beside a.dat. The tests expect its bytes CNT1 as the
		// CNT redo row.
		Path dir = Files.createTempDirectory("in");
		Files.write(dir.resolve("a.cnt"), "CNT1".getBytes());
		return Files.write(dir.resolve("a.dat"), "DEF".getBytes()).toString();
	}

	/** The rows of a query, each column as text, through the DB2 driver. */
	public static List<List<String>> rows(int port, String sql) throws Exception {
		Class.forName("com.ibm.db2.jcc.DB2Driver");
		List<List<String>> rows = new ArrayList<>();
		try (Connection con = DriverManager.getConnection("jdbc:db2://localhost:" + port + "/CVDB", "dbadmin", "dbadmin");
				ResultSet rs = con.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				List<String> row = new ArrayList<>();
				// JDBC columns are numbered from 1. getString keeps SQL nulls as null, which the
				// redo rows' empty BLOB and CLOB checks rely on.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) row.add(rs.getString(i));
				rows.add(row);
			}
		}
		return rows;
	}

	/** A context whose trigger manager holds the trigger T001 named 夜間バッチ. */
	public static OperationContext context() {
		OperationContext context = new OperationContext();
		// The ID T001 is what the tests expect in DL_TRIGGERID. Its name matches TRIGGER_NAME in
		// conf.
		context.putProxy(ITriggerManager.class, () -> new Task[] { new Task(new Trigger("T001", "夜間バッチ", 0)) });
		return context;
	}

	/** The execution-log values of one run, with the given ones put over them; a null value leaves its key out. */
	public static OperationConfiguration conf(String... keyValues) {
		Map<String, String> values = new HashMap<>();
		// Mail送信 gives the type code MAIL, and PROSESS_NUM 10 gives DL_ALL_CNT 10 (see
		// UpExeLogTest).
		String[] base = { "EXECUTE_ID", "E1", "EXECUTE_INI_ID", "ENV01", "TRIGGER_NAME", "夜間バッチ",
				"TRIGGER_TYPE", "スケジュール", "SCRIPT_NAME", "帳票出力", "PROJECT_NAME", "月次処理", "USER", "admin",
				"EXELOG_BIGIN_TIME", "2026-12-01T09:00:00+09:00", "EXELOG_END_TIME", "2026-12-01T09:05:00+09:00",
				"SERVER_TYPE", "Mail送信", "STATUS", "自動判別", "PROSESS_NUM", "10", "DATATYPE", "0",
				"NEW_ERRMESSAGE", "", "RYTRY_MODE", "TRUE", "DELETE_MODE", "TRUE", "R_NAME", "CVDB_DB_LOG",
				"DETEIL_ID", "" };
		for (int i = 0; i < base.length; i += 2) values.put(base[i], base[i + 1]);
		// A later pair overwrites an earlier one with the same key. An odd count of arguments
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
		OperationConfiguration conf = new OperationConfiguration();
		// A null value drops the key, so the value stays unset rather than empty. UpExeLogTest
		// uses this for DETEIL_ID.
		values.forEach((key, value) -> { if (value != null) conf.setValue(key, value); });
		return conf;
	}

	/**
	 * The values of one detail-log write for PrintPro, with the redo data of the given binary file
	 * and the search keys 顧客番号 C001 and 帳票番号 R1, with the given ones put over them.
	 */
	public static OperationConfiguration detailConf(String binaryFile, String... keyValues) {
		String[] detail = { "SERVER_TYPE", "PrintPro", "DETEIL_ID", "D1", "BIGIN_TIME", "2026-12-01T09:01:00+09:00",
				"END_TIMEE", "2026-12-01T09:02:00+09:00", "ERRMESSAGE", "", "PARAMETER", "-copies 2",
				"KIND_TEXT_DATA", "請求書", "BYNALY_DATA", binaryFile, "ATIV_DETAILLOG", "TRUE",
				"DELITE_DETAILDATA", "FALSE" };
		// The caller's pairs come after the detail pairs and so win. The detail pairs in turn win
		// over conf's base, for example PrintPro over Mail送信.
		List<String> all = new ArrayList<>(Arrays.asList(detail));
		all.addAll(Arrays.asList(keyValues));
		OperationConfiguration conf = conf(all.toArray(new String[0]));
		conf.setTable("SHEACH_ITEM", Arrays.asList(new String[] { "顧客番号", "C001" }, new String[] { "帳票番号", "R1" }));
		return conf;
	}

	/** Runs an operation of Log_ModuleComponent as the host does. */
	public static Map run(String name, OperationConfiguration conf, OperationContext context) throws Exception {
		// The factory is chosen by operation name, and execute gets an empty input map. An unknown
		// name throws IllegalArgumentException carrying the name.
		for (com.appresso.ds.dp.spi.OperationFactory f : new Log_ModuleComponent().getOperationFactories()) {
			if (f.getOperationName().equals(name)) return f.createOperation(conf, context).execute(new HashMap());
		}
		throw new IllegalArgumentException(name);
	}
}
