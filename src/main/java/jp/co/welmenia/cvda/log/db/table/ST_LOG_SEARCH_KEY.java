/*
 * Counts, inserts and updates ST_LOG_SEARCH_KEY rows keyed by the shared container's execution ID,
 * detail ID and key code.
 */
package jp.co.welmenia.cvda.log.db.table;

import java.util.ArrayList;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * 検索キー ST_LOG_SEARCH_KEY のアクセスクラス。値はコンテナから取る。
 */
public class ST_LOG_SEARCH_KEY extends DatabaseManager implements SQL_Constant {

	C_DD_Contener cont;

	public ST_LOG_SEARCH_KEY(ConnectionAdapter con_, C_DD_Contener cont) throws Exception {
		this.con = con_.getConnection();
		this.cont = cont;
		this.lo = new LogFileOutput(cont.getDL_EXECID());
	}

	/**
	 * 実行ID、詳細ID、キーコードの行数を返す
	 */
	public int select() throws Exception {
		return excuteCount(ST_LOG_SEARCH_KEY_S, keys());
	}

	/**
	 * 検索キーを登録する
	 */
	public void insert() throws Exception {
		excuteUpdateAndClose(ST_LOG_SEARCH_KEY_I, values());
	}

	/**
	 * 登録する値を ST_LOG_SEARCH_KEY_I の順で返す
	 */
	public ArrayList values() {
		// Starts from a fresh key list, so the insert order is execution ID, detail ID, key code,
		// key name, key value.
		ArrayList params = keys();
		params.add(new FwkString(cont.getDK_KEYNAME()));
		params.add(new FwkString(cont.getDK_KEY()));
		return params;
	}

	/**
	 * 検索キーの名前と値を更新する
	 */
	public void update() throws Exception {
		ArrayList params = new ArrayList();
		params.add(new FwkString(cont.getDK_KEYNAME()));
		params.add(new FwkString(cont.getDK_KEY()));
		// Key name and value fill the SET first, and the three keys follow for the WHERE, which is
		// the reverse of the insert order.
		params.addAll(keys());
		excuteUpdateAndClose(ST_LOG_SEARCH_KEY_U, params);
	}

	private ArrayList keys() {
		ArrayList params = new ArrayList();
		params.add(new FwkString(cont.getDL_EXECID()));
		params.add(new FwkString(cont.getDI_ID()));
		params.add(new FwkString(cont.getDK_KEYCD()));
		return params;
	}
}
