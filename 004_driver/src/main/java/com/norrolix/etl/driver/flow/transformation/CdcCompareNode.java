/*
 * Defines a data-flow node that compares a source input with a target input for change data
 * capture. All of its settings are stored as properties on the shared activity bean rather than in
 * fields. Ids, flags and counts are stored as strings and parsed on read, so each setter must run
 * before its getter. The output schema comes from the input whose router activity id equals the
 * stored target id, with a CDC_OPT column put in front.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.CDCComparePairBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.sql.Types;
import java.util.List;

/**
 * 增量比对
 */
public class CdcCompareNode extends DataFlowNode {
	/** 新建增量比对节点 */
	public CdcCompareNode(Transformation transformation) {
		super(transformation);
		// A new node is bound to the owning transformation's id as its flow id and given a fixed
		// type and display name, while the editing constructor keeps whatever the passed bean
		// already holds.
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("cdcCompare");
		activityBean.setName("增量比对");
	}

	/** 修改增量比对节点 */
	public CdcCompareNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/** 设置比对字段 */
  public void setComparePairBeans(CDCComparePairBean[] cdcComparePairBean) {
    activityBean.setProperty("COMPARE_PAIR_BEANS", cdcComparePairBean);
  }

  public CDCComparePairBean[] getComparePairBeans() {
    // Returns an empty array, not null, when no pairs were stored.
    return (CDCComparePairBean[]) activityBean.getProperty("COMPARE_PAIR_BEANS",
        new CDCComparePairBean[0]);
  }
	
	public void setSourceInputConnActivityId(long sourceInputConnActivityId) {
		activityBean.setProperty("SOURCE_INPUT_CONN_ACTIVITY_ID", String.valueOf(sourceInputConnActivityId));
	}

	public long getSourceInputConnActivityId() {
		// The id is kept as a string, and Long.parseLong throws NumberFormatException if the
		// property was never set.
		return Long.parseLong((String) activityBean.getProperty("SOURCE_INPUT_CONN_ACTIVITY_ID"));
	}

	public void setTargetInputConnActivityId(long targetInputConnActivityId) {
		activityBean.setProperty("TARGET_INPUT_CONN_ACTIVITY_ID", String.valueOf(targetInputConnActivityId));
	}

	public long getTargetInputConnActivityId() {
		// Same parsing as the source id, so this also throws when the target id is absent.
		return Long.parseLong((String) activityBean.getProperty("TARGET_INPUT_CONN_ACTIVITY_ID"));
	}
	
	/** 设置是否自定义比对线程，默认不启用 */
  public void setCustomCompareThread(boolean customCompareThread) {
    activityBean.setProperty("CUSTOM_COMPARE_THREAD", String.valueOf(customCompareThread)); //$NON-NLS-1$
  }

  public boolean isCustomCompareThread() {
    // Boolean.valueOf yields false for a missing property, giving the default of no custom
    // threads; Integer.valueOf below has no such fallback and throws when the count was never set.
    return Boolean.valueOf((String) activityBean.getProperty("CUSTOM_COMPARE_THREAD")); //$NON-NLS-1$
  }
  
  /** 设置比对线程数量 */
  public void setCompareThreadCount(int compareThreadCount) {
    activityBean.setProperty("COMPARE_THREAD_COUNT", String.valueOf(compareThreadCount)); //$NON-NLS-1$
  }

  public int getCompareThreadCount() {
    return Integer.valueOf((String) activityBean.getProperty("COMPARE_THREAD_COUNT")); //$NON-NLS-1$
  }
  
  public void setSortType(String sortType) {
    activityBean.setProperty("SORT_TYPE", sortType);
  }

  public String getSortType() {
    return (String) activityBean.getProperty("SORT_TYPE");
  }
	
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		ColumnBean[] outputColumns = null;
		// Without a target id there is no input to take columns from, so the schema is empty.
		Long targetInputConnActivityId = activityBean.getLongValue("TARGET_INPUT_CONN_ACTIVITY_ID");
    if (targetInputConnActivityId == null) return new ColumnBean[0];

    List<Router> list = getValidInputs();
    // Exactly two valid inputs, a source and a target, are required; any other count yields no
    // columns.
    if (list == null || list.size() != 2) {
      outputColumns = new ColumnBean[0];
      return outputColumns;
    }

    boolean found = false;
    ColumnBean[] targetColumns = new ColumnBean[0];
    for (Router input : list) {
      Router oneSourceRouter = input;
      // Routers are matched on their own activity id, which is the value
      // setTargetInputConnActivityId stores.
      if (oneSourceRouter.getActivityBean().getId() != targetInputConnActivityId.longValue())
        continue;
      targetColumns = oneSourceRouter.getSourceNode().getDefaultOutputColumns();
      //增加一个CDC_OPT字段
      ColumnBean col = new ColumnBean();
      col.setName("CDC_OPT");
      col.setDataType(DataType.String);
      col.setType(Types.VARCHAR);
      col.setPrecision(2);
      col.setNullable(false);

      // Example: a target with columns ID and NAME gives [CDC_OPT, ID, NAME], with each target
      // column cloned into the slot one past its own index.
      ColumnBean[] cdcColumns = new ColumnBean[1 + targetColumns.length];
      cdcColumns[0] = col;
      for (int i = 1; i < cdcColumns.length; i++) {
        cdcColumns[i] = targetColumns[i - 1].clone();
      }
      outputColumns = cdcColumns;
      found = true;
      break;
    }

    if (!found)
      outputColumns = new ColumnBean[0];

    return outputColumns;
	}
}
