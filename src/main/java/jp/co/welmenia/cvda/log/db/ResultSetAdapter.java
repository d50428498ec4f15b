/*
 * Runs a prepared statement through executeQuery and keeps its result set. getResultSet gives null
 * until executeQuery has run, and each later run replaces the kept result.
 */
package jp.co.welmenia.cvda.log.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * データベースアクセス用の検索結果クラス。
 * プリペアードステートメントを実行し、その結果を保持する。
 */
public class ResultSetAdapter {

	/** プリペアードステートメント */
	PreparedStatement pstmt;

	/** 検索結果 */
	ResultSet rs = null;

	public ResultSetAdapter(PreparedStatement pstmt) {
		this.pstmt = pstmt;
	}

	/**
	 * 検索を実行する
	 * @throws SQLException
	 */
	public void executeQuery() throws SQLException {
		rs = pstmt.executeQuery();
	}

	/** 検索結果を取得する */
	public ResultSet getResultSet() {
		return rs;
	}
}
