/*
 * Drives the objective screen's RecyclerView: row 0 is a header with a toolbar, search field and
 * objective filter. In default mode the rest are objective packs taken from the model's rows; in
 * filtered mode they are template rows taken from filteredRows. onCreateViewHolder builds each
 * row's binding by looking up its child views one by one and fails with the missing view's
 * resource name. onBindViewHolder fills the rows and attaches click, text and selection listeners
 * that reach the delegate fragment.
 */
package app.obsalin.ui;

import app.workout.ui.KotlinIntrinsics;
import app.workout.ui.ScreenHelpers;

import views.ViewTextSetter;

import com.bumptech.glide.Glide;

import textwatch.IndexedTextWatcher;

import android.view.ViewGroup;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.fragment.app.FragmentManager;

import selector.TemplateClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import tuples.PairData;

import com.zalnerix.common.entities.api.obsalin.Objective;
import com.zalnerix.common.entities.api.obsalin.Template;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.training.R;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;

import databind.BinderMapperHolder;

import selftrainingbinding.PackBinding;
import selftrainingbinding.RoutinesHeaderBinding;
import selftrainingbinding.ScreenBinding;
import selftrainingbinding.SearchObjectiveBinding;

import trainingbinding.TemplateItemBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final
class ObsaLinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ObsaLinModel model;
    public final FragmentManager fragmentManager;
    public final ObsaLinDelegate delegate;
    /**
     * getItemCount, getItemViewType and binding all read this flag, so it and filteredRows must be
     * changed together before the list is refreshed.
     */
    public boolean showingFiltered;
    /**
     * Each entry is a PairData with a Template first and its Objective second, as the casts in
     * onBindViewHolder expect.
     */
    public final ArrayList filteredRows;
    /**
     * Passed to the header holder as ownerId, which the click listener hands to the selector
     * factory.
     */
    public final int requestCode;

    /**
     * Only the model is checked here; context is checked when a row binds.
     */
    public ObsaLinAdapter(Context context, ObsaLinModel obsaLinModel, FragmentManager childFragmentManager, ObsaLinFragment obsaLinFragment, int requestCode) {
        super();
        ArrayList arrayList = new ArrayList();
        KotlinIntrinsics.checkNotNullParameter(obsaLinModel, "obsaLinModel");
        this.context = context;
        this.model = obsaLinModel;
        this.fragmentManager = childFragmentManager;
        this.delegate = obsaLinFragment;
        this.showingFiltered = false;
        this.filteredRows = arrayList;
        this.requestCode = requestCode;
    }

    // One header row followed by either the filtered templates or the objective rows.
    @Override
    public final int getItemCount() {
        int size;
        if (this.showingFiltered) {
            size = this.filteredRows.size();
        } else {
            size = this.model.getRows().size();
        }
        // Three model rows in default mode, for example, give 4 items.
        return size + 1;
    }

    // 0: header, 1: filtered template, 2: objective pack
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : this.showingFiltered ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ObjectiveSearchHolder) {
            ObjectiveSearchHolder objectiveSearchHolder = (ObjectiveSearchHolder) holder;
            ScreenBinding binding = objectiveSearchHolder.binding;
            ((ToolbarComponent) binding.toolbar).getToolbarBinding().backButton.setOnClickListener(new ObsaLinClickListener(objectiveSearchHolder, 0));
            RoutinesHeaderBinding header = (RoutinesHeaderBinding) binding.routinesHeader;
            header.filterButton.setOnClickListener(new ObsaLinClickListener(objectiveSearchHolder, 1));
            TextView tvShowingRoutines = header.showingRoutinesLabel;
            View view = objectiveSearchHolder.itemView;
            // Each time the header binds, the label goes back to the "showing all" text, even if a
            // filter was chosen earlier.
            ViewTextSetter.setText(view, R.string.self_training_showing_all_routines, tvShowingRoutines);
            header.arrowIcon.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_arrow_down));
            IndexedTextWatcher searchWatcher = new IndexedTextWatcher(14, objectiveSearchHolder);
            // A new watcher is created on every bind, so removing it first stops stacking only if
            // it compares equal to the watcher added before.
            objectiveSearchHolder.searchInput.removeTextChangedListener(searchWatcher);
            objectiveSearchHolder.searchInput.addTextChangedListener(searchWatcher);
            return;
        }
        if (holder instanceof ObjectiveItemHolder) {
            ObjectiveItemHolder objectiveItemHolder = (ObjectiveItemHolder) holder;
            // Pack rows start at position 1, so position 1 reads model row 0.
            Object obj = this.model.getRows().get(position - 1);
            KotlinIntrinsics.checkNotNullExpressionValue(obj, "get(...)");
            PairData pair = (PairData) obj;
            Context context = this.context;
            KotlinIntrinsics.checkNotNullParameter(context, "context");
            PackBinding packBinding = objectiveItemHolder.binding;
            // The second element is the objective's template collection; an empty one hides the
            // row's title and list (GONE), so the row takes no space.
            if (!((Collection) pair.second).isEmpty()) {
                ((TextView) packBinding.title).setText(((Objective) pair.first).getObjective());
                ((TextView) packBinding.title).setVisibility(0);
                RecyclerView recyclerView = (RecyclerView) packBinding.list;
                recyclerView.setHasFixedSize(true);
                // Every bind sets a new nested adapter for this pair.
                recyclerView.setAdapter(new PackExercisesAdapter(context, objectiveItemHolder.delegate, pair));
                recyclerView.setVisibility(0);
                return;
            }
            ((TextView) packBinding.title).setVisibility(8);
            ((RecyclerView) packBinding.list).setVisibility(8);
            return;
        }
        if (holder instanceof RoutineTemplateHolder) {
            // The listener gets the adapter, the bound position and the holder.
            holder.itemView.setOnClickListener(new TemplateClickListener(this, position, holder));
            RoutineTemplateHolder templateHolder = (RoutineTemplateHolder) holder;
            // Template rows start at position 1 and read filteredRows index position - 1.
            Object obj2 = this.filteredRows.get(position - 1);
            KotlinIntrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            PairData pair2 = (PairData) obj2;
            Context context2 = this.context;
            KotlinIntrinsics.checkNotNullParameter(context2, "context");
            Template template = (Template) pair2.first;
            String description = template.getDescription();
            TemplateItemBinding templateBinding = templateHolder.binding;
            // Uses the description when there is one and falls back to the anonymous routine text
            // when it is null or empty.
            if (description != null && description.length() != 0) {
                templateBinding.templateTitle.setText(template.getDescription());
            } else {
                templateBinding.templateTitle.setText(context2.getString(R.string.self_training_anonymous_routine));
            }
            String pictureUrl = ((Objective) pair2.second).getPictureUrl();
            ImageView imageView = templateBinding.templateImage;
            KotlinIntrinsics.checkNotNullExpressionValue(imageView, "ivObsaLinTemplate");
            // The error fallback loads a null model into the same view when the picture URL fails.
            Glide.with(imageView).load(pictureUrl)
                    .error(Glide.with(imageView).load((String) null)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater inflater = ScreenHelpers.inflaterOf(recyclerView, "parent");
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.fragment_self_training, recyclerView, false);
            // The variable follows the id being looked up, so the exception below names the first
            // view that is missing.
            int i2 = R.id.include;
            View includeView = ViewBindings.findChildViewById(view, R.id.include);
            if (includeView != null) {
                RoutinesHeaderBinding header = (RoutinesHeaderBinding) BinderMapperHolder.MAPPER.getDataBinder(includeView, R.layout.layout_routines_empty);
                i2 = R.id.include_self_search_objective;
                View searchView = ViewBindings.findChildViewById(view, R.id.include_self_search_objective);
                if (searchView != null) {
                    SearchObjectiveBinding searchBinding = SearchObjectiveBinding.bind(searchView);
                    i2 = R.id.toolbar;
                    ToolbarComponent toolbarComponent = (ToolbarComponent) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbarComponent != null) {
                        i2 = R.id.tv_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView != null) {
                            i2 = R.id.tv_title_routine;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_routine);
                            if (textView2 != null) {
                                ScreenBinding screenBinding = new ScreenBinding((LinearLayout) view, header, searchBinding, toolbarComponent, textView, textView2);
                                // Only objectives that have templates can be picked in the selector
                                HashMap map = new HashMap();
                                // The map is built only when the header holder is created; rows
                                // changed later reach the selector only through a new header
                                // holder. If two rows share an objective id, the later row's name
                                // is kept.
                                for (PairData row : this.model.getRows()) {
                                    Objective objective = (Objective) row.first;
                                    if (!((ArrayList) row.second).isEmpty()) {
                                        map.put(objective.getIdObjective(), objective.getObjective());
                                    }
                                }
                                return new ObjectiveSearchHolder(this.delegate, map, this.fragmentManager, screenBinding, this.requestCode);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
        // Any view type other than 0 and 2 becomes a template row.
        if (viewType != 2) {
            View templateView = inflater.inflate(R.layout.item_route_in_training_option, recyclerView, false);
            int i3 = R.id.guideline;
            // The guideline must be present but is not kept in the binding.
            if (((Guideline) ViewBindings.findChildViewById(templateView, R.id.guideline)) != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(templateView, R.id.iv_route_pic);
                if (imageView == null) {
                    i3 = R.id.iv_route_pic;
                } else {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(templateView, R.id.tv_title_self_routine);
                    if (textView3 != null) {
                        TemplateItemBinding templateBinding = new TemplateItemBinding((FrameLayout) templateView, imageView, textView3, 0);
                        return new RoutineTemplateHolder(templateBinding);
                    }
                    i3 = R.id.tv_title_self_routine;
                }
            }
            // The variable holds whichever of the three ids was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(templateView.getResources().getResourceName(i3)));
        }
        View packView = inflater.inflate(R.layout.item_packs_in_training, recyclerView, false);
        int i4 = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(packView, R.id.guideline);
        if (guideline != null) {
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(packView, R.id.rv_exercises_pack);
            if (recyclerView2 != null) {
                TextView textView4 = (TextView) ViewBindings.findChildViewById(packView, R.id.tv_title_pack);
                if (textView4 != null) {
                    PackBinding packBinding = new PackBinding((ConstraintLayout) packView, guideline, recyclerView2, textView4, 13);
                    return new ObjectiveItemHolder(this.delegate, packBinding);
                }
                i4 = R.id.tv_title_pack;
            } else {
                i4 = R.id.rv_exercises_pack;
            }
        }
        // Fails naming the guideline, the exercise list or the title, whichever was missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(packView.getResources().getResourceName(i4)));
    }
}
