/*
 * Reacts to configuration changes by relabelling data fields and showing or hiding retry fields
 * according to the chosen SERVER_TYPE. The constructor's integer picks the behaviour: 0 updates
 * only the KIND_TEXT_DATA and BYNALY_DATA labels, and 1 also toggles the retry and delete fields.
 * Any other value changes nothing and returns null. valueChanged reads the server type into sta
 * first, and setLavel and set_retryData both compare against that field, so they depend on
 * valueChanged having set it.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.common.dp.constraint.Fillin;
import com.appresso.ds.common.dp.constraint.Multi;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.ParameterObject;
import com.appresso.ds.dp.spi.ParameterObserver;
import com.appresso.ds.dp.spi.SimpleParameter;
import com.appresso.ds.dp.spi.TableParameter;

public class Observer implements ParameterObserver ,Constants {
	
	private int flg = 0;
	private String sta;
	public Observer(int i) {
		flg = i;
	}

	public String[] valueChanged(ParameterObject param, Configurator config)
	throws Exception {
		String parm_l[] = null;
		OperationConfigurator oconf = (OperationConfigurator)config;
		// Read again on every change, so the labels and visibility follow the current server type.
		sta = (((SimpleParameter)oconf.getParameter("SERVER_TYPE")).getConfiguration().getValue("SERVER_TYPE")).toString();
		switch (flg) {
		        case 0:											//	KIND_TEXT_DATA BYNALY_DATAのラベル設定
		        	parm_l = setLavel(oconf);
		        	break;
		        case 1:           								//	再処理関連処理のJSPの表示/非表示
		        	String parms_lavel[] = setLavel(oconf);
		        	String parms_ex[] = set_retryData(oconf);
		        	// Joins the two name lists: 2 label names followed by the 6 names from
		        	// set_retryData give an 8-element array.
		        	parm_l = new String[parms_lavel.length + parms_ex.length];
		        	int m=0;
		        	for (int k = 0; k < parms_lavel.length; k++) {
		        		parm_l[k] = parms_lavel[k];
		        		m++;
		        	}
		        	int k=0;
		        	while (k < parms_ex.length) {
		        		parm_l[m] = parms_ex[k];
		        		k++;
		        		m++;
		        	}
		        	break;
		}
		return parm_l;
	}

	public String[] setLavel(OperationConfigurator oconf){
		Fillin kind = (Fillin)((SimpleParameter)oconf.getParameter("KIND_TEXT_DATA")).getConstraint();
		Fillin bynaly = (Fillin)((SimpleParameter)oconf.getParameter("BYNALY_DATA")).getConstraint();
		// server_type entries 0 and 1 get the same print-unit and DEF-file labels, entry 2 gets
		// mail and attachment labels, and any other type gets generic text and binary labels.
		// Every branch returns the same two names.
		if ((sta.equals(server_type[2]))) {
			
			kind.setLabel("メールデータ");
			bynaly.setLabel("添付データ");
		} else if (sta.equals(server_type[1])) {
			
			kind.setLabel("印刷単位データ");
			bynaly.setLabel("DEFファイル");
			
		} else if (sta.equals(server_type[0])) {
			
			kind.setLabel("印刷単位データ");
			bynaly.setLabel("DEFファイル");
			
		}else {
			
			kind.setLabel("各種テキストデータ");
			bynaly.setLabel("バイナリファイル");
		}
		return new String[]{"KIND_TEXT_DATA","BYNALY_DATA"};		//返値はどのJSPが表示/非表示になるか。
	}
	
	/**
	 * Gives one visibility to all five fields, the four checkbox constraints and the SHEACH_ITEM
	 * table, so they always appear or disappear together.
	 */
	public String[] set_retryData(OperationConfigurator oconf) {
		
		if (sta.equals(server_type[0]) || sta.equals(server_type[2]) || sta.equals(server_type[5])) {	//サーバタイプが server_type[0]/[2]/[5] の時はチェックボックスを表示、それ以外は非表示
			((Multi)((SimpleParameter)oconf.getParameter("DELETE_MODE")).getConstraint()).setVisible(true);
			((Multi)((SimpleParameter)oconf.getParameter("RYTRY_MODE")).getConstraint()).setVisible(true);
			((Multi)((SimpleParameter)oconf.getParameter("ATIV_DETAILLOG")).getConstraint()).setVisible(true);
			((Multi)((SimpleParameter)oconf.getParameter("DELITE_DETAILDATA")).getConstraint()).setVisible(true);
			((TableParameter)oconf.getParameter("SHEACH_ITEM")).getConstraint().setVisible(true);
		} else {
			((Multi)((SimpleParameter)oconf.getParameter("DELETE_MODE")).getConstraint()).setVisible(false);
			((Multi)((SimpleParameter)oconf.getParameter("RYTRY_MODE")).getConstraint()).setVisible(false);
			((Multi)((SimpleParameter)oconf.getParameter("ATIV_DETAILLOG")).getConstraint()).setVisible(false);
			((Multi)((SimpleParameter)oconf.getParameter("DELITE_DETAILDATA")).getConstraint()).setVisible(false);
			((TableParameter)oconf.getParameter("SHEACH_ITEM")).getConstraint().setVisible(false);
		}
		return new String[]{"DELETE_MODE","RYTRY_MODE","ATIV_DETAILLOG","ATIV_DETAILLOG","DELITE_DETAILDATA","SHEACH_ITEM"};  //返値はどのJSPが表示/非表示になるか。

	}
}
