/*
 * Base of all bound values; its type code selects the case in setserchkey.
 */
package jp.co.welmenia.cvda.log.db;

/**
 * 各種データをSQLを発行するためのクラス。
 */
public abstract class FwkValue {
	/** プレースホルダに入れるデータの種類を指す */
	int type;
	
	/**
	 * 各種データのタイプを返却する
	 */
	public int getType() {
		return(this.type);
	}

}
