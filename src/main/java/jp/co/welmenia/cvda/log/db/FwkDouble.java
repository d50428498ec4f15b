/*
 * Holds a primitive double tagged TYPE_DOUBLE, which setserchkey binds with setDouble at the
 * value's list position.
 */
package jp.co.welmenia.cvda.log.db;

/**
 * doubleを持つクラス
 */
public class FwkDouble extends FwkValue{
	/** double */
	private double value;
	
	public FwkDouble(double value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_DOUBLE;
		this.value = value;
	}
	
	/**
	 * 数値(小数点を含む)を取得する
	 */
	public double getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
}
