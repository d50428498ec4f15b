/*
 * Holds a String tagged TYPE_STRING, which setserchkey logs and then binds with setString at its
 * position.
 */
package jp.co.welmenia.cvda.log.db;

/**
 * java.lang.Stringを持つクラス
 */
public class FwkString extends FwkValue{
	/** java.lang.String */
	private String value;
	public FwkString(String value){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_STRING;
		this.value = value;
	}
	
	/**
	 * 文字列を取得する
	 */
	public String getValue(){
		/* 値を取得して返す  */
		return this.value;
	}
	
}
