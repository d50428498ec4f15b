/*
 * Checks one execution's log data, held in a C_DD_Contener, against the run-log header, item,
 * redo-data and search-key tables before it is written, and turns a matching row into a
 * RepetitionException. Each check builds a table object over the shared connection and container,
 * counts matching rows with select, and then updates, inserts or throws based on the count and a
 * process flag. setST_DD_REDO_DATAS walks the container's parameter, text, binary and CNT values.
 * It picks the set by DL_DS_TYPE and sends duplicates through createRepetitionException and
 * errAction, which write the rejected statement and its values through LogFileOutput.outlog. Every
 * method shares the one logger made in the constructor.
 */
package jp.co.welmenia.cvda.log.util;

import com.appresso.ds.dp.spi.OperationConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.welmenia.cvda.log.adapter.Constants;
import jp.co.welmenia.cvda.log.common.RepetitionException;
import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.FwkBinaryStream;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.db.table.SQL_Constant;
import jp.co.welmenia.cvda.log.db.table.ST_DD_LOG;
import jp.co.welmenia.cvda.log.db.table.ST_DD_LOG_ITEM;
import jp.co.welmenia.cvda.log.db.table.ST_DD_REDO_DATAS;
import jp.co.welmenia.cvda.log.db.table.ST_LOG_SEARCH_KEY;

/*==========================================================================*/

/**
 * <b>※※※※ 機能概要 ※※※※
 * </b><br>
 * CheckTableクラス <br>
 * コンテナの値から登録時にエラーが発生するデータの事前チェックを行う。
 *<br>
 *<br>
 *<br>
 * <b>※※※※ クラス変数 ※※※※
 * </b><br>
 * ・con_ : データベース接続情報 <br>
 * ・contner : データのコンテナ<br>
 * ・lo : ログ出力用クラス<br>
 *<br>
 *<br>
 *<br>
 * <b>※※※※ メソッド ※※※※
 * </b><br>
 * <br>
 * ・checkST_DD_LOG(int process_flg ) ST_DD_LOGのインスタンスを生成し<br>
 * select,insert,updateを呼び出し。<br>
 * ・return flg (エラーの場合はException or RepetitionException).<br>
 *<br>
 *<br>
 *    ・checkST_DD_LOG_ITEM(int process_flg ) ST_DD_LOG_ITEMのインスタンスを生成し<br>
 *select,insert,updateを呼び出し。<br>
 * ・return flg (エラーの場合はException or RepetitionException).<br>
 *<br>
 *<br>
 *     ・setST_DD_REDO_DATAS(OperationConfiguration configuration ) ST_DD_REDO_DATASのインスタンスを生成し <br>
 *select,insert,updateを呼び出し処理を行う。<br>
 *
 * ・return flg (エラーの場合はException or RepetitionException).<br>
 *    ・checkST_LOG_SEARCH_KEY(int process_flg ) ST_LOG_SEARCH_KEYのインスタンスを生成し<br>
 *select,insert,updateを呼び出し。<br>
 *     ・createRepetitionException(int flg,String p_name )RepetitionExceptionの生成を行う。<br>
 *      　flgによって ・flg=0 パラメータ ・flg= 1テキストデータ　・flg=2 バイナリファイル ・flg=3 CNTファイル のRepetitionExceptionを生成する。<br>
 *      　return RepetitionException<br>
 *    ・errAction(RepetitionException e,OperationConfiguration configuration ) RepetitionExceptionの処理を行う。<br>
 *     　・outlogでRepetitionExceptionのDBログ登録処理を呼び出す。<br>
 */
public class CheckTable implements SQL_Constant, Constants{


	/** データベース接続情報 */

	private ConnectionAdapter con_ = null;
	/**
	 * Source of every key and value compared or written; its getters are called afresh on each
	 * check, so changes made to it between calls show up in later checks.
	 */
	private C_DD_Contener contner;

	/**
	 * Logger tied to the container's execution ID; besides writing log lines it builds the value
	 * lists for duplicate errors (createLog, createLogItem) and records failed statements through
	 * outlog.
	 */
	LogFileOutput lo = null;

        /**
         * Keeps both references as given and creates the logger from contner.getDL_EXECID(), so a
         * null container fails here rather than in a later check; any failure while creating the
         * logger is passed on unchanged.
         */
        public CheckTable(ConnectionAdapter con_,C_DD_Contener contner) throws Exception
      		{
                 this.con_ = con_;
                 this.contner=contner;
                 //ログ出力クラス
                 try{
                     lo = new LogFileOutput(this.contner.getDL_EXECID());
                 }catch(Exception ex){
                   throw ex;
                 }
            }


