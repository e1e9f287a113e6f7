/*
 * Type of the object a report sheet holds to act on its host screen once the report is saved or
 * removed. The sheet's dismissal casts it back to the ActionHandler whose kind names that screen.
 */
package app.bottomsheet;

public interface ActionListener {
}
