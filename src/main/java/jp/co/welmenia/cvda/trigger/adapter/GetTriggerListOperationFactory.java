/*
 * Declares the trigger list operation to the adapter framework. It creates GetTriggerInfoOperation
 * instances, a default configurator, and an I/O definition with one string output plus the
 * standard error outputs. It also supplies metadata labelled "Trigger List".
 */
package jp.co.welmenia.cvda.trigger.adapter;

import com.appresso.ds.common.dp.constraint.StringOutput;
import com.appresso.ds.dp.share.adapter.common.IOConstraint;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationConfigurator;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.OperationIO;
import com.appresso.ds.dp.spi.OperationMetaData;

public class GetTriggerListOperationFactory implements OperationFactory {
	/**
	 * トリガ一覧を格納する出力値のキー
	 */
	public static final String TRIGGER_INFO = "trigger_info";

	/**
	 * Not referenced within this module.
	 */
	public static final String KEY_RESULT = "KEY_RESULT";

	/**
	 * The configuration is ignored; each call returns a new operation bound only to the given
	 * context.
	 */
	public Operation createOperation(final OperationConfiguration conf, final OperationContext context)
			throws Exception {
		return new GetTriggerInfoOperation(context);
	}

	public OperationConfigurator createOperationConfigurator(final OperationConfiguration conf,
			final OperationContext context) throws Exception {
		return new OperationConfigurator(conf, context);
	}

	public OperationIO createOperationIO(final OperationConfiguration conf, final OperationContext context)
			throws Exception {
		final OperationIO io = new OperationIO();
		// The output name must equal the key the operation writes its result under, which is why
		// both use TRIGGER_INFO.
		io.addOutput(new StringOutput(TRIGGER_INFO));

		// Adds the error outputs that the operation fills through IOConstraint.setErrorResult when
		// building its result fails.
		IOConstraint.addErrorConstraint(io);

		return io;
	}

	public OperationMetaData getOperationMetaData(final OperationContext context) throws Exception {
		final OperationMetaData meta = new OperationMetaData(this, context);
		// The base name comes from OPERATION_NAME, so it reads "trigger_list".
		meta.setBaseName(getOperationName());
		meta.setLabel("Trigger List");
		return meta;
	}

	private static final String OPERATION_NAME = "trigger_list";

	public String getOperationName() {
		return OPERATION_NAME;
	}
}
