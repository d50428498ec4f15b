/*
 * Writes one item-level log row for a script run. execute gets a connection through OperationUtil,
 * fills a SetContener from the operation configuration, and then has CheckTable insert or update
 * both the run row and the item row. If no connection is available, or the item write fails, the
 * SQL and its parameters are written instead to a log file named from EXECUTE_ID and DETEIL_ID.
 * The con_, setcont and logfile_path fields are set inside execute, so each call overwrites the
 * values left by the previous call.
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
import jp.co.welmenia.cvda.log.db.container.SetContener;
import jp.co.welmenia.cvda.log.db.table.SQL_Constant;
import jp.co.welmenia.cvda.log.util.CheckTable;
import jp.co.welmenia.cvda.log.util.GetProperty;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

public class UpDetailLogOperation extends LogOperation implements Operation,
		Constants, SQL_Constant {

	private final OperationContext context;
	private final OperationConfiguration conf;
	private ConnectionAdapter con_;
	GetProperty prop = new GetProperty("/log_config.properties");

	LogFileOutput lo;
	SetContener setcont;
	String logfile_path;

	public UpDetailLogOperation(OperationConfiguration conf_,
			OperationContext context_) throws Exception {

		context = context_;
		conf = conf_;
		try {
			// A configuration without EXECUTE_ID fails here, so the operation cannot be built
			// without it; the logger is created with that id.
			lo = new LogFileOutput(conf.getValue("EXECUTE_ID").toString());
		} catch (Exception e) {
			throw e;
		}

	}

	public Map execute(Map params) throws Exception {
		lo.info("UpDetailLogOperation.execute : 開始");
		//ログファイルパス作成
		logfile_path = conf.getValue("EXECUTE_ID").toString() + "_"
				+ conf.getValue("DETEIL_ID").toString();
		//定数宣言
		int KIND_UP_ITEM_LOG = 2;
		OperationUtil op = new OperationUtil();

		//コネクションの作成
		try {
			con_ = op.getConnection(conf, context);
		} catch (Exception e) {
			lo.info("UpExeLogOperation.execute : コネクション作成ERR");
			// Wrapping a null connection keeps con_ non-null, so the null check further down sends
			// this run to the file-output branch instead of the database.
			con_ = new ConnectionAdapter(null);
		}

		//値をコンテナへ設定
		try {
			setcont = new SetContener(conf, con_, context);
			String errmsg = "";
			// A missing NEW_ERRMESSAGE leaves errmsg as the empty string instead of failing the
			// container step.
			try {
				errmsg = conf.getValue("NEW_ERRMESSAGE").toString();
			} catch (Exception e1) {
				lo.info("UpDetailLogOperation.execute : スクリプト変数エラーメッセージはNULL");
			}
			// Kind 2 is passed for both the run-level and the item-level values, so the container
			// holds both before CheckTable reads it.
			setcont.setLOGContner(KIND_UP_ITEM_LOG, errmsg);
			setcont.setLOGITEMContener(KIND_UP_ITEM_LOG);

		} catch (Exception e) {
			lo.exception_logout(e);
			lo.info("UpDetailLogOperation.execute : コンテナへのセット ERR");
			// No log row is written from a container that could not be filled.
			throw e;
		}
		lo.info("UpDetailLogOperation.execute : コンテナへのセット完了");

		//コネクションが取れたとき
		if (con_.getConnection() != null) {
			CheckTable cr = new CheckTable(con_, setcont.getContner());

			// A failure while writing the run row is only logged, and the item row below is still
			// attempted.
			try {
				//実行スクリプト情報のチェック及びインサート・アップデート
				cr.checkST_DD_LOG(KIND_UP_ITEM_LOG);
				lo.debug("UpDetailLogOperation.execute : cheak_exeの完了");
			} catch (Exception e) {
				lo.info("UpDetailLogOperation.execute : ERR");
				lo.exception_logout(e);
			}

			try {
				//UP詳細ログ情報のチェック及びインサート・アップデート
				cr.checkST_DD_LOG_ITEM(0);
				lo.debug("UpDetailLogOperation.execute : cheak_itemlogの完了");
			} catch (RepetitionException e) {
				// Only a nonzero logout flag records the failed SQL, its parameters and both ids
				// in the log file; with a zero flag the repetition passes without output.
				if (e.getLogout_flg() != 0) {
					lo.info("UpDetailLogOperation.execute : checkST_DD_LOG_ITEM ERR");
					lo.outlog(logfile_path, e.getErr_msg(), e.getSql(), e
							.getSql_param(), conf.getValue("EXECUTE_ID")
							.toString(), conf.getValue("DETEIL_ID").toString(),
							con_.getConnection());
					lo.exception_logout(e);
					Exception err = e.getE();
					if (err != null) lo.exception_logout(err);
				}
			} catch (Exception e) {
				// For other failures the INSERT text and the container values are written out.
				lo
						.info("UpDetailLogOperation.execute : checkST_DD_LOG_ITEM ERR");
				lo.exception_logout(e);
				lo
						.outlog(
								logfile_path,
								"",
								"INSERT INTO ST_DD_LOG_ITEM@(DI_STMP,DI_ETMP,DI_DL_EXECID,DI_ID,DI_STATUS_CD,DI_STATUS,DI_DS_TYPECD,DI_DS_TYPE,DI_ITEM_REDO,DI_DELETABLE,DI_PARAM1,DI_PARAM5,DI_ERROR,DI_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
								lo.createLogItem(setcont.getContner()), setcont.getContner()
										.getDL_EXECID(), setcont.getContner().getDI_ID(),
								con_.getConnection());

			}
		} else {
			lo.info("UpDetailLogOperation.execute : コネクション取得ERR");
			// The ten values follow the placeholder order of the UPDATE text below: the eight SET
			// columns first, then DL_EXECID and DI_ID for the WHERE clause.
			ArrayList list = new ArrayList();
			list.add(new FwkTimestamp(setcont.getContner().getDI_STMP()));
			list.add(new FwkTimestamp(setcont.getContner().getDI_ETMP()));
			list.add(new FwkString(setcont.getContner().getDI_STATUS_CD()));
			list.add(new FwkString(setcont.getContner().getDI_STATUS()));
			list.add(new FwkInteger(setcont.getContner().getDI_ITEM_REDO()));
			list.add(new FwkInteger(setcont.getContner().getDI_DELETABLE()));
			list.add(new FwkString(setcont.getContner().getDI_ERROR()));
			list.add(new FwkString(setcont.getContner().getDI_ERRMSG()));
			list.add(new FwkString(setcont.getContner().getDL_EXECID()));
			list.add(new FwkString(setcont.getContner().getDI_ID()));

			// The last argument is null because no connection was obtained.
			lo
					.outlog(
							logfile_path,
							"コネクションエラー",
							"UPDATE ST_DD_LOG_ITEM@ SET DI_STMP=?,DI_ETMP=?,DI_STATUS_CD=?,DI_STATUS=?,DI_ITEM_REDO=?,DI_DELETABLE=?,DI_ERROR=?,DI_ERRMSG=? WHERE DI_DL_EXECID=? AND DI_ID=?",
							list, setcont.getContner().getDL_EXECID(), setcont
									.getContner().getDI_ID(), null);

		}
		lo.info("UpDetailLogOperation.execute : 終了");
		return params;
	}

	public void destroy() throws Exception {

	}
}
