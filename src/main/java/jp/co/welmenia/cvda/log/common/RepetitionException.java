package jp.co.welmenia.cvda.log.common;

import java.util.ArrayList;

/**
 * 再送要にするException
 */
public class RepetitionException extends Exception {
	/** ID */
	private static final long serialVersionUID = 515068931472838603L;

	/** エラーメッセージ */
	String msg;

	/** エラーメッセージ */
	String err_msg;

	/** SQL */
	String sql;

	/** Bind変数 */
	ArrayList sql_param;

	/** 例外 */
	Exception e;

	/**
	 * エラー発生元の区分
	 * 0 : 参照
	 * 1 : 更新
	 */
	int logout_flg;

	/**
	 * コンストラクタ
	 */
	public RepetitionException() {
	}

	/**
	 * コンストラクタ
	 * エラーメッセージを渡す
	 * @param err_msg エラーメッセージ
	 */
	public RepetitionException(String err_msg) {
		// Only err_msg is set here; msg, sql, sql_param and e stay null and logout_flg stays 0,
		// which reads as a lookup-side error.
		this.err_msg = err_msg;
	}

	/**
	 * コンストラクタ
	 * エラーメッセージ、SQL、Bind変数、例外、区分を指定する
	 * @param err_msg エラーメッセージ
	 * @param sql SQL
	 * @param sql_param Bind変数
	 * @param e 例外
	 * @param logout_flg エラー発生元の区分
	 */
	public RepetitionException(String err_msg, String sql, ArrayList sql_param, Exception e, int logout_flg) {
		// The bind list is stored by reference, so later changes to the caller's list show through
		// getSql_param.
		this.err_msg = err_msg;
		this.sql = sql;
		this.sql_param = sql_param;
		this.e = e;
		// 0 marks a failure from a query and 1 from an update; DatabaseManager passes exactly
		// these two values.
		this.logout_flg = logout_flg;
	}

	/**
	 * 例外メッセージを取得する。<br>
	 * @return msg
	 */
	public String getMsg() {
		// msg is separate from err_msg and from Throwable's own message; no constructor sets it,
		// so it is null until setMsg is called.
		return msg;
	}

	/**
	 * 例外メッセージを設定する。<br>
	 * @param msg メッセージ
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * シリアルバージョンID
	 * @return serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}


	/**
	 * 例外を取得する。<br>
	 * @return e
	 */
	public Exception getE() {
		return e;
	}


	/**
	 * 例外を設定する。<br>
	 * @param　e 例外
	 */

	public void setE(Exception e) {
		this.e = e;
	}


	/**
	 * エラーメッセージを取得する。<br>
	 * @return err_msg
	 */
	public String getErr_msg() {
		return err_msg;
	}


	/**
	 * エラーメッセージを設定する。<br>
	 * @param err_msg エラーメッセージ
	 */
	public void setErr_msg(String err_msg) {
		this.err_msg = err_msg;
	}


	/**
	 * SQLを取得する。<br>
	 * @return sql
	 */
	public String getSql() {
		return sql;
	}


	/**
	 * SQLを設定する。<br>
	 * @param sql SQL
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}


	/**
	 * SQL Bind変数を取得する。<br>
	 * @return sql_param
	 */
	public ArrayList getSql_param() {
		return sql_param;
	}

	/**
	 * SQL Bind変数を設定する。<br>
	 * @param sql_param Bind変数
	 */
	public void setSql_param(ArrayList sql_param) {
		this.sql_param = sql_param;
	}

	/**
	 * エラー発生元の区分を取得する
	 * 0 : 参照
	 * 1 : 更新
	 */
	public int isLogout_flg() {
		// Despite the "is" prefix this returns the int flag, the same value as getLogout_flg.
		return logout_flg;
	}

	/**
	 * エラー発生元の区分を設定する
	 * 0 : 参照
	 * 1 : 更新
	 */
	public void setLogout_flg(int logout_flg) {
		this.logout_flg = logout_flg;
	}

	public int getLogout_flg() {
		return logout_flg;
	}

}
