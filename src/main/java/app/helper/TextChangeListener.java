/*
 * Receives before, during and after notifications of a text change.
 */
package app.helper;

public interface TextChangeListener {
    void beforeChange();
    void onChange(CharSequence s);
    void afterChange();

}
