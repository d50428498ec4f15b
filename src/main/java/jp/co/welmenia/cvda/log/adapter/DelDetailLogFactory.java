/*
 * Defines the "del_detail" operation for the platform: its display metadata, its settings screen
 * and the runtime object that does the work. createOperationConfigurator builds the settings
 * screen by registering parameter groups and filling them from private builder methods. Each
 * builder returns one named parameter carrying a Fillin, NumberFillin, Multi or
 * ResourceConstraint. createOperation passes the saved configuration and context to
 * DelDetailLogOperation, and no OperationIO is built. Builders that pre-fill a value read it
 * through the shared prop field from Script_var.properties, while statParameter opens its own
 * database connection to list its choices.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.common.dp.constraint.Fillin;
import com.appresso.ds.common.dp.constraint.Item;
import com.appresso.ds.common.dp.constraint.Multi;
import com.appresso.ds.common.dp.constraint.NumberFillin;
import com.appresso.ds.common.dp.constraint.ParameterGroup;
import com.appresso.ds.common.dp.constraint.ResourceConstraint;
import com.appresso.ds.common.dp.constraint.TableConstraint;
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

/**
 * 
 * 再実行用データ削除処理
 * 
 *
 */
public class DelDetailLogFactory extends LogFactory {
	
	/**
	 * Property reader for Script_var.properties, created with each factory instance and shared by
	 * every builder that sets an initial value from a property key.
	 */
	GetProperty prop = new GetProperty("/Script_var.properties");

	/**
	 * Constant identifier of the operation, kept separate from the Japanese caption set in
	 * getOperationMetaData.
	 */
	public String getOperationName() {
		return "del_detail";
	}

	public OperationMetaData getOperationMetaData(OperationContext context) throws Exception{
		// The base name and the label get the same caption, meaning deletion of the data kept for
		// re-execution.
		OperationMetaData metaData = new OperationMetaData(this,context);
		metaData.setBaseName("再実行用データ削除");
		metaData.setLabel("再実行用データ削除");
		return metaData;
	}

	public OperationConfigurator createOperationConfigurator(
			OperationConfiguration configuration, OperationContext context) throws Exception 
	{
		// Groups are registered first, and parameters are then attached by passing the same group
		// key string. ST_DT_LOG and ST_DT_LOG_ITEM are registered here but receive no parameters
		// in this method.
		OperationConfigurator configurator = new OperationConfigurator(configuration,context);
		configurator.addGroup(new ParameterGroup("ST_DT_LOG","実行ログ"));
		configurator.addGroup(new ParameterGroup("ST_DT_LOG_ITEM","詳細ログ"));
		configurator.addGroup(new ParameterGroup("LOG_CONFIG","基本設定"));
		// LOG_CONFIG gets the database resource selector, the required visible execution ID, the
		// optional visible detail ID, and the hidden optional error and error-message fields, in
		// that order.
		configurator.addResourceParameter("LOG_CONFIG",createDBServer());
		configurator.addSimpleParameter("LOG_CONFIG",exe_id());
		configurator.addSimpleParameter("LOG_CONFIG",detail_id());
		configurator.addSimpleParameter("LOG_CONFIG",di_err());
		configurator.addSimpleParameter("LOG_CONFIG",di_err_msg());
		configurator.addGroup(new ParameterGroup("LOG_CONFIG_2","詳細設定"));
		// LOG_CONFIG_2 gets two visible TRUE/FALSE choices: the immediate-delete mode and the
		// deletion of re-run data on success.
		configurator.addSimpleParameter("LOG_CONFIG_2", del_pro());
		configurator.addSimpleParameter("LOG_CONFIG_2", delDDataParameter());
		configurator.addGroup(new ParameterGroup("OPTION_DATA","オプションデータ"));
		// OPTION_DATA gets five hidden, optional spare fields. The first and third are numeric
		// with length 10, and the others are text with lengths 10, 128 and 512.
		configurator.addSimpleParameter("OPTION_DATA",buckup1Parameter());
		configurator.addSimpleParameter("OPTION_DATA",buckup2Parameter());
		configurator.addSimpleParameter("OPTION_DATA",buckup3Parameter());
		configurator.addSimpleParameter("OPTION_DATA",buckup4Parameter());
		configurator.addSimpleParameter("OPTION_DATA",buckup5Parameter());
		return configurator;
	}

