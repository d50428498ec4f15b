/*
 * Gathers the string keys, table names and lookup arrays used across the adapter as constants of
 * one interface, so a class gets them by implementing it, as the resource and its factory do. The
 * factory registers its connection fields under K_SERVER, K_DPORT, K_D_NAME, K_DBID and K_DBPASS,
 * and the resource reads its values back under the same names, so these strings tie stored
 * configuration to both classes.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.common.dp.constraint.Item;

public interface Constants {

	/* コンフィグファイル用キー */
    public static final String KEY_CHARSET = "CHARSET";
    public static final String KEY_DEFFILE = "DEFFILE";
    public static final String KEY_TABLE = "TABLE";

    /* テーブル名 */
    public static final String T_LOG = "ST_DT_LOG";
    public static final String T_LOGITEM = "ST_DT_LOG_ITEM";
    public static final String T_REDO_DATE = "ST_DD_REDO_DATAS";
    public static final String T_OPTION = "OPTION_DATA";
    public static final String T_LOGCONF = "LOG_CONFIG";
    public static final String T_LOGCONF_1 = "LOG_CONFIG_1";
    public static final String T_LOGCONF_2 = "LOG_CONFIG_2";
    //コードマスターテーブル
    public static final String T_SITEXT = "SI_TEXT";
    public static final String T_SIVALUE = "SI_VALUE";
    
    /**
     * Column items for the code master table, built once when the interface is initialised; they
     * repeat the text of T_SITEXT and T_SIVALUE, so renaming a column means changing both places.
     * The final modifier fixes only the array reference, not its elements.
     */
    public static final Item [] T_STtems = {new Item("SI_TEXT"),new Item("SI_VALUE")};

    /* 変数用キー共通 */
    public static final String KEY_INPUT_DATA = "OUTDATA";
    public static final String KEY_OUTPUT_DATA = "OUTDATA";
    public static final String K_EXEB_TIME = "EXELOG_BIGIN_TIME";
    public static final String K_EXEE_TIME = "EXELOG_END_TIME";
    public static final String K_EXEID = "EXECUTE_ID";
    public static final String K_EXEINUID = "EXECUTE_INI_ID";
    public static final String K_TRIGNAME = "TRIGGER_NAME";
    public static final String K_TRIGTYPE = "TRIGGER_TYPE";
    public static final String K_SCRIPTNAME = "SCRIPT_NAME";
    public static final String K_PROJECTNAME = "PROJECT_NAME";
    public static final String K_SERVERTYPE = "SERVER_TYPE";
    public static final String K_USER = "USER";
    public static final String K_DETID = "DETEIL_ID";
    public static final String K_STAT = "STATUS";
    public static final String K_RETRY = "RYTRY_MODE";
    public static final String K_DELPRO = "DELETE_MODE";
    public static final String K_PRONUM = "PROSESS_NUM";
    public static final String K_ERRNUM = "DATATYPE";
    public static final String K_NEWERRMSG = "NEW_ERRMESSAGE";
    public static final String K_IMMDEL = "IMMEDI_DELITE";
    public static final String K_NOMLEDEL = "NOMALEND_DELITE";
    public static final String K_ERR = "ERR";
    public static final String K_ERRMSG = "ERRMESSAGE";
    public static final String K_ATIVDLOG = "ATIV_DETAILLOG";
    public static final String K_DELDDATA = "DELITE_DETAILDATA";
    public static final String K_STABLE = "SHEACH_ITEM";
    public static final String K_ITEMKYE = "SHEACH_ITEM";
    public static final String K_TVALUE = "TEBLE_VALUE";
    public static final String K_ITEM_BTIME = "BIGIN_TIME";
    public static final String K_ITEM_ETIME = "END_TIMEE";
    public static final String K_D_ID = "DATA_ID";
    public static final String K_PARAM = "PARAMETER";
    public static final String K_KINDDATA = "KIND_TEXT_DATA";
    public static final String K_B_DATA = "BYNALY_DATA";
    public static final String K_S_TYPE = "SERVER_TYPE";
    /**
     * The factory's getResourceName returns this value, so changing it changes the name the
     * factory reports for the resource.
     */
    public static final String K_R_NAME = "CVDB_DB_LOG";/* Resource Name*/
    /**
     * These connection keys are the names the factory's setIP, setPort, setD_NAME, setID and
     * setPass register their fields under, and the names the DBResource constructor passes to
     * conf.getValue to build the jdbc:db2 URL and the user and password properties.
     */
    public static final String K_SERVER = "DBSERVER_URL";
    public static final String K_DBPASS = "DB_PASS";
    public static final String K_DBID = "DB_ID";
    public static final String K_CONNECT_TEST = "CONNECT_TEST";
    public static final String K_DPORT = "PORT";
    public static final String K_D_NAME = "DATABASE_NAME";

    /**
     * server_type holds six display labels and db_server_type six short codes in the same order;
     * keep both lengths and orders in step wherever an index from one is used on the other.
     */
    public static final String[]  server_type = {"PrintPro","PrintPro PDF","Mail送信","中間DB作成","ファイル作成","Fax Server"};
    public static final String[]  db_server_type = {"PP","PDF","MAIL","DB","FILE","FS"};

    public static final String RESOURCE_NAME_REGEX ="R_NAME";

    /* バックアップ */
    public static final String K_BUCKUP1 = "BUCKUP1";
    public static final String K_BUCKUP2 = "BUCKUP2";
    public static final String K_BUCKUP3 = "BUCKUP3";
    public static final String K_BUCKUP4 = "BUCKUP4";
    public static final String K_BUCKUP5 = "BUCKUP5";
    public static final String K_INFO1 = "INFOMATION1";


    /* Context Parameter Key***/
    public static final String C_CVDA_DEFPATH = "DEF_FILE_PATH";
    public static final String C_CVDA_ERR_MSG = "ERR_MASSAGE";

    /**
     * Kept as a String rather than a number, so it is compared as text.
     */
    public static final String SI_SL_CD ="510";// コードマスターID


    }
