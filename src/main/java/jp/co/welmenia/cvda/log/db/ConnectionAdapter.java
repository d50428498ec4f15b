/*
 * Wraps one JDBC connection, either opened from a URL, user and password through DriverManager or
 * supplied by the caller, and keeps it at READ_COMMITTED isolation. Every constructor sets that
 * isolation level before returning, and the remaining methods pass straight through to the
 * connection. Only close and setIsolationLevel check for null; the others expect a connection to
 * be present.
 */
package jp.co.welmenia.cvda.log.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * データベースへのコネクションを扱うためのクラス。
 * 直接コネクションを操作する場合に使用します。
 *
 *
 */
public class ConnectionAdapter {

	/** データベースのコネクション */
	Connection con;

	/**
	 * AutoCommitの初期値を指定する場合のコンストラクタ
	 * @throws SQLException
	 */
	public ConnectionAdapter(String url,String id,String pass,boolean sc) throws ClassNotFoundException, SQLException {
		// The field has no initializer and is still null on entry, so this branch runs on every
		// construction.
		if(con== null){
			createConnestino(url,id,pass);
			// Isolation is set before auto-commit, while no work has been done on the new
			// connection.
			setIsolationLevel();
			
			// AutoCommitの初期値を設定する
			this.setAutoCommit(sc);
		}
	}

	public ConnectionAdapter(String url,String id,String pass) throws SQLException, ClassNotFoundException {
		if(con== null){
			createConnestino(url,id,pass);
			setIsolationLevel();
		}
	}

	/**
	 * The supplied connection is shared with the caller, so the isolation change below also
	 * applies to the caller's connection.
	 */
	public ConnectionAdapter(Connection con) throws SQLException {
		this.con = con;
		setIsolationLevel();
	}

	/**
	 * コネクションを作成する
	 */
	@SuppressWarnings("unused")
	public void createConnestino(String url,String id,String pass) throws SQLException, ClassNotFoundException {
		if(con == null) {
			// The driver class is loaded by name so that DriverManager can find it; a
			// ClassNotFoundException follows if it is not on the classpath.
			Class.forName("com.ibm.db2.jcc.DB2Driver");
			con = DriverManager.getConnection(url,id,pass);
		}

		if(con == null) {
			throw new SQLException();
		}
	}

	/** コネクションを切断する */
	public void close() throws SQLException {
		if(con != null) {
			con.close();
		}
	}

	/** コネクションを取得する */
	public Connection getConnection() {
		return con;
	}

	/** コネクションを設定する */
	public void setConnection(Connection con) {
		this.con = con;
	}

	/**
	 * コネクションのAutoCommit属性をセット
	 * AutoCommitがfalseからtrueに切り替わる場合は、
	 * 未確定の変更をロールバックしてから切り替える
	 * @param f
	 * @throws SQLException
	 */
	public void setAutoCommit(boolean f) throws SQLException {
		// JDBC commits pending work when auto-commit is switched on during a transaction, so that
		// work is rolled back here instead.
		if(!con.getAutoCommit() && f) {
			con.rollback();
		}

		con.setAutoCommit(f);
	}

	/**
	 * コネクションのAutoCommit属性を問い合わせ
	 * @throws SQLException
	 */
	public boolean getAutoCommit() throws SQLException {
		return con.getAutoCommit();
	}

	/**
	 * コネクションのコミットを実行する
	 * @throws SQLException
	 */
	public void commit() throws SQLException {
		con.commit();
	}

	/**
	 * コネクションのロールバックを実行する
	 * @throws SQLException
	 */
	public void rollback() throws SQLException {
		con.rollback();
	}

	/**
	 * コネクションがクローズされているか問い合わせる
	 * @throws SQLException
	 */
	public boolean isClosed() throws SQLException {
		return con.isClosed();
	}

	/**
	 * コネクションの分離レベルを設定する
	 * @param level
	 * @throws SQLException
	 */
	public void setTranSetting(int level) throws SQLException {
		// The level is a Connection.TRANSACTION_ constant and replaces the READ_COMMITTED level
		// set by the constructors.
		con.setTransactionIsolation(level);
	}

	/**
	 * 分離レベルをREAD_COMMITTEDに合わせる
	 * */
	public void setIsolationLevel() throws SQLException {
		if(con != null) {
			// The current level is read first so that no set call is made when it already matches.
			if(con.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED) {
				con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
			}
		}
	}
}
