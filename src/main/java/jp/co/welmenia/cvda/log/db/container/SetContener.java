/*
 * Fills one shared C_DD_Contener with the values for several log tables. The values come from
 * three places: OperationConfiguration entries, code and name lookups run through ST_SELECT_ITEM
 * on the given connection, and the trigger manager reached through the OperationContext. The
 * constructor prepares the log writer, and each set... method then fills its own group of
 * container fields. setLOGContner has to run before setLOGITEMContener, because the detail fields
 * copy the redo, deletable and last error message values that setLOGContner stores.
 * setST_DD_REDO_DATASContener opens file streams that stay open until closeInputdata closes them,
 * and callers read the result through getContner.
 */
package jp.co.welmenia.cvda.log.db.container;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.trigger.ITriggerManager;
import com.appresso.ds.trigger.Task;
import com.appresso.ds.trigger.Trigger;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import jp.co.welmenia.cvda.log.adapter.Constants;
import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.table.ST_SELECT_ITEM;
import jp.co.welmenia.cvda.log.util.ConvertTimestamp;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

/**
 * [クラス概要]<br>
 * ・ログ登録物理格納テーブル各項目のデータの設定を行います<br>
 * ・コンテナーを作成するためのクラス<br>
 */
public class SetContener implements Constants {

	/**
	 * コンテナー
	 */
	C_DD_Contener contner = new C_DD_Contener();
	/**
	 * コネクション
	 */
	ConnectionAdapter con_;
	/**
	 * 設定ファイルクラス
	 */
	OperationConfiguration conf;
	/**
	 * オペレーションコンテキストクラス
	 */
	OperationContext context;
	/**
	 * セレクト文テーブルクラス
	 */
	ST_SELECT_ITEM st_select;
	/**
	 * バイナリファイル
	 */
	FileInputStream blob_data = null;
	/**
	 * ログファイル出力クラス
	 */
	LogFileOutput lo;


	/**
	 * コンストラクタ<br>
	 *
	 * @param conf 設定ファイルクラス
	 * @param con_ 取得したコネクション
	 * @param context オペレーションコンテキストクラス
	 * @exception Exception
	 */
	public SetContener(OperationConfiguration conf,ConnectionAdapter con_,OperationContext context) throws Exception
	{
		//ログファイルの準備
		try {
			// The log writer is named by EXECUTE_ID; if it cannot be built the exception is
			// rethrown, so no object is created and no field is assigned.
			lo = new LogFileOutput(conf.getValue("EXECUTE_ID").toString());
		} catch (Exception e) {
			throw e;
		}
		this.conf = conf;
		this.con_ = con_;
		this.context=context;
	}

