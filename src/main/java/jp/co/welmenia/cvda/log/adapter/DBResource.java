package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;

import java.sql.Connection;
import java.sql.Driver;
import java.util.Properties;

/**
 *
 * This class stands for Connection to the Server.
 *
 */
public class DBResource implements Resource, Constants {

    /**
     * Left non-final because setConf may replace it; the connection settings are read once in the
     * constructor, so a later replacement does not change the URL or credentials.
     */
    ResourceConfiguration conf;
    private final ResourceContext context;
    private final Driver dri;

    private final Properties _info = new Properties();
    private final String _url;

    private Connection con;

    /** コンストラクタ
     *
     * @param conf
     * @param context
     * @throws Exception
     */
    public DBResource(ResourceConfiguration conf,ResourceContext context) throws Exception{
        this.conf = conf;
        this.context = context;

        // 初期設定でParameterを取得する
        String host = conf.getValue(K_SERVER).toString();
        String userId = conf.getValue(K_DBID).toString();
        String password="";
        // An encrypted password is decrypted before use; otherwise the stored text is used as it
        // is.
        if (conf.getValue(K_DBPASS).isEncrypted()) {
            password = conf.getValue(K_DBPASS).decryptPassword();
        }else {
            password = conf.getValue(K_DBPASS).toString();
        }
        String port = conf.getValue(K_DPORT).toString();
        String dbName = conf.getValue(K_D_NAME).toString();

            this._url = "jdbc:db2://"+host+":"+port+"/"+dbName;
            this._info.setProperty("user", userId);
            this._info.setProperty("password", password);
            // The driver is loaded through the context class loader so that the adapter's DB2
            // driver is found; a missing driver makes the constructor throw.
            dri = (Driver) Class.forName("com.ibm.db2.jcc.DB2Driver", true, this.context.getClassLoader()).newInstance();

    }

    /* (非 Javadoc)
     * @see com.appresso.ds.dp.spi.Resource#setup()
     */
    public void setup() throws Exception {

        // Connects only when no connection is held, so repeated setup calls reuse the one
        // connection.
        if(this.con == null){
            this.con = dri.connect(this._url, _info);
        }
    }

    /* (非 Javadoc)
     * @see com.appresso.ds.dp.spi.Resource#cleanup()
     */
    public void cleanup() throws Exception {
    	
        // The field is cleared after the close, so a later setup connects again.
        if (this.con != null)this.con.close();
        this.con = null;
    }
    /* (非 Javadoc)
     * @see com.appresso.ds.dp.spi.Resource#destroy()
     */
    public void destroy() throws Exception {

        if (this.con != null)this.con.close();


    }


    /**
	 * @return con
	 */
	public Connection getCon() {
		return this.con;
	}
	/**
	 * @param con
	 */
	public void setCon(Connection con) {
		this.con = con;
	}
	/**
	 * @return conf
	 */
	public ResourceConfiguration getConf() {
		return this.conf;
	}
	/**
	 * @param conf
	 */
	public void setConf(ResourceConfiguration conf) {
		this.conf = conf;
	}
	/**
	 * @return context
	 */
	public ResourceContext getContext() {
		return this.context;
	}


}
