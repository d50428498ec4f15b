/*
 * A container type with no members of its own, so every field and accessor it offers is inherited
 * from C_ST_LOG_SEARCH_KEY.
 */
package jp.co.welmenia.cvda.log.db.container;

public class C_DD_Contener extends C_ST_LOG_SEARCH_KEY
{

}
