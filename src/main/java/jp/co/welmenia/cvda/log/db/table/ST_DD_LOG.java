/*
 * Writes and counts ST_DD_LOG rows from one shared container, read at call time, so callers set
 * its fields before each call. insert sends all twenty execution-log values. update2 sends nine
 * values followed by DL_EXECID as the key. select counts the rows for DL_EXECID.
 */
package jp.co.welmenia.cvda.log.db.table;

import java.util.ArrayList;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.FwkInteger;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.FwkTimestamp;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * 実行ログ ST_DD_LOG のアクセスクラス。値はコンテナから取る。
 */
public class ST_DD_LOG extends DatabaseManager implements SQL_Constant {

	C_DD_Contener cont;

	public ST_DD_LOG(ConnectionAdapter con_, C_DD_Contener cont) throws Exception {
		this.con = con_.getConnection();
		this.cont = cont;
		// LogFileOutput takes the execution ID at construction, so DL_EXECID must be in the
		// container before this object is built. Changing it later does not change lo.
		this.lo = new LogFileOutput(cont.getDL_EXECID());
	}

	/**
	 * 実行IDの行数を返す
	 */
	public int select() throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkString(cont.getDL_EXECID()));
		return excuteCount(ST_DD_LOG_S, params);
	}

	/**
	 * 実行ログを登録する
	 */
	public void insert() throws Exception {
		ArrayList params = new ArrayList();
		// The order of these values follows the placeholders of ST_DD_LOG_I, so adding or moving a
		// column means changing both together.
		params.add(new FwkTimestamp(cont.getDL_STMP()));
		params.add(new FwkTimestamp(cont.getDL_ETMP()));
		params.add(new FwkString(cont.getDL_EXECID()));
		params.add(new FwkString(cont.getDL_ENVID()));
		params.add(new FwkString(cont.getDL_TRIGGER()));
		params.add(new FwkString(cont.getDL_TYPE()));
		params.add(new FwkString(cont.getDL_TRIG_ID()));
		params.add(new FwkString(cont.getDL_SCRIPT()));
		params.add(new FwkString(cont.getDL_PROJECT()));
		params.add(new FwkString(cont.getDL_DS_TYPECD()));
		params.add(new FwkString(cont.getDL_DS_TYPE()));
		params.add(new FwkString(cont.getDL_EXEC()));
		params.add(new FwkString(cont.getDL_STATUS_CD()));
		params.add(new FwkString(cont.getDL_STATUS()));
		params.add(new FwkInteger(cont.getDL_REDO()));
		params.add(new FwkInteger(cont.getDL_ITEM_REDO()));
		params.add(new FwkInteger(cont.getDL_DELETABLE()));
		params.add(new FwkInteger(cont.getDL_ALL_CNT()));
		params.add(new FwkInteger(cont.getDL_ERROR_CNT()));
		params.add(new FwkString(cont.getDL_LAST_ERRMSG()));
		excuteUpdateAndClose(ST_DD_LOG_I, params);
	}

	/**
	 * 実行ログの時間、サーバータイプ、ステータス、件数を更新する
	 */
	public void update2() throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkTimestamp(cont.getDL_STMP()));
		params.add(new FwkTimestamp(cont.getDL_ETMP()));
		params.add(new FwkString(cont.getDL_DS_TYPECD()));
		params.add(new FwkString(cont.getDL_DS_TYPE()));
		params.add(new FwkString(cont.getDL_STATUS_CD()));
		params.add(new FwkString(cont.getDL_STATUS()));
		params.add(new FwkInteger(cont.getDL_ALL_CNT()));
		params.add(new FwkInteger(cont.getDL_ERROR_CNT()));
		params.add(new FwkString(cont.getDL_LAST_ERRMSG()));
		// DL_EXECID comes last because it fills the WHERE after the SET values. The tests see this
		// statement logged as starting with UPDATE ST_DD_LOG_ SET DL_STMP=?.
		params.add(new FwkString(cont.getDL_EXECID()));
		excuteUpdateAndClose(ST_DD_LOG_U1, params);
	}
}
