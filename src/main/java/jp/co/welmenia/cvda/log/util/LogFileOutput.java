/*
 * Writes log lines for one execution to files named in the log_config.properties resource: an
 * action log at the ACTION_LOG path, gated by the ACTION_FLG level, and system log files under the
 * SYSTEM_LOG path. The constructor reads all three settings through one GetProperty, so the file
 * is loaded once. Every write method opens its file in append mode, writes, and closes it again,
 * and a failing IOException is caught and dropped. The create* methods turn a C_DD_Contener into
 * ordered lists of Fwk* values for statement binding, and setserchkey renders such values as text
 * for outlog.
 */
package jp.co.welmenia.cvda.log.util;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.FwkAsciiStream;
import jp.co.welmenia.cvda.log.db.FwkBinaryStream;
import jp.co.welmenia.cvda.log.db.FwkCharacterStream;
import jp.co.welmenia.cvda.log.db.FwkDate;
import jp.co.welmenia.cvda.log.db.FwkDecimal;
import jp.co.welmenia.cvda.log.db.FwkDouble;
import jp.co.welmenia.cvda.log.db.FwkInteger;
import jp.co.welmenia.cvda.log.db.FwkLong;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.FwkTime;
import jp.co.welmenia.cvda.log.db.FwkTimestamp;
import jp.co.welmenia.cvda.log.db.FwkValue;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;

/**
 * 処理概要： クラス名：LogFileOutput
 *
 *  ！！！注意！！例外のキャッチが必要
 */

public class LogFileOutput {

  GetProperty prop;
  String s_log_path;
  String a_log_path;
  /**
   * Threshold compared against the level constants below; a write happens only when this value is
   * at least the level of that method.
   */
  int action_flg;
  String exec_id;

  /**
   * Example: with ACTION_FLG=2, info and data write, sql and debug do not, and exception_logout
   * writes for any value of zero or more.
   */
  public static final int NOTICE = 0; // 通知ログ
  public static final int INFO = 1; // プロセスのフロー　ログ情報　文言のみ書き出し
  public static final int DATA = 2;           // データログ
  public static final int SQL = 3;            // SQLログ
  public static final int DEBUG = 4;          // 開発者のデバッグログ

  /*** 定数定義 */
  // 引数管理
  protected static final int TYPE_INTEGER = 1; // 汎用int
  /**
   * These codes are compared with FwkValue.getType() in setserchkey; 9 has no constant, so a value
   * of that type renders as null.
   */
  protected static final int TYPE_STRING = 2; // 汎用string
  protected static final int TYPE_TIMESTAMP = 3; // 汎用Timestamp
  protected static final int TYPE_DATE = 4; // 汎用Date
  protected static final int TYPE_DOUBLE = 5; // 汎用Double
  protected static final int TYPE_TIME = 6; // 汎用 Time
  protected static final int TYPE_LONG = 7; // 汎用 LONG
  protected static final int TYPE_DECIMAL = 8; // 汎用 BigDecimal
  protected static final int TYPE_BINARYSTREAM = 10; // 汎用BinaryStream
  protected static final int TYPE_ASCIISTREAM = 11; // 汎用AsciiStream
  protected static final int TYPE_CHARACTERSTREAM = 12; // 汎用CharacterStream
  protected static final int TYPE_PASSWORD = 20; // 汎用PASSWORD


  /*** 最大行数 */
  protected int maxrecords = 200;

  public LogFileOutput(String execid) throws Exception {
    prop = new GetProperty("/log_config.properties");
    s_log_path = prop.getPropertyData("SYSTEM_LOG");
    a_log_path = prop.getPropertyData("ACTION_LOG");
    // A missing ACTION_FLG key passes null to parseInt, which throws NumberFormatException, and
    // the constructor then fails.
    action_flg = Integer.parseInt(prop.getPropertyData("ACTION_FLG"));
    if ((execid == null) || execid.equals("")) {

      // A null or empty id becomes a run of spaces, so each action log line still has its date, id
      // and message fields around the " : " separators.
      this.exec_id = "                            ";
    } else {
      this.exec_id = execid;
    }
  }