	public OperationIO createOperationIO(OperationConfiguration configuration,
			OperationContext context) throws Exception {
		// No OperationIO object is built here; only createOperation hands anything on, namely the
		// configuration and context.
		return null;
	}

	public Operation createOperation(OperationConfiguration configuration,
			OperationContext context) throws Exception {
		// A new DelDetailLogOperation is built on each call from the configuration filled on the
		// screen above. The parameter names used in this class, such as EXECUTE_ID, DETEIL_ID,
		// DELETE_MODE and DELITE_DETAILDATA, are the names under which those values sit in that
		// configuration.
		return new DelDetailLogOperation(configuration,context);
	}
	
	/**
	 * 
	 * 実行ログ開始時間
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter exe_b_time() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("実行ログ開始時間");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("実行ログ開始時間を指定します");
		// The starting value comes from the B_TIME key of Script_var.properties via prop;
		// setVisible(false) keeps the field off the settings screen.
		constraint.setInitialValue(prop.getPropertyData("B_TIME"));
		return new SimpleParameter("EXELOG_BIGIN_TIME",constraint);
	}

	/**
	 * 
	 * 実行ログ終了時間
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter exe_e_time() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("実行ログ終了時間");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("実行ログ終了時間を指定します");
		// Same pattern as the start time, but the value comes from the E_TIME key and is stored as
		// EXELOG_END_TIME.
		constraint.setInitialValue(prop.getPropertyData("E_TIME"));
		return new SimpleParameter("EXELOG_END_TIME",constraint);
	}

	/**
	 * 
	 * 実行ID
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter exe_id() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("実行ID");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(true);
		// No initial value is set, so this required, visible field is empty until the user types
		// up to 10 characters.
		constraint.setDescription("実行IDを指定します");
		return new SimpleParameter("EXECUTE_ID",constraint);
	}

	/**
	 * 
	 * 実行環境ID
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter exeini_id() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("実行環境ID");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("実行環境IDを指定します");
		// Pre-filled from the EXEINI_ID property key and stored under EXECUTE_INI_ID.
		constraint.setInitialValue(prop.getPropertyData("EXEINI_ID"));
		return new SimpleParameter("EXECUTE_INI_ID",constraint);
	}

	/**
	 * 
	 * トリガー名
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter trigger_name() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("トリガー名");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("トリガー名を指定します");
		// Pre-filled from the TRIG_NAME property key; the trigger type below reads TRIG_TYPE in
		// the same way.
		constraint.setInitialValue(prop.getPropertyData("TRIG_NAME"));
		return new SimpleParameter("TRIGGER_NAME",constraint);
	}

	/**
	 * 
	 * トリガータイプ
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter trigger_type() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("トリガータイプ");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("トリガータイプを指定します");
		// The property key TRIG_TYPE maps to the parameter name TRIGGER_TYPE.
		constraint.setInitialValue(prop.getPropertyData("TRIG_TYPE"));
		return new SimpleParameter("TRIGGER_TYPE",constraint);
	}

	/**
	 * 
	 * スクリプト名
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter script_name() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("スクリプト名");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("スクリプト名を指定します");
		// Pre-filled from the SCRIPT_NAME property key, which is also the parameter name.
		constraint.setInitialValue(prop.getPropertyData("SCRIPT_NAME"));
		return new SimpleParameter("SCRIPT_NAME",constraint);
	}

	/**
	 * 
	 * プロジェクト名
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter project_name() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("プロジェクト名");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("プロジェクト名を指定します");
		// The property key PRO_NAME maps to the parameter name PROJECT_NAME.
		constraint.setInitialValue(prop.getPropertyData("PRO_NAME"));
		return new SimpleParameter("PROJECT_NAME",constraint);
	}

	/**
	 * 
	 * 実行者
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter user() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("実行者");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("実行者を指定します");
		// Pre-filled from the USER property key and stored under USER.
		constraint.setInitialValue(prop.getPropertyData("USER"));
		return new SimpleParameter("USER",constraint);
	}

	/**
	 * 
	 * 再実行可能
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter retry() throws FileNotFoundException, IOException
	{
		Multi multi = new Multi();//入力項目
		multi.setLabel("再実行可能");
		multi.setRequired(true);
		multi.setDescription("再実行可能モード選択");
		multi.setVisible(false);
		// Only the literal strings TRUE and FALSE are offered, with TRUE listed first. The
		// parameter name is spelled RYTRY_MODE.
		multi.setItems(new Item[]{new Item("TRUE"),new Item("FALSE")});
		multi.setStyle(0);
		return new SimpleParameter("RYTRY_MODE",multi);
	}
	
	/**
	 * 
	 * 即時削除
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter del_pro() throws FileNotFoundException, IOException
	{
		Multi multi = new Multi();//入力項目
		multi.setLabel("即時削除");
		multi.setRequired(true);
		multi.setDescription("即時削除");
		// Visible, unlike the retry choice above, so the user picks whether deletion is immediate.
		// The value is stored under DELETE_MODE.
		multi.setVisible(true);
		multi.setItems(new Item[]{new Item("TRUE"),new Item("FALSE")});
		multi.setStyle(0);
		return new SimpleParameter("DELETE_MODE",multi);
	}

	
	/**
	 * 
	 * 処理件数
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter pro_count() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("処理件数");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("処理件数を指定します");
		// The property key ALL_COUNT feeds the parameter PROSESS_NUM.
		constraint.setInitialValue(prop.getPropertyData("ALL_COUNT"));
		return new SimpleParameter("PROSESS_NUM",constraint);
	}

	/**
	 * 
	 * エラー件数
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter err_count() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("エラー件数");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("エラー件数を指定します");
		// The property key ERR_COUNT feeds a parameter named DATATYPE, not a name derived from the
		// error count.
		constraint.setInitialValue(prop.getPropertyData("ERR_COUNT"));
		return new SimpleParameter("DATATYPE",constraint);
	}

	/**
	 * 
	 * 最新エラーメッセージ
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter err_msg() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("最新エラーメッセージ");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("最新エラーメッセージを指定します");
		// Pre-filled from ERR_MSG and stored as NEW_ERRMESSAGE, a name distinct from the
		// ERRMESSAGE field built by di_err_msg.
		constraint.setInitialValue(prop.getPropertyData("ERR_MSG"));
		return new SimpleParameter("NEW_ERRMESSAGE",constraint);
	}

	/**
	 * 
	 * 詳細ID
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter detail_id() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("詳細ID");
		// Optional, unlike the execution ID, and has no initial value, so it may be left empty on
		// the screen.
		constraint.setRequired(false);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(true);
		constraint.setDescription("詳細IDを指定します");
		return new SimpleParameter("DETEIL_ID",constraint);
	}

	/**
	 * 
	 * エラー
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter di_err() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("エラー");
		constraint.setRequired(false);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		// Hidden, optional and without an initial value, so this builder supplies no value of its
		// own.
		constraint.setVisible(false);
		constraint.setDescription("エラーを指定します");
		return new SimpleParameter("ERR",constraint);
	}

	/**
	 * 
	 * エラーメッセージ
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter di_err_msg() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("エラーメッセージ");
		constraint.setRequired(false);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("エラーメッセージを指定します");
		// Stored as ERRMESSAGE with the same hidden, optional settings as the error field above.
		return new SimpleParameter("ERRMESSAGE",constraint);
	}

	/**
	 * 
	 * 開始時間
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter item_b_time() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("詳細ログ開始時間");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("開始時間を指定します");
		// The property key ITEM_B_TIME feeds the detail-log start time, stored as BIGIN_TIME.
		constraint.setInitialValue(prop.getPropertyData("ITEM_B_TIME"));
		return new SimpleParameter("BIGIN_TIME",constraint);
	}

	/**
	 * 
	 * 終了時間
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter item_e_time() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("詳細ログ終了時間");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("終了時間を指定します");
		// The property key ITEM_E_TIME feeds the parameter spelled END_TIMEE.
		constraint.setInitialValue(prop.getPropertyData("ITEM_E_TIME"));
		return new SimpleParameter("END_TIMEE",constraint);
	}

	/**
	 * 
	 * パラメータ
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter parameter() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("パラメータ");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("パラメータを指定します");
		// The property key PARAM feeds the parameter PARAMETER.
		constraint.setInitialValue(prop.getPropertyData("PARAM"));
		return new SimpleParameter("PARAMETER",constraint);
	}

	/**
	 * 
	 * 各種テキストデータ
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter kind_t_data() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("各種テキストデータ");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("各種テキストデータを指定します");
		// The property key TEXT_DATA feeds KIND_TEXT_DATA.
		constraint.setInitialValue(prop.getPropertyData("TEXT_DATA"));
		return new SimpleParameter("KIND_TEXT_DATA",constraint);
	}

	/**
	 * 
	 * バイナリデータ
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter binary_data() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("バイナリデータ");
		constraint.setRequired(true);//必須ﾁｪｯｸ
		constraint.setLength(10);//最大文字数
		constraint.setVisible(false);
		constraint.setDescription("バイナリデータを指定します");
		// The property key BYNAL_DATA feeds the parameter BYNALY_DATA.
		constraint.setInitialValue(prop.getPropertyData("BYNAL_DATA"));
		return new SimpleParameter("BYNALY_DATA",constraint);
	}
	/**
	 * 詳細データ保管項目.
	 * 
	 * @return パラメータ
	 */
	private SimpleParameter archivDLogParameter() throws FileNotFoundException, IOException{
		Multi constraint = new Multi();//入力項目
		constraint.setLabel("詳細データ保管");
		constraint.setRequired(true);
		constraint.setDescription("詳細データ保管の指定");
		constraint.setVisible(false);
		// Hidden TRUE/FALSE choice for keeping detail data, stored under ATIV_DETAILLOG.
		constraint.setItems(new Item[]{new Item("TRUE"),new Item("FALSE")});
		constraint.setStyle(0);
		return new SimpleParameter("ATIV_DETAILLOG",constraint);
	}
	
