/*
 * Looks up code master rows by identification code. select returns every text/value pair, while
 * select2 and select3 share selectOne to map a text to its value or a value to its text. Every
 * query calls closeDB in a finally block.
 */
package jp.co.welmenia.cvda.log.db.table;

import java.sql.ResultSet;
import java.util.ArrayList;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;

/**
 * コードマスター ST_SELECT_ITEM の検索クラス。
 */
public class ST_SELECT_ITEM extends DatabaseManager implements SQL_Constant {

	public ST_SELECT_ITEM(ConnectionAdapter con_) {
		this.con = con_.getConnection();
	}

	public ST_SELECT_ITEM(ConnectionAdapter con_, C_DD_Contener cont) {
		this(con_);
	}

	/**
	 * 識別コードの全行を {SI_TEXT, SI_VALUE} の配列で返す
	 */
	public String[][] select(String sl_cd) throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkString(sl_cd));
		ArrayList rows = new ArrayList();
		try {
			ResultSet rs = excuteQuery(ST_SELECT_S, params);
			while (rs.next()) {
				rows.add(new String[] { rs.getString(1), rs.getString(2) });
			}
		} finally {
			closeDB();
		}
		// When no rows match, this is a zero-length array, not null.
		return (String[][]) rows.toArray(new String[rows.size()][]);
	}

	/**
	 * 識別コードとテキストから SI_VALUE を返す
	 */
	public String select2(String sl_cd, String text) throws Exception {
		return selectOne(ST_SELECT_S2, sl_cd, text);
	}

	/**
	 * 識別コードと値から SI_TEXT を返す
	 */
	public String select3(String sl_cd, String value) throws Exception {
		return selectOne(ST_SELECT_S3, sl_cd, value);
	}

	private String selectOne(String sql, String sl_cd, String key) throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkString(sl_cd));
		params.add(new FwkString(key));
		try {
			ResultSet rs = excuteQuery(sql, params);
			// Only the first matching row counts. When none matches, getString after a false
			// next() throws SQLException.
			rs.next();
			return rs.getString(1);
		} finally {
			closeDB();
		}
	}
}
