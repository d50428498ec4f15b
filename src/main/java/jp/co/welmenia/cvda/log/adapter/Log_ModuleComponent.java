/*
 * Registers four log operation factories and one database resource factory with the adapter
 * framework; each call returns new factory instances.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.AdapterModuleComponent;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.ResourceFactory;

public class Log_ModuleComponent extends AdapterModuleComponent {

	public Log_ModuleComponent() {
	}

	public OperationFactory[] getOperationFactories() throws Exception {
		return new OperationFactory[] {
				new UpExeLogFactory(),
				new DelDetailLogFactory(),
				new InDetailLogFactory(),
				new UpDetailLogFactory()
		};
	}

	public ResourceFactory[] getResourceFactories() throws Exception {
		return new ResourceFactory[] {
				new DBResourceFactory()
		};
	}

}
