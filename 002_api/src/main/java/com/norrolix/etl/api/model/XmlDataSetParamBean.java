/*
 * Carries the settings for reading an XML data set on top of BaseBean; each accessor reads or
 * writes one field directly, with no checks, copying or conversion. Two fields start with
 * non-default values, isXMLFile as true and xmlText as an empty string, so a freshly built bean
 * reports file input and returns non-null text.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class XmlDataSetParamBean
  extends BaseBean
{
  private static final long serialVersionUID = -1987416947033024685L;
  private String filePath;
  private String charset;
  private String rootElement;
  private String rowElement;
  private String rowsLocation;
  /**
   * Kept as the caller's array reference, and the setter and getter below share it, so edits made
   * to the array after setSourceColumnPosition show through getSourceColumnPosition.
   */
  private String[] sourceColumnPosition;
  private String clientAuthPath;
  private String password;
  private boolean useClientAuth;
  /**
   * The capitalised field names are matched by the getter and setter pairs below; an unset creator
   * reads as 0 and an unset time reads as null.
   */
  private long CreateUser;
  private Date CreateTime;
  private boolean isXMLFile = true;
  private String xmlText = "";

  public long getCreateUser()
  {
    return this.CreateUser;
  }

  public void setCreateUser(long CreateUser)
  {
    this.CreateUser = CreateUser;
  }

  public Date getCreateTime()
  {
    return this.CreateTime;
  }

  public void setCreateTime(Date CreateTime)
  {
    this.CreateTime = CreateTime;
  }

  public XmlDataSetParamBean()
  {
  }

  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }

  public String getFilePath()
  {
    return this.filePath;
  }

  public void setCharset(String charset)
  {
    this.charset = charset;
  }

  public String getCharset()
  {
    return this.charset;
  }

  public void setRootElement(String rootElement)
  {
    this.rootElement = rootElement;
  }

  public String getRootElement()
  {
    return this.rootElement;
  }

  public void setRowElement(String rowElement)
  {
    this.rowElement = rowElement;
  }

  public String getRowElement()
  {
    return this.rowElement;
  }

  public void setRowsLocation(String rowsLocation)
  {
    this.rowsLocation = rowsLocation;
  }

  public String getRowsLocation()
  {
    return this.rowsLocation;
  }

  public void setSourceColumnPosition(String[] sourceColumnPosition)
  {
    this.sourceColumnPosition = sourceColumnPosition;
  }

  public String[] getSourceColumnPosition()
  {
    return this.sourceColumnPosition;
  }

  public boolean isUseClientAuth()
  {
    return this.useClientAuth;
  }

  public void setUseClientAuth(boolean useClientAuth)
  {
    this.useClientAuth = useClientAuth;
  }

  public String getClientAuthPath()
  {
    return this.clientAuthPath;
  }

  public void setClientAuthPath(String clientAuthPath)
  {
    this.clientAuthPath = clientAuthPath;
  }

  public String getPassword()
  {
    return this.password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public boolean isXMLFile()
  {
    return this.isXMLFile;
  }

  /**
   * Only the flag changes here and nothing ties it to xmlText, so a caller switching between file
   * and inline text sets both itself.
   */
  public void setXMLFile(boolean isXMLFile)
  {
    this.isXMLFile = isXMLFile;
  }

  public String getXMLText()
  {
    return this.xmlText;
  }

  public void setXMLText(String xmlText)
  {
    this.xmlText = xmlText;
  }
}
