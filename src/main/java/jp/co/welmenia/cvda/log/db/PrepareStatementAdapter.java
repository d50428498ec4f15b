/*
 * Prepares one statement on a given connection and binds a list of FwkValue objects to its
 * placeholders in list order. The constructor creates the logger, prepares the statement and binds
 * the values; the caller then reads the statement with getStatement and must release it with
 * close. Each FwkValue subclass sets its type to one of the TYPE_ constants here, and setserchkey
 * switches on that code and casts the value to the matching subclass. A new bindable type needs a
 * constant, a subclass that sets it, and a case in that switch.
 */
package jp.co.welmenia.cvda.log.db;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.sql.DataSource;

import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * データベースアクセス用のプリペアードステートメントクラス。
 * プレースホルダに各種データを設定する。
 * プレースホルダで設定可能なデータ型を増やす場合、
 * このクラスの設定タイプを拡張すること
 *
 */
public class PrepareStatementAdapter{

	/** プリペアードステートメント */
	PreparedStatement pstmt = null;

	/* ログファイル出力 */
	LogFileOutput lo;

	/**コネクションプール */
	private DataSource ds = null;

	/**データベースのユーザID */
	private String dbuserid = null;

	/**データベースのパスワード */
	private String dbpassword = null;

	/** ******* プレースホルダ設定タイプは以下の定数 ******** */

	/** 整数型 */
	protected static final int TYPE_INTEGER = 1;

	/** 文字列型 */
	protected static final int TYPE_STRING = 2;

	/** 日時型 */
	protected static final int TYPE_TIMESTAMP = 3;

	/** 日付型 */
	protected static final int TYPE_DATE = 4;

	/** 少数型 */
	protected static final int TYPE_DOUBLE = 5;

	/** 時刻型 */
	protected static final int TYPE_TIME = 6;

	/** Number型 */
	protected static final int TYPE_LONG = 7;

	/** 小数型 */
	protected static final int TYPE_DECIMAL = 8;

	/** java.io.InputStram型01  */
	protected static final int TYPE_BINARYSTREAM = 10;

	/** java.io.InputStram型02 */
	protected static final int TYPE_ASCIISTREAM = 11;

	/** java.io.Reader型 */
	protected static final int TYPE_CHARACTERSTREAM = 12;

	/** パスワード型 */
	protected static final int TYPE_PASSWORD = 20;

	/** 最大レコード件数  */
	protected int maxrecords = 200;

	/**
	 * コンストラクタ
	 */
	public PrepareStatementAdapter(Connection con ,String SQL,ArrayList params)throws Exception {

		// The logger is created first because every later step writes to it.
		try{
			lo = new LogFileOutput("");
		}catch(Exception e){

			throw e;
		}

		lo.debug("PrepareStatementAdapter.PrepareStatementAdapter : コンストラクタ開始");
		lo.data("PrepareStatementAdapter.PrepareStatementAdapter : SQL = "+SQL);

		/* プリペアードステートメントの作成  */
		createPStatement(con , SQL);
		// The statement must exist before binding, because setserchkey writes into pstmt. A failed
		// binding closes it, since the caller gets no adapter to close.
		try{
			setserchkey(params);
		}catch(Exception e){
			close();
			throw e;
		}
		lo.debug("PrepareStatementAdapter.PrepareStatementAdapter : コンストラクタ終了");
		return;
	}

	/**
	 * PrepareStatementの作成を行う。
	 * @throws IOException, Exception
	 */
	public void createPStatement(Connection connection ,String SQL) throws IOException, Exception{
		lo.debug("PrepareStatementAdapter.createPStatement : 開始");
		lo.data("PrepareStatementAdapter.createPStatement : 初期値　SQL="+SQL);

		// A failure is logged at info level and rethrown unchanged, leaving pstmt at its previous
		// value, which is null when called from the constructor.
		try{
			/* PrepareStatementの作成  */
			pstmt = connection.prepareStatement(SQL);
		}catch(Exception e){
			lo.info("PrepareStatementAdapter.createPStatement : ERR");
			throw e;
		}

		lo.debug("PrepareStatementAdapter.createPStatement : 終了");
		return;
	}