	/**
	 * ステータス項目.
	 * 
	 * @return パラメータ
	 */
	private SimpleParameter statParameter() throws Exception{
		Multi constraint = new Multi();
		constraint.setLabel("ステータス");//入力項目
		constraint.setRequired(true);
		constraint.setDescription("ステータスの指定");
		constraint.setVisible(false);
		ConnectionAdapter adapter = null;
		if(adapter == null){	//CVDBに接続
		// This local prop hides the field of the same name and reads a different file,
		// CVDB.properties, for the url, id and pass keys of the connection.
		GetProperty prop = new GetProperty("/CVDB.properties");
			adapter = new ConnectionAdapter(prop.getPropertyData("url"),
					prop.getPropertyData("id"),
					prop.getPropertyData("pass"));
		}
		// The select is keyed by the literal 550. Each returned row becomes one choice, with
		// createItem keeping only the row's first column.
		ST_SELECT_ITEM select = new ST_SELECT_ITEM(adapter);//選択の指定
		try{
			String itemAry[][] = select.select("550");//DBから値を読み込む
			Item[] items = createItem(itemAry);
			// The result holds one more entry than the database rows.
			Item[] baseItems = new Item[items.length+1];
		
			int num=0;
			baseItems[num] = new Item("自動判別");
			num++;
			// With 4 rows, baseItems has 5 slots: slot 0 is 自動判別, and slots 1 to 4 are items[0] to
			// items[3].
			for(int i=1; i<items.length+1; i++){
				baseItems[i] = items[num-1];
				num++;
			}
		
			// The items are attached only when the select and the copy succeed; otherwise the
			// exception leaves the method after the finally block and no parameter is returned. If
			// the select returns zero rows, the only choice is 自動判別.
			constraint.setItems(baseItems);
			constraint.setStyle(0);
		}finally{
			// The connection is closed after the items have been built, or when the select or the
			// building throws.
			adapter.close();
		}
		// The returned STATUS parameter carries the database-built choices.
		return new SimpleParameter("STATUS",constraint);
	}
	
	
	/**
	 * 成功時再実行用データ削除を追加.
	 * 
	 * @return 成功時再実行用データ削除
	 * 
	 * @throws FileNotFoundException 
	 * @throws IOException
	 */
	private SimpleParameter delDDataParameter() throws FileNotFoundException, IOException{
		Multi constraint = new Multi();
		constraint.setLabel("成功時再実行用データ削除");
		constraint.setRequired(true);
		constraint.setDescription("成功時再実行用データ削除の指定");
		constraint.setVisible(true);
		// The order is FALSE then TRUE, the reverse of the immediate-delete choice, so the first
		// listed item differs between the two.
		constraint.setItems(new Item[]{new Item("FALSE"),new Item("TRUE")});
		constraint.setStyle(0);
		return new SimpleParameter("DELITE_DETAILDATA",constraint);
	}

