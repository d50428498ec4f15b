/*
 * Writes the run-level log row for a script execution. execute gets a connection through
 * OperationUtil, fills a SetContener with kind 0 values, and has CheckTable insert or update the
 * ST_DD_LOG row. A failure while filling the container is only logged, and the static shared
 * contner then serves as the value source. If no connection is available, the UPDATE and its
 * parameters go to a log file named by EXECUTE_ID.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;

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
import jp.co.welmenia.cvda.log.util.CheckTable;
import jp.co.welmenia.cvda.log.util.GetProperty;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

public class UpExeLogOperation extends LogOperation implements Operation,
		Constants, SQL_Constant {
	private final OperationContext context;
	private final OperationConfiguration conf;
	private ConnectionAdapter con_;
	GetProperty prop = new GetProperty("/log_config.properties");

	//	共有コンテナの作成
	public static C_DD_Contener contner = new C_DD_Contener();

	LogFileOutput lo;
	String logfile_path;

	public UpExeLogOperation(OperationConfiguration conf_,
			OperationContext context_) throws Exception {
		context = context_;
		conf = conf_;
		try {
			// Construction fails when EXECUTE_ID is missing, because the logger is created with
			// that id.
			lo = new LogFileOutput(conf.getValue("EXECUTE_ID").toString());
		} catch (Exception e) {
			throw e;
		}

	}

	public Map execute(Map params) throws Exception {
		lo.info("UpExeLogOperation.execute : 開始");
		//定数宣言
		int KIND_UP_EXE_LOG = 0;
		// Stays null if the SetContener constructor throws; the branches below then use the shared
		// container in its place.
		SetContener setcont = null;
		// The log file is named by EXECUTE_ID alone, with no detail id appended.
		logfile_path = conf.getValue("EXECUTE_ID").toString();
		OperationUtil op = new OperationUtil();

		//コネクションの作成
		try {
			con_ = op.getConnection(conf, context);
		} catch (Exception e) {
			lo.info("UpExeLogOperation.execute : コネクション作成ERR");
			// con_ stays non-null, so the connection check below sends the run to the file-output
			// branch.
			con_ = new ConnectionAdapter(null);
		}

		//値をコンテナへ設定
		try {
			setcont = new SetContener(conf, con_, context);
			String errmsg = "";
			try {
				errmsg = conf.getValue("NEW_ERRMESSAGE").toString();
			} catch (Exception e) {
				lo.info("UpExeLogOperation.execute : スクリプト変数エラーメッセージはNULL");
			}
			setcont.setLOGContner(KIND_UP_EXE_LOG, errmsg);
		} catch (Exception e) {
			lo.info("UpExeLogOperation.execute :コンテナセット　ERR");
			lo.exception_logout(e);
		}

		lo.info("UpExeLogOperation.execute : コンテナへのセット完了");
		C_DD_Contener cont = (setcont != null) ? setcont.getContner() : contner;
		//コネクションが取れたとき
		if (con_.getConnection() != null) {
			try {
				CheckTable cr;
				if (setcont != null) {

					cr = new CheckTable(con_, setcont.getContner());
				} else {
					// With no container, CheckTable is given null. Any exception that
					// checkST_DD_LOG then raises falls to the catches below.
					cr = new CheckTable(con_, null);
				}

				//実行スクリプト情報のチェック及びインサート・アップデート
				cr.checkST_DD_LOG(KIND_UP_EXE_LOG);
				lo.debug("UpExeLogOperation.execute : cheak_exeの完了");

			} catch (RepetitionException e) {
				// A zero flag means the repetition is ignored; any other value writes the failed
				// SQL and its parameters to the log file.
				if (e.getLogout_flg() != 0) {
					lo.info("UpExeLogOperation.execute : checkST_DD_LOG ERR");
					lo.outlog(logfile_path, e.getErr_msg(), e.getSql(), e
							.getSql_param(), conf.getValue("EXECUTE_ID")
							.toString(), cont.getDI_ID(),
							con_.getConnection());
					lo.exception_logout(e);
					Exception err = e.getE();
					if (err != null) lo.exception_logout(err);
				}

			} catch (Exception e) {
				// The values and ids passed here are read from the container filled above.
				lo
						.outlog(
								logfile_path,
								"",
								"INSERT INTO ST_DD_LOG@(DL_STMP,DL_ETMP,DL_EXECID,DL_ENVID,DL_TRIGGER,DL_TYPE,DL_TRIGGERID,DL_SCRIPT,DL_PROJECT,DL_DS_TYPECD,DL_DS_TYPE,DL_EXEC,DL_STATUS_CD,DL_STATUS,DL_REDO,DL_ITEM_REDO,DL_DELETABLE,DL_ALL_CNT,DL_ERROR_CNT,DL_LAST_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
								lo.createLog(cont),
								cont.getDL_EXECID(), cont.getDI_ID(),
								con_.getConnection());
				lo.info("UpExeLogOperation.execute :checkST_DD_LOG ERR");
				lo.exception_logout(e);

			}
		} else {
			lo.info("UpExeLogOperation.execute : コネクション取得ERR");
			// Ten values in UPDATE placeholder order: the nine SET columns, then DL_EXECID for the
			// WHERE clause. Item-level fields are not included.
			ArrayList list = new ArrayList();
			list.add(new FwkTimestamp(cont.getDL_STMP()));
			list.add(new FwkTimestamp(cont.getDL_ETMP()));
			list.add(new FwkString(cont.getDL_DS_TYPECD()));
			list.add(new FwkString(cont.getDL_DS_TYPE()));
			list.add(new FwkString(cont.getDL_STATUS_CD()));
			list.add(new FwkString(cont.getDL_STATUS()));
			list.add(new FwkInteger(cont.getDL_ALL_CNT()));
			list.add(new FwkInteger(cont.getDL_ERROR_CNT()));
			list.add(new FwkString(cont.getDL_LAST_ERRMSG()));
			list.add(new FwkString(cont.getDL_EXECID()));
			// The detail id and the connection are passed as null: this is a run-level row and no
			// connection exists.
			lo.outlog(logfile_path, "コネクションエラー",
					"UPDATE ST_DD_LOG@ SET DL_STMP=?,DL_ETMP=?,DL_DS_TYPECD=?,DL_DS_TYPE=?,DL_STATUS_CD=?,DL_STATUS=?,DL_ALL_CNT=?,DL_ERROR_CNT=?,DL_LAST_ERRMSG=? WHERE DL_EXECID=?",
					list, cont.getDL_EXECID(), null, null);

		}
		lo.info("UpExeLogOperation.execute : 終了");
		return params;
	}

	public void destroy() throws Exception {

	}
}
