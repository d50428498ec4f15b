/*
 * Holds, as plain mutable fields, values for the execution log (DL_), detail log (DI_), redo data
 * (Param, Text_data, the two streams with their lengths and paths) and search key (DK_) columns.
 * Each getter returns its field as stored and each setter replaces it, with nothing checked,
 * converted or copied. Unset object fields read as null and unset int fields read as 0.
 */
package jp.co.welmenia.cvda.log.db.container;

import java.io.InputStream;
import java.sql.Timestamp;

/**
 * ログ登録テーブル（実行ログ、詳細ログ、再実行用データ、検索キー）の各項目を保持するコンテナ
 */
public class C_ST_LOG_SEARCH_KEY {

	/** 実行開始日時 */
	private Timestamp DL_STMP;
	/** 実行終了日時 */
	private Timestamp DL_ETMP;
	/** 実行ID */
	private String DL_EXECID;
	/** 実行環境ID */
	private String DL_ENVID;
	/** トリガー名 */
	private String DL_TRIGGER;
	/** トリガータイプ */
	private String DL_TYPE;
	/** トリガーID */
	private String DL_TRIG_ID;
	/** スクリプト名 */
	private String DL_SCRIPT;
	/** プロジェクト名 */
	private String DL_PROJECT;
	/** サーバータイプコード */
	private String DL_DS_TYPECD;
	/** サーバータイプ */
	private String DL_DS_TYPE;
	/** 実行者 */
	private String DL_EXEC;
	/** ステータスコード */
	private String DL_STATUS_CD;
	/** ステータス */
	private String DL_STATUS;
	/** 再実行可能フラグ */
	private int DL_REDO;
	/** 詳細再実行可能フラグ */
	private int DL_ITEM_REDO;
	/** 削除可能フラグ */
	private int DL_DELETABLE;
	/** 処理件数 */
	private int DL_ALL_CNT;
	/** エラー件数 */
	private int DL_ERROR_CNT;
	/** 最新エラーメッセージ */
	private String DL_LAST_ERRMSG;
	/** 詳細開始日時 */
	private Timestamp DI_STMP;
	/** 詳細終了日時 */
	private Timestamp DI_ETMP;
	/** 詳細ID */
	private String DI_ID;
	/** 詳細ステータスコード */
	private String DI_STATUS_CD;
	/** 詳細ステータス */
	private String DI_STATUS;
	/** 再実行可能フラグ */
	private int DI_ITEM_REDO;
	/** 削除可能フラグ */
	private int DI_DELETABLE;
	/** 予備数値 */
	private int DI_PARAM1;
	/** 予備文字列 */
	private String DI_PARAM5;
	/** エラー */
	private String DI_ERROR;
	/** エラーメッセージ */
	private String DI_ERRMSG;
	/** パラメータ */
	private String Param;
	/** 各種テキストデータ */
	private String Text_data;
	/** バイナリファイル */
	private InputStream DR_BLOB_VALUE;
	/** バイナリファイル長 */
	private int BLOB_LENGTH;
	/** バイナリファイルパス */
	private String BLOB_PATH;
	/** CNTファイル */
	private InputStream CNF_FILE;
	/** CNTファイル長 */
	private int CNF_FILE_LENGTH;
	/** CNTファイルパス */
	private String CNF_PATH;
	/** 検索キーコード */
	private String DK_KEYCD;
	/** 検索キー名 */
	private String DK_KEYNAME;
	/** 検索キー値 */
	private String DK_KEY;

	/**
	 * Returns the stored Timestamp itself, not a copy, so a caller that changes it also changes
	 * this container's value. The same holds for every Timestamp getter here.
	 */
	public Timestamp getDL_STMP() {
		return DL_STMP;
	}

	/**
	 * Keeps the caller's Timestamp object, so later changes made by the caller show through.
	 */
	public void setDL_STMP(Timestamp DL_STMP) {
		this.DL_STMP = DL_STMP;
	}

	public Timestamp getDL_ETMP() {
		return DL_ETMP;
	}

	public void setDL_ETMP(Timestamp DL_ETMP) {
		this.DL_ETMP = DL_ETMP;
	}

	/**
	 * The execution ID is stored as given; null or empty text is accepted without complaint.
	 */
	public String getDL_EXECID() {
		return DL_EXECID;
	}

	public void setDL_EXECID(String DL_EXECID) {
		this.DL_EXECID = DL_EXECID;
	}

	public String getDL_ENVID() {
		return DL_ENVID;
	}

	public void setDL_ENVID(String DL_ENVID) {
		this.DL_ENVID = DL_ENVID;
	}