  /**
   * メソッド名：outlog 処理概要：システム書き出し ファイル名を指定します
   */
  public void outlog(String filename,String strerror,
                     String sqlkey, ArrayList inputs_OT,
                     String inputs_IN, String inputs_OUT,
                     Connection con) throws Exception {

    // Printed through Date.toString(), so the line shows the JVM's default time zone.
    Date logdate = Calendar.getInstance().getTime();

    if(strerror==null)strerror="";
    try {

      /* ログを書き出す */
      String a_s = "";
      // Example: strerror "E01" gives the prefix "E01$$"; null or empty gives the fixed default
      // label followed by $$.
      if (!strerror.equals("")) a_s = strerror+"$$";
      else a_s = "通常エラー\u3000\u3000\u3000  $$";

      // The path is plain concatenation, so SYSTEM_LOG must end with a separator for
      // "<filename>.txt" to land inside that directory. A file that can't be opened throws
      // FileNotFoundException, which the outer catch drops, so nothing is logged.
      FileOutputStream fos = new FileOutputStream(this.s_log_path + filename + ".txt", true);
      BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
      try {
        //インスタンスを生成する
        DatabaseManager sql = new DatabaseManager();
        //コネクションの設定
        sql.setCon(con);
        // Exceptions other than IOException from here, such as a failing createSQL, propagate out of
        // outlog, after the finally below has closed the file.
        String buf=sql.createSQL(sqlkey);

        // First line: date, prefix and whatever createSQL returned for sqlkey; the second line
        // repeats the date and prefix, followed by the values.
        String logbuf=logdate + "$$" + a_s+buf ;
        bw.write(logbuf);
        bw.newLine();

        //検索用キー
        logbuf=logdate + "$$" + a_s;

        FwkValue cont;
        // Each value is rendered by setserchkey and followed by "##". Example: an int 5 then a
        // String "abc" give "int :5##String :abc##". A null entry or an unmatched type adds
        // "null##", and a null list throws NullPointerException.
        for (int i = 0; i < inputs_OT.size(); i++) {
          cont=(FwkValue)inputs_OT.get(i);
          logbuf = logbuf + setserchkey(cont)+"##";
        }

        bw.write(logbuf);
        bw.newLine();

      } finally {
        // Any IOException is swallowed by the empty catch below, so a failed write is silent; the
        // stream is closed either way.
        bw.close();
        // Closing the BufferedWriter already closes fos through the writer chain, so this second
        // close has nothing left to do.
        fos.close();
      }

    } catch (IOException ex) {

    }
  }

