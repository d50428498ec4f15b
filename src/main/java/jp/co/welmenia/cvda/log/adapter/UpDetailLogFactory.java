/*
 * Builds the settings screen, metadata and operation object for the "up_detail" operation, which
 * updates a detailed log entry. createOperationConfigurator does most of the work: it creates a
 * fresh FactoryOption, registers six parameter groups, and attaches to each group the parameters
 * made by the private builder methods, naming the group by its id string. Most builders create
 * hidden, required text fields whose initial values come from /Script_var.properties through the
 * shared prop field. The status list is read from the database each time a configurator is built.
 * createOperation then passes the configuration to UpDetailLogOperation.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.common.dp.constraint.Fillin;
import com.appresso.ds.common.dp.constraint.InformationConstraint;
import com.appresso.ds.common.dp.constraint.Item;
import com.appresso.ds.common.dp.constraint.Multi;
import com.appresso.ds.common.dp.constraint.NumberFillin;
import com.appresso.ds.common.dp.constraint.ParameterGroup;
import com.appresso.ds.common.dp.constraint.ResourceConstraint;
import com.appresso.ds.common.dp.constraint.TableConstraint;
import com.appresso.ds.dp.spi.InformationParameter;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationIO;
import com.appresso.ds.dp.spi.OperationMetaData;
import com.appresso.ds.dp.spi.ResourceParameter;
import com.appresso.ds.dp.spi.SimpleParameter;
import com.appresso.ds.dp.spi.TableColumn;
import com.appresso.ds.dp.spi.TableParameter;

import java.io.FileNotFoundException;
import java.io.IOException;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.table.ST_SELECT_ITEM;
import jp.co.welmenia.cvda.log.util.GetProperty;

public class UpDetailLogFactory extends LogFactory{
	/**
	 * プロパティインスタンス
	 */
	GetProperty prop = new GetProperty("/Script_var.properties");
	/**
	 * In this class it is assigned only at the start of createOperationConfigurator and read only
	 * by serverType, so serverType depends on that assignment having happened first.
	 */
	FactoryOption fs;

	public String getOperationName() {
		return "up_detail";
	}

	public OperationMetaData getOperationMetaData(OperationContext context) throws Exception {
		OperationMetaData meta = new OperationMetaData(this, context);
		meta.setBaseName("詳細ログ更新");
		meta.setLabel("詳細ログ更新");
		return meta;
	}

	public OperationConfigurator createOperationConfigurator(OperationConfiguration config, OperationContext context) throws Exception {
		// A new FactoryOption is made on every build, and this must come before the serverType()
		// call below, which reads fs to get its list items.
		fs = new FactoryOption();
		OperationConfigurator cfg = new OperationConfigurator(config, context);
		//実行ログ設定
		ParameterGroup main= new ParameterGroup("ST_DT_LOG", "実行ログ");
		// Each add call below names its group by the same id string passed to that
		// ParameterGroup's constructor, so renaming a group means changing every matching call.
		cfg.addGroup(main);
		// All eleven run-log parameters are hidden, required fillins of length 10 whose initial
		// values are looked up by property key, so their contents come from /Script_var.properties
		// and not from a visible field.
		cfg.addSimpleParameter("ST_DT_LOG", exe_b_time());
		cfg.addSimpleParameter("ST_DT_LOG", exe_e_time());
		cfg.addSimpleParameter("ST_DT_LOG", exeini_id());
		cfg.addSimpleParameter("ST_DT_LOG", trigger_name());
		cfg.addSimpleParameter("ST_DT_LOG", trigger_type());
		cfg.addSimpleParameter("ST_DT_LOG", script_name());
		cfg.addSimpleParameter("ST_DT_LOG", project_name());
		cfg.addSimpleParameter("ST_DT_LOG", user());
		cfg.addSimpleParameter("ST_DT_LOG", pro_count());
		cfg.addSimpleParameter("ST_DT_LOG", err_count());
		cfg.addSimpleParameter("ST_DT_LOG", err_msg());
		//詳細ログ設定
		ParameterGroup sub= new ParameterGroup("ST_DT_LOG_ITEM", "詳細ログ");
		cfg.addGroup(sub);
		// Both detail-log times follow the same hidden, required pattern, seeded from ITEM_B_TIME
		// and ITEM_E_TIME.
		cfg.addSimpleParameter("ST_DT_LOG_ITEM",item_b_time());
		cfg.addSimpleParameter("ST_DT_LOG_ITEM", item_e_time());
		//再実行用関連データ設定
		ParameterGroup redo = new ParameterGroup("ST_DD_REDO_DATAS", "再実行用関連データ");
		cfg.addGroup(redo);
		// The TRUE/FALSE choice here and the table from sherchTableParam are both set invisible,
		// so no parameter in this group is shown.
		cfg.addSimpleParameter("ST_DD_REDO_DATAS", archivDLogParameter());
		cfg.addTableParameter("ST_DD_REDO_DATAS", sherchTableParam());
		//基本設定
		ParameterGroup basic =new ParameterGroup("LOG_CONFIG_1", "基本設定");
		cfg.addGroup(basic);
		// Of the simple parameters in this group, only status and server type are set visible; the
		// information block added last is also visible.
		cfg.addResourceParameter("LOG_CONFIG_1", createDBServer());
		// statParameter opens a database connection and runs a select, and it declares throws
		// Exception and catches nothing, so any failure in the connection or query propagates out
		// of this method.
		cfg.addSimpleParameter("LOG_CONFIG_1", statParameter());
		// Relies on fs having been assigned at the top of this method.
		cfg.addSimpleParameter("LOG_CONFIG_1", serverType());
		cfg.addSimpleParameter("LOG_CONFIG_1", exe_id());
		cfg.addSimpleParameter("LOG_CONFIG_1", detail_id());
		cfg.addSimpleParameter("LOG_CONFIG_1", di_err_msg());
		cfg.addSimpleParameter("LOG_CONFIG_1", parameter());
		cfg.addSimpleParameter("LOG_CONFIG_1", kind_t_data());
		cfg.addSimpleParameter("LOG_CONFIG_1", binary_data());
		cfg.addInformationParameter("LOG_CONFIG_1", createInfoParameter1());
		//詳細設定
		ParameterGroup detail=new ParameterGroup("LOG_CONFIG_2", "詳細設定");
		cfg.addGroup(detail);
		// The delete flag and retry lists are visible, but the list for deleting redo data on
		// success is hidden.
		cfg.addSimpleParameter("LOG_CONFIG_2", delDDataParameter());
		cfg.addSimpleParameter("LOG_CONFIG_2", del_pro());
		cfg.addSimpleParameter("LOG_CONFIG_2", retry());
		//オプションデータ
		ParameterGroup option=new ParameterGroup("OPTION_DATA","オプションデータ");
		cfg.addGroup(option);
		// All five spare fields are optional and hidden, and none gets an initial value.
		cfg.addSimpleParameter("OPTION_DATA", buckup1Parameter());
		cfg.addSimpleParameter("OPTION_DATA", buckup2Parameter());
		cfg.addSimpleParameter("OPTION_DATA", buckup3Parameter());
		cfg.addSimpleParameter("OPTION_DATA", buckup4Parameter());
		cfg.addSimpleParameter("OPTION_DATA", buckup5Parameter());
		return cfg;
	} 

	public OperationIO createOperationIO(OperationConfiguration config, OperationContext context) throws Exception {
		return null;
	}

	public Operation createOperation(OperationConfiguration config, OperationContext context) throws Exception {
		return new UpDetailLogOperation(config, context);
	}


	/**
	 * 実行ログ開始時間
	 */
	private SimpleParameter exe_b_time() throws FileNotFoundException, IOException {
		// Most builders below share this shape: a required Fillin of length 10, hidden, with its
		// initial value read from a property key (here B_TIME). The declared IO exceptions pass
		// out to createOperationConfigurator.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("実行ログ開始時間");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("実行ログ開始時間を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("B_TIME"));
		// The string given to SimpleParameter is the parameter's name, separate from its label,
		// and it is used exactly as written here.
		return new SimpleParameter("EXELOG_BIGIN_TIME", txt);
	}
	/**
	 * 実行ログ終了時間
	 */
	private SimpleParameter exe_e_time() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("実行ログ終了時間");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("実行ログ終了時間を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("E_TIME"));
		return new SimpleParameter("EXELOG_END_TIME", txt);
	}
	/**
	 * 実行ID
	 */
	private SimpleParameter exe_id() throws FileNotFoundException, IOException {
		// Seeded from the property key EXE_ID but registered as EXECUTE_ID; the key and the name
		// are separate strings, so changing one does not change the other.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("実行ID");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("実行IDを指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("EXE_ID"));
		return new SimpleParameter("EXECUTE_ID", txt);
	}

	/**
	 * 実行環境ID
	 */
	private SimpleParameter exeini_id() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("実行環境ID");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("実行環境IDを指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("EXEINI_ID"));
		// Seeded from EXEINI_ID and registered as EXECUTE_INI_ID.
		return new SimpleParameter("EXECUTE_INI_ID", txt);
	}

	/**
	 * トリガー名
	 */
	private SimpleParameter trigger_name() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("トリガー名");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("トリガー名を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("TRIG_NAME"));
		
		return new SimpleParameter("TRIGGER_NAME", txt);
	}

	/**
	 * トリガータイプ
	 */
	private SimpleParameter trigger_type() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("トリガータイプ");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("トリガータイプを指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("TRIG_TYPE"));
		return new SimpleParameter("TRIGGER_TYPE", txt);
	}

	/**
	 * スクリプト名
	 */
	private SimpleParameter script_name() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("スクリプト名");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("スクリプト名を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("SCRIPT_NAME"));
		return new SimpleParameter("SCRIPT_NAME", txt);
	}

	/**
	 * プロジェクト名
	 */
	private SimpleParameter project_name() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("プロジェクト名");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("プロジェクト名を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("PRO_NAME"));
		return new SimpleParameter("PROJECT_NAME", txt);
	}

	/**
	 * 実行者
	 */
	private SimpleParameter user() throws FileNotFoundException, IOException {
		// Here the property key and the parameter name are the same string, USER.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("実行者");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("実行者を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("USER"));
		return new SimpleParameter("USER", txt);
	}

	/**
	 * 再実行
	 */
	private SimpleParameter retry() throws FileNotFoundException, IOException {
		// A visible, required list that offers the two strings TRUE and FALSE in that order,
		// stored under RYTRY_MODE.
		final Multi m = new Multi();
		//ラベル
		m.setLabel("再実行可能");
		//入力必須
		m.setRequired(true);
		m.setDescription("再実行可能モード選択");
		m.setVisible(true);
		m.setItems(new Item[]{
				new Item("TRUE"),
				new Item("FALSE")
			}
		);
		m.setStyle(0); //リストボックス式
		return new SimpleParameter("RYTRY_MODE", m);
	}
	/**
	 * 削除可能フラグ
	 */
	private SimpleParameter del_pro() throws FileNotFoundException, IOException {
		// Same two choices, in the same order, as retry, stored under DELETE_MODE.
		final Multi m = new Multi();
		//ラベル
		m.setLabel("削除可能フラグ");
		//入力必須
		m.setRequired(true);
		m.setDescription("削除可能の指定");
		m.setVisible(true);
		m.setItems(new Item[]{
				new Item("TRUE"),
				new Item("FALSE")
			}
		);
		m.setStyle(0); //リストボックス式
		return new SimpleParameter("DELETE_MODE", m);
	}
	/**
	 * 処理件数
	 */
	private SimpleParameter pro_count() throws FileNotFoundException, IOException {
		// Seeded from ALL_COUNT and registered as PROSESS_NUM.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("処理件数");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("処理件数を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("ALL_COUNT"));
		return new SimpleParameter("PROSESS_NUM", txt);
	}
	/**
	 * エラー件数
	 */
	private SimpleParameter err_count() throws FileNotFoundException, IOException {
		// Seeded from ERR_COUNT and registered under the name DATATYPE; that string, not the
		// label, identifies the value.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("エラー件数");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("エラー件数を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("ERR_COUNT"));
		return new SimpleParameter("DATATYPE", txt);
	}
	/**
	 * 最新エラーメッセージ
	 */
	private SimpleParameter err_msg() throws FileNotFoundException, IOException {
		// Seeded from ERR_MSG and registered as NEW_ERRMESSAGE. It sits in the run-log group and
		// is separate from ERRMESSAGE, which di_err_msg puts in the basic settings group.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("最新エラーメッセージ");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("最新エラーメッセージを指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("ERR_MSG"));
		return new SimpleParameter("NEW_ERRMESSAGE", txt);
	}
	/**
	 * 詳細ID
	 */
	private SimpleParameter detail_id() throws FileNotFoundException, IOException {
		// Seeded from ITEM_ID and registered as DETEIL_ID.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("詳細ID");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("詳細IDを指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("ITEM_ID"));
		return new SimpleParameter("DETEIL_ID", txt);
	}
