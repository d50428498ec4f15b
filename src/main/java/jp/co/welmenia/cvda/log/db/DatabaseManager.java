/*
 * Runs SQL on the public con field through PrepareStatementAdapter and logs each step through a
 * LogFileOutput that is created on first use. Before most calls, createSQL rewrites each '@' in
 * the SQL to "_" plus a number read through DH_REFNUM. The manager holds only one statement at a
 * time, so a returned ResultSet stays usable until the next call on this manager or closeDB.
 * Failures are wrapped in RepetitionException together with the SQL, the parameters and the cause,
 * with flag 0 for queries and 1 for updates. con must be assigned, for example with setCon, before
 * any call.
 */
package jp.co.welmenia.cvda.log.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;

import jp.co.welmenia.cvda.log.common.RepetitionException;
import jp.co.welmenia.cvda.log.db.table.DH_REFNUM;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * データベースアクセス用クラス。
 */
public class DatabaseManager {
	protected String url="jdbc:db2://db.example:50000/CVDB";
	protected String id="dbadmin";
	protected String pass="<DB_PASSWORD>";
	/**
	 * Must be assigned before any execute or createSQL call; createSQL also wraps it for
	 * DH_REFNUM.
	 */
	public Connection con;
	/**
	 * Statement of the most recent call, kept so that the next call or closeDB can close it.
	 */
	PrepareStatementAdapter pstmt_=null;
	ResultSetAdapter rs_=null;
	/**
	 * Null until the first method that needs it creates one with an empty argument.
	 */
	public LogFileOutput lo;

	/**
	 * SQLを整形して検索を実行する
	 * @param sql
	 * @param params
	 * @throws Exception
	 */
	public ResultSet excuteQuery(String sql,ArrayList params) throws Exception{
		if(lo==null){
			lo=new LogFileOutput("");
		}
		lo.debug("DatabaseManager.excuteQuery : 開始");
		// The SQL is rewritten before it is logged, so the log shows the text that is actually
		// executed.
		sql=createSQL(sql);
		lo.sql("DatabaseManager.excuteQuery : 実行SQL ="+sql);
		try{
			// The statement of an earlier call on this manager is closed before it is replaced.
			closeDB();
			pstmt_=new PrepareStatementAdapter(con, sql, params);
			lo.debug("DatabaseManager.excuteQuery : PrepareStatementAdapter作成完了");
			rs_=new ResultSetAdapter(pstmt_.getStatement());
			lo.debug("DatabaseManager.excuteQuery :ResultSetAdapterの作成完了");
			rs_.executeQuery();
		}
		catch(Exception e){
			lo.info("DatabaseManager.excuteQuery : ERR");
			lo.exception_logout(e);
			// Flag 0 marks a read; the cause has already been logged and is carried inside the
			// exception.
			throw new RepetitionException("DBエラー",sql,params,e,0);
		}
		lo.debug("DatabaseManager.excuteQuery : 終了");
		// The ResultSet belongs to pstmt_, and under JDBC, closing that statement closes the
		// ResultSet, so the next call on this manager invalidates it.
		return rs_.getResultSet();
	}

	/**
	 * SQLを整形せずに検索を実行する
	 * @param sql
	 * @param params
	 * @throws Exception
	 */
	public ResultSet excuteQuery1(String sql,ArrayList params) throws Exception{
		// Same as excuteQuery except that createSQL is skipped, so any '@' is sent to the database
		// literally.
		if(lo==null){
			lo=new LogFileOutput("");
		}
		lo.debug("DatabaseManager.excuteQuery : 開始");
		lo.sql("DatabaseManager.excuteQuery : 実行SQL ="+sql);
		try{
			closeDB();
			pstmt_=new PrepareStatementAdapter(con, sql, params);
			lo.debug("DatabaseManager.excuteQuery : PrepareStatementAdapter作成完了");
			rs_=new ResultSetAdapter(pstmt_.getStatement());
			lo.debug("DatabaseManager.excuteQuery :ResultSetAdapterの作成完了");
			rs_.executeQuery();
		}catch(Exception e){
			lo.exception_logout(e);
			lo.info("DatabaseManager.excuteQuery : ERR");
			throw new RepetitionException("DBエラー",sql,params,e,0);
		}
		lo.debug("DatabaseManager.excuteQuery : 終了");
		return rs_.getResultSet();
	}

