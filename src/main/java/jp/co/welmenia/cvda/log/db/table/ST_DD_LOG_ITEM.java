/*
 * Reads and writes ST_DD_LOG_ITEM rows keyed by the container's DL_EXECID and DI_ID, which keys()
 * builds in that order for every keyed statement. Reads call closeDB in a finally block, and
 * writes go through excuteUpdateAndClose. insert takes its parameter list from lo.createLogItem
 * instead of building one here.
 */
package jp.co.welmenia.cvda.log.db.table;

import java.sql.ResultSet;
import java.util.ArrayList;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.FwkInteger;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.FwkTimestamp;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * 詳細ログ ST_DD_LOG_ITEM のアクセスクラス。値はコンテナから取る。
 */
public class ST_DD_LOG_ITEM extends DatabaseManager implements SQL_Constant {

	C_DD_Contener cont;

	public ST_DD_LOG_ITEM(ConnectionAdapter con_, C_DD_Contener cont) throws Exception {
		this.con = con_.getConnection();
		this.cont = cont;
		this.lo = new LogFileOutput(cont.getDL_EXECID());
	}

	/**
	 * 実行ID、詳細IDの行数を返す
	 */
	public int select() throws Exception {
		return excuteCount(ST_DD_LOG_ITEM_S, keys());
	}

	/**
	 * 実行ID、詳細IDの {DI_STATUS_CD, DI_DELETABLE} を返す
	 */
	public String[] select1() throws Exception {
		try {
			// Only the first row is read. When no row matches, getString after a false next()
			// throws SQLException, and closeDB still runs.
			ResultSet rs = excuteQuery(ST_DD_LOG_ITEM_S1, keys());
			rs.next();
			return new String[] { rs.getString(1), rs.getString(2) };
		} finally {
			closeDB();
		}
	}

	/**
	 * 実行IDの全詳細を、0行目ステータス、1行目削除可能フラグ、2行目詳細IDの表で返す
	 */
	public String[][] select2() throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkString(cont.getDL_EXECID()));
		ArrayList rows = new ArrayList();
		try {
			ResultSet rs = excuteQuery(ST_DD_LOG_ITEM_S2, params);
			while (rs.next()) {
				rows.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3) });
			}
		} finally {
			closeDB();
		}
		// Transposes the rows. With rows {200,1,D1} and {500,0,D2}, result[0] is {200,500},
		// result[1] is {1,0} and result[2] is {D1,D2}. With no rows, all three arrays are empty.
		String[][] result = new String[3][rows.size()];
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < 3; j++) {
				result[j][i] = ((String[]) rows.get(i))[j];
			}
		}
		return result;
	}

	/**
	 * 詳細ログを登録する
	 */
	public void insert() throws Exception {
		excuteUpdateAndClose(ST_DD_LOG_ITEM_I, lo.createLogItem(cont));
	}

	/**
	 * 詳細ログの時間、ステータス、フラグ、エラーを更新する
	 */
	public void update() throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkTimestamp(cont.getDI_STMP()));
		params.add(new FwkTimestamp(cont.getDI_ETMP()));
		params.add(new FwkString(cont.getDI_STATUS_CD()));
		params.add(new FwkString(cont.getDI_STATUS()));
		params.add(new FwkInteger(cont.getDI_ITEM_REDO()));
		params.add(new FwkInteger(cont.getDI_DELETABLE()));
		params.add(new FwkString(cont.getDI_ERROR()));
		params.add(new FwkString(cont.getDI_ERRMSG()));
		// The keys go last because they fill the WHERE that follows the SET values.
		params.addAll(keys());
		excuteUpdateAndClose(ST_DD_LOG_ITEM_U, params);
	}

	/**
	 * 削除可能フラグを 1 にする
	 */
	public void update1() throws Exception {
		ArrayList params = new ArrayList();
		// The constant 1 comes before the keys and fills the single SET value.
		params.add(new FwkInteger(1));
		params.addAll(keys());
		excuteUpdateAndClose(ST_DD_LOG_ITEM_U2, params);
	}

	/**
	 * 再実行可能フラグを 0 にする
	 */
	public void update2() throws Exception {
		ArrayList params = new ArrayList();
		// The tests see this logged as $$int :0##String :N3##String :D1##, which is the 0 followed
		// by the execution ID and the detail ID.
		params.add(new FwkInteger(0));
		params.addAll(keys());
		excuteUpdateAndClose(ST_DD_LOG_ITEM_U3, params);
	}

	private ArrayList keys() {
		ArrayList params = new ArrayList();
		params.add(new FwkString(cont.getDL_EXECID()));
		params.add(new FwkString(cont.getDI_ID()));
		return params;
	}
}