        /**
        * <b> ST_DD_LOGのインスタンスを生成し select,insert,updateを呼び出し</b><br/>
        * <b>・引数:処理フラグ<br/>
        *
        */
	public boolean checkST_DD_LOG(int process_flg) throws Exception{

       lo.debug("CheckTable.checkST_DD_LOG : 開始");
       lo.data("CheckTable.checkST_DD_LOG : 初期値 process_flg="+process_flg);

          // count starts at 0 so that a failed select below falls through to the insert branch.
          int count = 0;
          // Becomes true only when a matching header row already existed and was not rejected,
          // telling the caller the row was found rather than newly inserted.
          boolean flg=false;

          try{
              ST_DD_LOG st_dd_log= new ST_DD_LOG(con_,contner);
        	//  select 呼び出し 同値のデータを選択
        		try{
        			// A select failure is only logged: count stays 0 and the method goes on to
        			// insert, so a broken select shows up, if at all, as an insert error.
        			count = st_dd_log.select();
        		}
        		catch(Exception e){
        			lo.debug("CheckTable.checkST_DD_LOG : select ERR");
        		}
        		lo.data("CheckTable.checkST_DD_LOG : count = "+count);

                // With a matching row, process_flg 0 updates it through update2, 1 rejects the
                // record as a duplicate, and any other value leaves the row untouched; in the two
                // non-throwing cases flg becomes true. Example: process_flg 2 with one existing
                // row returns true without writing anything.
                if(count != 0 ){
        			if(process_flg==0){
        				lo.debug("CheckTable.checkST_DD_LOG : UPDATE開始");
        				st_dd_log.update2();
        			}
        			else if(process_flg==1){
        				lo.debug("CheckTable.checkST_DD_LOG : process_flgが1");
        					// Carries the header insert statement, the values from lo.createLog
        					// and logout flag 2 so a handler can record what would have been
        					// inserted; it leaves through the catch below with flg still false.
        					throw new RepetitionException("重複エラー","INSERT INTO ST_DD_LOG@(DL_STMP,DL_ETMP,DL_EXECID,DL_ENVID,DL_TRIGGER,DL_TYPE,DL_TRIGGERID,DL_SCRIPT,DL_PROJECT,DL_DS_TYPECD,DL_DS_TYPE,DL_EXEC,DL_STATUS_CD,DL_STATUS,DL_REDO,DL_ITEM_REDO,DL_DELETABLE,DL_ALL_CNT,DL_ERROR_CNT,DL_LAST_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",lo.createLog(this.contner), null, 2);
        			}
        			else{
        				lo.debug("CheckTable.checkST_DD_LOG : process_flgが0,1以外");
        			}
        			flg=true;
        		}
        		//同値のデータがない場合はINSERT
        		else if(count == 0){
        			lo.debug("CheckTable.checkST_DD_LOG : INSERT開始");
        			// No matching row, including the case where select failed: the header row is
        			// inserted, and an insert failure reaches the general catch and is rethrown.
        			st_dd_log.insert();
        		}
        	}
        	catch(RepetitionException e ){
        		lo.info("CheckTable.checkST_DD_LOG : INSERT ERR");
        		throw e;
        	}
        	catch(Exception e)
        	{
        		lo.info("CheckTable.checkST_DD_LOG : ERR");
        		throw e;
        	}

       		lo.debug("CheckTable.checkST_DD_LOG : flg = "+flg);
       		lo.debug("CheckTable.checkST_DD_LOG : 終了");

        	return flg;
        }







        /**
        * <b> ST_DD_LOG_ITEMのインスタンスを生成し select,insert,updateを呼び出し</b><br/>
        * <b>・引数: 処理フラグ<br/>
        *
        */
	public boolean checkST_DD_LOG_ITEM(int process_flg) throws Exception{

		lo.debug("CheckTable.checkST_DD_LOG_ITEM : 開始");
		lo.data("CheckTable.checkST_DD_LOG_ITEM : 初期値　process_flg ="+process_flg);
        int count = 0;
        boolean flg = false;
        try{
        	ST_DD_LOG_ITEM st_dd_log_item= new ST_DD_LOG_ITEM(con_,contner);
        		// Unlike the header and search-key checks, a select failure here is not swallowed:
        		// it goes to the outer catch and is rethrown, so no insert is tried.
        		count = st_dd_log_item.select();
        		if(count != 0){
        			// This UPDATE line is logged before process_flg is tested, so it also appears
        			// for the duplicate and no-op cases.
        			lo.debug("CheckTable.checkST_DD_LOG_ITEM : UPDATE開始");
        			if(process_flg==0){
        				st_dd_log_item.update();
        			}
        			else if(process_flg==1){
        		      lo.debug("CheckTable.checkST_DD_LOG_ITEM : process_flgが1");
     		         // Same rule as for the header: flag 1 rejects a repeated item, carrying the
     		         // item insert statement and the values from lo.createLogItem with logout flag
     		         // 2.
     		         throw new RepetitionException("重複エラー","INSERT INTO ST_DD_LOG_ITEM@(DI_STMP,DI_ETMP,DI_DL_EXECID,DI_ID,DI_STATUS_CD,DI_STATUS,DI_DS_TYPECD,DI_DS_TYPE,DI_ITEM_REDO,DI_DELETABLE,DI_PARAM1,DI_PARAM5,DI_ERROR,DI_ERRMSG ) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",lo.createLogItem(this.contner), null, 2);
     		         }
                     else{
                	   lo.debug("CheckTable.checkST_DD_LOG_ITEM : process_flgが0,1以外");
                     }
                        // Set whenever an item row already existed and was not rejected, whether
                        // or not it was updated.
                        flg = true;
        		}
        		else if(count==0){
        			lo.info("CheckTable.checkST_DD_LOG_ITEM : INSERT開始");
        			st_dd_log_item.insert();
        		}
        	}
        	catch(RepetitionException e ){
        		lo.debug("CheckTable.checkST_DD_LOG_ITEM : RepetitionException発生");
        		throw e;
        	}
        	catch(Exception e ){
        		lo.info("CheckTable.checkST_DD_LOG_ITEM : ERR");
 			   throw e;
 		    }
           lo.data("CheckTable.checkST_DD_LOG_ITEM : flg = "+flg);
            lo.debug("CheckTable.checkST_DD_LOG_ITEM : 終了");
 		   return flg;
 	}






