/*
 * Abstract operation-factory base that also brings in the shared Constants.
 */
package jp.co.welmenia.cvda.log.adapter;

import com.appresso.ds.dp.spi.OperationFactory;

public abstract class LogFactory implements OperationFactory,
        Constants {
}
