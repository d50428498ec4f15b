/*
 * Opens the logging database connection for an operation. It first tries a resource held in the
 * operation context and falls back to connection settings read from a properties file.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.util.GetProperty;
import jp.co.welmenia.cvda.log.util.LogFileOutput;

public class OperationUtil implements Constants {

	public OperationUtil() {

	}

	//コネクションの作成
	public ConnectionAdapter getConnection(OperationConfiguration conf,
			OperationContext context) throws Exception {
		ConnectionAdapter adapter = null;
		LogFileOutput lo = new LogFileOutput(conf.getValue("EXECUTE_ID").toString());
		Object err = null;
		try {
			lo.debug("OperationUtil.getConnection : グローバル変数よりコネクションを取得開始");
            // Any exception here falls to the catch, which connects with the url, id and pass from
            // /CVDB.properties instead. Examples are a missing R_NAME value, a resource that is
            // not a DBResource, or a failing getCon.
            DBResource rs = (DBResource)context.getResource(conf.getValue("R_NAME").toString());//プロパティのリソースから取得
			//getResource 戻り値が違う？DBResourceが返ってくる
            adapter = new ConnectionAdapter(rs.getCon());
			lo.debug("OperationUtil.getConnection : グローバル変数よりコネクションを取得終了");

		} catch (Exception e) {
			lo.info("OperationUtil.getConnection : ドライブマネージャーにてコネクション取得開始");
			//グローバル変数から取得できなかった場合propから取得
			GetProperty prop = new GetProperty("/CVDB.properties");
			adapter = new ConnectionAdapter(prop.getPropertyData("url"),
					prop.getPropertyData("id"), prop.getPropertyData("pass"));
			lo.debug("OperationUtil.getConnection : ドライブマネージャーにてコネクション取得終了");
		}

		return adapter;
	}

}
