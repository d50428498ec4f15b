/*
 * Tests the first operation factory of TriggerAdapterModuleComponent, which reads every task from
 * the context's trigger manager and returns them as one string. The test registers two triggers
 * and checks the operation name and the joined string.
 */
package jp.co.welmenia.cvda.trigger.adapter;

import static org.junit.Assert.assertEquals;

import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.trigger.ITriggerManager;
import com.appresso.ds.trigger.Task;
import com.appresso.ds.trigger.Trigger;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TriggerListTest {

	@Test
	public void listsTheRegisteredTriggersAsOneString() throws Exception {
		OperationFactory factory = new TriggerAdapterModuleComponent().getOperationFactories()[0];
		OperationContext context = new OperationContext();
		// The third Trigger argument is the type code, and each code shows up as its label in the
		// result.
		context.putProxy(ITriggerManager.class, () -> new Task[] {
				new Task(new Trigger("a", "x", 2)), new Task(new Trigger("b", "y", 6)) });

		Map result = factory.createOperation(new OperationConfiguration(), context).execute(new HashMap());

		assertEquals("trigger_list", factory.getOperationName());
		// Expects a leading colon and then "id:name:label," for each trigger in the given order.
		// Type 2 shows as ＨＴＴＰ and type 6 as ＤＢ, in full-width letters.
		assertEquals(":a:x:ＨＴＴＰ,b:y:ＤＢ,", result.get(GetTriggerListOperationFactory.TRIGGER_INFO));
	}
}