	/**
	 * 
	 * テーブルパラメータの取得
	 * 
	 * @return TableParameter
	 */
	public TableParameter sherchTableParam(){
		
		// A hidden table whose rows pair a search item with a value.
		TableConstraint tableConstraint = new TableConstraint();
		tableConstraint.setLabel("検索項目テーブル");
		tableConstraint.setVisible(false);
		
		// The table and its first column share the name SHEACH_ITEM.
		TableParameter tableParameter = new TableParameter("SHEACH_ITEM",tableConstraint);
		
		Multi m = new Multi();//選択の指定
		m.setLabel("項目名とKey");
		// T_STtems supplies the selectable item names and keys for the first column.
		m.setItems(T_STtems);
		
		//TableColumn
		TableColumn c1 = new TableColumn("SHEACH_ITEM",m);
		// The second column is free text; its label 値 (value) is set through getConstraint after
		// the column is built.
		TableColumn c2 = new TableColumn("TEBLE_VALUE",new Fillin());
		c2.getConstraint().setLabel("値");
		tableParameter.addColumn(c1);
		tableParameter.addColumn(c2);

		return tableParameter;
	
	}
	/**
	 * 
	 * 予備１のパラメータ取得
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter buckup1Parameter() throws FileNotFoundException, IOException
	{
		// NumberFillin restricts this spare field to numeric input, as for the third spare field.
		NumberFillin constraint = new NumberFillin();//入力項目
		constraint.setLabel("予備１");
		constraint.setRequired(false);
		constraint.setLength(10);
		constraint.setVisible(false);
		constraint.setDescription("予備１を指定します");
		return new SimpleParameter("BUCKUP1",constraint);
	}
	
	/**
	 * 
	 * 予備２のパラメータ取得
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter buckup2Parameter() throws FileNotFoundException, IOException
	{
		// Text input of up to 10 characters, unlike the numeric first spare field.
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("予備２");
		constraint.setRequired(false);
		constraint.setLength(10);
		constraint.setVisible(false);
		constraint.setDescription("予備２を指定します");
		return new SimpleParameter("BUCKUP2",constraint);
	}
	
	/**
	 * 
	 * 予備３のパラメータ取得
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter buckup3Parameter() throws FileNotFoundException, IOException
	{
		// Numeric like the first spare field, with the same length of 10.
		NumberFillin constraint = new NumberFillin();//入力項目
		constraint.setLabel("予備３");
		constraint.setRequired(false);
		constraint.setLength(10);
		constraint.setVisible(false);
		constraint.setDescription("予備３を指定します");
		return new SimpleParameter("BUCKUP3",constraint);
	}
	
	/**
	 * 
	 * 予備４のパラメータ取得
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter buckup4Parameter() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("予備４");
		constraint.setRequired(false);
		// The fourth spare field allows 128 characters, longer than the first three.
		constraint.setLength(128);
		constraint.setVisible(false);
		constraint.setDescription("予備４を指定します");
		return new SimpleParameter("BUCKUP4",constraint);
	}
	
	/**
	 * 
	 * 予備５のパラメータ取得
	 * 
	 * @return SimpleParameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private SimpleParameter buckup5Parameter() throws FileNotFoundException, IOException
	{
		Fillin constraint = new Fillin();//入力項目
		constraint.setLabel("予備５");
		constraint.setRequired(false);
		// The fifth spare field allows the longest text, 512 characters.
		constraint.setLength(512);
		constraint.setVisible(false);
		constraint.setDescription("予備５を指定します");
		return new SimpleParameter("BUCKUP5",constraint);
	}
	
	/**
	 * createDBServerを取得.
	 * 
	 * @return createDBServer
	 */
	private ResourceParameter createDBServer(){
		ResourceConstraint rc = new ResourceConstraint();
		rc.setLabel("ログDB接続設定");//設定名
		// The resource chooser is limited to resource names matched by the regular expression
		// CVDB_DB_LOG, and the choice is stored under R_NAME.
		rc.setResourceNameRegex("CVDB_DB_LOG");
		return new ResourceParameter("R_NAME",rc);
	}
	/**
	 * テーブル選択のアイテムを取得.
	 * 
	 * @param data アイテム
	 * @return アイテム
	 */
	public Item[] createItem(String data[][])
	{	
		// One Item is built per row, labelled with the row's first column, and any further columns
		// are ignored. For example, {{"A","x"},{"B","y"}} gives items A and B. An empty array
		// gives an empty result, and a row with no columns throws ArrayIndexOutOfBoundsException.
		Item item[] = new Item[data.length];
		for(int i=0; i<data.length; i++){		
			item[i] = new Item(data[i][0]);
		}		
		return item;
	}
}