  /**
   * 処理概要： メソッド名：debug 処理概要：debugログログを書き出す
   *
   * @param buf
   */
  public void debug(String buf) throws Exception, IOException {
    try {
      //日付作成
      Date logdate = Calendar.getInstance().getTime();
      // debug is the highest level (4), so it writes only under the most verbose setting; info,
      // data and sql repeat this pattern with thresholds 1, 2 and 3.
      if (action_flg >= DEBUG) {
        FileOutputStream fos = new FileOutputStream(this.a_log_path, true);
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));

        bw.write(logdate + " : " + this.exec_id + " : " + buf);
        bw.newLine();
        bw.close();
        fos.close();
      }
    } catch (IOException ex) {

    }
  }

  /**
   * 処理概要： メソッド名：info 処理概要：情報ログを書き出す
   *
   * @param buf
   */
  public void info(String buf) throws Exception, IOException {
    try {
      //日付作成
      Date logdate = Calendar.getInstance().getTime();
      if (action_flg >= INFO) {

        FileOutputStream fos = new FileOutputStream(this.a_log_path, true);
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));

        bw.write(logdate + " : " + this.exec_id + " : " + buf);
        bw.newLine();
        bw.close();
        fos.close();
      }
    } catch (IOException ex) {

    }
  }

  /**
   * 処理概要： メソッド名：data 処理概要：dataログを書き出す
   *
   * @param buf
   */
  public void data(String buf) throws Exception, IOException {
    try {
      //日付作成
      Date logdate = Calendar.getInstance().getTime();
      if (action_flg >= DATA) {

        FileOutputStream fos = new FileOutputStream(this.a_log_path, true);
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));

        bw.write(logdate + " : " + this.exec_id + " : " + buf);
        bw.newLine();
        bw.close();
        fos.close();
      }
    } catch (IOException ex) {

    }
  }

  /**
   * 処理概要： メソッド名：sql 処理概要：SQLログを書き出す
   *
   * @param buf
   */
  public void sql(String buf) throws Exception, IOException {
    try {
      //日付作成
      Date logdate = Calendar.getInstance().getTime();
      if (action_flg >= SQL) {

        FileOutputStream fos = new FileOutputStream(this.a_log_path, true);
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));

        bw.write(logdate + " : " + this.exec_id + " : " + buf);
        bw.newLine();
        bw.close();
        fos.close();
      }
    } catch (IOException ex) {

    }
  }

  /**
   * 処理概要： メソッド名：exception_logout 処理概要：例外ログを書き出す
   *
   * @param e
   */
  public void exception_logout(Exception e) throws Exception {

    try {
      // Unlike the other writers, this one adds no date or exec_id: just the exception's
      // toString() and then one frame per line.
      if (action_flg >= NOTICE) {

        FileOutputStream fos = new FileOutputStream(this.a_log_path, true);
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
        StackTraceElement[] ste = e.getStackTrace();
        //書き出す
        bw.write(e.toString());
        bw.newLine();
        for (int i = 0; i < ste.length; i++) {

          // Each frame is indented by sixteen spaces so the trace sits under its exception line.
          bw.write("                " + ste[i].toString());
          bw.newLine();
        }
        bw.close();
        fos.close();
      }
    } catch (IOException ex) {

    }

  }


  /**
   * 検索用キーを作成する
   *
   * @throws SQLException
   */
  public String setserchkey(FwkValue cont) throws SQLException {
    //検索用の値
    String serchkey = null;
    // A null value skips the switch and returns null.
    if(cont!=null){
      switch (cont.getType()) {
        case TYPE_INTEGER:
          serchkey = "int :" + ((FwkInteger) cont).getValue();
          break;
        case TYPE_LONG:
          serchkey = "long :" + ((FwkLong) cont).getValue();
          break;
        case TYPE_STRING:
          serchkey = "String :" + ((FwkString) cont).getValue();
          break;
        case TYPE_TIMESTAMP:
          serchkey = "Timestamp :" + ((FwkTimestamp) cont).getValue();
          break;
        case TYPE_DATE:
          serchkey = "date :" + ((FwkDate) cont).getValue();
          break;
        case TYPE_TIME:
          serchkey = "time :" + ((FwkTime) cont).getValue();
          break;
        case TYPE_DECIMAL:
          serchkey = "decimal :" + ((FwkDecimal) cont).getValue();
          break;
        case TYPE_DOUBLE:
          serchkey = "double :" + ((FwkDouble) cont).getValue();
          break;
        case TYPE_BINARYSTREAM:
          serchkey = "binarystream :" + ((FwkBinaryStream) cont).getValue();
          break;
        case TYPE_ASCIISTREAM:
          serchkey = "asciistream :" + ((FwkAsciiStream) cont).getValue();
          break;
        case TYPE_CHARACTERSTREAM:
          serchkey = "characterstream :" + ((FwkCharacterStream) cont).getValue();
          break;
        // The password value is never read, so its text cannot reach the log.
        case TYPE_PASSWORD:
          // パスワードはログに出さない
          serchkey = "password :****";
          break;
      }
    }
    // Each case casts to the class for its code, so a value whose getType disagrees with its class
    // throws ClassCastException.
    return serchkey;
  }

  /**
   * 処理概要： ST_DD_LOG_ITEM 登録用の要素生成
   */
  public ArrayList createLogItem(C_DD_Contener cont) {
    ArrayList ots = new ArrayList();

    // The fourteen values follow the column order of ST_DD_LOG_ITEM_I: DL_EXECID fills
    // DI_DL_EXECID, and the DL_DS_TYPECD/DL_DS_TYPE getters fill DI_DS_TYPECD/DI_DS_TYPE.
    ots.add(new FwkTimestamp(cont.getDI_STMP()));
    ots.add(new FwkTimestamp(cont.getDI_ETMP()));

    // 次に,LOG_IDをAdd
    ots.add(new FwkString(cont.getDL_EXECID()));

    ots.add(new FwkString(cont.getDI_ID()));

    ots.add(new FwkString(cont.getDI_STATUS_CD()));

    ots.add(new FwkString(cont.getDI_STATUS()));

    ots.add(new FwkString(cont.getDL_DS_TYPECD()));

    ots.add(new FwkString(cont.getDL_DS_TYPE()));

    ots.add(new FwkInteger(cont.getDI_ITEM_REDO()));

    ots.add(new FwkInteger(cont.getDI_DELETABLE()));

    ots.add(new FwkInteger(cont.getDI_PARAM1()));

    ots.add(new FwkString(cont.getDI_PARAM5()));

    ots.add(new FwkString(cont.getDI_ERROR()));

    ots.add(new FwkString(cont.getDI_ERRMSG()));

    return ots;
  }

  /**
   * 処理概要： ST_DD_LOG 登録用の要素生成
   *
   * @param C_DD_Contener
   * @return ArrayList
   */
  public ArrayList createLog(C_DD_Contener cont) {
    // Fifteen values in this order: two timestamps, eleven strings from DL_EXECID to DL_STATUS,
    // then the total and error counts as integers.
    ArrayList ots = new ArrayList();
    ots.add(new FwkTimestamp(cont.getDL_STMP()));
    ots.add(new FwkTimestamp(cont.getDL_ETMP()));

    // 次に,LOG_IDをAdd
    ots.add(new FwkString(cont.getDL_EXECID()));

    ots.add(new FwkString(cont.getDL_ENVID()));

    ots.add(new FwkString(cont.getDL_TRIGGER()));

    ots.add(new FwkString(cont.getDL_TYPE()));

    ots.add(new FwkString(cont.getDL_SCRIPT()));

    ots.add(new FwkString(cont.getDL_PROJECT()));

    ots.add(new FwkString(cont.getDL_DS_TYPECD()));

    ots.add(new FwkString(cont.getDL_DS_TYPE()));

    ots.add(new FwkString(cont.getDL_EXEC()));
    ots.add(new FwkString(cont.getDL_STATUS_CD()));
    ots.add(new FwkString(cont.getDL_STATUS()));
    ots.add(new FwkInteger(cont.getDL_ALL_CNT()));
    ots.add(new FwkInteger(cont.getDL_ERROR_CNT()));

    return ots;
  }

  /**
   * 処理概要： ST_DD_REDO_DATAS 登録用の要素生成
   *
   * @param C_DD_Contener
   * @return ArrayList
   */
  public ArrayList createST_DD_REDO_DATA(C_DD_Contener cont) {
    ArrayList ots = new ArrayList();
    // Three values: the param text, the text data, and the binary payload wrapped with the length
    // from getBLOB_LENGTH so the stream can be bound with a known size.
    ots.add(new FwkString(cont.getParam()));
    ots.add(new FwkString(cont.getText_data()));
    // ④　DR_BLOB_VALUE
    ots.add(new FwkBinaryStream(cont.getDR_BLOB_VALUE(),
        cont.getBLOB_LENGTH()));
    return ots;
  }
}