	public String getDL_TRIGGER() {
		return DL_TRIGGER;
	}

	public void setDL_TRIGGER(String DL_TRIGGER) {
		this.DL_TRIGGER = DL_TRIGGER;
	}

	public String getDL_TYPE() {
		return DL_TYPE;
	}

	public void setDL_TYPE(String DL_TYPE) {
		this.DL_TYPE = DL_TYPE;
	}

	public String getDL_TRIG_ID() {
		return DL_TRIG_ID;
	}

	public void setDL_TRIG_ID(String DL_TRIG_ID) {
		this.DL_TRIG_ID = DL_TRIG_ID;
	}

	public String getDL_SCRIPT() {
		return DL_SCRIPT;
	}

	public void setDL_SCRIPT(String DL_SCRIPT) {
		this.DL_SCRIPT = DL_SCRIPT;
	}

	public String getDL_PROJECT() {
		return DL_PROJECT;
	}

	public void setDL_PROJECT(String DL_PROJECT) {
		this.DL_PROJECT = DL_PROJECT;
	}

	public String getDL_DS_TYPECD() {
		return DL_DS_TYPECD;
	}

	public void setDL_DS_TYPECD(String DL_DS_TYPECD) {
		this.DL_DS_TYPECD = DL_DS_TYPECD;
	}

	public String getDL_DS_TYPE() {
		return DL_DS_TYPE;
	}

	public void setDL_DS_TYPE(String DL_DS_TYPE) {
		this.DL_DS_TYPE = DL_DS_TYPE;
	}

	public String getDL_EXEC() {
		return DL_EXEC;
	}

	public void setDL_EXEC(String DL_EXEC) {
		this.DL_EXEC = DL_EXEC;
	}

	/**
	 * The status code and the status text are independent fields, so setting one does not update
	 * the other; the detail status pair behaves the same.
	 */
	public String getDL_STATUS_CD() {
		return DL_STATUS_CD;
	}

	public void setDL_STATUS_CD(String DL_STATUS_CD) {
		this.DL_STATUS_CD = DL_STATUS_CD;
	}

	public String getDL_STATUS() {
		return DL_STATUS;
	}

	public void setDL_STATUS(String DL_STATUS) {
		this.DL_STATUS = DL_STATUS;
	}

	/**
	 * This reads 0 until set, as does every int flag and count in this class. No separate unset
	 * state exists, so 0 cannot be told apart from "never set".
	 */
	public int getDL_REDO() {
		return DL_REDO;
	}

	public void setDL_REDO(int DL_REDO) {
		this.DL_REDO = DL_REDO;
	}

	public int getDL_ITEM_REDO() {
		return DL_ITEM_REDO;
	}

	public void setDL_ITEM_REDO(int DL_ITEM_REDO) {
		this.DL_ITEM_REDO = DL_ITEM_REDO;
	}

	public int getDL_DELETABLE() {
		return DL_DELETABLE;
	}

	public void setDL_DELETABLE(int DL_DELETABLE) {
		this.DL_DELETABLE = DL_DELETABLE;
	}

	/**
	 * The processing and error counts are independent ints; nothing here keeps DL_ERROR_CNT at or
	 * below DL_ALL_CNT.
	 */
	public int getDL_ALL_CNT() {
		return DL_ALL_CNT;
	}

	public void setDL_ALL_CNT(int DL_ALL_CNT) {
		this.DL_ALL_CNT = DL_ALL_CNT;
	}

	public int getDL_ERROR_CNT() {
		return DL_ERROR_CNT;
	}

	public void setDL_ERROR_CNT(int DL_ERROR_CNT) {
		this.DL_ERROR_CNT = DL_ERROR_CNT;
	}

	public String getDL_LAST_ERRMSG() {
		return DL_LAST_ERRMSG;
	}

	public void setDL_LAST_ERRMSG(String DL_LAST_ERRMSG) {
		this.DL_LAST_ERRMSG = DL_LAST_ERRMSG;
	}

	public Timestamp getDI_STMP() {
		return DI_STMP;
	}

	public void setDI_STMP(Timestamp DI_STMP) {
		this.DI_STMP = DI_STMP;
	}

	public Timestamp getDI_ETMP() {
		return DI_ETMP;
	}

	public void setDI_ETMP(Timestamp DI_ETMP) {
		this.DI_ETMP = DI_ETMP;
	}

	public String getDI_ID() {
		return DI_ID;
	}

	public void setDI_ID(String DI_ID) {
		this.DI_ID = DI_ID;
	}