	/**
	 * SQLを整形して更新を実行する
	 * @param sql
	 * @param params
	 * @throws Exception
	 */
	public int excuteUpdate(String sql,ArrayList params ) throws Exception{
		if(lo==null){
			lo=new LogFileOutput("");
		}
		lo.debug("DatabaseManager.excuteUpdate : 開始");
		int i=0;
		sql = createSQL(sql);
		lo.sql("DatabaseManager.excuteUpdate : 実行SQL ="+sql);
		try{
			closeDB();
			pstmt_=new PrepareStatementAdapter(con, sql, params);
			lo.debug("DatabaseManager.excuteQuery : PrepareStatementAdapter作成完了");
			// Returns the JDBC update count; for example, an UPDATE that touches 3 rows returns 3.
			i=pstmt_.getStatement().executeUpdate();
		}catch(Exception e){
			lo.info("DatabaseManager.excuteUpdate : ERR");
			// Flag 1 marks an update; here the cause travels only inside the exception.
			throw new RepetitionException("DBエラー", sql, params, e, 1);
		}
		lo.debug("DatabaseManager.excuteUpdate : 終了");
		return i;
	}

	/**
	 * SQLを整形して検索を実行し、件数を返す
	 * @param sql
	 * @param params
	 * @throws Exception
	 */
	public int excuteCount(String sql,ArrayList params) throws Exception{
		try{
			// Rows are counted by stepping through all of them; a query that returns 4 rows gives
			// 4, and an empty result gives 0.
			ResultSet rs=excuteQuery(sql, params);
			int i=0;
			while(rs.next()){
				i++;
			}
			return i;
		}finally{
			closeDB();
		}
	}

	/**
	 * SQLを整形して更新を実行し、ステートメントをクローズする
	 * @param sql
	 * @param params
	 * @throws Exception
	 */
	public int excuteUpdateAndClose(String sql,ArrayList params) throws Exception{
		try{
			// The finally block closes the statement whether the update returns a count or throws.
			return excuteUpdate(sql, params);
		}finally{
			closeDB();
		}
	}

	/**
	 * ステートメントをクローズする
	 * @throws Exception
	 */
	public void closeDB() throws Exception{
		if(lo==null){
			lo=new LogFileOutput("");
		}
		lo.debug("DatabaseManager.closeDB : 開始");
		if(pstmt_!=null){
			// Only the most recent statement is open; each call closes the one before it.
			pstmt_.close();
		}
		lo.debug("DatabaseManager.closeDB : 終了");

	}

	/**
	 * SQL中の"@"を"_"と参照番号に置き換える
	 */
	public String createSQL(String SQL) throws Exception{
		if(lo==null){
			lo=new LogFileOutput("");
		}
		lo.debug("DatabaseManager.createSQL : 開始");
		lo.data("DatabaseManager.createSQL : 初期値sql = "+SQL);
		String sql=null;
		String fk_key="_";
		// The limit -1 keeps trailing empty pieces, so a trailing '@' is replaced too. For example
		// "T@" with number 7 gives "T_7", and "A@B@C" gives "A_7B_7C".
		String[] array=SQL.split("@", -1);
		// Wrapping con in a ConnectionAdapter sets its isolation to READ_COMMITTED, which also
		// affects the statements this manager runs afterwards.
		ConnectionAdapter ca = new ConnectionAdapter(con);
		DH_REFNUM refnum = new DH_REFNUM(ca);
		lo.debug("DatabaseManager.createSQL : DH_REFNUMのインスタンス作成完了");
		try{
			// If select fails, the error is logged and fk_key stays "_", so "T@" becomes "T_".
			fk_key=fk_key+refnum.select();
		}catch(Exception e){
			lo.info("DatabaseManager.createSQL : DH_REFNUMのERR");
		}
		lo.debug("DatabaseManager.createSQL : DH_REFNUMの実行");
		// SQL without '@' yields a single piece and is returned unchanged.
		sql=array[0];
		if(1<array.length){
			for(int i=1;i<array.length;i++){
				lo.debug("DatabaseManager.createSQL : c_sql = "+sql);
				sql=sql+fk_key+array[i];
			}
		}
		lo.data("DatabaseManager.createSQL : SQL = "+sql);
		lo.debug("DatabaseManager.createSQL : 終了");
		return sql;
	}
	public Connection getCon() {
		return con;
	}

	public void setCon(Connection con) {
		this.con = con;
	}

}
