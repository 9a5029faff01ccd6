/*
 * Abstract base view model that keeps the repository it is built with and declares two operations
 * each subclass must supply: resetting its state and sending a recovery email to a given address.
 */
package fennovia;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import customapp.CustomAppRepository;

public abstract class FennoViaBaseViewModel extends ViewModel {
    public final CustomAppRepository customAppRepository;

    public FennoViaBaseViewModel(CustomAppRepository customAppRepository) {
        KotlinIntrinsics.checkNotNullParameter(customAppRepository, "customAppRepository");
        this.customAppRepository = customAppRepository;
    }

    public abstract void resetState();

    public abstract void sendRecoveryEmail(String email);
}
