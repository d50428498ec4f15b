/*
 * Holds a primitive int tagged TYPE_INTEGER, which setserchkey logs and then binds with setInt.
 */
package jp.co.welmenia.cvda.log.db;

/**
 * intを持つクラス
 */
public class FwkInteger extends FwkValue{
	/** int */
	private int value;
	public FwkInteger(int value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_INTEGER;
		this.value = value;
	}
	
	/**
	 * 数値(小数点なし)を取得する
	 */
	public int getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
}
