/*
 * Holds a java.sql.Timestamp tagged TYPE_TIMESTAMP, which setserchkey logs and then binds with
 * setTimestamp at its list position.
 */
package jp.co.welmenia.cvda.log.db;

import java.sql.Timestamp;

/**
 * java.sql.Timestampを持つクラス
 */
public class FwkTimestamp extends FwkValue{
	/** java.sql.Timestamp */
	private Timestamp value;
	
	public FwkTimestamp(Timestamp value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_TIMESTAMP;
		this.value = value;
	}
	
	/**
	 * 日時を取得する
	 */
	public Timestamp getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
	
}