	public String getDI_STATUS_CD() {
		return DI_STATUS_CD;
	}

	public void setDI_STATUS_CD(String DI_STATUS_CD) {
		this.DI_STATUS_CD = DI_STATUS_CD;
	}

	public String getDI_STATUS() {
		return DI_STATUS;
	}

	public void setDI_STATUS(String DI_STATUS) {
		this.DI_STATUS = DI_STATUS;
	}

	public int getDI_ITEM_REDO() {
		return DI_ITEM_REDO;
	}

	public void setDI_ITEM_REDO(int DI_ITEM_REDO) {
		this.DI_ITEM_REDO = DI_ITEM_REDO;
	}

	public int getDI_DELETABLE() {
		return DI_DELETABLE;
	}

	public void setDI_DELETABLE(int DI_DELETABLE) {
		this.DI_DELETABLE = DI_DELETABLE;
	}

	public int getDI_PARAM1() {
		return DI_PARAM1;
	}

	public void setDI_PARAM1(int DI_PARAM1) {
		this.DI_PARAM1 = DI_PARAM1;
	}

	public String getDI_PARAM5() {
		return DI_PARAM5;
	}

	public void setDI_PARAM5(String DI_PARAM5) {
		this.DI_PARAM5 = DI_PARAM5;
	}

	public String getDI_ERROR() {
		return DI_ERROR;
	}

	public void setDI_ERROR(String DI_ERROR) {
		this.DI_ERROR = DI_ERROR;
	}

	public String getDI_ERRMSG() {
		return DI_ERRMSG;
	}

	public void setDI_ERRMSG(String DI_ERRMSG) {
		this.DI_ERRMSG = DI_ERRMSG;
	}

	public String getParam() {
		return Param;
	}

	public void setParam(String Param) {
		this.Param = Param;
	}

	public String getText_data() {
		return Text_data;
	}

	public void setText_data(String Text_data) {
		this.Text_data = Text_data;
	}

	/**
	 * Returns the same stream object on every call. Once one reader has consumed it, later readers
	 * get only what remains, and this class never reads, resets or closes it.
	 */
	public InputStream getDR_BLOB_VALUE() {
		return DR_BLOB_VALUE;
	}

	/**
	 * Replaces the reference without closing the stream that was held before.
	 */
	public void setDR_BLOB_VALUE(InputStream DR_BLOB_VALUE) {
		this.DR_BLOB_VALUE = DR_BLOB_VALUE;
	}

	public int getBLOB_LENGTH() {
		return BLOB_LENGTH;
	}

	/**
	 * The length is set separately from DR_BLOB_VALUE, and nothing here checks it against the
	 * stream's content, so both setters have to be called together.
	 */
	public void setBLOB_LENGTH(int BLOB_LENGTH) {
		this.BLOB_LENGTH = BLOB_LENGTH;
	}

	public String getBLOB_PATH() {
		return BLOB_PATH;
	}

	public void setBLOB_PATH(String BLOB_PATH) {
		this.BLOB_PATH = BLOB_PATH;
	}

	/**
	 * Behaves like DR_BLOB_VALUE: the same object is returned on every call and is never read or
	 * closed here.
	 */
	public InputStream getCNF_FILE() {
		return CNF_FILE;
	}

	public void setCNF_FILE(InputStream CNF_FILE) {
		this.CNF_FILE = CNF_FILE;
	}

	public int getCNF_FILE_LENGTH() {
		return CNF_FILE_LENGTH;
	}

	/**
	 * Nothing here ties this length to CNF_FILE, in the same way as BLOB_LENGTH and DR_BLOB_VALUE.
	 */
	public void setCNF_FILE_LENGTH(int CNF_FILE_LENGTH) {
		this.CNF_FILE_LENGTH = CNF_FILE_LENGTH;
	}

	public String getCNF_PATH() {
		return CNF_PATH;
	}

	public void setCNF_PATH(String CNF_PATH) {
		this.CNF_PATH = CNF_PATH;
	}

	public String getDK_KEYCD() {
		return DK_KEYCD;
	}

	public void setDK_KEYCD(String DK_KEYCD) {
		this.DK_KEYCD = DK_KEYCD;
	}

	public String getDK_KEYNAME() {
		return DK_KEYNAME;
	}

	public void setDK_KEYNAME(String DK_KEYNAME) {
		this.DK_KEYNAME = DK_KEYNAME;
	}

	public String getDK_KEY() {
		return DK_KEY;
	}

	public void setDK_KEY(String DK_KEY) {
		this.DK_KEY = DK_KEY;
	}
}
