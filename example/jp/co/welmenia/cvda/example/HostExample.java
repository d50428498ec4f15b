/*
 * Runs one adapter operation from the command line. It picks the operation by name from the log
 * and trigger modules. When R_NAME is set, it builds and sets up the log module's resource. It
 * prints each settings screen, then executes the operation and prints the result or a stack trace.
 * Every setting is copied into the configurations, and TRIGGER rows become the tasks that the
 * context's ITriggerManager proxy hands out. printScreen must run before a configuration is used,
 * because it fills in every parameter the settings leave out. The exit status is 0 on success, 1
 * when execute throws and 2 for an unknown name.
 */
package jp.co.welmenia.cvda.example;

import com.appresso.ds.common.dp.constraint.Constraint;
import com.appresso.ds.common.dp.constraint.Item;
import com.appresso.ds.common.dp.constraint.Multi;
import com.appresso.ds.dp.spi.AdapterModuleComponent;
import com.appresso.ds.dp.spi.Configuration;
import com.appresso.ds.dp.spi.Configurator;
import com.appresso.ds.dp.spi.Operation;
import com.appresso.ds.dp.spi.OperationConfiguration;
import com.appresso.ds.dp.spi.OperationContext;
import com.appresso.ds.dp.spi.OperationFactory;
import com.appresso.ds.dp.spi.ParameterObject;
import com.appresso.ds.dp.spi.ParameterObserver;
import com.appresso.ds.dp.spi.Resource;
import com.appresso.ds.dp.spi.ResourceConfiguration;
import com.appresso.ds.dp.spi.ResourceContext;
import com.appresso.ds.dp.spi.ResourceFactory;
import com.appresso.ds.dp.spi.TableColumn;
import com.appresso.ds.dp.spi.TableParameter;
import com.appresso.ds.trigger.ITriggerManager;
import com.appresso.ds.trigger.Task;
import com.appresso.ds.trigger.Trigger;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import jp.co.welmenia.cvda.log.adapter.Log_ModuleComponent;
import jp.co.welmenia.cvda.trigger.adapter.TriggerAdapterModuleComponent;

/**
 * Plays the host's part: loads the two adapter modules, sets up the log DB resource, shows an
 * operation's settings screen and runs the operation from a settings file.
 * Arguments: operation name, settings file (UTF-8 properties; SHEACH_ITEM.n=name,value rows and
 * TRIGGER.n=id,name,type triggers).
 */
