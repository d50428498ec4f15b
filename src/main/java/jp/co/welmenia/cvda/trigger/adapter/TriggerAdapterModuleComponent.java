/*
 * Registers the module's only operation factory, so the framework exposes just the trigger list
 * operation; each call builds a new factory.
 */
package jp.co.welmenia.cvda.trigger.adapter;

import com.appresso.ds.dp.spi.AdapterModuleComponent;
import com.appresso.ds.dp.spi.OperationFactory;

public class TriggerAdapterModuleComponent extends AdapterModuleComponent {

	public OperationFactory[] getOperationFactories() throws Exception {
			return new OperationFactory[] { new GetTriggerListOperationFactory() };
	}

}
