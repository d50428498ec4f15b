/*
 * Holds a java.sql.Date tagged TYPE_DATE, which setserchkey binds with setDate at the value's
 * position in the list.
 */
package jp.co.welmenia.cvda.log.db;

import java.sql.Date;

/**
 * java.sql.Dateを持つクラス
 */
public class FwkDate extends FwkValue{
	/** java.sql.Date */
	private Date value;
	
	public FwkDate(Date value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_DATE;
		this.value = value;
	}
	
	/**
	 * 日付型の値を取得する
	 */
	public Date getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
	
}
