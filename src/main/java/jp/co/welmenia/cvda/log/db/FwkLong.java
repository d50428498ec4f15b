/*
 * Holds a primitive long tagged TYPE_LONG, which setserchkey binds with setLong at its list
 * position.
 */
package jp.co.welmenia.cvda.log.db;

/**
 * longを持つクラス
 */
public class FwkLong extends FwkValue{
	/** long */
	private long value;
	public FwkLong(long value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_LONG;
		this.value = value;
	}
	
	/**
	 * 数値(小数点を含まない)を取得する
	 */
	public long getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
}
