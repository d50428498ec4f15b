/*
 * Holds the SQL text for the execution log tables: a run header in ST_DD_LOG keyed by DL_EXECID,
 * item rows in ST_DD_LOG_ITEM keyed by execution id plus DI_ID, redo payloads in ST_DD_REDO_DATAS,
 * search keys in ST_LOG_SEARCH_KEY, and lookups on the selection-item and history tables. Every
 * statement uses positional ? markers, so callers bind values in the order the columns appear and
 * then the WHERE terms. The ST_DD_* and ST_LOG_SEARCH_KEY table names carry a trailing @, while
 * the ST_SELECT_ITEM, ST_LOG_HISTORY and ST_SELECT_ITEM_EX queries do not. ST_DD_REDO_DATAS_I and
 * ST_DD_REDO_DATAS_I_2 are the same text and differ only in how a caller binds the fifth value.
 */
package jp.co.welmenia.cvda.log.db.table;

/**
 * Fields declared in an interface are implicitly public static final, so any implementing class
 * reads these strings unqualified and none can be reassigned. For binding order, take ST_DD_LOG_U:
 * its four markers take the total count, the error count, the last error message and, last of all,
 * the execution id. The WHERE key follows the SET columns, so binding the id first would write it
 * into DL_ALL_CNT.
 */
public interface SQL_Constant {

	/**------------------------------------------------------
	 * ST_SELECT_S             ST_SELECT_ITEMの値下リスト作成用
	 *	                        SI_TEXT,SI_VALUE を取ってきます
	 *------------------------------------------------------
	 */
	public static final String ST_SELECT_S="SELECT SI_TEXT,SI_VALUE FROM ST_SELECT_ITEM WHERE SI_SL_CD=?";

	/**------------------------------------------------------
	 * ST_SELECT_S2             ST_SELECT_ITEMから値取得用
	 *	                        SI_VALUE を取ってきます
	 *------------------------------------------------------
	 */
	public static final String ST_SELECT_S2="SELECT SI_VALUE FROM ST_SELECT_ITEM WHERE SI_SL_CD=? AND SI_TEXT=?";

	/**------------------------------------------------------
	 * ST_SELECT_S3             ST_SELECT_ITEMから値取得用
	 *	                        SI_TEXT を取ってきます
	 *------------------------------------------------------
	 */
	public static final String ST_SELECT_S3="SELECT SI_TEXT FROM ST_SELECT_ITEM WHERE SI_SL_CD=? AND SI_VALUE=?";

