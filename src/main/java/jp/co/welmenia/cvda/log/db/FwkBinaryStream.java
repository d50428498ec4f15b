package jp.co.welmenia.cvda.log.db;

import java.io.InputStream;

/**
 * java.io.InputStreamを持つクラス
 */
public class FwkBinaryStream extends FwkValue{
	/** java.io.InputStream */
	private InputStream value;
	/** 長さ */
	protected int length;

	/**
	 * @param value java.io.InputStream
	 * @param length
	 */
	public FwkBinaryStream(InputStream value ,int length){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_BINARYSTREAM;
		this.value = value;
		// The length is passed unchanged to setBinaryStream as the byte count to read.
		this.length = length;
	}

	/**
	 * Binary Streamのサイズを表す。
	 */
	public int getLength(){
		/* 値を取得して返す  */
		return length;
	}

	/**
	 * Binary Streamの値を取得する
	 */
	public InputStream getValue(){
		/* 値を取得して返す  */
		return value;
	}

}