	/**
	 * PrepareStatementのアクセサ
	 * @throws SQLException
	 */
	public PreparedStatement getStatement() throws SQLException{
		/* PrepareStatementを返す  */

		return pstmt;
	}

	/**
	 * PrepareStatementのミューテータ
	 */
	public void setStatement(PreparedStatement pstmt) {
		// The previous statement is not closed here; it stays open unless the caller closes it.
		this.pstmt = pstmt;
	}

	public void close() throws SQLException{
		// Does nothing when no statement is held, for example after setStatement(null).
		if( pstmt != null ) {
			pstmt.close();
		}
	}

	/**
	 * パラメータの値をプレースホルダに設定する。
	 * @param params FwkValueのリスト
	 * @throws Exception
	 */
	public void setserchkey(ArrayList params) throws IOException, Exception {

		lo.debug("PrepareStatementAdapter.setserchkey : 開始");

		// A null list binds nothing, so the SQL is expected to have no placeholders.
		if(params != null){
			// JDBC numbers placeholders from 1, so list index i binds to i+1; for example,
			// [FwkString("a"), FwkInteger(5)] gives setString(1,"a") and setInt(2,5).
			for(int i=0; i<params.size(); i++){

				// Every element must be an FwkValue; any other object throws ClassCastException.
				FwkValue value = (FwkValue)params.get(i);

				// The cast in each case relies on the type code matching the subclass; a mismatch
				// throws ClassCastException.
				switch(value.getType()){
				case TYPE_INTEGER:
					lo.data("PrepareStatementAdapter.setserchkey : Integer型のタイプ ・"+((FwkInteger)value).getValue());
					pstmt.setInt((i+1), ((FwkInteger)value).getValue());
					break;
				case TYPE_STRING:
					lo.data("PrepareStatementAdapter.setserchkey : String型のタイプ　・"+((FwkString)value).getValue());
					pstmt.setString((i+1), ((FwkString)value).getValue());
					break;
				case TYPE_TIMESTAMP:
					lo.data("PrepareStatementAdapter.setserchkey : Timestamp型のタイプ　・"+((FwkTimestamp)value).getValue());
					pstmt.setTimestamp((i+1), ((FwkTimestamp)value).getValue());
					break;
				case TYPE_DATE:
					// The date, double, time, long and decimal cases bind without logging their
					// values.
					pstmt.setDate((i+1), ((FwkDate)value).getValue());
					break;
				case TYPE_DOUBLE:
					pstmt.setDouble((i+1), ((FwkDouble)value).getValue());
					break;
				case TYPE_TIME:
					pstmt.setTime((i+1), ((FwkTime)value).getValue());
					break;
				case TYPE_LONG:
					pstmt.setLong((i+1), ((FwkLong)value).getValue());
					break;
				case TYPE_DECIMAL:
					pstmt.setBigDecimal((i+1), ((FwkDecimal)value).getValue());
					break;
				case TYPE_BINARYSTREAM:
					lo.data("PrepareStatementAdapter.setserchkey : BINARYSTREAM型のタイプ　・"+((FwkBinaryStream)value).getValue().toString());
					// The length is passed as an int, so this uses the int-length overload of
					// setBinaryStream.
					pstmt.setBinaryStream((i+1), ((FwkBinaryStream)value).getValue(), ((FwkBinaryStream)value).getLength());
					break;
				case TYPE_ASCIISTREAM:
					pstmt.setAsciiStream((i+1), ((FwkAsciiStream)value).getValue() , ((FwkAsciiStream)value).getLength());
					break;
				case TYPE_CHARACTERSTREAM:
					pstmt.setCharacterStream((i+1), ((FwkCharacterStream)value).getValue() , ((FwkCharacterStream)value).getLength());
					break;
				// Expects an FwkString carrying this code; it is bound like a string, but its
				// value is never written to the log.
				case TYPE_PASSWORD:
					pstmt.setString((i+1), ((FwkString)value).getValue());
					break;
				// An unknown code leaves that placeholder unbound, while later values still bind
				// at their own positions.
				default:
					break;
				}
			}
		}

		lo.debug("PrepareStatementAdapter.setserchkey : 終了");
		return;
	}
}
