/*
 * Holds direct references to the widgets of a chart screen built on a CoordinatorLayout, including
 * a PieChart from the charting library, a RecyclerView, a SearchView and a toolbar. Each view is
 * passed once into the constructor and kept in a final field, and getRoot returns the
 * CoordinatorLayout so the screen can be attached to its parent.
 */
package app.layout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;

import app.binding.LayoutBinding;

public final class ChartBinding implements LayoutBinding {
    public final CoordinatorLayout root;
    public final TextView titleText;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayoutCompat list;
    public final PieChart pieChart;
    public final RecyclerView recycler;
    public final SearchView searchView;
    public final ImageView thirdImage;
    /**
     * contentLayout is typed ConstraintLayout while root is a CoordinatorLayout, so the two fields
     * always refer to different objects and cannot be used interchangeably.
     */
    public final ConstraintLayout contentLayout;
    public final Toolbar toolbar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final TextView sixthText;
    public final TextView seventhText;
    public final AppCompatTextView thirdLabel;

    /**
     * Takes twenty-six positional arguments, with TextView and AppCompatTextView interleaved:
     * firstText through fifthText, then two labels, then sixthText and seventhText, then
     * thirdLabel. The caller must follow this exact order, because neighbouring parameters often
     * share a type and a swap would still compile.
     */
    public ChartBinding(
        final CoordinatorLayout root,
        final TextView titleText,
        final MaterialButton firstButton,
        final MaterialButton secondButton,
        final CardView firstCard,
        final CardView secondCard,
        final CardView thirdCard,
        final ImageView firstImage,
        final ImageView secondImage,
        final LinearLayoutCompat list,
        final PieChart pieChart,
        final RecyclerView recycler,
        final SearchView searchView,
        final ImageView thirdImage,
        final ConstraintLayout contentLayout,
        final Toolbar toolbar,
        final TextView firstText,
        final TextView secondText,
        final TextView thirdText,
        final TextView fourthText,
        final TextView fifthText,
        final AppCompatTextView firstLabel,
        final AppCompatTextView secondLabel,
        final TextView sixthText,
        final TextView seventhText,
        final AppCompatTextView thirdLabel
    ) {
        this.root = root;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.list = list;
        this.pieChart = pieChart;
        this.recycler = recycler;
        this.searchView = searchView;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Returns the CoordinatorLayout root typed as View; callers that need CoordinatorLayout
     * behaviour read the root field directly.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
