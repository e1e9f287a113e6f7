/*
 * Holds a QuizChartHelper and the selected position for use as an f3.d_2, and declares no methods
 * of its own.
 */
package app.stats;

public final class IndexedCallback implements f3.d_2 {
    public final int index;
    public final QuizChartHelper source;

    public IndexedCallback(QuizChartHelper source, int positionSelected) {
        super();
        index = positionSelected;
        this.source = source;
    }
}
