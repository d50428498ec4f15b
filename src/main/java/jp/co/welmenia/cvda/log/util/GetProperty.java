package jp.co.welmenia.cvda.log.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/*******************************************************************************
 * クラス名：GetProperty 処理概要：プロパティファイルをオブジェクトにし、そこからデータを 　呼び出す。（初回だけファイルへのアクセスが発生）
 ******************************************************************************/
public class GetProperty {
  /**
   * Stays null until a lookup has loaded the file, so the file is read lazily, once per instance.
   */
  Properties prop = null;
  String propertyfilename;

  // コンストラクタ
  public GetProperty(String propertyfilename) {
    this.propertyfilename = propertyfilename;
  }

  /**
   * メソッド名：getPropertyData 処理概要：初回のみ ファイルにアクセスし、以後はオブジェクトからデータを 返す。
   *
   * @param key
   * @throws FileNotFoundException, IOException
   */
  public String getPropertyData(String key) throws FileNotFoundException, IOException {
    // Only a call with nothing loaded yet reads the file; changing the name through setPfileName
    // has no effect on an instance that has already loaded, unless getPropertyFile is called again.
    if (prop == null) {
      // プロパティのインスタンス
      prop = new Properties();
      try {
        this.getPropertyFile();
      } catch (Exception e) {
        // A failed load leaves prop null, so the next lookup reads the file again.
        prop = null;
        throw e;
      }
    }
    // Returns null when the key is absent.
    return prop.getProperty(key);
  }

  /**
   * メソッド名：getPropertyFile 処理概要：指定したプロパティファイルを読み込む。
   *
   * @throws FileNotFoundException, IOException
   */
  public void getPropertyFile() throws FileNotFoundException, IOException {
    // getResourceAsStream returns null when the classpath resource is missing, and
    // Properties.load(null) then throws NullPointerException, not FileNotFoundException. The
    // stream is closed once loaded.
    InputStream is = null;
    is = GetProperty.class.getResourceAsStream(propertyfilename);
    // 既存のプロパティのクリア
    prop.clear();
    try {
      // プロパティファイルのロード
      prop.load(is);
    } catch (IOException e) {
      throw e;
    } finally {
      if (is != null) is.close();
    }
  }

  /**
   * メソッド名：setPfileName 処理概要： 取得したいプロパティファイルの変更する。
   *
   * @param propertyfilename
   */

  public void setPfileName(String propertyfilename) {
    // Only changes which file a later load reads; it does not reload by itself.
    this.propertyfilename = propertyfilename;
  }
}
