/*
 * Builds a map from activity type to ActivityElement by parsing the activities.xml classpath
 * resource once, on the first getInstance call. The tag of each child of the root decides which
 * class attributes are read. Every element except a control-flow activity gets error types ending
 * in an Undefined entry. Lookups afterwards read the map without locking.
 */
package com.norrolix.etl.api.activity;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.xml.XMLHandlerFactory;
import com.norrolix.common.xml.XMLReader;
import com.norrolix.etl.api.exception.DMETLRuntimeException;
import com.norrolix.etl.api.model.ErrorType;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组件注册器，读取类路径下的资源文件activities.xml，注册组件类
 * 
 */
public class ActivityRegistry
{
    private static ActivityRegistry instance;
    /**
     * Keyed by each element's type attribute. A later element with the same type replaces the
     * earlier one.
     */
    private Map<String, ActivityElement> map = new HashMap<String, ActivityElement>();

    static
    {
        // Runs once at class initialization, so the module's message resources are loaded before
        // create runs and looks up error-type descriptions.
        com.norrolix.etl.api.resource.i18n.Messages.load();
    }

    private ActivityRegistry()
    {
    }

    public synchronized static ActivityRegistry getInstance()
    {
        if (instance == null)
        {
            instance = new ActivityRegistry();
            instance.create();
        }

        return instance;
    }

    /**
     * 从类路径加载文件"activities.xml"，读取节点放入map中
     */
    private void create()
    {
        // Read through this class's own loader, so the file must be on the classpath that loaded
        // the registry. A missing file throws before the map is touched.
        InputStream resource = ActivityRegistry.class.getClassLoader().getResourceAsStream("activities.xml");
        if (resource == null)
        {
            throw new DMETLRuntimeException("NATIVE_EXECUTOR activities.xml not found");
        }

        // The thread's context loader is switched to this class's loader during parsing, so code
        // that resolves classes through the context loader sees that classpath. The finally block
        // restores the caller's loader even when parsing throws.
        ClassLoader oldContextClassLoader = Thread.currentThread().getContextClassLoader();
        try
        {
            Thread.currentThread().setContextClassLoader(ActivityRegistry.class.getClassLoader());
           
            XMLReader xmlReader = XMLHandlerFactory.getXMLReader();
            Object doc = xmlReader.parse(resource);
            Object root = xmlReader.getRootElement(doc);
            List<Object> actvityElementList = xmlReader.getChildNodes(root);
            
            for (Object element : actvityElementList)
            {
                ActivityElement activityElement = new ActivityElement();
                String actvityElementName = xmlReader.getElementName(element);
                String activityType = xmlReader.getAttributeValue(element, "type");
                activityElement.setName(actvityElementName);
                activityElement.setType(activityType);
                // The tag name chooses which attributes are read. An element with any other tag
                // keeps only its name and type, but it still gets error types and is stored.
                if ("dataFlowActivity".equals(actvityElementName))
                {
                    activityElement.setRole(xmlReader.getAttributeValue(element, "role"));
                    String activityClassName = xmlReader.getAttributeValue(element, "activityClass");
                    activityElement.setActivityClass(activityClassName);
                }
                else if ("controlFlowActivity".equals(actvityElementName))
                {
                    String activityClassName = xmlReader.getAttributeValue(element, "activityClass");
                    activityElement.setActivityClass(activityClassName);
                }
                else if ("dataFlowProcessor".equals(actvityElementName))
                {
                    activityElement.setRole(xmlReader.getAttributeValue(element, "role"));
                    String dataProcessorClassName = xmlReader.getAttributeValue(element, "dataProcessorClass");
                    activityElement.setProcessorClass(dataProcessorClassName);
                }
                // 流程活动不需要错误类型定义
                if ("controlFlowActivity".equals(actvityElementName))
                {
                    map.put(activityElement.getType(), activityElement);
                    continue;
                }

                // 特殊类型
                ErrorType errorTypeUnkown = new ErrorType("Undefined", Messages.getMessage("ErrorType_Undefined"));
                List<Object> errorTypeElements = xmlReader.getNodeList(element, "errorTypes/errorType");
                if (errorTypeElements == null || errorTypeElements.isEmpty())
                {
                    activityElement.setErrorTypes(new ErrorType[] { errorTypeUnkown });
                }
                else
                {
                    int i = 0;
                    // One extra slot holds the Undefined entry. For example, two errorType
                    // children give an array of three, with Undefined at index 2.
                    ErrorType[] errorTypes = new ErrorType[errorTypeElements.size() + 1];
                    for (Object errorType : errorTypeElements)
                    {
                        String type = xmlReader.getAttributeValue(errorType, "type");
                        // Descriptions come from message keys of the form activityType_errorType.
                        // For example, type tableSource with error NullValue looks up
                        // tableSource_NullValue.
                        String description = Messages.getMessage(activityType + "_" + type);
                        errorTypes[i++] = new ErrorType(type, description);
                    }
                    errorTypes[i] = errorTypeUnkown;
                    activityElement.setErrorTypes(errorTypes);
                }
				
                map.put(activityElement.getType(), activityElement);
            }
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(oldContextClassLoader);
        }
    }

    /**
     * 根据组件类型获取组件元素
     * 
     * @param type 组件类型
     * @return 组件元素
     */
    public ActivityElement getActivityElement(String type)
    {
    	// Returns null for a type that was not registered.
    	return map.get(type);
    }

    /**
     * 获取所有组件元素
     * 
     * @return 所有组件元素
     */
    public ActivityElement[] getActivityElements()
    {
        // Returns a new array on each call. Its order follows HashMap iteration, not the order of
        // entries in activities.xml.
        return map.values().toArray(new ActivityElement[map.size()]);
    }
}
