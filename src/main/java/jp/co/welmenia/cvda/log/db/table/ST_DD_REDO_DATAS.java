/*
 * Writes, counts and deletes ST_DD_REDO_DATAS rows for the container's execution and detail. The
 * four input methods differ only in statement and value: parameter text, other text, or a stream
 * with its length taken from the binary or CNT fields. Each row gets the execution ID, detail ID,
 * the given data ID and name, then the value.
 */
package jp.co.welmenia.cvda.log.db.table;

import java.util.ArrayList;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.FwkBinaryStream;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.FwkValue;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * 再実行用データ ST_DD_REDO_DATAS のアクセスクラス。値はコンテナから取る。
 */
public class ST_DD_REDO_DATAS extends DatabaseManager implements SQL_Constant {

	C_DD_Contener cont;

	public ST_DD_REDO_DATAS(ConnectionAdapter con_, C_DD_Contener cont) throws Exception {
		this.con = con_.getConnection();
		this.cont = cont;
		this.lo = new LogFileOutput(cont.getDL_EXECID());
	}

	/**
	 * 実行ID、詳細ID、データIDの行数を返す
	 */
	public int select(String dr_id) throws Exception {
		ArrayList params = keys();
		params.add(new FwkString(dr_id));
		return excuteCount(ST_DD_REDO_DATAS_S, params);
	}

	/**
	 * パラメータを登録する
	 */
	public void input(String dr_id, String name) throws Exception {
		insert(ST_DD_REDO_DATAS_I, dr_id, name, new FwkString(cont.getParam()));
	}

	/**
	 * 各種テキストデータを登録する
	 */
	public void input2(String dr_id, String name) throws Exception {
		insert(ST_DD_REDO_DATAS_I_2, dr_id, name, new FwkString(cont.getText_data()));
	}

	/**
	 * バイナリファイルを登録する
	 */
	public void input3(String dr_id, String name) throws Exception {
		insert(ST_DD_REDO_DATAS_I_3, dr_id, name,
				new FwkBinaryStream(cont.getDR_BLOB_VALUE(), cont.getBLOB_LENGTH()));
	}

	/**
	 * CNTファイルを登録する
	 */
	public void input4(String dr_id, String name) throws Exception {
		// Uses the same statement as input3; only the stream and its length come from the CNT
		// fields.
		insert(ST_DD_REDO_DATAS_I_3, dr_id, name,
				new FwkBinaryStream(cont.getCNF_FILE(), cont.getCNF_FILE_LENGTH()));
	}

	/**
	 * 実行ID、詳細IDの再実行用データを削除する
	 */
	public void delete() throws Exception {
		// Removes every redo row of the detail, whatever its data ID. The tests see it logged as
		// DELETE FROM ST_DD_REDO_DATAS_ WHERE DR_DL_EXECID=? AND DR_DI_ID=?.
		excuteUpdateAndClose(ST_DD_REDO_DATAS_D, keys());
	}

	private void insert(String sql, String dr_id, String name, FwkValue value) throws Exception {
		// keys() returns a new list on each call, so appending to it here does not affect other
		// callers.
		ArrayList params = keys();
		params.add(new FwkString(dr_id));
		params.add(new FwkString(name));
		params.add(value);
		excuteUpdateAndClose(sql, params);
	}

	private ArrayList keys() {
		ArrayList params = new ArrayList();
		params.add(new FwkString(cont.getDL_EXECID()));
		params.add(new FwkString(cont.getDI_ID()));
		return params;
	}
}
