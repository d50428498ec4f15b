/*
 * Base operation whose default createSQL returns null for subclasses to override.
 */
package jp.co.welmenia.cvda.log.adapter;

public class LogOperation implements Constants {
	
	public String createSQL(String s) throws Exception {
		return null;
	}
	

}
