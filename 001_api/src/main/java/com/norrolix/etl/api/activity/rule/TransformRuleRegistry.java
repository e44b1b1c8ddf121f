/*
 * Parses rules.xml on first use into an array of TransformRulePlugin entries and caches it in the
 * lazily created singleton. getPluginTransformRules loads the array under the instance lock, and
 * getErrorTypes scans the cached array by rule type. Any exception while loading, including a
 * missing file, is rethrown as DMETLRuntimeException. The cache then stays null, so the next call
 * tries again.
 */
package com.norrolix.etl.api.activity.rule;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.xml.XMLHandlerFactory;
import com.norrolix.common.xml.XMLReader;
import com.norrolix.etl.api.exception.DMETLRuntimeException;
import com.norrolix.etl.api.model.ErrorType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 注册器，读取类路径下的资源文件rules.xml，注册转换规则类。
 * 
 */
public class TransformRuleRegistry
{
	private static TransformRuleRegistry instance;
	/**
	 * Null until a load succeeds. Only getPluginTransformRules assigns it.
	 */
	private TransformRulePlugin[] transformRules;

	static
	{
		com.norrolix.etl.api.resource.i18n.Messages.load();
	}

	public synchronized static TransformRuleRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new TransformRuleRegistry();
		}

		return instance;
	}

	public ErrorType[] getErrorTypes(String ruleType)
	{
		// Linear scan: the first plugin whose type equals ruleType wins. Its array is returned as
		// is, which is null if that entry had no errorTypes list.
		for (TransformRulePlugin plugin : getPluginTransformRules())
		{
			if (plugin.getTransformRuleType().equals(ruleType))
			{
				return plugin.getErrorTypes();
			}
		}
		// No match yields an empty array, not null.
		return new ErrorType[0];
	}

	/**
	 * @return 转换规则
	 */
	public synchronized TransformRulePlugin[] getPluginTransformRules()
	{
		try
		{
			if (transformRules == null)
			{
				transformRules = getTransformRules();
			}
			return transformRules;
		}
		catch (Exception e)
		{
			throw new DMETLRuntimeException(e);
		}
	}

	private TransformRulePlugin[] getTransformRules() throws ClassNotFoundException
	{
        InputStream resource = TransformRuleRegistry.class.getClassLoader().getResourceAsStream("rules.xml");
        if (resource == null)
        {
            throw new DMETLRuntimeException("NATIVE_EXECUTOR rules.xml not found");
        }

        XMLReader xmlReader = XMLHandlerFactory.getXMLReader();
        Object doc = xmlReader.parse(resource);
        Object root = xmlReader.getRootElement(doc);
        List<Object> transformRules = xmlReader.getChildNodes(root);
		
        List<TransformRulePlugin> list = new ArrayList<TransformRulePlugin>();

        for (Object element : transformRules)
        {
            String transformRuleType = xmlReader.getAttributeValue(element, "transformRuleType");
            String transformProcessRuleClassName = xmlReader.getAttributeValue(element, "transformProcessRuleClass");

			TransformRulePlugin transformRulePlugin = new TransformRulePlugin();
			transformRulePlugin.setTransformRuleType(transformRuleType);
			transformRulePlugin.setTransformProcessRuleClass(transformProcessRuleClassName);
			list.add(transformRulePlugin);

			// A null node list leaves the plugin in the result with its errorTypes unset.
			List<Object> errorTypeElements = xmlReader.getNodeList(element, "errorTypes/errorType");
			if (errorTypeElements == null)
			{
				continue;
			}
                
			int i = 0;
			// Sized exactly to the declared children. Unlike ActivityRegistry, no Undefined entry
			// is appended.
			ErrorType[] errorTypes = new ErrorType[errorTypeElements.size()];
			for (Object errorType : errorTypeElements)
			{
                String type = xmlReader.getAttributeValue(errorType, "type");
				// The message key is transformRuleType_type. For example, rule type trim with
				// error type Empty looks up trim_Empty.
				String description = Messages.getMessage(transformRuleType + "_" + type);
				errorTypes[i++] = new ErrorType(type, description);
			}
			transformRulePlugin.setErrorTypes(errorTypes);
		}

		TransformRulePlugin[] result = list.toArray(new TransformRulePlugin[list.size()]);
		return result;
	}
	
}
