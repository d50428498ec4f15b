/*
 * Holds a BigDecimal tagged TYPE_DECIMAL, which setserchkey binds with setBigDecimal, keeping
 * exact decimal digits rather than converting to double.
 */
package jp.co.welmenia.cvda.log.db;

import java.math.BigDecimal;

/**
 * java.math.BigDecimalを持つクラス
 */
public class FwkDecimal extends FwkValue{
	/** java.math.BigDecimal */
	private BigDecimal value;
	
	public FwkDecimal(BigDecimal value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_DECIMAL;
		this.value = value;
	}
	
	/**
	 * 数値(小数点を含む)を取得する
	 */
	public BigDecimal getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
}
