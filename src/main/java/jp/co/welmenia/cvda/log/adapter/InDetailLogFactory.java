/*
 * Builds the settings dialog for a detail-log write operation and hands the saved configuration to
 * InDetailLogOperation at run time. createOperationConfigurator stores conf, takes a database
 * connection from a new FactoryOption, and adds six parameter groups in a fixed order. Hidden
 * fields get their initial values from the script-variable properties. The status list and the
 * search-item table are read through ST_SELECT_ITEM on the shared connection, which is closed once
 * every group is built. Several detail settings are shown or hidden by cheak_s_type, which reads
 * SERVER_TYPE from conf, so conf must be assigned before any builder runs.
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
import java.util.Objects;

import jp.co.welmenia.cvda.log.common.RepetitionException;
import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.table.ST_SELECT_ITEM;
import jp.co.welmenia.cvda.log.util.GetProperty;

/**
 * <P>
 * 
 * [概 要] 詳細ログ書込みの設定ダイアログ作成<br>
 * </P>
 * 
 */
public class InDetailLogFactory extends LogFactory {

	/**
	 * Source of the initial values for the hidden log fields; each builder looks up its own key,
	 * such as B_TIME or ITEM_ID.
	 */
	GetProperty prop = new GetProperty("/Script_var.properties");
	/**
	 * Connection shared by statParameter and sherchTableParam. createOperationConfigurator sets it
	 * from fs and resets it to null afterwards, so a later standalone call to either builder opens
	 * a new one from /CVDB.properties.
	 */
	ConnectionAdapter con_ = null;
	/**
	 * Configuration being edited; cheak_s_type reads SERVER_TYPE from it, so it is null until
	 * createOperationConfigurator has run.
	 */
	OperationConfiguration conf=null;
	/**
	 * Created in createOperationConfigurator; serverType creates one itself when this is still
	 * null.
	 */
	FactoryOption fs;
	
	boolean s_flg=false;
	/**
	 * Rows from the last sherchTableParam select; column 0 of each row becomes one choice in the
	 * search-item column.
	 */
	public static String[][] key_item;
	
	public String getOperationName() {
		return "in_detail";
	}

	/**
	 * The base name and the label are both set to the same Japanese title for the operation.
	 */
	public OperationMetaData getOperationMetaData(OperationContext ctx)
			throws Exception {
		OperationMetaData md = new OperationMetaData(this, ctx);

		md.setBaseName("詳細ログ書込み");
		md.setLabel("詳細ログ書込み");

		return md;
	}

