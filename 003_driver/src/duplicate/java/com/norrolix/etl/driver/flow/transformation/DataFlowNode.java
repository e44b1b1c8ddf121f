/*
 * Gives a flow node its run settings and its output configurations, all kept as properties on the
 * wrapped ActivityBean, so the bean is the only state. Flag and number getters fall back to a
 * default when a property is missing. Success and error outputs are stored as OutputBean arrays
 * under separate keys, and each add or remove stores a replacement array. Column resolution runs
 * from getOutputColumns: a router's connection type picks the default or error columns, then the
 * matching output's column configs reshape them. Error columns come from the upstream node feeding
 * the first valid input, so column lookups can run through earlier nodes in the flow.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ColumnConfigBean;
import com.norrolix.etl.api.model.OutputBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class DataFlowNode extends CommonNode
{
	  protected DataFlowNode(Transformation flow)
	  {
	    super(null, flow);
	  }

	  public DataFlowNode(ActivityBean ab, Transformation trans)
	  {
	    super(ab, trans);
	  }

	  /**
	   * Row limits are kept as strings with no default, so this returns null when the property was
	   * never set.
	   */
	  public String getSkipRowCount()
	  {
	     return (String)activityBean.getProperty("SKIP_ROW_COUNT");
	  }

	  public void setSkipRowCount(String skipRowCount)
	  {
	     activityBean.setProperty("SKIP_ROW_COUNT", skipRowCount);
	  }

	  public String getMaxRowCount()
	  {
	     return (String)activityBean.getProperty("MAX_ROW_COUNT");
	  }

	  public void setMaxRowCount(String maxRowCount)
	  {
	     activityBean.setProperty("MAX_ROW_COUNT", maxRowCount);
	  }

	  /**
	   * A missing flag reads as false; a stored value that is not a Boolean fails the cast with
	   * ClassCastException.
	   */
	  public boolean isIgnoreError()
	  {
	     return ((Boolean)activityBean.getProperty("IGNORE_ERROR", Boolean.valueOf(false))).booleanValue();
	  }

	  public void setIgnoreError(boolean ignoreError)
	  {
	     activityBean.setProperty("IGNORE_ERROR", Boolean.valueOf(ignoreError));
	  }

	  public boolean isConcurrent()
	  {
	     return ((Boolean)activityBean.getProperty("CONCURRENT_EXECUTE", Boolean.valueOf(false))).booleanValue();
	  }

	  public void setConcurrent(boolean concurrent)
	  {
	     activityBean.setProperty("CONCURRENT_EXECUTE", Boolean.valueOf(concurrent));
	  }

	  public boolean isCustomCacheSize()
	  {
	     return ((Boolean)activityBean.getProperty("CUSTOM_INPUT_BUFFER_SIZE", Boolean.valueOf(false))).booleanValue();
	  }

	  public void setCustomCacheSize(boolean customCacheSize)
	  {
	     activityBean.setProperty("CUSTOM_INPUT_BUFFER_SIZE", Boolean.valueOf(customCacheSize));
	  }

	  /**
	   * Reads as 0 when the property is missing.
	   */
	  public int getCacheSize()
	  {
	     return ((Integer)activityBean.getProperty("INPUT_BUFFER_SIZE", Integer.valueOf(0))).intValue();
	  }

	  public void setCacheSize(int cacheSize)
	  {
	     activityBean.setProperty("INPUT_BUFFER_SIZE", Integer.valueOf(cacheSize));
	  }

	  /**
	   * Reads as 1 when the property is missing.
	   */
	  public int getConcurrentNum()
	  {
	     return ((Integer)activityBean.getProperty("THREAD_NUMBER", Integer.valueOf(1))).intValue();
	  }

	  public void setConcurrentNum(int concurrentNum)
	  {
	     activityBean.setProperty("THREAD_NUMBER", Integer.valueOf(concurrentNum));
	  }

	  public boolean isKeepOutputOrder()
	  {
	     return ((Boolean)activityBean.getProperty("KEEP_OUTPUT_ORDER", Boolean.valueOf(false))).booleanValue();
	  }

	  public void setKeepOutputOrder(boolean keepOutputOrder)
	  {
	     activityBean.setProperty("KEEP_OUTPUT_ORDER", Boolean.valueOf(keepOutputOrder));
	  }

	  /**
	   * Builds the config from getDefaultOutputColumns, which gives zero columns in this class.
	   */
	  public OutputBean createDefaultSuccessOutputConfig()
	  {
	     ColumnBean[] cbs = getDefaultOutputColumns();
	     OutputBean ob = OutputBean.createDefaultOutputConfig(cbs);
	     return ob;
	  }

	  public OutputBean createDefaultErrorOutputConfig()
	  {
	     ColumnBean[] cbs = getDefaultErrorColumns();
	     OutputBean ob = OutputBean.createDefaultErrorOutputConfig(cbs);
	     return ob;
	  }

	  /**
	   * Adds nothing and returns false when an existing entry has the same getId() value or equals
	   * the new one. Otherwise the bean gets a new array one slot longer, so an array already
	   * handed out by getSuccessOutputConfigs keeps its contents. For example, two stored outputs
	   * become a three-element array with the new one at index 2.
	   */
	  public boolean addSuccessOutputConfig(OutputBean outputBean)
	  {
	     OutputBean[] outputBeans = (OutputBean[])activityBean.getProperty("NORMAL_OUTPUT_CONFIG");
	     if ((outputBeans == null) || (outputBeans.length == 0))
	    {
	       activityBean.setProperty("NORMAL_OUTPUT_CONFIG", new OutputBean[] {outputBean});
	    } else {
	      for (int i = 0; i < outputBeans.length; i++) {
	        if ((outputBeans[i].getId() == outputBean.getId()) || (outputBean.equals(outputBeans[i])))
	        {
	           return false;
	        }
	      }
	      OutputBean[] newOutputs = new OutputBean[outputBeans.length + 1];
	       System.arraycopy(outputBeans, 0, newOutputs, 0, outputBeans.length);
	       newOutputs[outputBeans.length] = outputBean;
	       activityBean.setProperty("NORMAL_OUTPUT_CONFIG", newOutputs);
	    }
	     return true;
	  }

	  /**
	   * Removes every entry with a matching name, not just the first. It returns false only when
	   * nothing is stored, and true even when no name matched. Removing the last entry stores an
	   * empty array, not null.
	   */
	  public boolean removeSuccessOutputConfig(String name)
	  {
	     OutputBean[] outputBeans = (OutputBean[])activityBean.getProperty("NORMAL_OUTPUT_CONFIG");
	     if ((outputBeans == null) || (outputBeans.length == 0)) {
	       return false;
	    }
	     List<OutputBean> obs = new ArrayList<OutputBean>(Arrays.asList(outputBeans));
	     Iterator<OutputBean> obIter = obs.iterator();
	     while (obIter.hasNext()) {
	       OutputBean ob = (OutputBean)obIter.next();
	       if (ob.getName().equals(name)) {
	         obIter.remove();
	      }
	    }
	     activityBean.setProperty("NORMAL_OUTPUT_CONFIG", obs.toArray(new OutputBean[obs.size()]));
	     return true;
	  }

	  /**
	   * Same duplicate check and grow-by-copy as addSuccessOutputConfig, applied to the error
	   * list.
	   */
	  public boolean addErrorOutputConfig(OutputBean outputBean)
	  {
	     OutputBean[] outputBeans = (OutputBean[])activityBean.getProperty("ERROR_OUTPUT_CONFIG");
	     if ((outputBeans == null) || (outputBeans.length == 0))
	    {
	       activityBean.setProperty("ERROR_OUTPUT_CONFIG", new OutputBean[] {outputBean});
	    } else {
	      for (int i = 0; i < outputBeans.length; i++) {
	        if ((outputBeans[i].getId() == outputBean.getId()) || (outputBean.equals(outputBeans[i])))
	        {
	           return false;
	        }
	      }
	      OutputBean[] newOutputs = new OutputBean[outputBeans.length + 1];
	       System.arraycopy(outputBeans, 0, newOutputs, 0, outputBeans.length);
	       newOutputs[outputBeans.length] = outputBean;
	       activityBean.setProperty("ERROR_OUTPUT_CONFIG", newOutputs);
	    }
	     return true;
	  }

	  /**
	   * Same rules as removeSuccessOutputConfig: all matches go, and true is returned unless the
	   * error list is null or empty.
	   */
	  public boolean removeErrorOutputConfig(String name)
	  {
	     OutputBean[] outputBeans = (OutputBean[])activityBean.getProperty("ERROR_OUTPUT_CONFIG");
	     if ((outputBeans == null) || (outputBeans.length == 0)) {
	       return false;
	    }
	     List<OutputBean> obs = new ArrayList<OutputBean>(Arrays.asList(outputBeans));
	     Iterator<OutputBean> obIter = obs.iterator();
	     while (obIter.hasNext()) {
	       OutputBean ob = (OutputBean)obIter.next();
	       if (ob.getName().equals(name)) {
	         obIter.remove();
	      }
	    }
	     activityBean.setProperty("ERROR_OUTPUT_CONFIG", obs.toArray(new OutputBean[obs.size()]));
	     return true;
	  }

	  /**
	   * After clearing, the getter returns null and the next add starts a fresh one-element array.
	   */
	  public void clearSuccessOutputConfig()
	  {
	     activityBean.setProperty("NORMAL_OUTPUT_CONFIG", null);
	  }

	  public void clearErrorOutputConfig()
	  {
	     activityBean.setProperty("ERROR_OUTPUT_CONFIG", null);
	  }

	  /**
	   * Returns the stored array itself, or null when nothing was added or the list was cleared.
	   */
	  public OutputBean[] getSuccessOutputConfigs()
	  {
	     return (OutputBean[])(OutputBean[])activityBean.getProperty("NORMAL_OUTPUT_CONFIG");
	  }

	  public OutputBean[] getErrorOutputConfigs()
	  {
	     return (OutputBean[])(OutputBean[])activityBean.getProperty("ERROR_OUTPUT_CONFIG");
	  }

	  /**
	   * Searches success outputs before error outputs, so if both lists hold the same name the
	   * success entry is returned. Returns null when neither list has it.
	   */
	  protected OutputBean getOutputConfigByName(String outputName)
	  {
	     OutputBean[] outputBeans = (OutputBean[])activityBean.getProperty("NORMAL_OUTPUT_CONFIG");
	     if (outputBeans != null)
	       for (OutputBean ob : outputBeans) {
	         if (ob.getName().equals(outputName)) {
	           return ob;
	        }
	      }
	     outputBeans = (OutputBean[])activityBean.getProperty("ERROR_OUTPUT_CONFIG");
	     if (outputBeans != null)
	       for (OutputBean ob : outputBeans) {
	         if (ob.getName().equals(outputName)) {
	           return ob;
	        }
	      }
	     return null;
	  }

	  /**
	   * Same order as getOutputConfigByName, but matched on label.
	   */
	  public OutputBean getOutputConfigByLabel(String outputLabel)
	  {
	     OutputBean[] outputBeans = (OutputBean[])activityBean.getProperty("NORMAL_OUTPUT_CONFIG");
	     if (outputBeans != null)
	       for (OutputBean ob : outputBeans) {
	         if (ob.getLabel().equals(outputLabel)) {
	           return ob;
	        }
	      }
	     outputBeans = (OutputBean[])activityBean.getProperty("ERROR_OUTPUT_CONFIG");
	     if (outputBeans != null)
	       for (OutputBean ob : outputBeans) {
	         if (ob.getLabel().equals(outputLabel)) {
	           return ob;
	        }
	      }
	     return null;
	  }

	  /**
	   * Asks the source node of the first valid input router for the columns it sends on that
	   * router, so error rows keep the incoming row's shape. The cast requires that source to be a
	   * DataFlowNode. With no valid inputs it falls back to the default output columns.
	   */
	  public ColumnBean[] getDefaultErrorColumns()
	  {
	     List<Router> validInputRouters = getValidInputs();
	     if ((validInputRouters != null) && (validInputRouters.size() > 0)) {
	       DataFlowNode dfn = (DataFlowNode)((Router)validInputRouters.get(0)).getSourceNode();
	       return dfn.getOutputColumns((Router)validInputRouters.get(0));
	    }
	     return getDefaultOutputColumns();
	  }

	  /**
	   * Empty here, so the default success config and the error-column fallback both have no
	   * columns unless a subclass overrides this.
	   */
	  public ColumnBean[] getDefaultOutputColumns()
	  {
	     return new ColumnBean[0];
	  }

	  public ColumnBean[] getOutputColumns(Router router) {
		 
	     ColumnBean[] defaultColumns = null;
	     ActivityBean bean = router.getActivityBean();
	     // Routers of type FAILURE_CONNECTION carry error rows and start from the error columns.
	     // Every other type starts from the default output columns.
	     if ("FAILURE_CONNECTION".equals(bean.getType())) {
	       defaultColumns = getDefaultErrorColumns();
	    }
	    else {
	       defaultColumns = getDefaultOutputColumns();
	    }
	     // The router names the output it leaves from, and that name is looked up in both output
	     // lists.
	     OutputBean output = getOutputConfigByName(router.getActivityBean().getSourceOutputName());
	     // When no output has that name, the result holds a new ColumnBean built from each default
	     // column, in the same order.
	     if (output == null) {
	       ColumnBean[] columns = new ColumnBean[defaultColumns.length];
	       for (int i = 0; i < columns.length; i++) {
	         columns[i] = new ColumnBean(defaultColumns[i]);
	      }
	       return columns;
	    }
	     ColumnConfigBean[] columnConfigs = output.getColumnConfigs();
	     // When the output exists, its column configs are applied to the chosen defaults to give
	     // the final column list.
	     return OutputBean.transformColumns(defaultColumns, columnConfigs);
	  }

	  /**
	   * Collects this node's outgoing routers whose source output name equals the config's name.
	   * The result is an empty array when none match.
	   */
	  public Router[] getOutputRouters(OutputBean outputConfig)
	  {
	     List<Router> list = new ArrayList<Router>();
	     for (Router r : this.outputs) {
	       if (r.getActivityBean().getSourceOutputName().equals(outputConfig.getName()))
	        {
	         list.add(r);
	      }
	    }
	     return (Router[])list.toArray(new Router[list.size()]);
	  }

	}
