/*
 * Supplies the choice items for a type setting. It opens a database connection from the url, id
 * and pass entries of /CVDB.properties and turns each row of an ST_SELECT_ITEM query into an Item.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.common.dp.constraint.Item;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;

import jp.co.welmenia.cvda.log.db.ConnectionAdapter;
import jp.co.welmenia.cvda.log.db.DatabaseManager;
import jp.co.welmenia.cvda.log.db.table.ST_SELECT_ITEM;
import jp.co.welmenia.cvda.log.util.GetProperty;

public class FactoryOption extends DatabaseManager{

	/**
	 * Connects as soon as an instance is created, so a missing properties file or a failed
	 * connection makes construction throw.
	 */
	ConnectionAdapter con_ = getConnection();

	public FactoryOption()throws Exception {

    }

	public Item[] gets_type() throws Exception{

		String[][] result = new ST_SELECT_ITEM(con_).select(Constants.SI_SL_CD);

		Item[] typeItem = new Item[result.length];

		for(int i = 0 ; i < result.length ; i++){
			// Only the first column of each row becomes an item; an empty result gives an empty
			// array.
			typeItem[i] = new Item(result[i][0]);
		}

		return typeItem;

	}


	public ConnectionAdapter getConnection() throws FileNotFoundException ,
	SQLException ,ClassNotFoundException ,IOException{

		GetProperty property = new GetProperty("/CVDB.properties");

	    con_ = new ConnectionAdapter(property.getPropertyData("url"),
							 property.getPropertyData("id"),
							 property.getPropertyData("pass"));
	    return con_;
	}




	public ConnectionAdapter getCon_() {
		return con_;
	}

	public void setCon_(ConnectionAdapter con_) {
		this.con_ = con_;
	}


}
