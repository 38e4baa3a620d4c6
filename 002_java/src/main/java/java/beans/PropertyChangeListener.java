/*
 * A callback interface whose single method receives a PropertyChangeEvent describing a property
 * change.
 */
package java.beans;

public interface PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent evt);
}
