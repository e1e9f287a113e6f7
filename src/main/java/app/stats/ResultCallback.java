/*
 * Receives one value picked from a chart, such as the progress entry behind a selected point.
 */
package app.stats;

public interface ResultCallback<T> {

    void update(T value);
}
