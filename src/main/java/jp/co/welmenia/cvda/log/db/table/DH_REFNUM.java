/*
 * Reads one value, the first column of the first row returned by the parameterless DH_REFNUM_S
 * query. closeDB is called whether the read succeeds or throws.
 */
package jp.co.welmenia.cvda.log.db.table;

import java.sql.ResultSet;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;

/**
 * ST_LOG_HISTORY から現在有効な参照番号を取得するクラス。
 */
public class DH_REFNUM extends DatabaseManager implements SQL_Constant {

	public DH_REFNUM(ConnectionAdapter con_) {
		this.con = con_.getConnection();
	}

	/**
	 * 現在有効な DH_REFNUM を取得する。
	 * createSQL から呼ばれるため、SQLは整形せずに実行する。
	 */
	public String select() throws Exception {
		try {
			ResultSet rs = excuteQuery1(DH_REFNUM_S, null);
			rs.next();
			return rs.getString(1);
		} finally {
			closeDB();
		}
	}
}
