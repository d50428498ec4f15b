/*
 * Holds a java.sql.Time tagged TYPE_TIME, which setserchkey binds with setTime at the value's list
 * position.
 */
package jp.co.welmenia.cvda.log.db;

import java.sql.Time;

/**
 * java.sql.Time値を持つクラス
 */
public class FwkTime extends FwkValue{
	/** java.sql.Time */
	private Time value;
	
	public FwkTime(Time value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_TIME;
		this.value = value;
	}
	
	/**
	 * 時刻を取得する
	 */
	public Time getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
	
}
