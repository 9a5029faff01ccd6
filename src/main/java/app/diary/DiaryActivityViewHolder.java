/*
 * Holds one diary row's view binding together with the NavigationController that the row's click
 * listeners read when navigating. The binding root becomes the holder's itemView, and a null
 * controller is rejected at construction.
 */
package app.diary;

import app.workout.ui.KotlinIntrinsics;

import databinding.DiaryItemBinding;

import navigation.NavigationController;

import androidx.recyclerview.widget.RecyclerView;

public final class DiaryActivityViewHolder extends RecyclerView.ViewHolder {
    public final DiaryItemBinding binding;
    public final NavigationController navController;

    public DiaryActivityViewHolder(DiaryItemBinding binding, NavigationController navController) {
        super(binding.getRoot());
        KotlinIntrinsics.checkNotNullParameter(navController, "navController");
        this.binding = binding;
        this.navController = navController;
    }
}
