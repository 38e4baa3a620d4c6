/*
 * Describes the netscape.peas.BarChart bean to bean tools: a single "value" property plus empty
 * event and method arrays. The property's descriptor is found by reflection when the constructor
 * builds it, and the constructor throws if the class or its accessors can't be found. The getters
 * hand back these arrays, getBeanDescriptor loads the class by name and yields null on failure,
 * and -1 marks no default event or property.
 */
package netscape.peas;

public class BarChartBeanInfo extends java.beans.SimpleBeanInfo
{
  /**
   * Describes the "value" property; no events or methods are exposed.
   */
  public BarChartBeanInfo() throws Exception
  {
    Class oBarChartClass = Class.forName( "netscape.peas.BarChart");
    _propertyDescriptor[0] = new java.beans.PropertyDescriptor( "value", oBarChartClass );
    _eventSetDescriptor = new java.beans.EventSetDescriptor[0];
  }

  private java.beans.EventSetDescriptor[] _eventSetDescriptor;
  private java.beans.MethodDescriptor[] _methodDescriptor =
    new java.beans.MethodDescriptor[0];
  private java.beans.PropertyDescriptor[] _propertyDescriptor = new java.beans.PropertyDescriptor[1];

  public java.beans.BeanDescriptor getBeanDescriptor() {
    try {
      return new java.beans.BeanDescriptor(Class.forName("netscape.peas.BarChart"));
    }
    catch (Exception ex) { }
    return null;
  }
  public java.beans.EventSetDescriptor[] getEventSetDescriptors(){
    return _eventSetDescriptor;
  }
  public java.beans.MethodDescriptor[] getMethodDescriptors() {
    return _methodDescriptor;
  }
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    return _propertyDescriptor;
  }
  public java.beans.BeanInfo[] getAdditionalBeanInfo(){
    return null;
  }
  public int getDefaultEventIndex(){
    return -1;
  }
  public int getDefaultPropertyIndex() {
    return -1;
  }
}