        /**
        * <b> ST_DD_REDO_DATASのインスタンスを生成し select,insert,updateを呼び出し処理を行う。</b><br/>
        * <b>・引数: コンフィグレーション<br/>
        *
        */
	public boolean setST_DD_REDO_DATAS(OperationConfiguration configuration)throws Exception{
		lo.debug("CheckTable.setST_DD_REDO_DATAS :開始");
		//重複データの件数
        int count =0;
        //戻り値
        boolean flg =false;
        //詳細ログを出力するかどうかのフラグ
        boolean r_flg=new Boolean(configuration.getValue("ATIV_DETAILLOG").toString());
        //登録対象かどうかのフラグ
        boolean suc_flg2 = true;
        //成功のデータを破棄するかどうかのフラグ
        boolean sucsessd_flg= new Boolean(configuration.getValue("DELITE_DETAILDATA").toString());
        // Both switches above are parsed with new Boolean(String), which is true only for the text
        // true in any letter case: ATIV_DETAILLOG set to TRUE enables detail logging, while yes or
        // 1 leaves it off.
        lo.data("CheckTable.setST_DD_REDO_DATAS :sucsessd_flg = "+sucsessd_flg);
        // When successful data is to be discarded, an empty ERRMESSAGE turns suc_flg2 false and
        // nothing is registered for this item; with DELITE_DETAILDATA false every item is
        // registered.
        if(sucsessd_flg){
        	if (configuration.getValue("ERRMESSAGE").toString().equals("") ||  configuration.getValue("ERRMESSAGE").toString() == null){
        		suc_flg2 = false;
        	}
        }
        // One table object serves every kind below; each select and input call passes the kind
        // code, 0 to 3, that identifies which value is meant.
        ST_DD_REDO_DATAS st_redo_datas= new ST_DD_REDO_DATAS(con_,contner);
        if( st_redo_datas == null){
        	st_redo_datas= new ST_DD_REDO_DATAS(con_,contner);
        }
        lo.data("CheckTable.setST_DD_REDO_DATAS :r_flg = "+r_flg
		        +", suc_flg2 = "+suc_flg2
		        );
        //詳細ログ出力が有効かつ登録対象の場合
        if(r_flg){
             if(suc_flg2){
        		//Mail送信の登録処理
        		if(contner.getDL_DS_TYPE().equals(server_type[2])){
        			if(!contner.getParam().equals("")){

        				try{

        					try{
        						// count is reused by every block. If a select throws, count is set
        						// back to 0, as for the first block.
        						count = st_redo_datas.select("0");
        					}
        					catch(Exception  e){
        						lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
        						count = 0;
        					}

        					// A matching row means this parameter is already stored:
        					// createRepetitionException builds the insert that would have run,
        					// with logout flag 1, and the catch below passes it to errAction,
        					// which records it instead of failing the whole call.
        					if(count != 0){
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
                                throw createRepetitionException(0,"パラメータ");

        				     }
        			       	 else{
        			       		lo.debug("CheckTable.setST_DD_REDO_DATAS :Mail送信のparam");
        			       		// No duplicate: exc_check_input inserts the parameter; a
        			       		// RepetitionException it rethrows lands in the same catch, while
        			       		// other insert failures are logged inside it and do not stop the
        			       		// next kind.
        			       		exc_check_input(st_redo_datas, "0", "パラメータ",configuration);
        			        }
        				}
        				catch(RepetitionException r_e){
        					errAction(r_e,configuration);
        				}
        			}

        			// Text data is checked as kind 1; an empty string skips it, and a null text
        			// value would throw a NullPointerException on equals.
        			if(!contner.getText_data().equals("")){

        				try{
        					try{
        						count =st_redo_datas.select("1");
        					}
        					catch(Exception e){
        						lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
        						count = 0;
        					}

        					if(count != 0){

        						lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
        				     	throw createRepetitionException(1,"メールデータ");
        			     	}
        					else{
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :Mail送信のtext_data");
        						exc_check_input2(st_redo_datas, "1", "メールデータ",configuration);
        					}
        				}
        				catch(RepetitionException r_e){
        					errAction(r_e,configuration);
        				}
        			}
        			//添付ファイルがある場合
        			if(contner.getDR_BLOB_VALUE() != null){
        				try{
        					try{
        						count = st_redo_datas.select("2");
        					}
        					catch(Exception  e){
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
        						count = 0;
        					}

        					if(count != 0){
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
        				    	throw createRepetitionException(2,"添付ファイル");
        					}
        					else{
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :Mail送信のinps");
        						exc_check_input3(st_redo_datas, "2", "添付ファイル",configuration);
        					}
        				}
        				catch(RepetitionException r_e){
        					errAction(r_e,configuration);
        				}
        			}
        		}
        		//PDFファイルサーバーのパラメーター登録処理
        		else if(contner.getDL_DS_TYPE().equals(server_type[1])){
        			if(!contner.getParam().equals("")){
        				try{
        					try{
        						count = st_redo_datas.select("0");
        					}
        					catch(Exception e){
        						lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
        						count = 0;
        					}

        					if(count != 0 ){
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
        						throw createRepetitionException(0,"パラメータ");
        					}
        					else{
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :PDFのparam");
        						exc_check_input(st_redo_datas, "0", "パラメータ",configuration);
        					}
        				}
        				catch(RepetitionException r_e){
        					errAction(r_e,configuration);
        				}
        			}

        			if(!contner.getText_data().equals("")){
        				try{
        					try{
        						count =st_redo_datas.select("1");
        					}
        					catch(Exception e){
        						lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
        						count = 0;
        					}

        					if(count != 0){
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
        						throw createRepetitionException(1,"印刷単位データ");
     	                    }
        					else{
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :PDFのtext_data");
        						exc_check_input2(st_redo_datas, "1", "印刷単位データ",configuration);
        					}
        				}
        				catch(RepetitionException r_e){
        					errAction(r_e,configuration);
        				}
        			}

        			if(contner.getDR_BLOB_VALUE() != null){
        				try{
        					try{
        						count = st_redo_datas.select("2");
        					}
        					catch(Exception e){
        						lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
        						count = 0;
        					}
        					if(count != 0){
        						lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
        						throw createRepetitionException(2,"DEFファイル");
    							}
    						else{
    							lo.debug("CheckTable.setST_DD_REDO_DATAS :PDFのinps");
    							exc_check_input3(st_redo_datas, "2", "DEFファイル",configuration);
    						}
    					}
    					catch(RepetitionException r_e){
    						errAction(r_e,configuration);
    					}

    				}
    			}
    			//PrintProサーバーのパラメーター登録処理
    			else if(contner.getDL_DS_TYPE().equals(server_type[0])){
    					if(!contner.getParam().equals("")){

    				    	try{
    							try{
    								count = st_redo_datas.select("0");
    							}
    							catch(Exception e){
    								lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    								count = 0;
    							}

    							if(count != 0){
                                      lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    				      			throw createRepetitionException(0,"パラメータ");
    				      		}
    				      		else{
    						      lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのparam");
    						      exc_check_input(st_redo_datas, "0", "パラメータ",configuration);
    				      		}
    				      	}
    					 	catch(RepetitionException r_e){
    							errAction(r_e,configuration);
    				      	}
    				     }
    			   	//印刷単位データの場合
    			   	 	if(!contner.getText_data().equals("")){
    				   	 	try{
    				   	 		try{
    				   	 			count =st_redo_datas.select("1");
    				   	 		}
    				   	 		catch(Exception e){
    				   	 			lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    				   	 			count = 0;
    				   	 		}
    				   	 		if(count != 0){
    		                        lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    		                        throw createRepetitionException(1,"印刷単位データ");
    		                   }
    				   	 		else{
    				   	 			lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのtext_data");
    						   	 	exc_check_input2(st_redo_datas, "1", "印刷単位データ",configuration);
    					   	 	}
    					   	 }
    				   	 	catch(RepetitionException r_e){
    				   	 		lo.debug("CheckTable.setST_DD_REDO_DATAS :DBエラー発生");
    				   	 		errAction(r_e,configuration);
    					   	 }
    					}
    			  	 	//DEFファイル
    			   	 	if(contner.getDR_BLOB_VALUE() != null){
    				   	 	try{
    				   	 		try{
    				   	 			count = st_redo_datas.select("2");
    				   	 		}
    				   	 		catch(Exception e){
    				   	 			lo.debug("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    				   	 			count = 0;
    				   	 		}

    				   	 		if(count != 0){
    				   	 			lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    					   	 	    throw createRepetitionException(2,"DEFファイル");
    				   	 		}
    				   	 		else{
    					   	 	    lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのinps");
    						   	 	exc_check_input3(st_redo_datas, "2", "DEFファイル",configuration);
    				   	 		}
    				   	 	}
    				   	 	catch(RepetitionException r_e){
    					   	 errAction(r_e,configuration);
    					   	 }

    				}

    				//CNTファイル
    				if(contner.getCNF_FILE() != null){
    					try{
    						try{
    							count = st_redo_datas.select("3");
    						}
    						catch(Exception e){
    							lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    							count = 0;
    						}

    						if(count != 0){
    							lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    							throw createRepetitionException(3,"");
    						}
    						else{
    							lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのCNT");
    							exc_check_input4(st_redo_datas, "3", "CNTファイル",configuration);
    						}
    					}
    					catch(RepetitionException r_e){
    						errAction(r_e,configuration);
    					}
    				}

    			}
    			else if(contner.getDL_DS_TYPE().equals(server_type[5])){
    				if(!contner.getParam().equals("")){

    					try{
    						try{
    							count = st_redo_datas.select("0");
    						}
    						catch(Exception e){
    							lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    							count = 0;
    						}

    						if(count != 0){
    		                    lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    		                    throw createRepetitionException(0,"パラメータ");
    		                }
    						else{
    							lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのparam");
    							exc_check_input(st_redo_datas, "0", "パラメータ",configuration);
    		                }
    		            }
    					catch(RepetitionException r_e){
    						errAction(r_e,configuration);
    		            }
    		         }
    		   	 	//各種テキストデータ
    		   		if(!contner.getText_data().equals("")){
    		   	 		try{
    		   	 			try{
    		   	 				count =st_redo_datas.select("1");
    		   	 			}
    		   	 			catch(Exception e){
    		   	 				lo.info("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    		   	 				count = 0;
    		   	 			}

    		   	 			if(count != 0){
    							lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    				     	    throw createRepetitionException(1,"各種テキストデータ");
    				        }
    		                else{
    		                	lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのtext_data");
    						   	exc_check_input2(st_redo_datas, "1", "各種テキストデータ",configuration);
    					    }
    						  }
    					 	catch(RepetitionException r_e){
    							lo.debug("CheckTable.setST_DD_REDO_DATAS :DBエラー発生");
    							errAction(r_e,configuration);
    				      	}
    				     }
    			   	 	//バイナリファイル
    			   	 	if(  contner.getDR_BLOB_VALUE() != null ){
    				   	 	try{
    				   	 		try{
    				   	 			count = st_redo_datas.select("2");
    				   	 		}
    				   	 		catch(Exception e){
    				   	 			lo.debug("CheckTable.setST_DD_REDO_DATAS :st_redo_datas.selectでエラー");
    				   	 			count = 0;
    				   	 		}
    				   	 		if (count != 0){
    				   	 			   lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    						   	 	   throw createRepetitionException(2,"バイナリファイル");
    				   	 		}
    				   	 		else{
    					   	 	    lo.debug("CheckTable.setST_DD_REDO_DATAS :PrintProのinps");
    						   	 	exc_check_input3(st_redo_datas, "2", "バイナリファイル",configuration);
    					   	 	}
    					   	 }
    					   	 catch(RepetitionException r_e){
    					   		 errAction(r_e,configuration);
    					   	 }
    				  	}

    			}
    		}
       } //end if
       lo.debug("CheckTable.setST_DD_REDO_DATAS :終了");

      // flg is never assigned in this method, so the result is false in every case; outcomes are
      // reported only through the logs and through thrown exceptions.
      return flg;
   }




        /**
        * <b> パラメータをST_DD_REDO_DATASへ登録する。</b><br/>
        * <b>登録エラー時はDBログを出力する。</b><br/>
        * <b>・引数: 登録テーブル 値 種別名 コンフィグレーション<br/>
        *
        */
    public void exc_check_input(ST_DD_REDO_DATAS st_redo_datas,String value,String type,OperationConfiguration configuration)throws IOException,Exception{
    	lo.debug("InDetailLogOperation.exc_check_input : 開始");
    	lo.data("InDetailLogOperation.exc_check_input : 初期値 value = "+value+" , type ="+type);
    	// Execution ID and detail ID joined with an underscore, e.g. E01 and D7 give E01_D7, form
    	// the key passed to outlog.
    	String ex = configuration.getValue("EXECUTE_ID").toString()+"_"+configuration.getValue("DETEIL_ID").toString();
    	   try {
  	          // Inserts the parameter under kind code value and name type.
  	          st_redo_datas.input(value, type);
            }
    	    catch( RepetitionException e ) {
    	    	lo.info("InDetailLogOperation.exc_check_input : input ERR");
    	    	throw e;
    	    }
    	    catch( Exception e ) {
    	       	// The parameter order must match the column list in the SQL below: exec ID, item
    	       	// ID, kind code, type name, value.
    	       	ArrayList param = new ArrayList();
    			param.add(new FwkString(contner.getDL_EXECID()));
    			param.add(new FwkString(contner.getDI_ID()));
    			param.add(new FwkString(value));
    			param.add(new FwkString(type));
    			param.add(new FwkString(contner.getParam()));
    			// Any other insert failure is recorded by writing the same statement and values
    			// through outlog on the shared connection; the exception is then logged and
    			// swallowed, so the caller carries on with the next kind.
    			lo.outlog(ex,"","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_CLOB_VALUE ) VALUES(?,?,?,?,?)", param,configuration.getValue("EXECUTE_ID").toString(),configuration.getValue("DETEIL_ID").toString(),con_.getConnection());
    	        lo.info("InDetailLogOperation.exc_check_input :input ERR");
    	        lo.exception_logout(e);
    	     }
    	     lo.debug("InDetailLogOperation.exc_check_input : 終了");


        }
        /**
        * <b> テキストデータをST_DD_REDO_DATASへ登録する。</b><br/>
        * <b>登録エラー時はDBログを出力する。</b><br/>
        * <b>・引数: 登録テーブル 値 種別名 コンフィグレーション<br/>
        *
        */
    public void exc_check_input2(ST_DD_REDO_DATAS st_redo_datas,String value,String type,OperationConfiguration configuration)throws IOException,Exception{

    	lo.debug("InDetailLogOperation.exc_check_input2 : 開始");
    	lo.data("InDetailLogOperation.exc_check_input2 : 初期値 value = "+value+" , type ="+type);
    	String ex = configuration.getValue("EXECUTE_ID").toString()+"_"+configuration.getValue("DETEIL_ID").toString();
    	   try {
  	          // Same flow as exc_check_input, but input2 stores the container's text data, which
  	          // is also the fifth value logged on failure.
  	          st_redo_datas.input2( value, type);
            }
   	        catch( RepetitionException e ) {
   	        	lo.info("InDetailLogOperation.exc_check_input2 : input2 ERR");
   	        	throw e;
   	        }
    	      catch( Exception e ) {
    	       	ArrayList param = new ArrayList();
    			param.add(new FwkString(contner.getDL_EXECID()));
    			param.add(new FwkString(contner.getDI_ID()));
    			param.add(new FwkString(value));
    			param.add(new FwkString(type));
    			param.add(new FwkString(contner.getText_data()));
    			lo.outlog(ex,"","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_CLOB_VALUE ) VALUES(?,?,?,?,?)", param,configuration.getValue("EXECUTE_ID").toString(),configuration.getValue("DETEIL_ID").toString(),con_.getConnection());
    	        lo.info("InDetailLogOperation.exc_check_input2 :input2 ERR");
    	        lo.exception_logout(e);
    	     }
    	     lo.debug("InDetailLogOperation.exc_check_input2 : 終了");

    	}
    /**
     * <b> バイナリファイルをST_DD_REDO_DATASへ登録する。</b><br/>
     * <b>登録エラー時はDBログを出力する。</b><br/>
     * <b>・引数: 登録テーブル 値 種別名 コンフィグレーション<br/>
     *
     */
    public void exc_check_input3(ST_DD_REDO_DATAS st_redo_datas,String value,String type,OperationConfiguration configuration)throws IOException,Exception{

    	lo.debug("InDetailLogOperation.exc_check_input3 : 開始");
    	lo.data("InDetailLogOperation.exc_check_input3 : 初期値 value = "+value+" , type ="+type);
        String ex = configuration.getValue("EXECUTE_ID").toString()+"_"+configuration.getValue("DETEIL_ID").toString();
        try {
    		// input3 stores the binary data in the BLOB column of the redo-data table.
    		st_redo_datas.input3(value, type);
   	     }
   	   catch( RepetitionException e ) {
   		   lo.info("InDetailLogOperation.exc_check_input3 : input3 ERR");
   		   // Before a duplicate is rethrown, the fifth value (index 4, bound to the data column)
   		   // is replaced with the file path as a string, so errAction logs the path rather than
   		   // the binary content.
   		   e.getSql_param().set(4,new FwkString(contner.getBLOB_PATH()));
		   throw e;
 	   }
       catch( Exception e ) {
       	ArrayList param = new ArrayList();
   		param.add(new FwkString(contner.getDL_EXECID()));
   		param.add(new FwkString(contner.getDI_ID()));
   		param.add(new FwkString(value));
   		param.add(new FwkString(type));
   		// On other failures the binary data itself is logged, wrapped with its length from
   		// BLOB_LENGTH, unlike the duplicate path, which logs the path.
   		param.add(new FwkBinaryStream(contner.getDR_BLOB_VALUE(),contner.getBLOB_LENGTH()));
   		lo.outlog(ex,"","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_BLOB_VALUE ) VALUES(?,?,?,?,?)", param,configuration.getValue("EXECUTE_ID").toString(),configuration.getValue("DETEIL_ID").toString(),con_.getConnection());
        lo.info("InDetailLogOperation.exc_check_input3 :input3 ERR");
        lo.exception_logout(e);
       }
       lo.debug("InDetailLogOperation.exc_check_input3 : 終了");

      }
/**
 * <b> CNTファイルをST_DD_REDO_DATASへ登録する。</b><br/>
 * <b>登録エラー時はDBログを出力する。</b><br/>
 * <b>・引数: 登録テーブル 値 種別名 コンフィグレーション<br/>
 *
 */
public void exc_check_input4(ST_DD_REDO_DATAS st_redo_datas,String value,String type,OperationConfiguration configuration)throws IOException,Exception{

	lo.debug("InDetailLogOperation.exc_check_input4 : 開始");
	lo.data("InDetailLogOperation.exc_check_input4 : 初期値 value = "+value+" , type ="+type);
    String ex = configuration.getValue("EXECUTE_ID").toString()+"_"+configuration.getValue("DETEIL_ID").toString();
    try {
		// input4 stores the CNT file data under kind code value.
		st_redo_datas.input4(value, type);

  	     }
  	   catch( RepetitionException e ) {
  		   lo.info("InDetailLogOperation.exc_check_input4 : input4 ERR");
           // Same replacement as for binary data, using CNF_PATH, so a duplicate CNT file is
           // logged by its path.
           e.getSql_param().set(4,new FwkString(contner.getCNF_PATH()));
		   throw e;
	   }
      catch( Exception e ) {
      	ArrayList param = new ArrayList();
  		param.add(new FwkString(contner.getDL_EXECID()));
  		param.add(new FwkString(contner.getDI_ID()));
  		param.add(new FwkString(value));
  		param.add(new FwkString(type));
  		// Other failures log the CNT data itself, wrapped with CNF_FILE_LENGTH.
  		param.add(new FwkBinaryStream(contner.getCNF_FILE(),contner.getCNF_FILE_LENGTH()));
  		lo.outlog(ex,"","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_BLOB_VALUE ) VALUES(?,?,?,?,?)", param,configuration.getValue("EXECUTE_ID").toString(),configuration.getValue("DETEIL_ID").toString(),con_.getConnection());
        lo.info("InDetailLogOperation.exc_check_input3 :input3 ERR");
        lo.exception_logout(e);
      }
      lo.debug("InDetailLogOperation.exc_check_input4 : 終了");



     }





/**
* <b> ST_LOG_SEARCH_KEYのインスタンスを生成し select,insert,updateを呼び出し</b><br/>
* <b></b><br/>
*
*/

	public boolean checkST_LOG_SEARCH_KEY(int process_flg)throws Exception{
		lo.debug("CheckTable.checkST_LOG_SEARCH_KEY : 開始");
		lo.data("CheckTable.checkST_LOG_SEARCH_KEY : 初期値　process_flg = "+process_flg);
		boolean flg = false;
		int count = 0;
		try{
			ST_LOG_SEARCH_KEY search_key= new ST_LOG_SEARCH_KEY(con_,contner);
			try{
				// A select failure is only logged; count stays 0 and the key is inserted.
				count = search_key.select();
			}
			catch(Exception e){
				lo.debug("CheckTable.checkST_LOG_SEARCH_KEY : search_key.selectでエラー発生");
			}
			lo.data("CheckTable.checkST_LOG_SEARCH_KEY : count = "+count);
			// With a matching key, process_flg 0 sets flg and updates the row; any other flag, not
			// only 1, rejects it as a duplicate, so update is reached only for flag 0.
			if(count != 0 ){
				if(process_flg==0){
					flg = true;
				}
				else{
					lo.debug("CheckTable.checkST_LOG_SEARCH_KEY : process_flgが0以外");
					// Logout flag 2, like the header check: the search key's statement and values.
					throw new RepetitionException("詳細ログ重複エラー", ST_LOG_SEARCH_KEY_I, search_key.values(), null, 2);
				}
				search_key.update();
			}
			else if(count == 0){
				// New key: it is inserted and flg stays false.
				search_key.insert();
				lo.debug("CheckTable.checkST_LOG_SEARCH_KEY : INSERT完了");
			}
        }
		catch(Exception e){
			lo.info("CheckTable.checkST_LOG_SEARCH_KEY : ERR");
			throw e;

		}
		lo.data("CheckTable.checkST_LOG_SEARCH_KEY : flg = "+flg);
		lo.debug("CheckTable.checkST_LOG_SEARCH_KEY : 終了");
		return flg;
	}


   /**
    * <b>RepetitionExceptionの生成</b><br/>
    * <b></b><br/>
    *
    */

    public RepetitionException createRepetitionException(int flg,String p_name) throws Exception{
    	lo.debug("CheckTable.createRepetitionException : 開始");
    	lo.data("CheckTable.createRepetitionException : 初期値　flg = "+flg +" , p_name = "+p_name);
    	// Each case lists execution ID, item ID, kind code, name and value in that order to match
    	// its insert's column list; kinds 0 and 1 target the CLOB column and kinds 2 and 3 the
    	// BLOB column, and every case uses logout flag 1. Example: flg 1 with p_name メールデータ gives
    	// (exec ID, item ID, 1, メールデータ, text data).
    	switch(flg){
    		case 0 :
    			 {
    					ArrayList param = new ArrayList();
    	   				param.add(new FwkString(contner.getDL_EXECID()));
    	   				param.add(new FwkString(contner.getDI_ID()));
    	   				param.add(new FwkString("0"));
    	   				param.add(new FwkString(p_name));
    	   				param.add(new FwkString(contner.getParam()));
    	   				lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    	   				return new RepetitionException("重複エラー","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_CLOB_VALUE ) VALUES(?,?,?,?,?)", param, null,1);
    			  }

    		case 1 :
    			{
    					ArrayList param = new ArrayList();
		             	param.add(new FwkString(contner.getDL_EXECID()));
		    			param.add(new FwkString(contner.getDI_ID()));
		    			param.add(new FwkString("1"));
		    			param.add(new FwkString(p_name));
		    			param.add(new FwkString(contner.getText_data()));
		    			lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
		    			return new RepetitionException("重複エラー","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_CLOB_VALUE ) VALUES(?,?,?,?,?)", param, null,1);
    	        }
    		 case 2 :
    			 {
    					ArrayList param = new ArrayList();
        				param.add(new FwkString(contner.getDL_EXECID()));
        				param.add(new FwkString(contner.getDI_ID()));
        				param.add(new FwkString("2"));
        				param.add(new FwkString(p_name));
    		   			param.add(new FwkBinaryStream(contner.getDR_BLOB_VALUE(),contner.getBLOB_LENGTH()));
    		   			lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
    		   			return new RepetitionException("重複エラー","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_BLOB_VALUE ) VALUES(?,?,?,?,?)", param, null,1);
    			 }
    		 case 3 :
    			 {
    					ArrayList param = new ArrayList();
        				param.add(new FwkString(contner.getDL_EXECID()));
	        			param.add(new FwkString(contner.getDI_ID()));
	        			param.add(new FwkString("3"));
	        			// The CNT name is fixed here, so p_name is ignored for kind 3.
	        			param.add(new FwkString("CNTファイル"));
		   				param.add(new FwkBinaryStream(contner.getCNF_FILE(),contner.getCNF_FILE_LENGTH()));
		   				lo.debug("CheckTable.setST_DD_REDO_DATAS :重複ERR");
		   				return new RepetitionException("重複エラー","INSERT INTO ST_DD_REDO_DATAS@(DR_DL_EXECID,DR_DI_ID,DR_ID,DR_NAME,DR_BLOB_VALUE ) VALUES(?,?,?,?,?)", param, null,1);
    			}
    		  // Any other flag returns an exception built with no statement or values, and the
    		  // closing log line is written only on this path.
    		  default :
    			lo.debug("CheckTable.createRepetitionException : 終了");
    			return new RepetitionException();
      }
    }



     /**
      * <b>RepetitionExceptionの処理</b><br/>
      * <b></b><br/>
      *
      */
     public void errAction(RepetitionException r_e,OperationConfiguration configuration)throws Exception{
    	 lo.debug("CheckTable.errAction : 開始");
    	 // Same underscore-joined key as in the exc_check_input methods.
    	 String ex=configuration.getValue("EXECUTE_ID").toString()+"_"+configuration.getValue("DETEIL_ID").toString();
    	 // Flag 0 writes nothing; any other flag (1 from createRepetitionException, 2 from the
    	 // header, item and search-key checks) records the message, statement and values through
    	 // outlog on the shared connection, then logs the exception and any wrapped cause.
    	 if(r_e.getLogout_flg() != 0){
    		lo.info("CheckTable.errAction : setST_DD_REDO_DATAS ERR");
    		lo.outlog(ex,r_e.getErr_msg(),r_e.getSql(), r_e.getSql_param(),configuration.getValue("EXECUTE_ID").toString(),configuration.getValue("DETEIL_ID").toString(), con_.getConnection());
    		lo.exception_logout(r_e);
    		if (r_e.getE() != null) lo.exception_logout(r_e.getE());
    	 }
    	 lo.debug("CheckTable.errAction : 終了");
    }



  public String createSQL(String sql) throws Exception {
     return null;
   }

}