/**
 * エラー
 */
private SimpleParameter di_err() throws FileNotFoundException, IOException {
	final Fillin txt = new Fillin();
	//ラベル
	txt.setLabel("エラー");
	//入力必須
	txt.setRequired(true);
	//入力制限
	txt.setLength(10);
	txt.setVisible(true);
	//入力説明
	txt.setDescription("エラーを指定します");
	return new SimpleParameter("ERR", txt);
}
	
	/**
	 * エラーメッセージ
	 */
	private SimpleParameter di_err_msg() throws FileNotFoundException, IOException {
		// Unlike the run-log message, this one is optional and has no initial value set.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("エラーメッセージ");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("エラーメッセージを指定します");
		return new SimpleParameter("ERRMESSAGE", txt);
	}
	/**
	 * 詳細ログ開始時間
	 */
	private SimpleParameter item_b_time() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("詳細ログ開始時間");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("開始時間を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("ITEM_B_TIME"));
		// Paired with END_TIMEE, which item_e_time registers.
		return new SimpleParameter("BIGIN_TIME", txt);
	}

	/**
	 * 詳細ログ終了時間
	 */
	private SimpleParameter item_e_time() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("詳細ログ終了時間");
		//入力必須
		txt.setRequired(true);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("終了時間を指定します");
		//初期値
		txt.setInitialValue(prop.getPropertyData("ITEM_E_TIME"));
		return new SimpleParameter("END_TIMEE", txt);
	}

	/**
	 * パラメータ
	 */
	private SimpleParameter parameter() throws FileNotFoundException, IOException {
		// parameter, kind_t_data and binary_data share one shape: optional, hidden, length 10,
		// with no initial value.
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("パラメータ");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("パラメータを指定します");
		return new SimpleParameter("PARAMETER", txt);
	}
	
	/**
	 * 各種テキストデータ
	 */
	private SimpleParameter kind_t_data() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("各種テキストデータ");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("各種テキストデータを指定します");
		return new SimpleParameter("KIND_TEXT_DATA", txt);
	}
	/**
	 * バイナリデータ
	 */
	private SimpleParameter binary_data() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("バイナリファイル");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("バイナリデータを指定します");
		// The label says file and the description says data, but the parameter is identified only
		// by BYNALY_DATA.
		return new SimpleParameter("BYNALY_DATA", txt);
	}

	/**
	 * 詳細データ保管アリ、ナシ
	 */
	private SimpleParameter archivDLogParameter() throws FileNotFoundException, IOException {
		// A hidden, required list with TRUE listed before FALSE, stored under ATIV_DETAILLOG.
		final Multi m = new Multi();
		//ラベル
		m.setLabel("詳細データ保管");
		//入力必須
		m.setRequired(true);
		m.setDescription("詳細データ保管の指定");
		m.setVisible(false);
		m.setItems(new Item[]{
				new Item("TRUE"),
				new Item("FALSE")
			}
		);
		m.setStyle(0); //リストボックス式
		return new SimpleParameter("ATIV_DETAILLOG", m);
	}
	
	/**
	 * Unlike the other builders it reads the fs field, so it throws NullPointerException if it
	 * runs while fs is still null; in this class fs is set only at the start of
	 * createOperationConfigurator.
	 */
	private SimpleParameter serverType() throws Exception {
		final Multi m = new Multi();
		m.setLabel("サーバータイプ");
		m.setRequired(true);
		m.setDescription("サーバータイプの指定");
		m.setVisible(true);
		// The server type choices are whatever FactoryOption returns.
		m.setItems(fs.gets_type());
		m.setStyle(0); //リストボックス式
		return new SimpleParameter("SERVER_TYPE", m);
	}

	/*  
	 * ****************************************************************************************************************************
	 * 項目「大項目」ステータス 。　
	 * ****************************************************************************************************************************
	 */
	private SimpleParameter statParameter() throws Exception {
		// Builds the visible status list from master data each time it is called: it opens a
		// connection using the url, id and pass entries of /CVDB.properties, selects item pattern
		// 550 and puts an auto-detect entry before the results.
		final Multi m = new Multi();
		//ラベル
		m.setLabel("ステータス");
		//入力必須
		m.setRequired(true);
		m.setDescription("ステータスの指定");
		m.setVisible(true);
		/**マスターからSELECT実行*/
		ConnectionAdapter co = null;
		// co is set to null on the line above, so this block runs on every call and each
		// configurator build opens a new connection.
		if(co == null) {
			//DB接続準備
			GetProperty gp = new GetProperty("/CVDB.properties");
					// The adapter is constructed before the try, so if construction throws, the
					// finally below is not reached and there is no connection to close.
					co = new ConnectionAdapter(gp.getPropertyData("url"),
							gp.getPropertyData("id"),
							gp.getPropertyData("pass"));
		}
		//データ取得
		ST_SELECT_ITEM mstr = new ST_SELECT_ITEM(co);
		try {
			// createItem keeps only the first column of each returned row as the item text.
			Item[] its = createItem(mstr.select("550"));//項目パターン"550"取得
			//選択項目出力準備（先頭に自動判別を加える）
			Item[] selt = new Item[its.length+1];
			// Index 0 is reserved for the auto-detect choice, so the list is one entry longer than
			// the query result.
			selt[0] = new Item("自動判別"); 
			// i walks the output from 1 and j walks the query result from 0. With 3 rows,
			// its[0..2] go to selt[1..3] and selt has length 4. With zero rows the loop does not
			// run and only the auto-detect entry remains.
			for(int i=1,j=0;i<its.length+1;i++,j++){
				selt[i] = its[j]; 
			}
			m.setItems(selt);
			m.setStyle(0); //リストボックス式
		} finally {
			// The connection is closed after the items have been copied, or when the select or the
			// copy throws.
			co.close();
		}
		
		return new SimpleParameter("STATUS", m);
	}

	/*  
	 * ****************************************************************************************************************************
	 * 成功時再実行用データ保管(削除)( true/false )
	 * ****************************************************************************************************************************
	 */
	private SimpleParameter delDDataParameter() throws FileNotFoundException, IOException {
		// A hidden, required list; unlike the other TRUE/FALSE lists in this class, FALSE comes
		// first here.
		final Multi m = new Multi();
		//ラベル
		m.setLabel("成功時再実行用データ削除");
		//入力必須
		m.setRequired(true);
		m.setDescription("成功時再実行用データ削除の指定");
		m.setVisible(false);
		m.setItems(new Item[]{
				new Item("FALSE"),
				new Item("TRUE")
			}
		);
		m.setStyle(0); //リストボックス式
		return new SimpleParameter("DELITE_DETAILDATA", m);
	}
	/*  
	 * ****************************************************************************************************************************
	 * テーブルパラメーター作成
	 * ****************************************************************************************************************************
	 */
	public TableParameter sherchTableParam() {
		// Builds a hidden two-column table in which each row pairs a choice from T_STtems with a
		// free-text value labelled 値.
		TableConstraint tableConstraint = new TableConstraint();
		tableConstraint.setLabel("検索項目テーブル");
	tableConstraint.setVisible(false);
		TableParameter tableParameter = new TableParameter("SHEACH_ITEM", tableConstraint);
		//保存用対象項目パラメーター
		Multi multi= new Multi();
		multi.setLabel("項目名とKey");
		multi.setItems(T_STtems);
		// The table parameter and this first column share the name SHEACH_ITEM.
		TableColumn tableColumn1 = new TableColumn("SHEACH_ITEM", multi);
		//入力項目パラメーター
		TableColumn tableColumn2 = new TableColumn("TEBLE_VALUE", new Fillin());
		// This Fillin gets only a label; no length, required flag or visibility is set on it.
		tableColumn2.getConstraint().setLabel("値");
		//パラメーターテーブルへ列セット
		tableParameter.addColumn(tableColumn1);
		tableParameter.addColumn(tableColumn2);
		return tableParameter;
	}
	/*  
	 * ****************************************************************************************************************************
	 * 予備パラメーター
	 * ****************************************************************************************************************************
	 */
	private SimpleParameter buckup1Parameter() throws FileNotFoundException, IOException {
		// Spares 1 and 3 use NumberFillin, while spares 2, 4 and 5 use plain Fillin.
		final NumberFillin txt = new NumberFillin();
		//ラベル
		txt.setLabel("予備１");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("予備１を指定します");
		return new SimpleParameter("BUCKUP1", txt);
	}
	private SimpleParameter buckup2Parameter() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("予備２");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("予備２を指定します");
		return new SimpleParameter("BUCKUP2", txt);
	}
	private SimpleParameter buckup3Parameter() throws FileNotFoundException, IOException {
		final NumberFillin txt = new NumberFillin();
		//ラベル
		txt.setLabel("予備３");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(10);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("予備３を指定します");
		return new SimpleParameter("BUCKUP3", txt);
	}
	private SimpleParameter buckup4Parameter() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("予備４");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(128);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("予備４を指定します");
		return new SimpleParameter("BUCKUP4", txt);
	}
	private SimpleParameter buckup5Parameter() throws FileNotFoundException, IOException {
		final Fillin txt = new Fillin();
		//ラベル
		txt.setLabel("予備５");
		//入力必須
		txt.setRequired(false);
		//入力制限
		txt.setLength(512);
		txt.setVisible(false);
		//入力説明
		txt.setDescription("予備５を指定します");
		return new SimpleParameter("BUCKUP5", txt);
	}
	/*  
	 * ****************************************************************************************************************************
	 * ログDB接続リソース
	 * ****************************************************************************************************************************
	 */
	private ResourceParameter createDBServer() {
		// The choice for R_NAME is limited by the resource name pattern CVDB_DB_LOG.
		ResourceConstraint resC = new ResourceConstraint();
	resC.setLabel("ログDB接続設定");
	resC.setResourceNameRegex("CVDB_DB_LOG");
	
		return new ResourceParameter("R_NAME",resC);
	}
	
	/*  
	 * ****************************************************************************************************************************
	 * 更新情報の説明文 information
	 * ****************************************************************************************************************************
	 */
	private InformationParameter createInfoParameter1() {
		//文字列で指定
		InformationConstraint constPar = new InformationConstraint("","");
	constPar.setLabel("更新情報");
		//タイトル
	constPar.setTitle("詳細ログ更新情報について");
	// The message tells the user that, besides the settings above, the information set in the
	// script variable's error message is also updated.
	constPar.setVisible(true);
		//文字列
	constPar.setMessage("詳細ログを更新する情報として上記以外に、スクリプト変数のエラーメッセージ "
			+ "にセットされた情報を更新します。");
	return new InformationParameter("INFOMATION1", constPar);
	}
	/*  
	 * ****************************************************************************************************************************
	 *ITEMsをSelectの配列から取り出す
	 * ****************************************************************************************************************************
	 */
	public Item[] createItem(String[][] str){
		// Makes one Item per row from column 0 of that row and ignores any other columns, so
		// {{"A","x"},{"B","y"}} gives items A and B. An empty array gives an empty result, a row
		// with no columns throws ArrayIndexOutOfBoundsException, and a null argument throws
		// NullPointerException.
		Item[] its = new Item[str.length];
		for (int i = 0; i < str.length; i++) {
			its[i] = new Item(str[i][0]);
		}
		return its;
	}
	
}