public class HostExample {

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		// Properties.load(InputStream) would read ISO-8859-1, so the file goes through a UTF-8
		// Reader to keep non-Latin text intact.
		try (Reader in = new InputStreamReader(new FileInputStream(args[1]), StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		System.exit(run(args[0], settings));
	}

	static int run(String name, Properties settings) throws Exception {
		OperationFactory factory = null;
		Log_ModuleComponent log = new Log_ModuleComponent();
		// The loop does not stop at a match, so when both modules offer the same name, the trigger
		// module's factory, checked last, is used.
		for (AdapterModuleComponent module : new AdapterModuleComponent[] { log, new TriggerAdapterModuleComponent() }) {
			for (OperationFactory f : module.getOperationFactories()) {
				if (f.getOperationName().equals(name)) factory = f;
			}
		}
		if (factory == null) {
			System.out.println("no operation " + name);
			return 2;
		}
		OperationContext context = new OperationContext();
		Resource resource = null;
		if (settings.getProperty("R_NAME") != null) {
			// Only the log module's first resource factory is used, and the resource is registered
			// under the R_NAME value, not under the factory's name.
			ResourceFactory rf = log.getResourceFactories()[0];
			ResourceContext rcontext = new ResourceContext();
			ResourceConfiguration rconf = new ResourceConfiguration();
			fill(rconf, settings);
			System.out.println("== " + rf.getResourceMetaData(rcontext).getLabel() + " (" + rf.getResourceName() + ")");
			// printScreen fills in initial values for parameters the settings omit, and this must
			// happen before createResource reads rconf.
			printScreen(rf.createResourceConfigurator(rconf, rcontext), rconf);
			try {
				resource = rf.createResource(rconf, rcontext);
				resource.setup();
				context.putResource(settings.getProperty("R_NAME"), resource);
			} catch (Exception e) {
				System.out.println("resource setup failed: " + e);
			}
		}
		List<Task> tasks = new ArrayList<>();
		// Each row splits into at most three columns and only the type is trimmed. For example,
		// TRIGGER.1=t1, Daily, 3 gives id "t1", name " Daily" and type 3. A row with fewer than
		// three columns throws ArrayIndexOutOfBoundsException.
		for (String[] t : rows(settings, "TRIGGER.", 3)) {
			tasks.add(new Task(new Trigger(t[0], t[1], Integer.parseInt(t[2].trim()))));
		}
		context.putProxy(ITriggerManager.class, () -> tasks.toArray(new Task[0]));

		OperationConfiguration conf = new OperationConfiguration();
		fill(conf, settings);
		// This is set after fill, so the parsed rows take the SHEACH_ITEM table. With the limit of
		// 2, SHEACH_ITEM.1=a,b,c gives the row ["a", "b,c"].
		conf.setTable("SHEACH_ITEM", rows(settings, "SHEACH_ITEM.", 2));
		System.out.println("== " + factory.getOperationMetaData(context).getLabel() + " (" + name + ")");
		try {
			showScreen(factory.createOperationConfigurator(conf, context), conf);
		} catch (Exception e) {
			System.out.println("settings screen failed: " + e);
		}
		Operation operation = factory.createOperation(conf, context);
		try {
			System.out.println("== result: " + operation.execute(new HashMap()));
			return 0;
		} catch (Exception e) {
			System.out.println("== error:");
			e.printStackTrace(System.out);
			return 1;
		} finally {
			// This runs whether execute returned or threw: the operation is destroyed first, then
			// the resource, if one exists, is cleaned up.
			operation.destroy();
			if (resource != null) resource.cleanup();
		}
	}

	/** Prints the screen, then calls each observer whose parameter has a value and prints what it changed. */
	static void showScreen(Configurator configurator, Configuration conf) throws Exception {
		printScreen(configurator, conf);
		for (ParameterObject p : configurator.getParameters()) {
			ParameterObserver observer = configurator.getObserver(p.getId());
			if (observer != null && !conf.getValue(p.getId()).toString().isEmpty()) {
				System.out.println("-- " + p.getId() + " = " + conf.getValue(p.getId()));
				for (String id : observer.valueChanged(p, configurator)) {
					Constraint c = configurator.getParameter(id).getConstraint();
					System.out.println(id + " : " + c.getLabel() + " visible=" + c.isVisible());
				}
			}
		}
	}

	/** Puts every setting into the configuration as a value. */
	static void fill(Configuration conf, Properties settings) {
		for (String key : settings.stringPropertyNames()) {
			conf.setValue(key, settings.getProperty(key));
		}
	}

	/** The settings PREFIXn=a,b,... in the order of n, each split into its columns. */
	static List<String[]> rows(Properties settings, String prefix, int columns) {
		// A TreeMap keyed by the parsed number orders rows numerically, so suffixes 1, 10 and 2
		// come back as 1, 2, 10. A suffix that is not a number throws NumberFormatException.
		// PREFIX1 and PREFIX01 share key 1, so one replaces the other.
		Map<Integer, String[]> rows = new TreeMap<>();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				rows.put(Integer.valueOf(key.substring(prefix.length())), settings.getProperty(key).split(",", columns));
			}
		}
		return new ArrayList<>(rows.values());
	}

	/** Prints each parameter; one that the settings leave out takes its initial value, or empty text. */
	static void printScreen(Configurator configurator, Configuration conf) {
		for (ParameterObject p : configurator.getParameters()) {
			Constraint c = p.getConstraint();
			if (conf.getValue(p.getId()) == null) {
				conf.setValue(p.getId(), c.getInitialValue() == null ? "" : c.getInitialValue());
			}
			System.out.println("[" + configurator.getGroupId(p.getId()) + "] " + p.getId() + " : " + c.getLabel()
					+ " visible=" + c.isVisible() + items(c) + " initial=" + c.getInitialValue());
			if (p instanceof TableParameter) {
				for (TableColumn column : ((TableParameter) p).getColumns()) {
					System.out.println("    column " + column.getId() + " : " + column.getConstraint().getLabel()
							+ items(column.getConstraint()));
				}
			}
		}
	}

	static String items(Constraint c) {
		// Non-Multi constraints give empty text; a Multi with items A and B gives " items=[A, B]".
		if (!(c instanceof Multi)) return "";
		List<String> values = new ArrayList<>();
		for (Item item : ((Multi) c).getItems()) values.add(item.getValue());
		return " items=" + values;
	}
}
