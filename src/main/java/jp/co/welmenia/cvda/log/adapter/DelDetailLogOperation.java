/*
 * Decides, for one execution ID and either one detail ID or all of its details, whether to delete
 * each detail's redo rows or only update its log item, based on the DELETE_MODE and
 * DELITE_DETAILDATA settings. execute fills the shared container with the IDs, getDelFlg reads
 * each detail's status and deletable flag, and execute then calls ST_DD_REDO_DATAS and
 * ST_DD_LOG_ITEM once per detail. Database errors are not rethrown. Instead LogFileOutput is
 * handed the SQL and bind values of the statement that failed, or that could not run because no
 * connection was available.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import jp.co.welmenia.cvda.log.common.RepetitionException;
import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.FwkInteger;
import jp.co.welmenia.cvda.log.db.FwkString;
import jp.co.welmenia.cvda.log.db.container.C_DD_Contener;
import jp.co.welmenia.cvda.log.db.table.SQL_Constant;
import jp.co.welmenia.cvda.log.db.table.ST_DD_LOG_ITEM;
import jp.co.welmenia.cvda.log.db.table.ST_DD_REDO_DATAS;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

public class DelDetailLogOperation extends LogOperation implements Operation,Constants,SQL_Constant {

	private final OperationContext context;
	private final OperationConfiguration conf;

	/**
	 * Set by execute. When OperationUtil fails it wraps a null connection, and execute checks for
	 * that through getConnection().
	 */
	ConnectionAdapter con_;

	ST_DD_REDO_DATAS redo_data;
	ST_DD_LOG_ITEM log_item;
	/**
	 * Holds the execution ID and the current detail ID. execute overwrites the detail ID for each
	 * detail it processes, and the table objects are built on it after each change.
	 */
	C_DD_Contener contener;

	LogFileOutput lo;

	String logfile_path;


	/**
	 * Only opens the log output named by EXECUTE_ID; any failure, including a missing setting,
	 * propagates to the caller.
	 */
	public DelDetailLogOperation(final OperationConfiguration conf, final OperationContext context) throws Exception{
		this.context = context;
		this.conf = conf;

		try{
			lo = new LogFileOutput( conf.getValue("EXECUTE_ID").toString() );
		}catch(Exception e){
			throw e;
		}
	}




	public void destroy() throws Exception {

	}

	/**
	 * Returns param_map unchanged; all of its work is side effects on the database and the log
	 * output.
	 */
	public Map execute(Map param_map) throws Exception {

		lo.info("DelDetailLogOperation.execute : 開始");

		// Log file name is the execute ID and detail ID joined by an underscore, e.g. "E1" and
		// "D2" give "E1_D2"; a missing detail ID counts as empty, e.g. "E1_".
		logfile_path = conf.getValue("EXECUTE_ID").toString()+"_"+Objects.toString(conf.getValue("DETEIL_ID"), "");

		boolean staDelFlg = false;
		boolean delFlgSet = false;
		// Boolean.valueOf gives true only for "true" in any letter case, so a value such as "1" or
		// "yes" turns the mode off.
		boolean deleteMode = Boolean.valueOf(conf.getValue("DELETE_MODE").toString()).booleanValue();
		boolean deleteDetailData = Boolean.valueOf(conf.getValue("DELITE_DETAILDATA").toString()).booleanValue();

		lo.data("DelDetailLogOperation.execute : 削除可能 ="+deleteMode+"  , 成功時削除フラグ ="+deleteDetailData);

		//コネクションの作成
		OperationUtil util = new OperationUtil();
		// A failed connection is not fatal: a ConnectionAdapter around null sends execute into the
		// no-connection branch, which only logs.
		try{
			con_ = util.getConnection(conf,context);
		}catch(Exception e){
			lo.info("UpExeLogOperation.execute : コネクション作成ERR");
			con_ = new ConnectionAdapter(null);
		}

		//コンテナへのデータセット
		try{
			contener = new C_DD_Contener();
			contener.setDL_EXECID(conf.getValue("EXECUTE_ID").toString());
			// If DETEIL_ID is missing, toString throws and the detail ID is left empty, which
			// getDelFlg treats as every detail of the execution.
			try{
				contener.setDI_ID(conf.getValue("DETEIL_ID").toString());
			}catch(Exception e){
				contener.setDI_ID("");
			}
			lo.info("DelDetailLogOperation.execute : コンテナへのセット完了");
		}catch (Exception e){
			lo.exception_logout(e);
			lo.info("DelDetailLogOperation.execute : コンテナへのセット ERR");
		}

		//コネクションが存在するか
		if(con_.getConnection() != null){

			//削除可能フラグの取得
			String[][] DelFlg = getDelFlg();
			// getDelFlg returns null after a query error, and then no detail is processed. Each
			// column is one detail: row 0 is the status, row 1 the deletable flag, row 2 the
			// detail ID.
			if(DelFlg != null){
				for(int i=0; i < DelFlg[0].length ; i++){
					if(DelFlg[1][i] != null && DelFlg[1][i].equals("1")){
						lo.debug("DelDetailLogOperation.execute : del_flg変更");
						delFlgSet = true;
					}
					//成功時削除フラグがtrueかつステータスが200または500の場合sta_del_flgをtrueにする
					if(deleteDetailData){
						// With DELITE_DETAILDATA on, only status "200" or "500" allows table work.
						// For example, status "300" leaves staDelFlg false, and nothing changes
						// for that detail.
						if(DelFlg[0][i].equals("200") || DelFlg[0][i].equals("500")){
							lo.debug("DelDetailLogOperation.execute : sta_del_flg変更");
							staDelFlg = true;
						}
					//成功時削除フラグがfalseの場合はsta_del_flgをtrueにしてテーブル操作できる状態にする
					}else{
						staDelFlg = true;
					}

					//詳細IDのセット
					contener.setDI_ID(DelFlg[2][i]);

					ST_DD_REDO_DATAS datas = new ST_DD_REDO_DATAS(con_,contener);
					log_item = new ST_DD_LOG_ITEM(con_,contener);

					lo.debug("DelDetailLogOperation.execute : ST_DD_REDO_DATASのインスタンス作成完了");
					lo.data("DelDetailLogOperation.execute : 各フラグ del_flg = "+delFlgSet+",imm_flg="+deleteMode+",sta_del_flg="+staDelFlg);

					// Outcome per detail: flag "1" plus DELETE_MODE true plus an allowed status
					// deletes the redo rows, then runs update2. DELETE_MODE false with an allowed
					// status runs update1 then update2, whatever the flag. DELETE_MODE true
					// without flag "1" does nothing.
					if(delFlgSet == true){

						//削除可能フラグ、sta_del_flgともにtrue
						if(deleteMode == true && staDelFlg == true){
							lo.info("DelDetailLogOperation.execute : DELETE開始");
							try{
								lo.info("DelDetailLogOperation.execute : 実行ID、詳細IDで削除");
								datas.delete();
								log_item.update2();
							}catch(RepetitionException ex){
								// A RepetitionException carries its own SQL and parameters. It is
								// written out only when its logout flag is nonzero and is
								// otherwise dropped silently.
								if(ex.getLogout_flg() != 0){
									lo.info("DelDetailLogOperation.execute : DELETE ERR");
									lo.debug("DelDetailLogOperation.execute : Exception発生箇所");
									lo.exception_logout(ex);
									lo.outlog(logfile_path, ex.getErr_msg(), ex.getSql(), ex.getSql_param(), contener.getDL_EXECID(), contener.getDI_ID(), con_.getConnection());
									lo.exception_logout(ex.getE());
								}
							}
							catch(Exception ex){
								// Other exceptions carry no SQL details, so the delete statement
								// text and its two ID binds are passed to outlog here.
								ArrayList arrayList = new ArrayList();
								arrayList.add(new FwkString(contener.getDL_EXECID()));
								arrayList.add(new FwkString(contener.getDI_ID()));
								lo.outlog(logfile_path,
										ex.getMessage(),
										"DELETE FROM ST_DD_REDO_DATAS@ WHERE DR_DL_EXECID=? AND DR_DI_ID=?",
										arrayList,
										contener.getDL_EXECID(),
										contener.getDI_ID(),
										con_.getConnection());

								lo.exception_logout(ex);
							}
						}

						//削除可能フラグがfalse、sta_del_flgがtrue
						else if(deleteMode == false && staDelFlg == true){
							lo.info("DelDetailLogOperation.execute : UPDATE開始");
							try{
								log_item.update1();
								log_item.update2();
							}catch(RepetitionException ex){
								if(ex.getLogout_flg() != 0){
									lo.info("DelDetailLogOperation.execute : UPDATE ERR");
									lo.exception_logout(ex);
									lo.outlog(logfile_path, ex.getErr_msg(), ex.getSql(), ex.getSql_param(), contener.getDL_EXECID(), contener.getDI_ID(), con_.getConnection());
									lo.exception_logout(ex.getE());
								}
							}catch(Exception ex){
								lo.info("DelDetailLogOperation.execute : UPDATE ERR");
								// Bind values follow the placeholders in order: 1 for
								// DI_DELETABLE, then the execution ID, then the detail ID.
								ArrayList Lf = new ArrayList();
								Lf.add(new FwkInteger(1));
								Lf.add(new FwkString(contener.getDL_EXECID()));
								Lf.add(new FwkString(contener.getDI_ID()));
								lo.outlog(logfile_path, ex.getMessage(),
										"UPDATE ST_DD_LOG_ITEM@ SET DI_DELETABLE=? WHERE DI_DL_EXECID=? AND DI_ID=?",
										Lf,
										contener.getDL_EXECID(),
										contener.getDI_ID(),
										con_.getConnection());

								lo.exception_logout(ex);
							}
						}

					}else{

						//削除可能フラグがfalse、sta_del_flgがtrue
						if(deleteMode == false && staDelFlg == true){
							lo.info("DelDetailLogOperation.execute : UPDATE開始");
							try{
								log_item.update1();
								log_item.update2();
							}catch(RepetitionException ex){
								if(ex.getLogout_flg() != 0){
									lo.info("DelDetailLogOperation.execute : UPDATE ERR");
									lo.exception_logout(ex);
									lo.outlog(logfile_path, ex.getErr_msg(), ex.getSql(), ex.getSql_param(), contener.getDL_EXECID(), contener.getDI_ID(), con_.getConnection());
									lo.exception_logout(ex.getE());
								}
							}catch(Exception ex){
								lo.info("DelDetailLogOperation.execute : UPDATE ERR");
								ArrayList Lf = new ArrayList();
								Lf.add(new FwkInteger(1));
								Lf.add(new FwkString(contener.getDL_EXECID()));
								Lf.add(new FwkString(contener.getDI_ID()));
								lo.outlog(logfile_path, ex.getMessage(),
										"UPDATE ST_DD_LOG_ITEM@ SET DI_DELETABLE=? WHERE DI_DL_EXECID=? AND DI_ID=?",
										Lf,
										contener.getDL_EXECID(),
										contener.getDI_ID(),
										con_.getConnection());

								lo.exception_logout(ex);
							}
						}
					}

					// Reset so that one detail's flags do not carry into the next column.
					delFlgSet = false;
					staDelFlg = false;
				}
			}

		}else{
			lo.info("DelDetailLogOperation.execute : コネクション取得エラー");

			//コネクションが取得できない、削除可能フラグがtrue
			if(deleteMode == true){
				lo.debug("DelDetailLogOperation.execute : コネクションエラー & 削除可能");

				ArrayList Lf = new ArrayList();
				Lf.add(new FwkString(contener.getDL_EXECID()));
				Lf.add(new FwkString(contener.getDI_ID()));
				lo.outlog(logfile_path,
						"コネクション取得エラー",
						"DELETE FROM ST_DD_REDO_DATAS@ WHERE DR_DL_EXECID=? AND DR_DI_ID=?",
						Lf,
						contener.getDL_EXECID(),
						contener.getDI_ID(),
						con_.getConnection());

				ArrayList ld = new ArrayList();
				ld.add(new FwkInteger(0));
				ld.add(new FwkString(contener.getDL_EXECID()));
				ld.add(new FwkString(contener.getDI_ID()));
				lo.outlog(logfile_path,
						"コネクション取得エラー",
						"UPDATE ST_DD_LOG_ITEM@ SET DI_ITEM_REDO=? WHERE DI_DL_EXECID=? AND DI_ID=?",
						ld,
						contener.getDL_EXECID(),
						contener.getDI_ID(),
						con_.getConnection());

			//コネクションが取得できない、削除可能フラグがfalse
			}else{
				// With deletion not allowed, DI_DELETABLE=1 and DI_ITEM_REDO=0 are recorded for
				// the configured detail.
				lo.debug("DelDetailLogOperation.execute : コネクションエラー & 削除不可");

				ArrayList Lf = new ArrayList();
				Lf.add(new FwkInteger(1));
				Lf.add(new FwkString(contener.getDL_EXECID()));
				Lf.add(new FwkString(contener.getDI_ID()));
				lo.outlog(logfile_path,
						"コネクション取得エラー",
						"UPDATE ST_DD_LOG_ITEM@ SET DI_DELETABLE=? WHERE DI_DL_EXECID=? AND DI_ID=?",
						Lf,
						contener.getDL_EXECID(),
						contener.getDI_ID(),
						con_.getConnection());

				ArrayList ld = new ArrayList();
				ld.add(new FwkInteger(0));
				ld.add(new FwkString(contener.getDL_EXECID()));
				ld.add(new FwkString(contener.getDI_ID()));
				lo.outlog(logfile_path,
						"コネクション取得エラー",
						"UPDATE ST_DD_LOG_ITEM@ SET DI_ITEM_REDO=? WHERE DI_DL_EXECID=? AND DI_ID=?",
						ld,
						contener.getDL_EXECID(),
						contener.getDI_ID(),
						con_.getConnection());
			}

		}

		lo.info("DelDetailLogOperation.execute : 終了");

		return param_map;
	}

	/**
	 * Returns a 3-by-n array whose columns are details (status, deletable flag, detail ID), or
	 * null if the query throws. It also replaces the shared log_item.
	 */
	public String[][] getDelFlg() throws Exception{
		lo.debug("DelDetailLogOperation.getDelFlg : 開始");

		String[][] result_data = null;

		log_item = new ST_DD_LOG_ITEM(con_,contener);

		String[] DelFlg_data;

		try{
			//詳細IDが空の場合、
			if(contener.getDI_ID().equals("")){
				result_data = log_item.select2();
			//詳細IDが指定されている場合、
			}else{
				DelFlg_data = log_item.select1();

				// select1 gives the status and flag of the one detail. They are wrapped into a
				// single column so that execute loops the same way: for example, {"200","1"} with
				// ID "D2" becomes [["200"],["1"],["D2"]].
				result_data = new String[3][1];
				result_data[0][0] = DelFlg_data[0];
				result_data[1][0] = DelFlg_data[1];
				result_data[2][0] = contener.getDI_ID();

				lo.debug("DelDetailLogOperation.getDelFlg : select1完了");
			}
		}catch(Exception e){

			lo.debug("DelDetailLogOperation.getDelFlg : ERR");
			lo.exception_logout(e);

		}

		lo.debug("DelDetailLogOperation.getDelFlg : 終了");

		return result_data;

	}

}
