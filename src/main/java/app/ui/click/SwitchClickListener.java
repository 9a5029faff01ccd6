/*
 * Runs one of fifteen click behaviours, picked by the integer code fixed at construction and
 * applied to the target object stored next to it. Codes 0 to 13 each have their own branch, and
 * every other code falls to the default branch. Each branch casts the target to the single type it
 * expects, then works only through that object's binding, view model, arguments or navigation
 * controller. The listener keeps no state of its own beyond the two final fields. A code paired
 * with a target of the wrong type fails with ClassCastException at click time, not at
 * construction.
 */
package app.ui.click;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import animations.ViewAnimations;

import calendarviewmodel.RegisterActivityLogsViewModel;

import callbacks.DialogActionCallback;

import kotlin.collections.CollectionsKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.R;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import dialogs.ResultDialog;

import androidx.fragment.app.FragmentManager;

import historicaladapter.HistoricalSessionViewHolder;

import historicalsessions.HistoricalSessionDetailDirections;
import historicalsessions.HistoricalSessionsClickHandler;

import app.workout.ui.KotlinIntrinsics;

import navigation.NavigationController;
import navigation.NavigationDestination;

import selftrainingargs.ObsaLinSessionListArgs;

import shopbinding.FragmentShopProductBinding;
import databinding.CategoryItemBinding;
import shopbinding.ItemSubFilterBinding;

import shopviewmodel.ShopProductLoadJob;
import shopviewmodel.ShopProductViewModel;

import timers.ExerciseTimer;

import trainingbinding.FragmentAddOrReplaceExerciseBinding;
import trainingbinding.FragmentRegisterActivityLogsBinding;
import trainingbinding.FragmentObsaLinBinding;
import trainingbinding.FragmentSessionsTrainingBinding;

import traininglisteners.SerieFieldListener;

import seriefields.SerieFieldView;

import workoutdialogs.ExitConfirmation;

import workoutviewmodel.AddOrReplaceExerciseViewModel;
import workoutviewmodel.LoadAddOptionsJob;
import workoutviewmodel.LoadReplacementOptionsJob;
import workoutviewmodel.ValidateExerciseJob;
import workoutviewmodel.WorkoutDetailsViewModel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One class serves shop filters, product screens, calendar logging, exercise and session lists,
 * historical sessions and workout screens. The caller chooses the behaviour through the code and
 * the receiving object through the target.
 */