	/**
	 * Assigns conf before any builder runs, because retry, del_pro, archivDLogParameter,
	 * delDDataParameter and sherchTableParam all reach cheak_s_type. The group id given to each
	 * add call must match a group already added with addGroup.
	 */
	public OperationConfigurator createOperationConfigurator(
			OperationConfiguration conf, OperationContext ctx) throws Exception {
		this.conf=conf;
		
		fs=new FactoryOption();
		con_ = fs.getCon_();
		
		OperationConfigurator oc = new OperationConfigurator(conf, ctx);
		try {
		// グループの作成
		ParameterGroup group = new ParameterGroup("ST_DT_LOG","実行ログ");
		oc.addGroup(group);
	
				// Twelve hidden, required fields for the execution log, each prefilled from prop,
				// so the user never edits them.
				oc.addSimpleParameter("ST_DT_LOG", exe_b_time());
				oc.addSimpleParameter("ST_DT_LOG", exe_e_time());
				oc.addSimpleParameter("ST_DT_LOG", exe_id());
				oc.addSimpleParameter("ST_DT_LOG", exeini_id());
				oc.addSimpleParameter("ST_DT_LOG", trigger_name());
				oc.addSimpleParameter("ST_DT_LOG", trigger_type());
				oc.addSimpleParameter("ST_DT_LOG", script_name());
				oc.addSimpleParameter("ST_DT_LOG", project_name());
				oc.addSimpleParameter("ST_DT_LOG", user());
				oc.addSimpleParameter("ST_DT_LOG", pro_count());
				oc.addSimpleParameter("ST_DT_LOG", err_count());
				oc.addSimpleParameter("ST_DT_LOG", err_msg());

		// Hidden per-item fields; di_err and di_err_msg are the only ones here that are not
		// required.
		group = new ParameterGroup("ST_DT_LOG_ITEM","詳細ログ");
		oc.addGroup(group);
			
					oc.addSimpleParameter("ST_DT_LOG_ITEM", detail_id());
					oc.addSimpleParameter("ST_DT_LOG_ITEM", di_err());
					oc.addSimpleParameter("ST_DT_LOG_ITEM", di_err_msg());
					oc.addSimpleParameter("ST_DT_LOG_ITEM", item_b_time());
					oc.addSimpleParameter("ST_DT_LOG_ITEM", item_e_time());
		
		// This group is added with no parameters under it.
		group = new ParameterGroup("ST_DD_REDO_DATAS","再実行用関連データ");
		oc.addGroup(group);

		group = new ParameterGroup("LOG_CONFIG_1","基本設定");
		oc.addGroup(group);
		
				
		// The database resource, then statParameter, which queries the open connection, then the
		// server-type list taken from fs.
		oc.addResourceParameter("LOG_CONFIG_1", createDBServer());
		oc.addSimpleParameter("LOG_CONFIG_1", statParameter());
		oc.addSimpleParameter("LOG_CONFIG_1", serverType());
		oc.addSimpleParameter("LOG_CONFIG_1", parameter());
		oc.addSimpleParameter("LOG_CONFIG_1", kind_t_data());
		oc.addSimpleParameter("LOG_CONFIG_1", binary_data());
		oc.addInformationParameter("LOG_CONFIG_1", createInfoParameter1());
				
		group = new ParameterGroup("LOG_CONFIG_2","詳細設定");
		oc.addGroup(group);

				// Each parameter in this group takes its visibility from cheak_s_type, so what
				// shows depends on the SERVER_TYPE value already saved in conf when the dialog is
				// built.
				oc.addSimpleParameter("LOG_CONFIG_2", del_pro());
				oc.addSimpleParameter("LOG_CONFIG_2", retry());
				oc.addSimpleParameter("LOG_CONFIG_2", archivDLogParameter());
				oc.addSimpleParameter("LOG_CONFIG_2", delDDataParameter());
				oc.addTableParameter("LOG_CONFIG_2", sherchTableParam());
		
		// Registers Observer(1) on SERVER_TYPE, the same key that cheak_s_type reads.
		oc.setObserver("SERVER_TYPE", new Observer(1));

		// Five hidden, optional spare fields with no initial value.
		group = new ParameterGroup("OPTION_DATA", "オプションデータ");
		oc.addGroup(group);
	
				oc.addSimpleParameter("OPTION_DATA", buckup1Parameter());
				oc.addSimpleParameter("OPTION_DATA", buckup2Parameter());
				oc.addSimpleParameter("OPTION_DATA", buckup3Parameter());
				oc.addSimpleParameter("OPTION_DATA", buckup4Parameter());
				oc.addSimpleParameter("OPTION_DATA", buckup5Parameter());
		
		} finally {
		// The connection opened by FactoryOption is used by statParameter and sherchTableParam, so
		// it must stay open until all groups are built, or a builder throws, and is closed here.
		con_.close();
		con_=null;
		}
		
		return oc;
	}

	public OperationIO createOperationIO(OperationConfiguration conf,
			OperationContext ctx) throws Exception {		
		// This factory supplies no OperationIO and returns null.
		return null;
	}

