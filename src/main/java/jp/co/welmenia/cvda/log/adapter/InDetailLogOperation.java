/*
 * Runs a detail-log insert: execute gets a database connection from the configuration and fills a
 * log container through SetContener. CheckTable then writes the ST_DD_LOG and ST_DD_LOG_ITEM
 * records, stores redo data when needed, and serchkey_insert registers search keys. Each step logs
 * its own failures through LogFileOutput and most are swallowed, so later steps still run. A
 * failed insert has its SQL and parameters handed to outlog under a name built from EXECUTE_ID and
 * DETEIL_ID. Without a live connection the item row goes only to outlog, but redo data and search
 * keys are still attempted, and execute returns the incoming map unchanged.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import jp.co.welmenia.cvda.log.common.RepetitionException;
import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.FwkInteger;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.FwkTimestamp;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.db.container.SetContener;
import jp.co.welmenia.cvda.log.db.table.SQL_Constant;
import jp.co.welmenia.cvda.log.db.table.ST_DD_LOG;
import jp.co.welmenia.cvda.log.db.table.ST_DD_LOG_ITEM;
import jp.co.welmenia.cvda.log.db.table.ST_SELECT_ITEM;
import jp.co.welmenia.cvda.log.util.CheckTable;
import jp.co.welmenia.cvda.log.util.GetProperty;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

public class InDetailLogOperation extends LogOperation implements Operation,
		Constants, SQL_Constant {

	private final OperationContext context;
	private final OperationConfiguration conf;
	private ConnectionAdapter con_;
	GetProperty prop = new GetProperty("/log_config.properties");
	/**
	 * Static, so one instance is shared by every operation object; execute reads its DL_REDO value
	 * for the redo decision, not the container held by setcont.
	 */
	public static C_DD_Contener contner = new C_DD_Contener();
	private ST_DD_LOG_ITEM dd_log_item;
	private ST_DD_LOG dd_log;
	private ST_SELECT_ITEM st_select;
	/**
	 * Both setcont and checkt are created inside execute, and serchkey_insert uses them, so it
	 * only works after execute has reached those steps.
	 */
	SetContener setcont = null;
	CheckTable checkt = null;
	LogFileOutput logOutput;
	/**
	 * Set in execute to EXECUTE_ID + "_" + DETEIL_ID, e.g. "E1_D2" for IDs E1 and D2, and passed
	 * as the first argument to every outlog call.
	 */
	String logfile_path;
	String sys_log_path;

	/*
	 * コンストラクタ
	 *
	 */
	public InDetailLogOperation(final OperationConfiguration conf,
			final OperationContext context) throws Exception {
		this.context = context;
		this.conf = conf;
		try {
			// The logger is keyed by the EXECUTE_ID setting, and any error here is rethrown, so no
			// instance exists without a logger.
			logOutput = new LogFileOutput((conf.getValue("EXECUTE_ID")
					.toString()));
		} catch (Exception e) {
			throw e;
		}
	}

	public Map execute(final Map param) throws Exception {
		logOutput.info("InDetailLogOperation.execute : 開始");
		logfile_path = conf.getValue("EXECUTE_ID").toString() + "_"
				+ conf.getValue("DETEIL_ID").toString();
		OperationUtil ope_ut = new OperationUtil();
		try {
			// A failed lookup leaves an adapter built on null rather than a null field, so the
			// later calls on con_ still have an object to call.
			con_ = ope_ut.getConnection(conf, context);
		} catch (Exception e) {
			logOutput.info("UpExeLogOperation.execute : コネクション作成ERR");
			con_ = new ConnectionAdapter(null);
		}
		if (con_ == null) {
			logOutput.info("InDetailLogOperation.execute : コネクションがNULL");
		}

		try {
			setcont = new SetContener(conf, con_, context);
			String new_msg = "";
			try {
				// NEW_ERRMESSAGE is optional; if reading it fails, the empty string goes into the
				// log container instead.
				new_msg = conf.getValue("NEW_ERRMESSAGE").toString();
			} catch (Exception e) {
				logOutput.info("InDetailLogOperation.execute : スクリプト変数エラーメッセージはNULL");
			}
			// The log container is filled first, then the item container, then the redo-data
			// container.
			setcont.setLOGContner(3, new_msg);
			setcont.setLOGITEMContener(3);
			setcont.setST_DD_REDO_DATASContener();
		} catch (Exception e) {
			logOutput.info("InDetailLogOperation.execute :コンテナセット　ERR");
			logOutput.exception_logout(e);
			// With no container at all, the constructor's error ends execute.
			if (setcont == null) throw e;
		}
		logOutput
				.info("InDetailLogOperation.execute : コンテナへのセット完了");
		// CheckTable works on the container SetContener just filled, so it must be built after the
		// setting step.
		checkt = new CheckTable(con_, setcont.getContner());
		if (con_.getConnection() != null) {

			try {
				// A RepetitionException is logged only when its logout flag is non-zero, and a
				// zero flag is passed over silently. Any other exception sends the ST_DD_LOG
				// insert, with parameters from createLog, to outlog, and execution carries on.
				checkt.checkST_DD_LOG(2);
				logOutput.debug("InDetailLogOperation.execute : checkST_DD_LOG");

			} catch (RepetitionException e) {

				if (e.getLogout_flg() != 0) {

					logOutput.info("InDetailLogOperation.execute : checkST_DD_LOG ERR");
					logOutput.outlog(logfile_path, e.getErr_msg(), e.getSql(),
							e.getSql_param(), conf.getValue("EXECUTE_ID")
									.toString(), conf.getValue("DETEIL_ID")
									.toString(), con_.getConnection());
					logOutput.exception_logout(e);
					if (e.getE() != null) logOutput.exception_logout(e.getE());
				}
			} catch (Exception e) {
				logOutput.info("InDetailLogOperation.execute :checkST_DD_LOG ERR");
				logOutput
						.outlog(logfile_path,
								"",
								"INSERT INTO ST_DD_LOG@(DL_STMP,DL_ETMP,DL_EXECID,DL_ENVID,DL_TRIGGER,DL_TYPE,DL_TRIGGERID,DL_SCRIPT,DL_PROJECT,DL_DS_TYPECD,DL_DS_TYPE,DL_EXEC,DL_STATUS_CD,DL_STATUS,DL_REDO,DL_ITEM_REDO,DL_DELETABLE,DL_ALL_CNT,DL_ERROR_CNT,DL_LAST_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
								logOutput.createLog(setcont.getContner()),
								setcont.getContner().getDL_EXECID(), setcont.getContner().getDI_ID(),
								con_.getConnection());
				logOutput.exception_logout(e);
			}

			try {
				// Same handling as the log step, but for the item record, whose fallback
				// parameters come from createLogItem.
				checkt.checkST_DD_LOG_ITEM(1);
				logOutput.debug("InDetailLogOperation.execute : checkST_DD_LOG_ITEMの完了");
			} catch (RepetitionException e) {

				if (e.getLogout_flg() != 0) {
					logOutput.info("InDetailLogOperation.execute : checkST_DD_LOG_ITEM ERR");
					logOutput.outlog(logfile_path, e.getErr_msg(), e.getSql(),
							e.getSql_param(), conf.getValue("EXECUTE_ID")
									.toString(), conf.getValue("DETEIL_ID")
									.toString(), con_.getConnection());
					logOutput.exception_logout(e);
					if (e.getE() != null) logOutput.exception_logout(e.getE());
				}
			} catch (Exception e) {
				logOutput.info("InDetailLogOperation.execute : checkST_DD_LOG_ITEM ERR");
				logOutput.exception_logout(e);
				logOutput
						.outlog(logfile_path,
								"",
								"INSERT INTO ST_DD_LOG_ITEM@(DI_STMP,DI_ETMP,DI_DL_EXECID,DI_ID,DI_STATUS_CD,DI_STATUS,DI_DS_TYPECD,DI_DS_TYPE,DI_ITEM_REDO,DI_DELETABLE,DI_PARAM1,DI_PARAM5,DI_ERROR,DI_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
								logOutput.createLogItem(setcont.getContner()),
								setcont.getContner().getDL_EXECID(), setcont.getContner().getDI_ID(),
								con_.getConnection());
			}
			logOutput.info("InDetailLogOperation.execute : checkST_DD_LOG_ITEM 完了");
			try {
				// Redo data is stored only when the static container's DL_REDO is 0. The input
				// data is closed in either case, and a close failure is rethrown, which ends
				// execute.
				if ((contner.getDL_REDO()) == 0) {
					checkt.setST_DD_REDO_DATAS(conf);
					logOutput
							.info("InDetailLogOperation.execute : setST_DD_REDO_DATASの完了");
				}
			} catch (Exception e) {
				logOutput
						.info("InDetailLogOperation.execute : ファイル出力ERR");
				logOutput.exception_logout(e);
			} finally {
				try {
					setcont.closeInputdata();
				} catch (Exception ee) {
					logOutput.info("InDetailLogOperation.execute : ファイルクローズERR");
					logOutput.exception_logout(ee);
					throw ee;
				}

			}

			try {
				// Search keys are registered last. Flagged RepetitionExceptions go to outlog, and
				// other errors are only logged, so execute still reaches its end.
				serchkey_insert();
			} catch (RepetitionException e) {

				if (e.getLogout_flg() != 0) {

					logOutput.info("InDetailLogOperation.execute : ERR");
					logOutput.exception_logout(e);
					if (e.getE() != null) logOutput.exception_logout(e.getE());
					logOutput.outlog(logfile_path, e.getErr_msg(), e.getSql(),
							e.getSql_param(), conf.getValue("EXECUTE_ID")
									.toString(), conf.getValue("DETEIL_ID")
									.toString(), con_.getConnection());
				}
			} catch (Exception e) {
				logOutput.info("InDetailLogOperation.execute : ERR");
				logOutput.exception_logout(e);
			}
		} else {
			logOutput.info("InDetailLogOperation.execute : コネクション取得ERR");
			// Builds 14 parameters in the same order as the 14 placeholders of the item insert
			// below, so outlog can record the row that could not be written; null is passed where
			// the other calls give a connection.
			ArrayList arr = new ArrayList();
			arr.add(new FwkTimestamp(setcont.getContner().getDI_STMP()));
			arr.add(new FwkTimestamp(setcont.getContner().getDI_ETMP()));
			arr.add(new FwkString(setcont.getContner().getDL_EXECID()));
			arr.add(new FwkString(setcont.getContner().getDI_ID()));
			arr.add(new FwkString(setcont.getContner().getDI_STATUS_CD()));
			arr.add(new FwkString(setcont.getContner().getDI_STATUS()));
			arr.add(new FwkString(setcont.getContner().getDL_DS_TYPECD()));
			arr.add(new FwkString(setcont.getContner().getDL_DS_TYPE()));
			arr.add(new FwkInteger(setcont.getContner().getDI_ITEM_REDO()));
			arr.add(new FwkInteger(setcont.getContner().getDI_DELETABLE()));
			arr.add(new FwkInteger(setcont.getContner().getDI_PARAM1()));
			arr.add(new FwkString(setcont.getContner().getDI_PARAM5()));
			arr.add(new FwkString(setcont.getContner().getDI_ERROR()));
			arr.add(new FwkString(setcont.getContner().getDI_ERRMSG()));
			logOutput
					.outlog(
							logfile_path,
							"コネクションエラー",
							"INSERT INTO ST_DD_LOG_ITEM@(DI_STMP,DI_ETMP,DI_DL_EXECID,DI_ID,DI_STATUS_CD,DI_STATUS,DI_DS_TYPECD,DI_DS_TYPE,DI_ITEM_REDO,DI_DELETABLE,DI_PARAM1,DI_PARAM5,DI_ERROR,DI_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
							arr, setcont.getContner().getDL_EXECID(), setcont
									.getContner().getDI_ID(), null);
			logOutput
					.info("InDetailLogOperation.execute : checkST_DD_LOG_ITEM ERR作成完了");
			try {
				// The redo and search-key steps repeat here so they run even without a connection.
				if ((contner.getDL_REDO()) == 0) {
					checkt.setST_DD_REDO_DATAS(conf);
					logOutput
							.debug("InDetailLogOperation.execute : setST_DD_REDO_DATASの完了");
				}
			} catch (Exception e) {
				logOutput
						.info("InDetailLogOperation.execute : ファイル出力ERR");
				logOutput.exception_logout(e);
			} finally {
				try {
					setcont.closeInputdata();
				} catch (Exception ee) {
					logOutput.info("InDetailLogOperation.execute : ファイルクローズERR");
					logOutput.exception_logout(ee);
					throw ee;
				}

			}

			try {
				serchkey_insert();
			} catch (RepetitionException e) {

				if (e.getLogout_flg() != 0) {

					logOutput.info("InDetailLogOperation.execute : ERR");
					logOutput.exception_logout(e);
					if (e.getE() != null) logOutput.exception_logout(e.getE());
					logOutput.outlog(logfile_path, e.getErr_msg(), e.getSql(),
							e.getSql_param(), conf.getValue("EXECUTE_ID")
									.toString(), conf.getValue("DETEIL_ID")
									.toString(), con_.getConnection());
				}
			} catch (Exception e) {
				logOutput.info("InDetailLogOperation.execute : ERR");
				logOutput.exception_logout(e);
			}

		}
		logOutput.info("InDetailLogOperation.execute : 終了");
		// The input map is returned as received; the results go to the database and the log, not
		// to the map.
		return param;
	}

	public void destroy() throws Exception {
	}

	/*
	 * SQL文字列の作成。本クラスでは使用しないため null を返す.
	 *
	 * @return null
	 *
	 * @exception Exception 実行時例外
	 */
	@Override
	public String createSQL(String s) throws Exception {
		return null;
	}

	/**
	 * 検索用KEY【ST_LOG_SEARCH_KEY】へ登録.
	 *
	 * @throws Exception
	 *             実行時例外
	 */

	public void serchkey_insert() throws Exception {
		logOutput.debug("InDetailLogOperation.execute : 検索用KEYへの登録開始");

		// Each SHEACH_ITEM row holds a key name in column 0 and its value in column 1; with no
		// rows nothing is registered.
		int row = conf.getTable("SHEACH_ITEM").getRowCount();

		if (row != 0) {
			// Row 0 holds names and row 1 holds values: table rows (A,1) and (B,2) become
			// {{A,B},{1,2}}.
			String inputdata[][] = new String[2][row];
			logOutput.data("InDetailLogOperation.execute : 検索用KEYの数　row="
					+ row);
			for (int j = 0; j < row; j++) {
				inputdata[0][j] = conf.getTable("SHEACH_ITEM").getValue(j, 0)
						.toString();
				inputdata[1][j] = conf.getTable("SHEACH_ITEM").getValue(j, 1)
						.toString();
				logOutput.debug("i = " + inputdata[0][j] + ", "
						+ inputdata[1][j]);
			}

			for (int l = 0; l < row; l++) {
				logOutput
						.debug("SetContener.setLOGITEMContener :取得検索KEYの表示　"
								+ inputdata[0][l] + "  ." + inputdata[1][l]);
			}

			st_select = new ST_SELECT_ITEM(con_);
			String key_data[][] = null;
			try {
				// If this lookup fails, key_data stays null and getkey returns an empty key for
				// every row.
				key_data = st_select.select("530");
				logOutput
						.debug("SetContener.setLOGITEMContener :st_select.select()完了");
			} catch (Exception e) {
				logOutput.debug("SetContener.setLOGITEMContener :ERR");
				logOutput.exception_logout(e);
			}

			if (row != 0) {

				logOutput
						.debug("InDetailLogOperation.execute : ST_LOG_SEARCH_KEYへ登録");
				for (int i = 0; i < row; i++) {
					// For each row the container gets the key found for that name and CheckTable
					// inserts it. A RepetitionException moves on to the next row, while any other
					// exception is rethrown and stops the remaining rows.
					setcont.setST_LOG_SEARCH_KEY(
							getkey(inputdata[0][i], key_data), inputdata[0][i],
							inputdata[1][i]);
					try {
						checkt.checkST_LOG_SEARCH_KEY(1);
					} catch (RepetitionException e) {
						if (e.getLogout_flg() != 0) {
							logOutput
									.info("InDetailLogOperation.execute : checkST_LOG_SEARCH_KEY ERR");
							logOutput.exception_logout(e);
							if (e.getE() != null) logOutput.exception_logout(e.getE());
							logOutput.outlog(logfile_path, e.getErr_msg(),
									e.getSql(), e.getSql_param(), conf
											.getValue("EXECUTE_ID").toString(),
									conf.getValue("DETEIL_ID").toString(),
									con_.getConnection());
						}
					} catch (Exception e) {
						logOutput
								.info("InDetailLogOperation.checkST_LOG_SEARCH_KEY : ERR");
						logOutput.exception_logout(e);
						throw e;
					}
				}
			}
		}
		logOutput.debug("InDetailLogOperation.execute : 検索用KEYへの登録終了");
	}

	/**
	 * Searches key_data rows in order by column 0 and returns column 1 of the first match, e.g.
	 * name A in {{B,x},{A,y}} gives y. No match, a null key_data or any error in the search gives
	 * an empty string.
	 */
	public String getkey(String key_name, String key_data[][])
			throws IOException, Exception {
		logOutput.debug("InDetailLogOperation.getkey : 開始");
		String data = "";

		try {
			for (int i = 0; i < key_data.length; i++) {

				if (key_name.equals(key_data[i][0])) {

					data = key_data[i][1];
					break;
				}
			}
		} catch (Exception e) {
			logOutput.debug("InDetailLogOperation.getkey : ERR");
		}
		logOutput.data("InDetailLogOperation.getkey : 出力　key=" + data);
		logOutput.debug("InDetailLogOperation.getkey : 終了");
		return data;

	}
}
