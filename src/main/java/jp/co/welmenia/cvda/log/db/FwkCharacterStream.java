package jp.co.welmenia.cvda.log.db;

/**
 * java.io.Readerを持つクラス
 */
public class FwkCharacterStream extends FwkValue{
	/** java.io.Reader */
	private java.io.Reader value;
	/** 長さ */
	protected int length;

	/**
	 * int型のlengthを入力して各種データを設定
	 * @param value
	 * @param length
	 */
	public FwkCharacterStream(java.io.Reader value ,int length){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_CHARACTERSTREAM;
		this.value = value;
		// The length is passed unchanged to setCharacterStream as the character count to read.
		this.length = length;
	}

	/**
	 * Character Streamのサイズを表す。
	 */
	public int getLength(){
		/* 値を取得して返す  */
		return length;
	}

	/**
	 * Character Streamの値を取得する
	 */
	public java.io.Reader getValue(){
		/* 値を取得して返す  */
		return value;
	}

}
