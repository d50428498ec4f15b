package jp.co.welmenia.cvda.log.util;

import java.sql.Timestamp;
import java.time.OffsetDateTime;

public class ConvertTimestamp {

	/**
	 * W3C形式にフォーマットされた日時を Timestamp型にして返す
	 * @param totime
	 * @throws IllegalArgumentException 変換に失敗した場合
	 *
	 */
	public static Timestamp convertW3Cformat(String totime) throws IllegalArgumentException {
		// The zone ("Z", "+09:00" or "-05:00") is applied, so "2020-01-02T03:04:05+09:00" gives that
		// moment in this machine's time zone. Text without a zone throws DateTimeParseException, and
		// null input throws NullPointerException.
		return Timestamp.from(OffsetDateTime.parse(totime).toInstant());
	}

}
