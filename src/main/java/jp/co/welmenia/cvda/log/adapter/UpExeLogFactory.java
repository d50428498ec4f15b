/*
 * Builds the up_exe operation: it gives the operation its name and metadata, builds its
 * configuration screen, and passes the configuration to UpExeLogOperation to run.
 * createOperationConfigurator is the main path. It creates a FactoryOption, takes that object's
 * connection into con_, fills four parameter groups by calling the private builders, and closes
 * con_ in a finally block. Most Fillin builders read their initial value from the shared
 * Script_var.properties reader prop. statParameter opens its own database connection to list the
 * status choices, and serverType takes its choices from fs. The configurator assigns fs before
 * serverType runs, and serverType creates one itself if fs is still null.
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

/**
 *  up_exe(実行ログ更新Factory)<br><br><br>
 *
 *
 *  up_exe(実行ログ更新)
 *  ・実行ログ更新 <br>
 */

public class UpExeLogFactory extends LogFactory
{
    /**
     * Shared reader for /Script_var.properties. Every builder that sets an initial value looks up
     * its key here, such as B_TIME or EXE_ID, so one instance serves the whole configurator build.
     */
    GetProperty prop = new GetProperty("/Script_var.properties");
    /**
     * Connection taken from fs in createOperationConfigurator and closed there in finally.
     * getConnection fills it from /CVDB.properties only while it is still null.
     */
    ConnectionAdapter con_ = null;


    public String getOperationName()
    {
        return "up_exe";
    }

    public OperationMetaData getOperationMetaData(OperationContext context) throws Exception
    {
        // Base name and label both carry the same run-log-update title.
        OperationMetaData md = new OperationMetaData(this,context);
        md.setBaseName("実行ログ更新");
        md.setLabel("実行ログ更新");

        return md;
    }

    public OperationConfigurator createOperationConfigurator(OperationConfiguration operationConfig,
            OperationContext context) throws Exception
    {
        /*******************************
         * 接続を保持するオプション生成
         *
         *******************************/
        fs = new FactoryOption();
        // fs is created before any builder runs, so serverType below finds it non-null and uses
        // this same FactoryOption for its choices. con_ is whatever connection fs holds, possibly
        // null, and the finally block allows for that.
        con_ = fs.getCon_();

        // Each add call below names its group by the string passed to the addGroup call just
        // before it. Renaming a group therefore means changing every one of those strings.
        OperationConfigurator oc = new OperationConfigurator(operationConfig,context);
        try
        {

            //グループ1
            oc.addGroup(new ParameterGroup("ST_DT_LOG","実行ログ"));
            // The run-log group holds eight hidden fields. The first six are Fillins prefilled
            // from the EXEINI_ID, TRIG_NAME, TRIG_TYPE, SCRIPT_NAME, PRO_NAME and USER keys, and
            // the last two are TRUE/FALSE choices.
            oc.addSimpleParameter("ST_DT_LOG",this.exeini_id());
            oc.addSimpleParameter("ST_DT_LOG",this.trigger_name());
            oc.addSimpleParameter("ST_DT_LOG",this.trigger_type());
            oc.addSimpleParameter("ST_DT_LOG",this.script_name());
            oc.addSimpleParameter("ST_DT_LOG",this.project_name());
            oc.addSimpleParameter("ST_DT_LOG",this.user());
            oc.addSimpleParameter("ST_DT_LOG",this.retry());
            oc.addSimpleParameter("ST_DT_LOG",this.del_pro());


            // These two parameters and the search table belong to the redo-data group.
            oc.addGroup(new ParameterGroup("ST_DD_REDO_DATAS","再実行用関連データ"));
            oc.addSimpleParameter("ST_DD_REDO_DATAS",this.archivDLogParameter());
            oc.addSimpleParameter("ST_DD_REDO_DATAS",this.delDDataParameter());
            oc.addTableParameter("ST_DD_REDO_DATAS",this.sherchTableParam());


            oc.addGroup(new ParameterGroup("LOG_CONFIG","基本設定"));
            // The basic-settings group starts with the log database resource. Next come the two
            // visible choice lists, status from the database and server type from fs. Then come
            // hidden execution values prefilled from EXE_ID, B_TIME, E_TIME, ALL_COUNT, ERR_COUNT
            // and ERR_MSG.
            oc.addResourceParameter("LOG_CONFIG",this.createDBServer());
            // statParameter opens and closes its own connection. A database failure there throws
            // out of this method after the finally block below has closed con_.
            oc.addSimpleParameter("LOG_CONFIG",this.statParameter());
            oc.addSimpleParameter("LOG_CONFIG",this.serverType());
            oc.addSimpleParameter("LOG_CONFIG",this.exe_id());
            oc.addSimpleParameter("LOG_CONFIG",this.exe_b_time());
            oc.addSimpleParameter("LOG_CONFIG",this.exe_e_time());
            oc.addSimpleParameter("LOG_CONFIG",this.pro_count());
            oc.addSimpleParameter("LOG_CONFIG",this.err_count());
            oc.addSimpleParameter("LOG_CONFIG",this.err_msg());

            // The information entry is added last in the group and holds only a title and a
            // message text.
            oc.addInformationParameter("LOG_CONFIG",this.createInfoParameter1());



            // The option group holds five optional hidden spare fields. Spares 1 and 3 are
            // numeric; spares 2, 4 and 5 are text with lengths 10, 128 and 512.
            oc.addGroup(new ParameterGroup("OPTION_DATA","オプションデータ"));
            oc.addSimpleParameter("OPTION_DATA",this.buckup1Parameter());
            oc.addSimpleParameter("OPTION_DATA",this.buckup2Parameter());
            oc.addSimpleParameter("OPTION_DATA",this.buckup3Parameter());
            oc.addSimpleParameter("OPTION_DATA",this.buckup4Parameter());
            oc.addSimpleParameter("OPTION_DATA",this.buckup5Parameter());

        }
        finally
        {
             // con_ is closed only after every parameter has been added, so that anything built
             // above which relies on fs or con_ still has an open connection, or when a parameter
             // builder throws.
             if(con_ != null)
             {
                 con_.close();
             }
        }


        // oc is returned only when every builder succeeded. If a builder throws, the exception
        // leaves this method after con_ is closed and nothing is returned.
        return oc;

    }