public final class SwitchClickListener implements OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 map to their own cases, and any other value,
     * including negative ones, runs the WorkoutDetailsFragment branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen branch casts to. The listener holds this
     * reference for as long as the listener lives, and reads it again on every click.
     */
    public final Object target;

    /**
     * Neither argument is validated here, so a mismatched pair only shows up when the view is
     * clicked.
     */
    public SwitchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Toggles a sub-filter section open or closed. Only a section whose visibility is
            // exactly 8 (View.GONE) counts as closed and gets the expand animation. Any other
            // state, including INVISIBLE, takes the collapse path through ViewAnimations. The
            // state is read once before anything changes, so each click flips it exactly once.
            case 0: {
                ItemSubFilterBinding subFilterView = (ItemSubFilterBinding) obj;
                KotlinIntrinsics.checkNotNullParameter(subFilterView, "$subFilterView");
                LinearLayout linearLayout = subFilterView.contentSubFilter;
                int visibility = linearLayout.getVisibility();
                AppCompatImageView arrowView = subFilterView.ivItemIntakeArrowSubFilter;
                if (visibility == 8) {
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_2130771989));
                    // The view is made visible right after its animation starts, so the expand
                    // animation plays on a view that is now shown.
                    linearLayout.setVisibility(0);
                    KotlinIntrinsics.checkNotNullExpressionValue(arrowView, "ivItemIntakeArrowSubFilter");
                    arrowView.startAnimation(AnimationUtils.loadAnimation(arrowView.getContext(), R.anim.anim_2130771985));
                } else {
                    // The collapse and the arrow rotation are left to ViewAnimations. They are the
                    // counterpart of the two animations started in the opening path.
                    ViewAnimations.collapse(linearLayout);
                    KotlinIntrinsics.checkNotNullExpressionValue(arrowView, "ivItemIntakeArrowSubFilter");
                    ViewAnimations.rotateBack(arrowView);
                }
                return;
            }
            // Same open/close toggle as code 0, but for a shop category row whose views come from
            // the adapter's binding. The opening path returns early, so the collapse calls below
            // run only when the section was not GONE.
            case 1: {
                CategoryFilterAdapter categoryFilterAdapter = (CategoryFilterAdapter) obj;
                KotlinIntrinsics.checkNotNullParameter(categoryFilterAdapter, "this$0");
                CategoryItemBinding categoryBinding = categoryFilterAdapter.binding;
                int visibility = categoryBinding.contentSubfilterShopCategory.getVisibility();
                AppCompatImageView arrowView = categoryBinding.ivItemIntakeArrow;
                LinearLayout contentView = categoryBinding.contentSubfilterShopCategory;
                if (visibility == 8) {
                    KotlinIntrinsics.checkNotNullExpressionValue(contentView, "contentSubfilterShopCategory");
                    contentView.startAnimation(AnimationUtils.loadAnimation(contentView.getContext(), R.anim.anim_2130771989));
                    contentView.setVisibility(0);
                    KotlinIntrinsics.checkNotNullExpressionValue(arrowView, "ivItemIntakeArrow");
                    arrowView.startAnimation(AnimationUtils.loadAnimation(arrowView.getContext(), R.anim.anim_2130771985));
                    return;
                }
                KotlinIntrinsics.checkNotNullExpressionValue(contentView, "contentSubfilterShopCategory");
                ViewAnimations.collapse(contentView);
                KotlinIntrinsics.checkNotNullExpressionValue(arrowView, "ivItemIntakeArrow");
                ViewAnimations.rotateBack(arrowView);
                return;
            }
            // Closes the screen that hosts the product fragment reached through the holder's
            // delegate. If that fragment is not attached, getActivity returns null and the click
            // has no effect.
            case 2: {
                ProductGalleryHolder productGalleryHolder = (ProductGalleryHolder) obj;
                KotlinIntrinsics.checkNotNullParameter(productGalleryHolder, "this$0");
                // The delegate is cast to ShopProductFragment, so this code only works when the
                // holder was built with that fragment as its delegate.
                Activity activity = ((ShopProductFragment) productGalleryHolder.delegate).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            // Retries loading the product. The loading view is shown first, then a
            // ShopProductLoadJob is launched in the view model's scope, so the job runs as long as
            // the view model and not just the fragment view.
            case 3: {
                ShopProductFragment shopProductFragment = (ShopProductFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(shopProductFragment, "this$0");
                FragmentShopProductBinding shopProductBinding = shopProductFragment.binding;
                if (shopProductBinding != null) {
                    shopProductBinding.loadingView.setVisibility(0);
                    ShopProductViewModel viewModel = shopProductFragment.getViewModel();
                    KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ShopProductLoadJob(viewModel, null), 3);
                    return;
                }
                // Reached when the fragment has no binding, either before its view exists or after
                // it was cleared. The call is expected to throw, and the throw null after it makes
                // sure this branch can never fall through to a later case.
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Registers the user's selection in the calendar on the date given in the fragment
            // arguments. The loading view is shown before the view model call so the screen
            // reflects the pending request.
            case 4: {
                RegisterActivityLogsInCalendarFragment registerActivityLogsInCalendarFragment = (RegisterActivityLogsInCalendarFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(registerActivityLogsInCalendarFragment, "this$0");
                FragmentRegisterActivityLogsBinding registerBinding = registerActivityLogsInCalendarFragment.binding;
                if (registerBinding != null) {
                    registerBinding.loadingView.setVisibility(0);
                    int activityType = registerActivityLogsInCalendarFragment.getArgs().activityType;
                    ElementsToAddOrReplace elementsToAddOrReplace = registerActivityLogsInCalendarFragment.elementsToAddOrReplace;
                    // 13 marks a sport, anything else an activity
                    if (13 == activityType) {
                        // Only the first selected sport is registered. Kotlin's first throws
                        // NoSuchElementException if the selection is empty, so this path needs at
                        // least one selected sport, and the activity path below needs at least one
                        // selected activity.
                        registerActivityLogsInCalendarFragment.getViewModel().registerSport(
                                (Sport) CollectionsKt.first(elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getSportsSelected()),
                                registerActivityLogsInCalendarFragment.getArgs().date);
                    } else {
                        registerActivityLogsInCalendarFragment.getViewModel().registerActivity(
                                (com.zalnerix.common.entities.api.training.addreplace.Activity) CollectionsKt.first(elementsToAddOrReplace.getElementsSelectedToAddOrReplace()
                                .getActivitiesSelected()), registerActivityLogsInCalendarFragment.getArgs().date);
                    }
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passes the click on to whatever SerieFieldListener the field view currently holds.
            // If no listener has been set, the click is simply dropped.
            case 5: {
                SerieFieldView serieFieldView = (SerieFieldView) obj;
                KotlinIntrinsics.checkNotNullParameter(serieFieldView, "this$0");
                SerieFieldListener listener = serieFieldView.listener;
                if (listener != null) {
                    listener.onFieldClicked();
                    return;
                }
                return;
            }
            // Retries loading exercise details. It hides the error layout, shows the loading view,
            // then reloads by the id of the item in the arguments. The binding field is read again
            // and null-checked before each use, which is why the same uninitialised-binding
            // failure appears twice.
            case 6: {
                ObsaLinExerciseDetailsFragment obsaLinExerciseDetailsFragment = (ObsaLinExerciseDetailsFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(obsaLinExerciseDetailsFragment, "this$0");
                FragmentObsaLinBinding detailsBinding = obsaLinExerciseDetailsFragment.binding;
                if (detailsBinding != null) {
                    detailsBinding.errorLayout.setVisibility(8);
                    detailsBinding = obsaLinExerciseDetailsFragment.binding;
                    if (detailsBinding != null) {
                        detailsBinding.loadingView.setVisibility(0);
                        obsaLinExerciseDetailsFragment.getViewModel().load(obsaLinExerciseDetailsFragment.getArgs().item.getId());
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Same retry sequence as code 6, for the exercise list screen, keyed by the id of the
            // item in its arguments.
            case 7: {
                ObsaLinExerciseListFragment obsaLinExerciseListFragment = (ObsaLinExerciseListFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(obsaLinExerciseListFragment, "this$0");
                FragmentObsaLinBinding listBinding = obsaLinExerciseListFragment.binding;
                if (listBinding != null) {
                    listBinding.errorLayout.setVisibility(8);
                    listBinding = obsaLinExerciseListFragment.binding;
                    if (listBinding != null) {
                        listBinding.loadingView.setVisibility(0);
                        obsaLinExerciseListFragment.getViewModel().load(obsaLinExerciseListFragment.getArgs().item.getId());
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Same retry sequence again, for the session list screen. Here the arguments come
            // through the lazy args holder's getValue, and the key is its itemId field, not an
            // item's getId.
            case 8: {
                ObsaLinSessionListFragment obsaLinSessionListFragment = (ObsaLinSessionListFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(obsaLinSessionListFragment, "this$0");
                FragmentObsaLinBinding sessionListBinding = obsaLinSessionListFragment.binding;
                if (sessionListBinding != null) {
                    sessionListBinding.errorLayout.setVisibility(8);
                    sessionListBinding = obsaLinSessionListFragment.binding;
                    if (sessionListBinding != null) {
                        sessionListBinding.loadingView.setVisibility(0);
                        obsaLinSessionListFragment.getViewModel().load(((ObsaLinSessionListArgs) obsaLinSessionListFragment.args.getValue()).itemId);
                        return;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Opens the detail screen for an exercise's historical sessions. It builds the
            // navigation directions from the holder's session list and from the exercise,
            // executions and flags in the owning fragment's arguments.
            case 9: {
                HistoricalSessionViewHolder viewHolder = (HistoricalSessionViewHolder) obj;
                KotlinIntrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The list is read from the shared reference at click time, so it reflects
                // whatever list the holder points to at that moment, not the one it had when the
                // listener was made.
                Collection collection = (ArrayList) viewHolder.sessionHistoryRef.element;
                HistoricalSessionsClickHandler clickHandler = viewHolder.clickHandler;
                clickHandler.getClass();
                KotlinIntrinsics.checkNotNullParameter(viewHolder.exercise, "exercise");
                KotlinIntrinsics.checkNotNullParameter(collection, "sessionHistoryList");
                HistoricalSessionsFragment historicalSessionsFragment = clickHandler.fragment;
                NavigationController navController = historicalSessionsFragment.navController;
                if (navController != null) {
                    // A missing exercise name becomes an empty string, because the directions take
                    // a non-null name next to the exercise object itself.
                    String exercise = historicalSessionsFragment.getArgs().exercise.getExercise();
                    if (exercise == null) {
                        exercise = "";
                    }
                    Exercise exercise2 = historicalSessionsFragment.getArgs().exercise;
                    // Passing a zero-length HistoricalSession array lets toArray allocate a
                    // correctly typed array of the list's size. For example, three sessions give
                    // an array of length 3 that can be cast to HistoricalSession[] below.
                    Object[] toArray = collection.toArray(new HistoricalSession[0]);
                    Execution[] executionArr = historicalSessionsFragment.getArgs().executions;
                    boolean editable = historicalSessionsFragment.getArgs().editable;
                    boolean completed = historicalSessionsFragment.getArgs().completed;
                    KotlinIntrinsics.checkNotNullParameter(exercise2, "exercise");
                    KotlinIntrinsics.checkNotNullParameter(executionArr, "executions");
                    KotlinIntrinsics.checkNotNullParameter(toArray, "series");
                    // Editable and completed are copied from the fragment arguments, while the
                    // sixth argument is always false from this entry point.
                    HistoricalSessionDetailDirections directions = new HistoricalSessionDetailDirections(exercise2, exercise, executionArr, (HistoricalSession[]) toArray, editable, false, completed);
                    NavigationDestination destination = navController.getCurrentDestination();
                    // only navigate when the current destination offers this action
                    if (destination != null && destination.getAction(2131363083) != null) {
                        navController.navigate(directions);
                    }
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // Restarts loading of add or replace options. It animates the action button out and
            // hides it, hides the error layout and shows the loading view. Each step reads the
            // binding field again before using it.
            case 10: {
                AddOrReplaceExerciseFragment addOrReplaceExerciseFragment = (AddOrReplaceExerciseFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(addOrReplaceExerciseFragment, "this$0");
                FragmentAddOrReplaceExerciseBinding addOrReplaceBinding = addOrReplaceExerciseFragment.binding;
                if (addOrReplaceBinding != null) {
                    View buttonLayout = addOrReplaceBinding.layoutButtonAddOrReplace;
                    KotlinIntrinsics.checkNotNullExpressionValue(buttonLayout, "layoutButtonAddOrReplace");
                    buttonLayout.startAnimation(AnimationUtils.loadAnimation(buttonLayout.getContext(), R.anim.anim_2130771980));
                    buttonLayout.setVisibility(8);
                    addOrReplaceBinding = addOrReplaceExerciseFragment.binding;
                    if (addOrReplaceBinding != null) {
                        addOrReplaceBinding.errorLayout.setVisibility(8);
                        addOrReplaceBinding = addOrReplaceExerciseFragment.binding;
                        if (addOrReplaceBinding != null) {
                            addOrReplaceBinding.loadingView.setVisibility(0);
                            // Mode 1 loads replacement options for the exercise carried by the
                            // element in the arguments. Every other mode loads options to add,
                            // keyed by the element's workout header id, day number and week
                            // number.
                            int mode = addOrReplaceExerciseFragment.getArgs().mode;
                            if (mode == 1) {
                                AddOrReplaceExerciseViewModel viewModel = addOrReplaceExerciseFragment.getViewModel();
                                Exercise exercise3 = addOrReplaceExerciseFragment.getArgs().element.getExercise();
                                MutableLiveData exercisesResult = viewModel.exercisesResult;
                                // With no exercise to replace, nothing is launched. The result
                                // LiveData is set to null so its observers still receive a value.
                                if (exercise3 == null) {
                                    exercisesResult.setValue(null);
                                } else {
                                    try {
                                        KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadReplacementOptionsJob(viewModel, exercise3, null), 3);
                                    } catch (Exception e) {
                                        // If launching the job throws, the same null result is
                                        // posted as for a missing exercise.
                                        exercisesResult.setValue(null);
                                    }
                                }
                            } else {
                                AddOrReplaceExerciseViewModel viewModel = addOrReplaceExerciseFragment.getViewModel();
                                int idWorkoutHeader = addOrReplaceExerciseFragment.getArgs().element.getIdWorkoutHeader();
                                int numberDay = addOrReplaceExerciseFragment.getArgs().element.getNumberDay();
                                int numberWeek = addOrReplaceExerciseFragment.getArgs().element.getNumberWeek();
                                KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadAddOptionsJob(viewModel, idWorkoutHeader, numberDay, numberWeek, null), 3);
                            }
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Acts as the back button by passing the event to the host activity's back dispatcher.
            // If there is no activity or no dispatcher, the click ends without doing anything.
            case 11: {
                HistoricalSessionsFragment historicalSessionsFragment2 = (HistoricalSessionsFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(historicalSessionsFragment2, "this$0");
                FragmentActivity hostActivity = historicalSessionsFragment2.getActivity();
                if (hostActivity != null) {
                    OnBackPressedDispatcher backDispatcher = hostActivity.getOnBackPressedDispatcher();
                    if (backDispatcher != null) {
                        backDispatcher.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            }
            // Dismisses the floating layout by starting its exit animation on the root view and
            // then hiding it.
            case 12: {
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(sessionsTrainingFragment, "this$0");
                FragmentSessionsTrainingBinding sessionsBinding = sessionsTrainingFragment.binding;
                if (sessionsBinding != null) {
                    View rootView = sessionsBinding.floatingLayout.root;
                    KotlinIntrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                    rootView.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anim_2130771980));
                    rootView.setVisibility(8);
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Handles the finish-training button. It logs an analytics event, then looks for an
            // exercise that is still open. An exercise counts as open when it is not completed and
            // both its validation date and its cancellation date are null or empty. The first open
            // exercise found shows a warning dialog and ends the click. If none is found,
            // finishTraining(false) runs.
            case 13: {
                WorkoutFragment workoutFragment = (WorkoutFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(workoutFragment, "this$0");
                FirebaseAnalytics.getInstance(workoutFragment.requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
                ArrayList list = workoutFragment.getViewModel().exercises;
                // An empty list skips the scan and goes straight to finishTraining(false). For
                // example, three exercises that are completed, validated and cancelled
                // respectively also reach it. Adding a fourth one that is incomplete with both
                // dates empty shows the dialog instead.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (Exercise exercise4 : (ArrayList<Exercise>) list) {
                        if (!exercise4.isCompleted()) {
                            String dateValidation = exercise4.getDateValidation();
                            if (dateValidation == null || dateValidation.length() == 0) {
                                String dateCancelation = exercise4.getDateCancelation();
                                if (dateCancelation == null || dateCancelation.length() == 0) {
                                    // an exercise is still pending: ask before finishing
                                    TypeResultScreen typeResultScreen = TypeResultScreen.TRIPLE_BUTTON_TEXT;
                                    LevelResultScreen levelResultScreen = LevelResultScreen.WARNING;
                                    String title = workoutFragment.getString(2131953727);
                                    String message = workoutFragment.getString(2131952795);
                                    String subtitle = workoutFragment.getString(2131953726);
                                    String firstButtonText = workoutFragment.getString(2131952454);
                                    String secondButtonText = workoutFragment.getString(2131952452);
                                    String thirdButtonText = workoutFragment.getString(2131952451);
                                    // The dialog's button actions are handed to
                                    // DialogActionCallback with code 0 and the workout fragment,
                                    // so their handling lives in that class.
                                    DialogActionCallback actionCallback = new DialogActionCallback(0, workoutFragment);
                                    // The arguments are positional and must follow the ResultData
                                    // constructor's order. Title, message and subtitle come first,
                                    // then the three button texts, then the boolean flag, screen
                                    // type, level and callback, with nulls filling the unused
                                    // slots.
                                    ResultData resultData = new ResultData(title, message, subtitle, null, null, firstButtonText, secondButtonText, thirdButtonText, null, null, null,
                                            null, null, null, null, true, typeResultScreen, levelResultScreen, null, null, null, actionCallback, null);
                                    ResultDialog resultDialog = new ResultDialog();
                                    resultDialog.resultData = resultData;
                                    // The dialog is added to the fragment's child fragment manager
                                    // under a fixed tag, so it is tied to this fragment's
                                    // lifecycle.
                                    resultDialog.show(workoutFragment.getChildFragmentManager(), "DIALOG_VALIDATE_EXERCISE_TAG");
                                    return;
                                }
                            }
                        }
                    }
                }
                workoutFragment.finishTraining(false);
                return;
            }
            // Handles two buttons on the workout details screen by checking the clicked view's id,
            // so one listener instance can be attached to both. Clicks from any other view do
            // nothing.
            default: {
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) obj;
                KotlinIntrinsics.checkNotNullParameter(workoutDetailsFragment, "this$0");
                int id = view.getId();
                if (id == 2131362076) {
                    Context context = workoutDetailsFragment.requireContext();
                    FragmentManager childFragmentManager = workoutDetailsFragment.getChildFragmentManager();
                    KotlinIntrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    // Shows the exit confirmation. Its result is handled by DialogActionCallback
                    // with code 1 and this fragment.
                    ExitConfirmation.show(context, childFragmentManager, new DialogActionCallback(1, workoutDetailsFragment));
                } else if (id == 2131362079) {
                    // The exercise timer is stopped, if it exists, before validation is logged and
                    // launched.
                    ExerciseTimer exerciseTimer = workoutDetailsFragment.exerciseTimer;
                    if (exerciseTimer != null) {
                        exerciseTimer.stop();
                    }
                    FirebaseAnalytics.getInstance(workoutDetailsFragment.requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
                    WorkoutDetailsViewModel viewModel = workoutDetailsFragment.getViewModel();
                    Exercise exercise5 = workoutDetailsFragment.getArgs().exercise;
                    KotlinIntrinsics.checkNotNullParameter(exercise5, "exercise");
                    // Validation runs as a ValidateExerciseJob in the view model's scope, using
                    // the exercise from the fragment arguments.
                    KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ValidateExerciseJob(viewModel, exercise5, null), 3);
                }
                return;
            }
        }
    }
}