	public Operation createOperation(OperationConfiguration conf,
			OperationContext ctx) throws Exception {
	
		// The operation receives the same conf the dialog edited, so parameter names used here are
		// the keys it reads back.
		return new InDetailLogOperation(conf, ctx);
	}

	
	/**
	 * Same pattern as most hidden builders down to item_e_time: a hidden Fillin of length 10, an
	 * initial value from a prop key, and a fixed parameter name. A failed property read comes out
	 * as the declared IOException.
	 */
	private SimpleParameter exe_b_time() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("実行ログ開始時間");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("実行ログ開始時間を指定します");
		fillin.setInitialValue(prop.getPropertyData("B_TIME"));
		return new SimpleParameter("EXELOG_BIGIN_TIME", fillin);
	}

	private SimpleParameter exe_e_time() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("実行ログ終了時間");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("実行ログ終了時間を指定します");
		fillin.setInitialValue(prop.getPropertyData("E_TIME"));
		return new SimpleParameter("EXELOG_END_TIME", fillin);
	}

	private SimpleParameter exe_id() throws FileNotFoundException, IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("実行ID");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("実行IDを指定します");
		fillin.setInitialValue(prop.getPropertyData("EXE_ID"));
		return new SimpleParameter("EXECUTE_ID", fillin);
	}

	private SimpleParameter exeini_id() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("実行環境ID");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("実行環境IDを指定します");
		fillin.setInitialValue(prop.getPropertyData("EXEINI_ID"));
		return new SimpleParameter("EXECUTE_INI_ID", fillin);
	}

	private SimpleParameter trigger_name() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("トリガー名");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("トリガー名を指定します");
		fillin.setInitialValue(prop.getPropertyData("TRIG_NAME"));
		return new SimpleParameter("TRIGGER_NAME", fillin);
	}

	private SimpleParameter trigger_type() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("トリガータイプ");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("トリガータイプを指定します");
		fillin.setInitialValue(prop.getPropertyData("TRIG_TYPE"));
		return new SimpleParameter("TRIGGER_TYPE", fillin);
	}

	private SimpleParameter script_name() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("スクリプト名");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("スクリプト名を指定します");
		fillin.setInitialValue(prop.getPropertyData("SCRIPT_NAME"));
		return new SimpleParameter("SCRIPT_NAME", fillin);
	}

	private SimpleParameter project_name() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("プロジェクト名");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("プロジェクト名を指定します");
		fillin.setInitialValue(prop.getPropertyData("PRO_NAME"));
		return new SimpleParameter("PROJECT_NAME", fillin);
	}

	private SimpleParameter user() throws FileNotFoundException, IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("実行者");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("実行者を指定します");
		fillin.setInitialValue(prop.getPropertyData("USER"));
		return new SimpleParameter("USER", fillin);
	}

	/**
	 * Two-choice list with TRUE first, so TRUE is at index 0 and FALSE at index 1; visibility
	 * comes from cheak_s_type.
	 */
	private SimpleParameter retry() throws FileNotFoundException, IOException {
		Multi multi = new Multi();
		multi.setLabel("再実行可能");
		multi.setRequired(true);
		multi.setDescription("再実行可能モード選択");
		multi.setVisible(cheak_s_type());

		multi.setItems(new Item[] { new Item("TRUE"), new Item("FALSE") });
		multi.setStyle(0);
		return new SimpleParameter("RYTRY_MODE", multi);
	}

	private SimpleParameter del_pro() throws FileNotFoundException,
			IOException {
		Multi multi = new Multi();
		multi.setLabel("削除可能フラグ");
		multi.setRequired(true);
		multi.setDescription("削除可能の指定");
		multi.setVisible(cheak_s_type());

		multi.setItems(new Item[] { new Item("TRUE"), new Item("FALSE") });
		multi.setStyle(0);
		return new SimpleParameter("DELETE_MODE", multi);
	}

	private SimpleParameter pro_count() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("処理件数");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("処理件数を指定します");
		fillin.setInitialValue(prop.getPropertyData("ALL_COUNT"));
		return new SimpleParameter("PROSESS_NUM", fillin);
	}

	private SimpleParameter err_count() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("エラー件数");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("エラー件数を指定します");
		fillin.setInitialValue(prop.getPropertyData("ERR_COUNT"));
		return new SimpleParameter("DATATYPE", fillin);
	}

	private SimpleParameter err_msg() throws FileNotFoundException, IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("最新エラーメッセージ");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("最新エラーメッセージを指定します");
		fillin.setInitialValue(prop.getPropertyData("ERR_MSG"));
		return new SimpleParameter("NEW_ERRMESSAGE", fillin);
	}

	private SimpleParameter detail_id() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("詳細ID");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("詳細IDを指定します");
		fillin.setInitialValue(prop.getPropertyData("ITEM_ID"));
		return new SimpleParameter("DETEIL_ID", fillin);
	}

	/**
	 * The only hidden field with no initial value from prop.
	 */
	private SimpleParameter di_err() throws FileNotFoundException, IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("エラー");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("エラーを指定します");
		return new SimpleParameter("ERR", fillin);
	}

	private SimpleParameter di_err_msg() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("エラーメッセージ");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("エラーメッセージを指定します");
		// Reads the same ERR_MSG key as err_msg, so both fields start with the same text.
		fillin.setInitialValue(prop.getPropertyData("ERR_MSG"));
		return new SimpleParameter("ERRMESSAGE", fillin);
	}

	private SimpleParameter item_b_time() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("詳細ログ開始時間");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("開始時間を指定します");
		fillin.setInitialValue(prop.getPropertyData("ITEM_B_TIME"));
		return new SimpleParameter("BIGIN_TIME", fillin);
	}

	private SimpleParameter item_e_time() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("詳細ログ終了時間");
		fillin.setRequired(true);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("終了時間を指定します");
		fillin.setInitialValue(prop.getPropertyData("ITEM_E_TIME"));
		return new SimpleParameter("END_TIMEE", fillin);
	}

	/**
	 * This builder, kind_t_data and binary_data are the only visible, optional fillins, and none
	 * of them has an initial value.
	 */
	private SimpleParameter parameter() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("パラメータ");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(true);
		fillin.setDescription("パラメータを指定します");
		return new SimpleParameter("PARAMETER", fillin);
	}

	private SimpleParameter kind_t_data() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("各種テキストデータ");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(true);
		fillin.setDescription("各種テキストデータを指定します");
		return new SimpleParameter("KIND_TEXT_DATA", fillin);
	}

	private SimpleParameter binary_data() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("バイナリファイル");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(true);
		fillin.setDescription("バイナリデータを指定します");
		return new SimpleParameter("BYNALY_DATA", fillin);
	}

	private SimpleParameter archivDLogParameter() throws FileNotFoundException,
			IOException {
		Multi multi = new Multi();
		multi.setLabel("詳細データ保管");
		multi.setRequired(true);
		multi.setDescription("詳細データ保管の指定");
		multi.setVisible(cheak_s_type());
		multi.setItems(new Item[] { new Item("TRUE"), new Item("FALSE") });
		multi.setStyle(0);
		return new SimpleParameter("ATIV_DETAILLOG", multi);
	}

	/**
	 * Items come from fs.gets_type(), so the order of the server types here decides which index
	 * cheak_s_type compares against.
	 */
	private SimpleParameter serverType() throws Exception {
		Multi multi = new Multi();
		multi.setLabel("サーバータイプ");
		multi.setRequired(true);
		multi.setDescription("サーバータイプの指定");
		multi.setVisible(true);

		// Lets serverType run even if fs has not yet been created by createOperationConfigurator.
		if (fs == null)
			fs = new FactoryOption();

		multi.setItems(fs.gets_type());

		multi.setStyle(0);
		return new SimpleParameter("SERVER_TYPE", multi);
	}

	private SimpleParameter statParameter() throws Exception {
		Multi multi = new Multi();
		multi.setLabel("ステータス");
		multi.setRequired(true);
		multi.setDescription("ステータスの指定");
		multi.setVisible(true);

		// Only true when called outside createOperationConfigurator; the url, id and pass entries
		// of /CVDB.properties then build a connection, which stays in con_.
		if (con_ == null) {
			GetProperty pro1 = new GetProperty("/CVDB.properties");
			con_ = new ConnectionAdapter(pro1.getPropertyData("url"), pro1
					.getPropertyData("id"), pro1.getPropertyData("pass"));
		}

		// set items
		ST_SELECT_ITEM table = new ST_SELECT_ITEM(con_);

		// A RepetitionException from the select is passed on, so the screen fails with the
		// database error.
		String[][] rows = null;
		try {
			// The select is called with "550"; each returned row gives one status choice through
			// createItem.
			rows = table.select("550");
		} catch (RepetitionException e) {
			throw e;
		}

		// createItem uses only column 0 of each row, so every row needs at least one column.
		Item[] r_item = createItem(rows);

		// The status list always gets "自動判別" at index 0, then every row of r_item in order.
		Item[] items = new Item[r_item.length + 1];
		items[0] = new Item("自動判別");
		// j stays one behind i. With two rows, i runs 1 to 2 and j runs 0 to 1, giving {自動判別,
		// r_item[0], r_item[1]}; with no rows the list holds only 自動判別.
		for (int i = 1, j = 0; i < r_item.length + 1; i++, j++) {
			items[i] = r_item[j];
		}
		multi.setItems(items);
		multi.setStyle(0);
		return new SimpleParameter("STATUS", multi);
	}

	private SimpleParameter delDDataParameter() throws FileNotFoundException,
			IOException {
		Multi multi = new Multi();
		multi.setLabel("成功時再実行用データ削除");
		multi.setRequired(true);
		multi.setDescription("成功時再実行用データ削除の指定");
		multi.setVisible(cheak_s_type());

		// Unlike the other flags, FALSE is listed first here, so FALSE sits at index 0.
		multi.setItems(new Item[] { new Item("FALSE"), new Item("TRUE") });
		multi.setStyle(0);
		return new SimpleParameter("DELITE_DETAILDATA", multi);
	}

	/**
	 * Builds a two-column table in which each row pairs a search item chosen from key_item with a
	 * required free-text value. It follows the same connection fallback as statParameter.
	 */
	public TableParameter sherchTableParam() throws Exception {

		if (con_ == null) {
			GetProperty pro1 = new GetProperty("/CVDB.properties");
			con_ = new ConnectionAdapter(pro1.getPropertyData("url"), pro1
					.getPropertyData("id"), pro1.getPropertyData("pass"));
		}

		// set items
		ST_SELECT_ITEM table = new ST_SELECT_ITEM(con_);

		
		try {
			// The select is called with "530" and its result replaces key_item for every instance.
			key_item = table.select("530");
		} catch (RepetitionException e) {
			throw e;
		}
		// key_item is static and shared by every instance; a RepetitionException from the select
		// is passed on, so no list from an earlier call is shown.
		Item[] items = new Item[key_item.length];
		// For rows {{"A", …}, {"B", …}} this gives items {A, B}, in the order of the rows.
		for (int i = 0; i < key_item.length; i++)
			items[i] = new Item(key_item[i][0]);
		

		TableConstraint tblConstraint = new TableConstraint();
		tblConstraint.setLabel("検索項目テーブル");
		// The whole table is shown or hidden by the same SERVER_TYPE test as the other detail
		// settings.
		tblConstraint.setVisible(cheak_s_type());

		TableParameter t_param = new TableParameter("SHEACH_ITEM",
				tblConstraint);
		Multi multi = new Multi();
		multi.setLabel("項目名");
		multi.setItems(items);
		tblConstraint.setRequired(true);

		/**
		 * カラムの作成
		 */
		TableColumn col1 = new TableColumn("SHEACH_ITEM", multi);
		// The value column uses a plain Fillin whose constraint is labelled and made required
		// through getConstraint.
		TableColumn col2 = new TableColumn("TEBLE_VALUE", new Fillin());
		col2.getConstraint().setLabel("値");
		col2.getConstraint().setRequired(true);

		t_param.addColumn(col1);
		t_param.addColumn(col2);
		return t_param;
	}
	

	
	private SimpleParameter buckup1Parameter() throws FileNotFoundException,
			IOException {
		// BUCKUP1 and BUCKUP3 use NumberFillin, while BUCKUP2, 4 and 5 use Fillin with lengths 10,
		// 128 and 512.
		NumberFillin fillin = new NumberFillin();
		fillin.setLabel("予備１");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("予備１を指定します");
		
		return new SimpleParameter("BUCKUP1", fillin);
	}

	private SimpleParameter buckup2Parameter() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("予備２");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("予備２を指定します");
		return new SimpleParameter("BUCKUP2", fillin);
	}

	private SimpleParameter buckup3Parameter() throws FileNotFoundException,
			IOException {
		NumberFillin fillin = new NumberFillin();
		fillin.setLabel("予備３");
		fillin.setRequired(false);
		fillin.setLength(10);
		fillin.setVisible(false);
		fillin.setDescription("予備３を指定します");
		return new SimpleParameter("BUCKUP3", fillin);
	}

	private SimpleParameter buckup4Parameter() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("予備４");
		fillin.setRequired(false);
		fillin.setLength(128);
		fillin.setVisible(false);
		fillin.setDescription("予備４を指定します");
		return new SimpleParameter("BUCKUP4", fillin);
	}
	private SimpleParameter buckup5Parameter() throws FileNotFoundException,
			IOException {
		Fillin fillin = new Fillin();
		fillin.setLabel("予備５");
		fillin.setRequired(false);
		fillin.setLength(512);
		fillin.setVisible(false);
		fillin.setDescription("予備５を指定します");
		return new SimpleParameter("BUCKUP5", fillin);
	}

	/**
	 * リソースパラメータを作成する.
	 * 
	 * @return ResourceParameter
	 */
	private ResourceParameter createDBServer() {

		// Sets the resource-name regex to CVDB_DB_LOG for the database choice, which is stored as
		// R_NAME.
		ResourceConstraint cnst = new ResourceConstraint();
		cnst.setLabel("ログDB接続設定");
		cnst.setResourceNameRegex("CVDB_DB_LOG");
		
		return new ResourceParameter("R_NAME", cnst);
	}

	private InformationParameter createInfoParameter1() {

		// A visible notice with no input value that lists what is written besides the fields
		// above.
		InformationConstraint cnst = new InformationConstraint("", "");
		cnst.setLabel("書込み情報");
		cnst.setTitle("詳細ログ書込み情報について");
		cnst.setVisible(true);
		cnst
				.setMessage("詳細ログを書き込む情報として上記以外に、スクリプト変数のエラーメッセージ、詳細開始時間、詳細終了時間にセットされた情報を書込みます。");

		return new InformationParameter("INFOMATION1", cnst);
	}
	
	/**
	 * Returns one Item per row, labelled with column 0. An empty array gives an empty result, and
	 * a null array throws NullPointerException on its length.
	 */
	public Item[] createItem(String[][] entri) {
		Item[] t_items = new Item[entri.length];
		for (int i = 0; i < entri.length; i++)
			t_items[i] = new Item(entri[i][0]);
		return t_items;
	}
	
	/**
	 * Returns true only when SERVER_TYPE is saved in conf and equals server_type entry 0, 2 or 5;
	 * any other value, or none, gives false.
	 */
	public boolean cheak_s_type() {
		boolean c_p=false;
		// conf must be set before this runs; createOperationConfigurator assigns it first, so the
		// parameter builders that call this method must only run after that assignment. A missing
		// SERVER_TYPE value gives null, and so false.
		String typ_mode = Objects.toString(conf.getValue("SERVER_TYPE"), null);
		if (typ_mode != null) {
			// For example, a saved value equal to server_type[2] makes this test true, while one
			// equal to server_type[1] falls to the else branch and returns false.
			if (typ_mode.equals(server_type[0])
					|| typ_mode.equals(server_type[2])
					||typ_mode.equals(server_type[5])) {
				c_p = true;
			}
			else c_p=false;
		}
		return c_p;
	}
	

}