    public OperationIO createOperationIO(OperationConfiguration operationConfig,
            OperationContext context) throws Exception
    {

        // No OperationIO is built for this operation; null is returned for any configuration.
        return null;
    }

    public Operation createOperation(OperationConfiguration operationConfig,
            OperationContext operationContext) throws Exception
    {

        // Execution is delegated to UpExeLogOperation, which receives the configuration and
        // context unchanged.
        return new UpExeLogOperation(operationConfig,operationContext);
    }



    //------------------------------------------------------------------------------------------------------------------
    //  実行時間_開始
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter exe_b_time() throws FileNotFoundException, IOException
    {
        Fillin e_b = new Fillin();
        e_b.setLabel("実行ログ開始時間");
        e_b.setRequired(true);
        e_b.setLength(10);
        e_b.setVisible(false);
        e_b.setDescription("実行ログ開始時間を指定します");
        // Hidden, required field of length 10 whose starting value is what Script_var.properties
        // maps to B_TIME. It is stored under EXELOG_BIGIN_TIME.
        e_b.setInitialValue(prop.getPropertyData("B_TIME"));

        return new SimpleParameter("EXELOG_BIGIN_TIME",e_b);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  実行時間_終了
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter exe_e_time() throws FileNotFoundException, IOException
    {
        Fillin e_e = new Fillin();
        e_e.setLabel("実行ログ終了時間");
        e_e.setRequired(true);
        e_e.setLength(10);
        e_e.setVisible(false);
        e_e.setDescription("実行ログ終了時間を指定します");
        // Same shape as the start time: prefilled from E_TIME and stored under EXELOG_END_TIME.
        e_e.setInitialValue(prop.getPropertyData("E_TIME"));

        return new SimpleParameter("EXELOG_END_TIME",e_e);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  実行ID
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter exe_id() throws FileNotFoundException, IOException
    {
        Fillin e_id = new Fillin();
        e_id.setLabel("実行ID");
        e_id.setRequired(true);
        e_id.setLength(10);
        e_id.setVisible(false);
        e_id.setDescription("実行IDを指定します");
        // The execution ID starts from the EXE_ID entry and is stored as EXECUTE_ID.
        e_id.setInitialValue(prop.getPropertyData("EXE_ID"));

        return new SimpleParameter("EXECUTE_ID",e_id);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  実行環境ID
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter exeini_id() throws FileNotFoundException, IOException
    {
        Fillin ini = new Fillin();
        ini.setLabel("実行環境ID");
        ini.setRequired(true);
        ini.setLength(10);
        ini.setVisible(false);
        ini.setDescription("実行環境IDを指定します");
        // The environment ID starts from EXEINI_ID and is stored as EXECUTE_INI_ID.
        ini.setInitialValue(prop.getPropertyData("EXEINI_ID"));

        return new SimpleParameter("EXECUTE_INI_ID",ini);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  トリガー名
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter trigger_name() throws FileNotFoundException, IOException
    {
        Fillin t_name = new Fillin();
        t_name.setLabel("トリガー名");
        t_name.setRequired(true);
        t_name.setLength(10);
        t_name.setVisible(false);
        t_name.setDescription("トリガー名を指定します");
        // Prefilled from TRIG_NAME; the parameter key TRIGGER_NAME differs from the property key.
        t_name.setInitialValue(prop.getPropertyData("TRIG_NAME"));

        return new SimpleParameter("TRIGGER_NAME",t_name);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  トリガータイプ
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter trigger_type() throws FileNotFoundException, IOException
    {
        Fillin t_type = new Fillin();
        t_type.setLabel("トリガータイプ");
        t_type.setRequired(true);
        t_type.setLength(10);
        t_type.setVisible(false);
        t_type.setDescription("トリガータイプを指定します");
        // Prefilled from TRIG_TYPE and stored under TRIGGER_TYPE.
        t_type.setInitialValue(prop.getPropertyData("TRIG_TYPE"));

        return new SimpleParameter("TRIGGER_TYPE",t_type);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  スクリプト名
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter script_name() throws FileNotFoundException, IOException
    {
        Fillin s_name = new Fillin();
        s_name.setLabel("スクリプト名");
        s_name.setRequired(true);
        s_name.setLength(10);
        s_name.setVisible(false);
        s_name.setDescription("スクリプト名を指定します");
        // Here the property key and the parameter key are both SCRIPT_NAME.
        s_name.setInitialValue(prop.getPropertyData("SCRIPT_NAME"));

        return new SimpleParameter("SCRIPT_NAME",s_name);
    }
    //------------------------------------------------------------------------------------------------------------------
    //  プロジェクト名
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter project_name() throws FileNotFoundException, IOException
    {
        Fillin p_name = new Fillin();
        p_name.setLabel("プロジェクト名");
        p_name.setRequired(true);
        p_name.setLength(10);
        p_name.setVisible(false);
        p_name.setDescription("プロジェクト名を指定します");
        // Prefilled from PRO_NAME and stored under PROJECT_NAME.
        p_name.setInitialValue(prop.getPropertyData("PRO_NAME"));

        return new SimpleParameter("PROJECT_NAME",p_name);
    }
    //------------------------------------------------------------------------------------------------------------------
    //  実行者
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter user() throws FileNotFoundException, IOException
    {
        Fillin user = new Fillin();
        user.setLabel("実行者");
        user.setRequired(true);
        user.setLength(10);
        user.setVisible(false);
        user.setDescription("実行者を指定します");
        // The runner name starts from the USER entry, and the parameter key is also USER.
        user.setInitialValue(prop.getPropertyData("USER"));

        return new SimpleParameter("USER",user);
    }

   /*******************************************
    *
    *  再実行可能モード変更 <br>
    *
    *
    *******************************************/
    private SimpleParameter retry() throws FileNotFoundException, IOException
    {
        //選択ボックス
        Multi mode = new Multi();
        mode.setLabel("再実行可能");
        mode.setRequired(true);
        mode.setDescription("再実行可能モード選択");
        mode.setVisible(false);
        // Two fixed choices, TRUE then FALSE. The value is saved under RYTRY_MODE, spelled as
        // here, so any reader of the configuration must use that exact key.
        mode.setItems(new Item[] {new Item("TRUE"),new Item("FALSE")});
        mode.setStyle(0);

        return new SimpleParameter("RYTRY_MODE",mode);
    }
    /*******************************************
    *
    *  削除可能オプション
    *
    *
    *******************************************/
    private SimpleParameter del_pro() throws FileNotFoundException, IOException
    {
        //選択ボックス
        Multi mode = new Multi();
        mode.setLabel("削除可能フラグ");
        mode.setRequired(true);
        mode.setDescription("削除可能の指定");
        mode.setVisible(false);
        mode.setItems(new Item[] {new Item("TRUE"),new Item("FALSE")});
        mode.setStyle(0);

        // Same TRUE/FALSE list as retry, stored under DELETE_MODE.
        return new SimpleParameter("DELETE_MODE",mode);

    }

    //------------------------------------------------------------------------------------------------------------------
    //  処理件数
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter pro_count() throws FileNotFoundException, IOException
    {
        Fillin pro = new Fillin();
        pro.setLabel("処理件数");
        pro.setRequired(true);
        pro.setLength(10);
        pro.setVisible(false);
        pro.setDescription("処理件数を指定します");
        // ALL_COUNT supplies the initial processed count, which is stored under PROSESS_NUM.
        pro.setInitialValue(prop.getPropertyData("ALL_COUNT"));

        return new SimpleParameter("PROSESS_NUM",pro);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  エラー件数
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter err_count() throws FileNotFoundException, IOException
    {
        Fillin err = new Fillin();
        err.setLabel("エラー件数");
        err.setRequired(true);
        err.setLength(10);
        err.setVisible(false);
        err.setDescription("エラー件数を指定します");
        err.setInitialValue(prop.getPropertyData("ERR_COUNT"));

        // The error count is stored under the key DATATYPE, so code reading the configuration
        // looks it up by that name.
        return new SimpleParameter("DATATYPE",err);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  エラーメッセージ
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter err_msg() throws FileNotFoundException, IOException
    {
        Fillin msg = new Fillin();
        msg.setLabel("エラーメッセージ");
        // Unlike the other run-log fields this one is optional, so an empty error message is
        // accepted. Its starting value comes from ERR_MSG.
        msg.setRequired(false);
        msg.setLength(10);
        msg.setVisible(false);
        msg.setDescription("最新エラーメッセージを指定します");
        msg.setInitialValue(prop.getPropertyData("ERR_MSG"));

        return new SimpleParameter("NEW_ERRMESSAGE",msg);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  詳細ID
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter detail_id() throws FileNotFoundException, IOException
    {
        // Required hidden detail-ID field, prefilled from ITEM_ID and stored under DETEIL_ID.
        Fillin id = new Fillin();
        id.setLabel("詳細ID");
        id.setRequired(true);
        id.setLength(10);
        id.setVisible(false);
        id.setDescription("詳細IDを指定します");
        id.setInitialValue(prop.getPropertyData("ITEM_ID"));

        return new SimpleParameter("DETEIL_ID",id);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  エラー
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter di_err() throws FileNotFoundException, IOException
    {
        // No initial value is set here, unlike the prefilled fields. This optional field is stored
        // under ERR.
        Fillin err = new Fillin();
        err.setLabel("エラー");
        err.setRequired(false);
        err.setLength(10);
        err.setVisible(false);
        err.setDescription("エラーを指定します");

        return new SimpleParameter("ERR",err);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  エラーメッセージ
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter di_err_msg() throws FileNotFoundException, IOException
    {
        // Like di_err, it is optional and has no initial value. It is stored under ERRMESSAGE, a
        // key separate from the NEW_ERRMESSAGE used by err_msg.
        Fillin msg = new Fillin();
        msg.setLabel("エラーメッセージ");
        msg.setRequired(false);
        msg.setLength(10);
        msg.setVisible(false);
        msg.setDescription("エラーメッセージを指定します");

        return new SimpleParameter("ERRMESSAGE",msg);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  開始時間
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter item_b_time() throws FileNotFoundException, IOException
    {
        Fillin bt = new Fillin();
        bt.setLabel("詳細ログ開始時間");
        bt.setRequired(true);
        bt.setLength(10);
        bt.setVisible(false);
        bt.setDescription("開始時間を指定します");
        // Detail-log start time, prefilled from ITEM_B_TIME and stored under BIGIN_TIME.
        // exe_b_time uses the separate key EXELOG_BIGIN_TIME.
        bt.setInitialValue(prop.getPropertyData("ITEM_B_TIME"));

        return new SimpleParameter("BIGIN_TIME",bt);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  終了時間
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter item_e_time() throws FileNotFoundException, IOException
    {
        Fillin et = new Fillin();
        et.setLabel("詳細ログ終了時間");
        et.setRequired(true);
        et.setLength(10);
        et.setVisible(false);
        et.setDescription("終了時間を指定します");
        et.setInitialValue(prop.getPropertyData("ITEM_E_TIME"));

        // Prefilled from ITEM_E_TIME and stored under END_TIMEE, spelled as here.
        return new SimpleParameter("END_TIMEE",et);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  パラメータ
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter parameter() throws FileNotFoundException, IOException
    {
        Fillin e_b = new Fillin();
        e_b.setLabel("パラメータ");
        e_b.setRequired(true);
        e_b.setLength(10);
        e_b.setVisible(false);
        e_b.setDescription("パラメータを指定します");
        // Prefilled from the PARAM entry and stored under PARAMETER.
        e_b.setInitialValue(prop.getPropertyData("PARAM"));

        return new SimpleParameter("PARAMETER",e_b);
    }

    //------------------------------------------------------------------------------------------------------------------
    //  各種テキストデータ
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter kind_t_data() throws FileNotFoundException, IOException
    {
        Fillin kind = new Fillin();
        kind.setLabel("各種テキストデータ");
        kind.setRequired(true);
        kind.setLength(10);
        kind.setVisible(false);
        kind.setDescription("各種テキストデータを指定します");
        // Text-data field prefilled from TEXT_DATA and stored under KIND_TEXT_DATA.
        kind.setInitialValue(prop.getPropertyData("TEXT_DATA"));

        return new SimpleParameter("KIND_TEXT_DATA",kind);
    }
    //------------------------------------------------------------------------------------------------------------------
    //  バイナリデータ
    //-----------------------------------------------------------------------------------------------------------------
    private SimpleParameter binary_data() throws FileNotFoundException, IOException
    {
        Fillin b_d = new Fillin();
        b_d.setLabel("バイナリデータ");
        b_d.setRequired(true);
        b_d.setLength(10);
        b_d.setVisible(false);
        b_d.setDescription("バイナリデータを指定します");
        // The property key BYNAL_DATA and the parameter key BYNALY_DATA are spelled differently.
        // Each must be kept as written, for the lookup and for the stored value.
        b_d.setInitialValue(prop.getPropertyData("BYNAL_DATA"));

        return new SimpleParameter("BYNALY_DATA",b_d);
    }


   /*******************************************
    *
    * 詳細データ保管 update <br>
    *
    *
    *******************************************/
    private SimpleParameter archivDLogParameter() throws FileNotFoundException, IOException
    {
        //選択ボックス
        Multi mode = new Multi();
        mode.setLabel("詳細データ保管");
        mode.setRequired(true);
        mode.setDescription("詳細データ保管の指定");
        mode.setVisible(false);
        // TRUE is listed before FALSE, as in retry and del_pro, and the choice is stored under
        // ATIV_DETAILLOG.
        mode.setItems(new Item[] {new Item("TRUE"),new Item("FALSE")});

        mode.setStyle(0);

        return new SimpleParameter("ATIV_DETAILLOG", mode);
    }

   /*******************************************
    *
    *  サーバータイプ追加 <br>
    *
    *******************************************/
    private SimpleParameter serverType() throws Exception
    {
        //選択ボックス
        Multi mode = new Multi();
        mode.setLabel("サーバータイプ");
        mode.setRequired(true);
        mode.setDescription("サーバータイプの設定");
        // Visible, unlike most parameters in this class, so the user picks the server type on the
        // screen.
        mode.setVisible(true);

        // Inside createOperationConfigurator fs is already set, so this branch only creates a
        // FactoryOption when serverType is reached with fs still null.
        if(fs == null)
        {
            fs = new FactoryOption();
        }
        // The choices are whatever Item array gets_type returns from the FactoryOption held in fs.
        mode.setItems(fs.gets_type());



        mode.setStyle(0);

        return new SimpleParameter("SERVER_TYPE",mode);
    }

   /*******************************************
    *
    *  ステータス追加 <br>
    *
    *******************************************/
   FactoryOption fs = null;
    private SimpleParameter statParameter() throws Exception
    {
        //選択ボックス
        Multi mode = new Multi();
        mode.setLabel("ステータス");
        mode.setRequired(true);
        mode.setDescription("ステータスの指定");
        mode.setVisible(true);

        ConnectionAdapter con = null;
        if(con == null)
        {
            // CVDB.propertiesから値を取得するクラスを生成
            GetProperty gp = new GetProperty("/CVDB.properties");
            // This connection is separate from con_ and is built from the url, id and pass entries
            // of /CVDB.properties. Closing one does not close the other.
            con = new ConnectionAdapter(gp.getPropertyData("url"),gp.getPropertyData("id"),gp.getPropertyData("pass"));
        }
        // The select below runs over con, the connection opened just above.
        ST_SELECT_ITEM sel = new ST_SELECT_ITEM(con);

        // The status choices come from the database rows selected by the code "540". Only the
        // first column of each row becomes a choice, as done in createItem. The connection is
        // closed once the rows are read, or when the select throws.
        String[][] rows;
        try
        {
            rows = sel.select("540");
        }
        finally
        {
            con.close();
        }
        Item[] it = this.createItem(rows);

        // The status list has one entry more than the rows returned by the query. Slot 0 holds
        // the fixed "自動判別" entry, and every row follows in the order of the query result.
        Item[] itsm = new Item[it.length + 1];



        // Worked example: with three rows r0, r1 and r2, it has length 3 and itsm becomes [自動判別,
        // r0, r1, r2]. With zero rows itsm is just [自動判別] and the loop body never runs.
        int i = 0;
        int j = 0;
        // 先頭は自動判別、以降に取得したステータスを並べる
        itsm[i++] = new Item("自動判別");

        // The loop is bounded by the output index i, not by j. j stays one behind i, so it[j]
        // never goes out of range.
        for(j = 0;i < it.length + 1;j++)
        {
            itsm[i++] = it[j];
        }


        mode.setItems(itsm);
        mode.setStyle(0);

        return new SimpleParameter("STATUS",mode);
    }

   /*******************************************
    *
    * 正常終了時、詳細ログ削除 Modeの変更<br>
    *
    *
    *******************************************/
    private SimpleParameter delDDataParameter() throws FileNotFoundException, IOException
    {
        //選択ボックス
        Multi mode = new Multi();
        mode.setLabel("成功時詳細データ削除");
        mode.setRequired(true);
        mode.setDescription("成功時詳細データ削除の指定");
        mode.setVisible(false);
        // FALSE is listed before TRUE here, the reverse of the other TRUE/FALSE lists in this
        // class. The choice is saved as DELITE_DETAILDATA.
        mode.setItems(new Item[] {new Item("FALSE"),new Item("TRUE")});
        mode.setStyle(0);

        return new SimpleParameter("DELITE_DETAILDATA", mode);
    }



    /*******************************************
    *
    *  TABLE項目選択 <br>
    *
    *
    *******************************************/
    public TableParameter sherchTableParam()
    {
        
        // Builds a hidden two-column table in which each row pairs a choice from T_STtems with a
        // free-text value.
        TableConstraint table = new TableConstraint();
        table.setLabel("検索項目テーブル");
        table.setVisible(false);

        // The table parameter and its first column share the name SHEACH_ITEM.
        TableParameter tp = new TableParameter("SHEACH_ITEM",table);

        Multi sherchM = new Multi();
        sherchM.setLabel("項目名とKey");
        // The choices for the item column are taken from T_STtems; this method does not build that
        // array.
        sherchM.setItems(T_STtems);
        TableColumn tc_item = new TableColumn("SHEACH_ITEM",sherchM);

        Fillin f_v = new Fillin();
        TableColumn tc_value = new TableColumn("TEBLE_VALUE",f_v);
        // f_v was created without a label, so the value column's label is set through its
        // constraint after the column exists.
        tc_value.getConstraint().setLabel("値");


        tp.addColumn(tc_item);
        tp.addColumn(tc_value);


        return tp;
    }
   /*******************************************
    *
    * 予備<br>
    *
    *******************************************/
    private SimpleParameter buckup1Parameter() throws FileNotFoundException, IOException
    {
        // NumberFillin, so this spare slot takes numbers. Like every spare it is optional and has
        // no initial value.
        NumberFillin param = new NumberFillin();
        param.setLabel("予備１");
        param.setRequired(false);
        param.setLength(10);
        param.setVisible(false);
        param.setDescription("予備１を指定します");

        return new SimpleParameter("BUCKUP1",param);
    }
    private SimpleParameter buckup2Parameter() throws FileNotFoundException, IOException
    {
        // Text spare of length 10, stored under BUCKUP2.
        Fillin param = new Fillin();
        param.setLabel("予備２");
        param.setRequired(false);
        param.setLength(10);
        param.setVisible(false);
        param.setDescription("予備２を指定します");

        return new SimpleParameter("BUCKUP2",param);
    }
    private SimpleParameter buckup3Parameter() throws FileNotFoundException, IOException
    {
        // Second numeric spare, built like buckup1Parameter but stored under BUCKUP3.
        NumberFillin param = new NumberFillin();
        param.setLabel("予備３");
        param.setRequired(false);
        param.setLength(10);
        param.setVisible(false);
        param.setDescription("予備３を指定します");

        return new SimpleParameter("BUCKUP3",param);
    }
    private SimpleParameter buckup4Parameter() throws FileNotFoundException, IOException
    {
        Fillin param = new Fillin();
        param.setLabel("予備４");
        param.setRequired(false);
        // Longer than the first three spares, at 128 characters.
        param.setLength(128);
        param.setVisible(false);
        param.setDescription("予備４を指定します");

        return new SimpleParameter("BUCKUP4",param);
    }
    private SimpleParameter buckup5Parameter() throws FileNotFoundException, IOException
    {
        Fillin param = new Fillin();
        param.setLabel("予備５");
        param.setRequired(false);
        // The longest spare, at 512 characters.
        param.setLength(512);
        param.setVisible(false);
        param.setDescription("予備５を指定します");

        return new SimpleParameter("BUCKUP5",param);
    }



   /*******************************************
    *
    *  ログDB選択<br>
    *
    *
    *******************************************/
    private ResourceParameter createDBServer()

    {
        ResourceConstraint res_con = new ResourceConstraint();
        res_con.setLabel("ログDB接続設定");

        /** リソース指定文字列をセット */
        res_con.setResourceNameRegex("CVDB_DB_LOG");

        // The constraint offers resources whose name matches the pattern CVDB_DB_LOG, and the
        // chosen resource is stored under R_NAME.
        return new ResourceParameter("R_NAME", res_con);
    }

   /*******************************************
    *
    *  その他<br>
    *
    *
    *******************************************/
    private InformationParameter createInfoParameter1()
    {
        // Both constructor strings are empty; the label, title and message are set right after.
        InformationConstraint info = new InformationConstraint("","");
        info.setLabel("更新情報");
        info.setTitle("実行ログ更新情報について");
        info.setVisible(true);
        // The message tells the user that, besides the fields above, the script variables for
        // start time, end time, processed count, error count and error message are also written.
        // Those five match by label the fields built by exe_b_time, exe_e_time, pro_count,
        // err_count and err_msg.
        info.setMessage("実行ログを更新する情報として上記以外に、スクリプト変数の実行開始時間、実行終了時間、処理件数、エラー件数、エラーメッセージ にセットされた情報を更新します。");
        return new InformationParameter("INFOMATION1",
            info);
    }
    //------------------------------------------------------------------------------------------------------------------
    //  Table
    //-----------------------------------------------------------------------------------------------------------------
    public Item[] createItem(String[][] itm)
    {
        // One Item per row, taken from column 0 only; other columns are ignored. For example,
        // {{"A","x"},{"B","y"}} gives [A, B]. An empty array gives an empty result, and a row with
        // no columns throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[itm.length];
        for(int i = 0 ; i < itm.length ; i++)
        {
            items[i] = new Item(itm[i][0]);
        }

        return items;
    }
    public void getConnection() throws  Exception
    {
        // con_ is filled only while it is null, so an existing connection is kept as it is. The
        // url, id and pass come from /CVDB.properties.
        if(con_ == null)
        {
            // CVDB.propertiesから値を取得するクラスを生成
            GetProperty gp = new GetProperty("/CVDB.properties");
            con_ = new ConnectionAdapter(gp.getPropertyData("url"),gp.getPropertyData("id"),gp.getPropertyData("pass"));
        }
    }
}
