package jp.co.welmenia.cvda.log.db;

import java.io.InputStream;

/**
 * java.io.InputStreamを持つクラス
 */
public class FwkAsciiStream extends FwkValue{
	/** java.io.InputStream */
	private InputStream value;
	/** 長さ */
	protected int length;

	/**
	 * int型のlengthを入力して各種データを設定
	 * @param value
	 * @param length
	 */
	public FwkAsciiStream(InputStream value ,int length){
		/* 各種データを設定する  */
		this.type = PrepareStatementAdapter.TYPE_ASCIISTREAM;
		this.value = value;
		// The length is passed unchanged to setAsciiStream as the byte count to read.
		this.length = length;
	}

	/**
	 * ASCIII Streamのサイズを表す。
	 */
	public int getLength(){
		/* 値を取得して返す  */
		return length;
	}

	/**
	 * ASCIII Streamを表す。
	 */
	public InputStream getValue(){
		/* 値を取得して返す  */
		return value;
	}

}
