package jp.co.welmenia.cvda.log.util;

import java.sql.Timestamp;

public class ConvertTimestamp {

	/**
	 * W3C形式にフォーマットされた日時を Timestamp型にして返す
	 * @param totime
	 * @throws IllegalArgumentException 変換に失敗した場合
	 *
	 */
	public static Timestamp convertW3Cformat(String totime) throws IllegalArgumentException {
		// Keeps only the text before the first "+", so "2020-01-02T03:04:05+09:00" becomes
		// "2020-01-02 03:04:05" and the offset is dropped, not applied. With no "+" (a "Z" or
		// "-05:00" suffix), indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
		// Null input throws NullPointerException.
		return Timestamp.valueOf(totime.substring(0, totime.indexOf("+")).replace("T", " "));
	}

}
