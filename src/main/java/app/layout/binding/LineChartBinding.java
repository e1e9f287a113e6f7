/*
 * Holds direct references to a line-chart screen: a LineChart, its header (a
 * FragmentParentLiveLectureBinding of variant 0), two cards, a header row, a RecyclerView, a
 * SwipeRefreshLayout and ten AppCompatTextView labels. All views are passed once to the constructor
 * and kept in final fields, and getRoot returns the ConstraintLayout root.
 */
package app.layout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.layout.binding.FragmentParentLiveLectureBinding;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;

import app.binding.LayoutBinding;

public final class LineChartBinding implements LayoutBinding {
    public final ConstraintLayout root;
    public final FragmentParentLiveLectureBinding chartSpinner;
    public final CardView firstCard;
    public final CardView secondCard;
    public final LineChart lineChart;
    /**
     * header is a LinearLayoutCompat here, not the RelativeLayout used under the same name in
     * several other bindings. Code shared across bindings therefore cannot treat header as a
     * single type.
     */
    public final LinearLayoutCompat header;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeLayout;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthLabel;
    public final AppCompatTextView sixthLabel;
    public final AppCompatTextView seventhLabel;
    public final AppCompatTextView eighthLabel;
    public final AppCompatTextView ninthLabel;
    public final AppCompatTextView tenthLabel;

    /**
     * The ten labels are consecutive parameters of one type, so their order must match the
     * caller's exactly: a shifted argument compiles and puts text into the wrong label. No
     * argument is checked for null.
     */
    public LineChartBinding(
        final ConstraintLayout root,
        final FragmentParentLiveLectureBinding chartSpinner,
        final CardView firstCard,
        final CardView secondCard,
        final LineChart lineChart,
        final LinearLayoutCompat header,
        final RecyclerView recycler,
        final SwipeRefreshLayout swipeLayout,
        final AppCompatTextView firstLabel,
        final AppCompatTextView secondLabel,
        final AppCompatTextView thirdLabel,
        final AppCompatTextView fourthLabel,
        final AppCompatTextView fifthLabel,
        final AppCompatTextView sixthLabel,
        final AppCompatTextView seventhLabel,
        final AppCompatTextView eighthLabel,
        final AppCompatTextView ninthLabel,
        final AppCompatTextView tenthLabel
    ) {
        this.root = root;
        this.chartSpinner = chartSpinner;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.lineChart = lineChart;
        this.header = header;
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
    }

    /**
     * Returns the ConstraintLayout root typed as View for the LayoutBinding contract.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
