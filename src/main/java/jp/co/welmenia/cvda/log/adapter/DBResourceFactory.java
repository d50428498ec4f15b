/*
 * Describes the log database resource to the framework and builds it. getResourceMetaData labels
 * the resource and turns pooling off, and createResourceConfigurator adds five required input
 * fields for host, port, database name, user ID and password. createResource hands the stored
 * configuration to a new DBResource, whose constructor reads the values back under the same keys
 * to form a DB2 connection URL. The set methods only build field descriptions, and the factory
 * keeps no state between calls.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.common.dp.constraint.Fillin;
import com.appresso.ds.common.dp.constraint.PasswordFillin;
import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceConfigurator;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.ResourceFactory;
import com.appresso.ds.dp.spi.ResourceMetaData;
import com.appresso.ds.dp.spi.SimpleParameter;

/**
 * DBLog Resource Configuration
 */
public class DBResourceFactory implements ResourceFactory, Constants {

    /**
     * リソース名を取得
     * @return Resource Name
     */
    public String getResourceName(){
        return K_R_NAME;
    }


    /**
     * Resource属性を設定
     */
    public ResourceMetaData getResourceMetaData( ResourceContext context ) throws Exception {
        ResourceMetaData metadata = new ResourceMetaData(this, context);
        metadata.setLabel("ログDB");
        // Pooling is reported as unsupported and also switched off, so the two settings agree.
        metadata.setPoolSupported(false);
        metadata.setPoolDisabled(true);
        return metadata;
    }

    /**
     * パラメータ、コンフィギュレーション設定
     */
    public ResourceConfigurator createResourceConfigurator( ResourceConfiguration conf, ResourceContext context ) throws Exception {
        ResourceConfigurator configurator = new ResourceConfigurator( conf, context );
        // Fields are added in this order: host, port, database name, user ID, password. The key
        // each one uses must match the key DBResource reads for that value.
        configurator.addSimpleParameter(setIP());
        configurator.addSimpleParameter(setPort());
        configurator.addSimpleParameter(setD_NAME());
        configurator.addSimpleParameter(setID());
        configurator.addSimpleParameter(setPass());

        return configurator;
    }

    /*
     * (非 Javadoc)
     *
     * @see com.appresso.ds.dp.spi.ResourceFactory#createResource(com.appresso.ds.dp.spi.ResourceConfiguration,
     *      com.appresso.ds.dp.spi.ResourceContext)
     */
    public Resource createResource(ResourceConfiguration conf,
                                   ResourceContext context) throws Exception {
        // A new DBResource is made on each call; its constructor loads the DB2 driver through the
        // context class loader but opens no connection until setup.
        return new DBResource(conf,context);
    }

    /**
     * IPの設定
     * @return SimpleParameter
     */
    public SimpleParameter setIP(){
        Fillin iP = new Fillin();
         iP.setLabel("IPアドレス/ホスト名");
         iP.setRequired(true);
         iP.setLength(50);
         iP.setVisible(true);
         iP.setDescription("DBサーバーのIPかホスト名を指定");
        return new SimpleParameter(K_SERVER,iP);
    }

    /**
     * PORTの設定
     * @return SimpleParameter
     */
    public SimpleParameter setPort(){
        Fillin port = new Fillin();
         port.setLabel("ポート");
         port.setRequired(true);
         port.setLength(50);
         port.setVisible(true);
         port.setInitialValue("50000");
         port.setDescription("ポートを指定");
        return new SimpleParameter(K_DPORT,port);
    }

    /**
     * DATABASE_NAMEの設定
     * @return SimpleParameter
     */
    public SimpleParameter setD_NAME(){
        Fillin dbName = new Fillin();
         dbName.setLabel("データベース名");
         dbName.setRequired(true);
         dbName.setLength(50);
         dbName.setVisible(true);
         dbName.setInitialValue("CVDB");
         dbName.setDescription("データベース名");
        return new SimpleParameter(K_D_NAME,dbName);
    }

    /**
     * IDの設定
     * @return SimpleParameter
     */
    public SimpleParameter setID(){
        Fillin userId = new Fillin();
         userId.setLabel("ユーザーID");
         userId.setRequired(true);
         userId.setLength(50);
         userId.setVisible(true);
         userId.setDescription("DBサーバーの接続IDを指定");
        return new SimpleParameter(K_DBID,userId);
    }
    /**
     * Passの設定
     * @return SimpleParameter
     */
    public SimpleParameter setPass(){
       // Unlike the other four fields, this is a PasswordFillin; DBResource checks isEncrypted on
       // the stored value and decrypts it when set, otherwise it uses the text as is.
       PasswordFillin password = new PasswordFillin();
         password.setLabel("パスワード");
         password.setRequired(true);
         password.setLength(50);
         password.setVisible(true);
         password.setDescription("DBサーバーの接続PASSを指定");
        return new SimpleParameter(K_DBPASS,password);
    }

}