  /**------------------------------------------------------
   * ST_DD_LOG_S           ST_DD_LOG　検索用
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_S = "SELECT * FROM ST_DD_LOG@ WHERE DL_EXECID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_I
   * ST_DD_LOG　ログデータ登録
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_I = "INSERT INTO ST_DD_LOG@"
      + "(DL_STMP,DL_ETMP,DL_EXECID,DL_ENVID,DL_TRIGGER,"
      + "DL_TYPE,DL_TRIGGERID,DL_SCRIPT,DL_PROJECT,DL_DS_TYPECD,"
      + "DL_DS_TYPE,DL_EXEC,DL_STATUS_CD,DL_STATUS,DL_REDO,"
      + "DL_ITEM_REDO,DL_DELETABLE,DL_ALL_CNT,DL_ERROR_CNT,DL_LAST_ERRMSG"
      + " ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * ------------------------------------------------------ ST_DD_LOG_U
   * 処理件数等の更新用 EXECIDをキーをする
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_U = "UPDATE ST_DD_LOG@ SET"
      + " DL_ALL_CNT=?,DL_ERROR_CNT=?,DL_LAST_ERRMSG=? WHERE DL_EXECID=?";

  /**
   * ------------------------------------------------------ ST_DD_LOG_U1
   *  更新用 EXECIDをキーをする
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_U1 = "UPDATE ST_DD_LOG@ SET"
      + " DL_STMP=?,DL_ETMP=?,DL_DS_TYPECD=?,DL_DS_TYPE=?,"
      +"DL_STATUS_CD=?,DL_STATUS=?,"
      + "DL_ALL_CNT=?,DL_ERROR_CNT=?,DL_LAST_ERRMSG=? WHERE DL_EXECID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_U2
   * DL_REDO,DL_ITEM_REDO,DL_DELETABLE の更新用
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_U2 = "UPDATE ST_DD_LOG@ SET"
      + " DL_REDO=?,DL_ITEM_REDO=?,DL_DELETABLE=? WHERE DL_EXECID=?";

  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_S
   * ST_DD_LOG_ITEM　検索用
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_S = "SELECT * FROM ST_DD_LOG_ITEM@ WHERE DI_DL_EXECID=? AND DI_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_S1
   * ST_DD_LOG_ITEM　検索用
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_S1 = "SELECT DI_STATUS_CD,DI_DELETABLE"
      + " FROM ST_DD_LOG_ITEM@ WHERE DI_DL_EXECID=? AND DI_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_S2
   * ST_DD_LOG_ITEM　検索用　IDもとってくる
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_S2 = "SELECT DI_STATUS_CD,DI_DELETABLE,DI_ID"
      + " FROM ST_DD_LOG_ITEM@ WHERE DI_DL_EXECID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_I
   * ST_DD_LOG_ITEM　登録用
   * -----------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_I = "INSERT INTO ST_DD_LOG_ITEM@("
      + "DI_STMP,DI_ETMP,DI_DL_EXECID,DI_ID,DI_STATUS_CD,"
      + "DI_STATUS,DI_DS_TYPECD,DI_DS_TYPE,DI_ITEM_REDO,DI_DELETABLE,"
      + "DI_PARAM1,DI_PARAM5,DI_ERROR,DI_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_U
   * ST_DD_LOG_ITEM　計算項目及び、収集時間更新
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_U = "UPDATE ST_DD_LOG_ITEM@ SET "
      + "DI_STMP=?,DI_ETMP=?,DI_STATUS_CD=?,DI_STATUS=?,DI_ITEM_REDO=?,"
      + "DI_DELETABLE=?,DI_ERROR=?,DI_ERRMSG=? "
      + "WHERE DI_DL_EXECID=? AND DI_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_U2
   * DI_DELETABLE の更新用
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_U2 = "UPDATE ST_DD_LOG_ITEM@ SET DI_DELETABLE=? "
      + "WHERE DI_DL_EXECID=? AND DI_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_LOG_ITEM_U3
   * DI_ITEM_REDO の更新用
   *------------------------------------------------------
   */
  public static final String ST_DD_LOG_ITEM_U3 = "UPDATE ST_DD_LOG_ITEM@ SET "
      + "DI_ITEM_REDO=? WHERE DI_DL_EXECID=? AND DI_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_REDO_DATAS_S
   * ST_DD_REDO_DATAS　検索用 主に存在チェック用
   *------------------------------------------------------
   */
  public static final String ST_DD_REDO_DATAS_S = "SELECT DR_DI_ID FROM ST_DD_REDO_DATAS@"
      + " WHERE DR_DL_EXECID=? AND DR_DI_ID=? AND DR_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_REDO_DATAS_S1
   * ST_DD_REDO_DATAS　検索用 DR_DELを取ってきます
   *------------------------------------------------------
   */
  public static final String ST_DD_REDO_DATAS_S1 = "SELECT DR_DEL FROM ST_DD_REDO_DATAS@"
      + " WHERE DR_DL_EXECID=? AND DR_DI_ID=?";
  /**
   * ------------------------------------------------------ ST_DD_REDO_DATAS_I
   * ST_DD_REDO_DATAS　登録用
   *------------------------------------------------------
   */
  public static final String ST_DD_REDO_DATAS_I = "INSERT INTO ST_DD_REDO_DATAS@("
      + "DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_CLOB_VALUE ) VALUES(?,?,?,?,?)";
  /**
   * ------------------------------------------------------ ST_DD_REDO_DATAS_I_2
   * ST_DD_REDO_DATAS　登録用 ClobStream登録版
   *------------------------------------------------------
   */
  public static final String ST_DD_REDO_DATAS_I_2 = "INSERT INTO ST_DD_REDO_DATAS@("
      + "DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_CLOB_VALUE ) VALUES(?,?,?,?,?)";
  /**
   * ------------------------------------------------------ ST_DD_REDO_DATAS_I_3  LOB登録用
   *------------------------------------------------------
   */
  public static final String ST_DD_REDO_DATAS_I_3 = "INSERT INTO ST_DD_REDO_DATAS@("
      + "DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_BLOB_VALUE ) VALUES(?,?,?,?,?)";
  /**
   * ------------------------------------------------------ ST_DD_REDO_DATAS_D
   * ST_DD_REDO_DATAS　削除用
   *------------------------------------------------------
   */
  public static final String ST_DD_REDO_DATAS_D = "DELETE FROM ST_DD_REDO_DATAS@ "
      + "WHERE DR_DL_EXECID=? AND DR_DI_ID=?";
  /**
   * Unlike ST_DD_REDO_DATAS_D, which also needs DR_DI_ID and removes one item's redo rows, this
   * statement takes only the execution id. It removes every redo row of that run, across all of
   * its items.
   */
  public static final String ST_DD_REDO_DATAS_D2 = "DELETE FROM ST_DD_REDO_DATAS@ "
      + "WHERE DR_DL_EXECID=?";
  /**
   * ------------------------------------------------------ ST_LOG_SEARCH_KEY_I
   * 検索キーを登録 ※２重登録等のcheck未実装
   *------------------------------------------------------
   */
  public static final String ST_LOG_SEARCH_KEY_I = "INSERT INTO ST_LOG_SEARCH_KEY@"
      + "(DK_DL_EXECID,DK_DI_ID,DK_KEYCD,DK_KEYNAME,DK_KEY) VALUES(?,?,?,?,?)";
  /**
   * ------------------------------------------------------ ST_LOG_SEARCH_KEY_S
   * ST_LOG_SEARCH_KEY　検索用
   *------------------------------------------------------
   */
  public static final String ST_LOG_SEARCH_KEY_S = "SELECT * FROM ST_LOG_SEARCH_KEY@ WHERE "
      + "DK_DL_EXECID=? AND DK_DI_ID=? AND DK_KEYCD=?";
  /**
   * ------------------------------------------------------ ST_LOG_SEARCH_KEY_U
   * 検索キーを更新
   *------------------------------------------------------
   */
  public static final String ST_LOG_SEARCH_KEY_U = "UPDATE ST_LOG_SEARCH_KEY@ SET "
      + "DK_KEYNAME=?,DK_KEY=? WHERE DK_DL_EXECID=? AND DK_DI_ID=? AND DK_KEYCD=?";

  /**
   * ------------------------------------------------------ DH_REFNUM_S
   * 現在有効な DH_REFNUM を取得
   *------------------------------------------------------
   */
  public static final String DH_REFNUM_S = "SELECT DH_REFNUM FROM ST_LOG_HISTORY"
        +" where DH_STMP <= CURRENT TIMESTAMP and DH_ETMP > CURRENT TIMESTAMP";
  /**
   * ------------------------------------------------------ ST_SELECT_ITEM_EX_S
   *                SX_SI_VALUE をキーに SX_TEXT,SX_ORDER を取得
   *------------------------------------------------------
   */
  public static final String ST_SELECT_ITEM_EX_S = "select SX_TEXT,SX_ORDER " +
      "from ST_SELECT_ITEM_EX WHERE SX_SI_VALUE=?";


  /**
   * This is the only abstract member, so every implementing class must supply it. It takes a
   * String, returns a String and may throw any Exception, which callers have to catch or declare.
   */
  public String createSQL(String sql) throws Exception;
}
