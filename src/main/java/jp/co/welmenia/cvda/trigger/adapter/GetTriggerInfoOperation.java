/*
 * Reads every task's trigger from the trigger manager, obtained as a proxy from the operation
 * context, and returns them as one delimited string under the factory's TRIGGER_INFO key. Each
 * trigger adds an id:name:label entry. The label comes from a switch on the numeric trigger type.
 * The output string starts with a colon, and every entry ends with a comma.
 */
package jp.co.welmenia.cvda.trigger.adapter;

import com.appresso.ds.common.dp.OperationException;
import com.appresso.ds.dp.share.adapter.common.IOConstraint;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.trigger.ITriggerManager;
import com.appresso.ds.trigger.Task;
import com.appresso.ds.trigger.Trigger;

import java.util.HashMap;
import java.util.Map;

public class GetTriggerInfoOperation implements Operation {

	/**
	 * Supplied by the factory; used both to look up the trigger manager proxy and for every log
	 * call.
	 */
	private final OperationContext _context;

	/**
	 * Reassigned by the switch on each loop pass, since every branch sets it, so no label carries
	 * over from the previous task.
	 */
	private String triggertype = "";

	public GetTriggerInfoOperation(OperationContext context) {
		this._context = context;
	}

	@Override
	public Map execute(final Map inputValue) throws Exception {

		String triggerinfolist = "";

		final ITriggerManager manager = (ITriggerManager) this._context.getProxy(ITriggerManager.class);

		final Task[] tasks = manager.getAllTasks();
		for (final Task t : tasks) {

			final Trigger trigger = t.getTrigger();

			_context.log().info("** " + trigger.getTriggerId());
			_context.log().info("** " + trigger.getTriggerName());
			_context.log().info("** " + trigger.getTriggerType());

			// トリガ種別コードを表示名に変換する
			switch (trigger.getTriggerType()) {

			case 2:
				this.triggertype = "ＨＴＴＰ";
				break;

			case 1:
				this.triggertype = "ファイル";
				break;

			case 0:
				this.triggertype = "スケジュール";
				break;

			case 3:
				this.triggertype = "ＷＥＢサービス";
				break;

			case 4:
				this.triggertype = "ＳＡＰ";
				break;
			case 6:
				this.triggertype = "ＤＢ";
				break;
			// Type codes without a case, such as 5, get this catch-all label.
			default:
				this.triggertype = "その他";
				break;
			}


			// Entries are appended with string concatenation, so two tasks (10, "A", type 2) and
			// (11, "B", type 9) build "10:A:ＨＴＴＰ,11:B:その他,".
			triggerinfolist = triggerinfolist + trigger.getTriggerId() + ":" + trigger.getTriggerName() + ":" + triggertype + ",";

			_context.log().info("** " + triggerinfolist);

		}

		final Map map = new HashMap();

		try {

			// The colon prefix means an empty task list still yields ":", not an empty value.
			map.put(GetTriggerListOperationFactory.TRIGGER_INFO, ":" + triggerinfolist );

		} catch (final Throwable e) {

			// Writes the error details into the same map before it is carried by the thrown
			// OperationException.
			IOConstraint.setErrorResult(e, map);
			throw new OperationException(e, map);
		}
		return map;
	}

	@Override
	public void destroy() throws Exception {
	}

}