	/**
	 * [処理内容]<br>
	 * ・ログ登録メインテーブル各項目のデータを設定するメソッド<br>
	 *
	 *
	 * @param flg 処理成功失敗パラメータ
	 * @param err_msg 失敗時のエラーメッセージ
	 * @exception Exception
	 */
	public void setLOGContner( int flg, String err_msg  ) throws Exception
	{
		lo.debug("SetContener.setLOGContner : 開始");
		lo.data("SetContener.setLOGContner : 初期値　flg = "+flg +" , err_msg =" +err_msg);

		// Both run timestamps are converted from configuration strings with
		// ConvertTimestamp.convertW3Cformat.
		this.contner.setDL_STMP(ConvertTimestamp.convertW3Cformat(conf.getValue("EXELOG_BIGIN_TIME").toString()));
		this.contner.setDL_ETMP(ConvertTimestamp.convertW3Cformat(conf.getValue("EXELOG_END_TIME").toString()));
		this.contner.setDL_EXECID(conf.getValue("EXECUTE_ID").toString());
		this.contner.setDL_ENVID(conf.getValue("EXECUTE_INI_ID").toString());
		this.contner.setDL_TRIGGER(conf.getValue("TRIGGER_NAME").toString());
		this.contner.setDL_TYPE(conf.getValue("TRIGGER_TYPE").toString());
		// This reads the trigger name stored on the line above, so the two lines must stay in this
		// order; get_triggID returns "studio" when the name is not found.
		this.contner.setDL_TRIG_ID(this.get_triggID(contner.getDL_TRIGGER()));
		this.contner.setDL_SCRIPT(conf.getValue("SCRIPT_NAME").toString());
		this.contner.setDL_PROJECT(conf.getValue("PROJECT_NAME").toString());
		// gets_type returns an empty string instead of throwing when its lookup fails.
		this.contner.setDL_DS_TYPECD(this.gets_type(conf.getValue("SERVER_TYPE").toString()));
		this.contner.setDL_DS_TYPE(conf.getValue("SERVER_TYPE").toString());
		this.contner.setDL_EXEC(conf.getValue("USER").toString());

		// log_flg 0 selects the main-log branch of getsta; element 0 is the status code and
		// element 1 is the status name.
		String[] db_data = this.getsta(flg,0 , err_msg);
		this.contner.setDL_STATUS_CD(db_data[0]);
		this.contner.setDL_STATUS(db_data[1]);

		this.contner.setDL_REDO(this.sta_cheak(contner.getDL_DS_TYPE(),this.cheak_flg(conf.getValue("RYTRY_MODE").toString())));
		this.contner.setDL_ITEM_REDO(contner.getDL_REDO());
		this.contner.setDL_DELETABLE(this.sta_cheak(contner.getDL_DS_TYPE(),this.cheak_flg(conf.getValue("DELETE_MODE").toString())));
		// The total count is read from PROSESS_NUM and the error count from DATATYPE, both as
		// ints.
		this.contner.setDL_ALL_CNT((conf.getValue("PROSESS_NUM").toInt()));
		this.contner.setDL_ERROR_CNT((conf.getValue("DATATYPE").toInt()));
		// Any exception while reading NEW_ERRMESSAGE leaves an empty message; setLOGITEMContener
		// reads the same value without this fallback.
		try {
			this.contner.setDL_LAST_ERRMSG(conf.getValue("NEW_ERRMESSAGE").toString());
		} catch(Exception e) {
			this.contner.setDL_LAST_ERRMSG("");
		}

		lo.data("SetContener.setLOGContner : contner.getDL_STMP     = "+contner.getDL_STMP().toString());
		lo.data("SetContener.setLOGContner : contner.getDL_ETMP     = "+contner.getDL_ETMP().toString());
		lo.data("SetContener.setLOGContner : contner.getDL_EXECID   = "+contner.getDL_EXECID());
		lo.data("SetContener.setLOGContner : contner.getDL_ENVID    = "+contner.getDL_ENVID());
		lo.data("SetContener.setLOGContner : contner.getDL_TRIGGER  = "+contner.getDL_TRIGGER());
		lo.data("SetContener.setLOGContner : contner.getDL_TYPE     = "+contner.getDL_TYPE());
		lo.data("SetContener.setLOGContner : contner.getDL_TRIG_ID  = "+contner.getDL_TRIG_ID());
		lo.data("SetContener.setLOGContner : contner.getDL_SCRIPT   = "+contner.getDL_SCRIPT());
		lo.data("SetContener.setLOGContner : contner.getDL_DS_TYPECD= "+contner.getDL_DS_TYPECD());
		lo.data("SetContener.setLOGContner : contner.getDL_DS_TYPE  = "+contner.getDL_DS_TYPE());
		lo.data("SetContener.setLOGContner : contner.getDL_EXEC     = "+contner.getDL_EXEC());
		lo.data("SetContener.setLOGContner : contner.getDL_STATUS_CD= "+contner.getDL_STATUS_CD());
		lo.data("SetContener.setLOGContner : contner.getDL_STATUS   = "+contner.getDL_STATUS());
		lo.data("SetContener.setLOGContner : contner.getDL_REDO     = "+contner.getDL_REDO());
		lo.data("SetContener.setLOGContner : contner.getDL_ITEM_REDO= "+contner.getDL_ITEM_REDO());
		lo.data("SetContener.setLOGContner : contner.getDL_DELETABLE= "+contner.getDL_DELETABLE());
		lo.data("SetContener.setLOGContner : contner.getDL_ALL_CNT  = "+contner.getDL_ALL_CNT());
		lo.data("SetContener.setLOGContner : contner.getDL_ERROR_CNT= "+contner.getDL_ERROR_CNT());
		lo.data("SetContener.setLOGContner : contner.getDL_LAST_ERRMSG= "+contner.getDL_LAST_ERRMSG());
		lo.debug("SetContener.setLOGContner : 終了");
	}

	/**
	 * [処理内容]<br>
	 * ・ログ登録詳細テーブル各項目のデータを設定するメソッド<br>
	 *
	 *
	 * @param flg 処理成功失敗パラメータ
	 * @exception Exception
	 */
	public void setLOGITEMContener (int flg) throws Exception
	{
		lo.debug("SetContener.setLOGITEMContener : 開始");
		lo.data("SetContener.setLOGITEMContener : flg = "+flg );

		// The detail timestamps use the keys BIGIN_TIME and END_TIMEE exactly as spelled, which
		// differ from the main-log keys.
		this.contner.setDI_STMP(ConvertTimestamp.convertW3Cformat(conf.getValue("BIGIN_TIME").toString()));
		this.contner.setDI_ETMP(ConvertTimestamp.convertW3Cformat(conf.getValue("END_TIMEE").toString()));
		this.contner.setDI_ID(conf.getValue("DETEIL_ID").toString());

		// log_flg 1 selects the detail branch of getsta. Because NEW_ERRMESSAGE is read here with
		// no fallback, a failure propagates to the caller.
		String[] db_data = this.getsta(flg , 1, conf.getValue("NEW_ERRMESSAGE").toString());
		this.contner.setDI_STATUS_CD(db_data[0]);
		this.contner.setDI_STATUS(db_data[1]);

		// PARAM1, PARAM5 and DI_ERROR always get the fixed values 0, null and an empty string.
		this.contner.setDI_PARAM1(0);
		this.contner.setDI_PARAM5(null);
		// These values are copied from the main-log fields, so this container must already have
		// been filled by setLOGContner, or else they keep whatever values the container held
		// before.
		this.contner.setDI_ITEM_REDO(contner.getDL_REDO());
		this.contner.setDI_DELETABLE(contner.getDL_DELETABLE());
		this.contner.setDI_ERROR("");
		this.contner.setDI_ERRMSG(contner.getDL_LAST_ERRMSG());

		lo.data("SetContener.setLOGITEMContener : contner.getDI_STMP      = "+ contner.getDI_STMP());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_ETMP      = "+ contner.getDI_ETMP());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_ID        = "+ contner.getDI_ID());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_STATUS_CD = "+ contner.getDI_STATUS_CD());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_STATUS    = "+ contner.getDI_STATUS());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_PARAM1    = "+ contner.getDI_PARAM1());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_PARAM5    = "+ contner.getDI_PARAM5());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_ITEM_REDO = "+ contner.getDI_ITEM_REDO());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_DELETABLE = "+ contner.getDI_DELETABLE());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_ERROR     = "+ contner.getDI_ERROR());
		lo.data("SetContener.setLOGITEMContener : contner.getDI_ERRMSG    = "+ contner.getDI_ERRMSG());
		lo.debug("SetContener.setLOGITEMContener : 終了");
	}

	/**
	 * [処理内容]<br>
	 * ・再作成データ保存テーブル各項目のデータを設定するメソッド<br>
	 * ・ファイル系の項目をインプットファイルから持ってくる<br>
	 *
	 *
	 * @exception Exception
	 */
	public void setST_DD_REDO_DATASContener() throws Exception
	{
		lo.debug("SetContener.setST_DD_REDO_DATASContener : 開始");

		// The parameter and text values are stored without any check, unlike the binary path
		// below.
		this.contner.setParam(conf.getValue("PARAMETER").toString());
		this.contner.setText_data(conf.getValue("KIND_TEXT_DATA").toString());
		String def_path = conf.getValue("BYNALY_DATA").toString();

		lo.data("SetContener.setST_DD_REDO_DATASContener : contner.getParam    ="+contner.getParam());
		lo.data("SetContener.setST_DD_REDO_DATASContener : contner.getText_data="+contner.getText_data());
		lo.data("SetContener.setST_DD_REDO_DATASContener : def_path            ="+def_path);


		if( def_path == null )
		{
			def_path	=	"";
		}

		//入力ファイルPathが存在しない場合はこの中の処理は行わない
		if( !(def_path.equals("")) )
		{
			lo.debug("SetContener.setST_DD_REDO_DATASContener : バイナリファイルがNULL以外");

			//バイナリーファイルの読み込み
			try
			{
				// If the file is missing, the constructor throws and the catch below only logs it;
				// the blob fields stay unset and blob_data keeps its previous value.
				blob_data = new FileInputStream(def_path);

				if( blob_data != null )
				{
					this.contner.setDR_BLOB_VALUE(blob_data);
					// available() on the freshly opened stream is used as the length.
					this.contner.setBLOB_LENGTH(blob_data.available());
					this.contner.setBLOB_PATH(conf.getValue("BYNALY_DATA").toString());
				}
			}catch(Exception e )	{
				lo.info("SetContener.setST_DD_REDO_DATASContener : バイナリファイルは存在しない");
			}




			// Once the container holds this stream, closeInputdata closes it; otherwise it is closed
			// here.
			FileInputStream cnf_data = null;

			//CNFファイル
			try
			{
				lo.debug("SetContener.setST_DD_REDO_DATASContener : CNFファイルの登録開始");
				// The CNF path swaps everything after the last dot for ".cnt", so "/in/a.xml"
				// becomes "/in/a.cnt". A path with no dot makes substring(0, -1) throw, and that
				// is caught and logged as a missing CNF file.
				String cnf_name = def_path.substring(0,def_path.lastIndexOf("."));

				cnf_data = new FileInputStream(cnf_name+".cnt");

				// The test is on blob_data, not cnf_data, so the CNF stream is kept only when the
				// binary stream was opened.
				if( blob_data != null )
				{
					this.contner.setCNF_FILE(cnf_data);
					this.contner.setCNF_FILE_LENGTH(cnf_data.available());
					this.contner.setCNF_PATH(cnf_name+".cnt");
				}
				else
				{
					cnf_data.close();
				}

				lo.debug("SetContener.setST_DD_REDO_DATASContener : CNFファイルの登録終了");
			}catch(Exception e )	{
				lo.info("SetContener.setST_DD_REDO_DATASContener : CNFファイルは存在しない");
			}

			lo.data("SetContener.setST_DD_REDO_DATASContener : contner.getParam        = "+contner.getParam());
			lo.data("SetContener.setST_DD_REDO_DATASContener : contner.getText_data    = "+contner.getText_data());
			lo.data("SetContener.setST_DD_REDO_DATASContener : contner.getDR_BLOB_VALUE= "+contner.getDR_BLOB_VALUE());
			lo.data("SetContener.setST_DD_REDO_DATASContener : contner.getBLOB_LENGTH  = "+contner.getBLOB_LENGTH());
		}

		lo.debug("SetContener.setST_DD_REDO_DATASContener : 終了");
	}


	/**
	 * [処理内容]<br>
	 * ・検索キーテーブル各項目のデータを設定するメソッド<br>
	 *
	 *
	 * @param SL_CD キーコード
	 * @param key_name キー名
	 * @param key キー値
	 * @exception Exception
	 */
	public void setST_LOG_SEARCH_KEY(String SL_CD , String key_name, String key) throws Exception
	{
		lo.debug("SetContener.setST_LOG_SEARCH_KEY : 開始");

		// The search key fields are set only for the PrintPro and Mail送信 server types; for other
		// types the log lines below show whatever values the container already had.
		if( cheak_s_type() )
		{
			this.contner.setDK_KEYCD(SL_CD);
			this.contner.setDK_KEYNAME(key_name);
			this.contner.setDK_KEY(key);
		}

		lo.data("SetContener.setST_LOG_SEARCH_KEY : contner.getDK_KEYCD   = "+contner.getDK_KEYCD());
		lo.data("SetContener.setST_LOG_SEARCH_KEY : contner.getDK_KEYNAME = "+contner.getDK_KEYNAME());
		lo.data("SetContener.setST_LOG_SEARCH_KEY : contner.getDK_KEY     = "+contner.getDK_KEY());

		lo.debug("SetContener.setST_LOG_SEARCH_KEY : 終了");
	}


	/**
	 * [処理内容]<br>
	 * ・検索キー値を取る必要があるかどうかの選別を行うメソッド<br>
	 *
	 *
	 * @return db_data 取るべきときtrue
	 *				   取らないときfalse
	 */
	public boolean cheak_s_type()
	{
		boolean db_data = false;

		// toString() is called before the null check, so the check only guards against a null
		// result from it.
		String s_type = conf.getValue("SERVER_TYPE").toString();

		if( s_type!=null )
		{
			if( s_type.equals("PrintPro") || s_type.equals("Mail送信") )
			{
				db_data = true;
			}
		}

		return db_data;
	}


	/**
	 * [処理内容]<br>
	 * ・サーバー名を取るためのSQL文の取得<br>
	 *
	 *
	 * @param sl_cd 識別コード
	 * @param server_type サーバー種類
	 * @return db_data サーバー名
	 * @exception Exception
	 */
	public String getServerName( String sl_cd ,String server_type)  throws Exception
	{
		String db_data = "";
		lo.debug("SetContener.getServerName : 開始");
		lo.data("SetContener.getServerName : 初期値 sl_cd = "+sl_cd +" , server_type ="+server_type);

		// Each call builds a new ST_SELECT_ITEM on the same connection and container and replaces
		// the st_select field.
		st_select = new ST_SELECT_ITEM(con_,contner);

 		try
 		{
 			// Any lookup failure returns an empty string to the caller instead of throwing.
 			db_data = st_select.select3(sl_cd,server_type);
 			System.out.println("SetContener.getServerName : select3の実行完了");
 			lo.debug("SetContener.getServerName : select3の実行完了");
 		}
 		catch(Exception e)
 		{
 			db_data	= "";
 			lo.info("SetContener.getServerName : select3の実行ERR");
 		}

		lo.debug("SetContener.getServerName : 終了");
		return db_data;
	}

	/**
	 * [処理内容]<br>
	 * ・ステータス項目を取るためのSQL文の取得<br>
	 *
	 *
	 * @param flg 処理成功失敗パラメータ
	 * @param log_flg ログ識別パラメータ
	 * @param err_msg エラーメッセージ
	 * @return db_data ステータス項目
	 * @exception Exception
	 */
	public String[] getsta(int flg , int log_flg , String err_msg)  throws Exception
	{
		lo.debug("SetContener.getsta : 開始");
		lo.data("SetContener.getsta : 初期値　flg = "+log_flg +" . err_msg = "+err_msg);

		String[] db_data =new String[2];

		st_select = new ST_SELECT_ITEM(con_,contner);		//セレクト文管理クラス
    	// STATUS chooses the branch: an explicit status name, or "自動判別", which means the status is
    	// decided from the error message.
    	String s_name = conf.getValue("STATUS").toString();

		//実行ログ更新、詳細ログ更新、詳細ログ書込み選択
		if( (flg != 1) && !(s_name.equals("自動判別")) )
		{
			// In the explicit branch the name is STATUS itself and the code comes from select2,
			// using group "540" for the main log and "550" for the detail log. For example,
			// log_flg 0 with STATUS "X" gives [select2("540","X"), "X"]. A log_flg other than 0 or
			// 1 leaves both elements null.
			lo.debug("SetContener.getsta : 実行ログ更新・詳細ログ更新・詳細ログ書込み選択");
			switch(log_flg)
			 {
			 	//実行ログ更新選択の場合
			 	case 0:
			 		lo.debug("SetContener.getsta : 実行ログ");
					try
			 		{
			 			db_data[0] = st_select.select2("540",s_name);
			 		}
			 		catch(Exception e)
			 		{
			 			lo.info("SetContener.getsta : ログ判別・実行ログにてERR");
			 			db_data[0] = "";
			 		}

					db_data[1] = s_name;

					break;

				//詳細ログの場合の処理
				case 1:
					lo.debug("SetContener.getsta : 詳細ログ");
					try
			 		{
			 			db_data[0] = st_select.select2("550",s_name);
			 		}
			 		catch(Exception e)
			 		{
			 			lo.info("SetContener.getsta : ログ判別・詳細ログにてERR");
			 			db_data[0] = "";
			 		}

					db_data[1] = s_name;

					break;

			 }
		}
		else
		{
			// This branch is taken when flg is 1 or STATUS is "自動判別". The code is a fixed value
			// chosen from err_msg, and the name is looked up with select3; err_msg must not be
			// null here, because equals is called on it outside any try.
			lo.debug("SetContener.getsta : 詳細ログ削除及び、自動判別選択");
			switch(log_flg)
			{
	    	 	//実行ログの場合の処理
	    	 	case 0:

	    			//エラーメッセージが空なら正常、それ以外は異常
	    			if( err_msg.equals("") )
	    			{
	    				lo.debug("SetContener.getsta : 実行ログで正常");
	    				// For the main log, an empty message gives code 200 and any other message
	    				// gives 300.
	    				db_data[0] = "200";
	    				try
	    		 		{
	    					db_data[1] = (st_select.select3("540","200"));
	    		 		}
	    		 		catch(Exception e)
	    		 		{
	    		 			lo.info("SetContener.getsta : 実行ログの正常処理にてERR");
	    		 			db_data[1] = "";
	    		 		}
	    			}
	    			else
	    			{
	    				lo.debug("SetContener.getsta : 実行ログで異常");
	    				db_data[0] = "300";
	    				try
  	    		 		{
	    	    				db_data[1] = (st_select.select3("540","300"));
  	    		 		}
  	    		 		catch(Exception e)
  	    		 		{
  	    		 			lo.info("SetContener.getsta : 実行ログの異常処理にてERR");
  	    		 			db_data[1] = "";
  	    		 		}

	    			}
	    			break;


	    		//詳細ログの場合の処理
	    		case 1:
	    			// For the detail log, flg 2 uses codes 500 and 600 and any other flg uses 200
	    			// and 300. For example, flg 2 with an empty message gives ["500",
	    			// select3("550","500")].
	    			if( flg == 2 )
	    			{
		    			if( err_msg.equals("") )
		    			{
		    				lo.debug("SetContener.getsta : 詳細ログで正常");
		    				db_data[0] = "500";
		    				try
		      		 		{
			    				db_data[1] = (st_select.select3("550","500"));
		      		 		}
		      		 		catch(Exception e)
		      		 		{
		      		 			lo.info("SetContener.getsta : 詳細ログで正常処理にてERR");
		      		 			db_data[1] = "";
		      		 		}
		    			}
		    			else
		    			{
		    				lo.debug("SetContener.getsta : 詳細ログで異常");
		    				db_data[0] = "600";
		    				try
		      		 		{
			    				db_data[1] = (st_select.select3("550","600"));
		      		 		}
		      		 		catch(Exception e)
		      		 		{
		      		 			lo.info("SetContener.getsta : 詳細ログで正常処理にてERR");
		      		 			db_data[1] = "";
		      		 		}

		    			}
		    			break;
	    			}
	    			else
	    			{
		    			if( err_msg.equals("") )
		    			{
		    				lo.debug("SetContener.getsta : 詳細ログで正常");
		    				db_data[0] = "200";
		    				try
		      		 		{
			    				db_data[1] = (st_select.select3("550","200"));
		      		 		}
		      		 		catch(Exception e)
		      		 		{
		      		 			lo.info("SetContener.getsta : 詳細ログで正常処理にてERR");
		      		 			db_data[1] = "";
		      		 		}
		    			}
		    			else
		    			{
		    				lo.debug("SetContener.getsta : 詳細ログで異常");
		    				db_data[0] = "300";
		    				try
		      		 		{
			    				db_data[1] = (st_select.select3("550","300"));
		      		 		}
		      		 		catch(Exception e)
		      		 		{
		      		 			lo.info("SetContener.getsta : 詳細ログで異常処理にてERR");
		      		 			db_data[1] = "";
		      		 		}
		    			}
		    			break;
	    			}
			}

		}

		lo.data("SetContener.getsta : db_data[0]="+db_data[0] +" . db_data[1] = "+db_data[1]);
		lo.debug("SetContener.getsta : 終了");

		return db_data;
	}

	/**
	 * [処理内容]<br>
	 * ・int な再実行フラグ値の設定を行うメソッド<br>
	 *
	 *
	 * @param flg ユーザー呼び出しパラメータ
	 * @return db_data 再実行フラグ
	 */
	public int cheak_flg(String flg )  throws IOException ,Exception
	{
		lo.debug("SetContener.cheak_flg : 開始");
		lo.data("SetContener.cheak_flg : 初期値　flg = "+flg );

		int db_data = 0;

		// Only the exact string "TRUE" gives 1, so "true" or "1" give 0, and a null flg throws
		// NullPointerException.
		if( flg.equals("TRUE") )
		{
			db_data = 1;
		}

		lo.data("SetContener.cheak_flg : db_data = "+db_data );
		lo.debug("SetContener.cheak_flg : 終了");
		return db_data;
	}


	/**
	 * [処理内容]<br>
	 * ・サーバー名から、サーバータイプのコードを返す<br>
	 *
	 *
	 * @param s_name サーバー名
	 * @return db_data サーバータイプコード
	 * @exception Exception
	 */
	public String gets_type( String s_name )  throws Exception
	{
		lo.debug("SetContener.gets_type : 開始");
		lo.data("SetContener.gets_type : 初期値 s_name="+s_name);
		String db_data = "";
		st_select = new ST_SELECT_ITEM(con_,contner);

     	try
 		{
 			// SI_SL_CD comes from the Constants interface and serves as the lookup group for
 			// server types.
 			db_data = st_select.select2(SI_SL_CD,s_name);	//セレクト文に送る識別とデータの送信
 		}
 		catch(Exception e)
 		{
 			lo.info("SetContener.gets_type : ERR");
 			db_data	= "";
 		}

		lo.debug("SetContener.gets_type : 終了");

		return db_data;
	}

	/**
	 * [処理内容]<br>
	 * ・インプットストリームのクローズを行うメソッド<br>
	 *
	 *
	 * @exception IOException
	 */
	public void closeInputdata() throws IOException
	{
		try
		{
			// Closes the binary stream and the CNF stream held by the container.
			if( blob_data != null )
			{
				// If this close throws, the exception leaves the try and the CNF stream below is
				// not closed.
				blob_data.close();
			}
			// The CNF stream is taken from the current container, so after setContner it is the
			// new container's stream that gets closed.
			if( contner.getCNF_FILE() != null )
			{
				contner.getCNF_FILE().close();
			}
		}
		catch(IOException eio)
		{
			throw eio;
		}
	}


	/**
	 * [処理内容]<br>
	 * ・トリガー名からトリガーIDを返すメソッド<br>
	 *
	 *
	 * @param t_name トリガー名
	 * @return T_id トリガーID
	 */
	public String get_triggID(String t_name) throws Exception
	{
		lo.debug("SetContener.get_triggID : 開始");
		lo.data("SetContener.get_triggID : 初期値 t_name ="+t_name);

		// "studio" is returned whenever the trigger manager cannot be reached or the name is not
		// found, because the empty catch swallows every exception.
		String T_id = "studio";

		try
		{
			Task[] tasks;
			ITriggerManager tMgr;

			tMgr = (ITriggerManager) this.context.getProxy(ITriggerManager.class);

			tasks = tMgr.getAllTasks();					//全トリガを取得
			HashMap trigMap = new HashMap();
			for (int i = 0; i < tasks.length; i++)
			{
				//タスクから、トリガ情報を取得
				Trigger trigger = tasks[i].getTrigger();
				// When two tasks share a trigger name, the later task's trigger replaces the
				// earlier one in the map.
				trigMap.put(trigger.getTriggerName(),trigger);
			}

			// An unknown name makes get return null, and the NullPointerException that follows is
			// caught, so T_id stays "studio".
			T_id = ((Trigger)trigMap.get(t_name)).getTriggerId();
		}
		catch(Exception e)
		{
		}

		lo.data("SetContener.get_triggID : 取得トリガーID="+T_id);
		lo.debug("SetContener.get_triggID : 終了");
		return T_id;
	}


	/**
	 * [処理内容]<br>
	 * ・サーバータイプからデータを取るか取らないかの判別を行うメソッド<br>
	 *
	 *
	 * @param s_type サーバーのタイプ
	 * @param red 登録フラグ
	 * @return 対象外のサーバータイプなら0、それ以外はred
	 */
	public int sta_cheak(String s_type,int red)  throws Exception
	{
		lo.debug("SetContener.sta_cheak : 開始");
		lo.data("SetContener.sta_cheak : 初期値 s_type="+s_type);

		if( s_type !=null)
		{
			// These three server types force 0; a null type or any other type returns red
			// unchanged.
			if ((s_type.equals("中間DB作成")) ||
				(s_type.equals("ファイル作成")) ||
				(s_type.equals("PrintPro PDF"))) {
					lo.debug("SetContener.sta_cheak : 戻り値 = 0");
					lo.debug("SetContener.sta_cheak : 終了");
					return 0;
			}

		}
		lo.debug("SetContener.sta_cheak : 戻り値 = "+red);
		lo.debug("SetContener.sta_cheak : 終了");
		return red;
	}

	/**
	 * [処理内容]<br>
	 * ・コンテナーの取得<br>
	 *
	 *
	 * @return contner データコンテナー
	 */
	public C_DD_Contener getContner() {
		// This returns the same container instance that the set methods fill, so later set calls
		// change what callers already hold.
		return contner;
	}


	/**
	 * [処理内容]<br>
	 * ・コンテナーの設定<br>
	 *
	 *
	 * @param contner　データコンテナー
	 */
	public void setContner(C_DD_Contener contner) {
		// Later set calls write into the new container, while the blob_data field still refers to
		// the stream opened earlier.
		this.contner = contner;
	}


}
