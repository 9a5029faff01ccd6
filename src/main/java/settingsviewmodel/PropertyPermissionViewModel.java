/*
 * View model that keeps the settings, property-permission-check and device-id repositories after
 * null-checking each, plus one single-shot permission event. The event is created by a field
 * initialiser, so it exists before the constructor body runs.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import androidx.lifecycle.ViewModel;

import repository.SettingsRepository;

import account.CheckPropertyPermissionRepository;

import device.UniqueIdDeviceRepository;

import ui.util.SingleLiveEvent;

public final class PropertyPermissionViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;
    public final CheckPropertyPermissionRepository checkPropertyPermissionRepository;
    public final UniqueIdDeviceRepository uniqueIdDeviceRepository;
    public final SingleLiveEvent permissionEvent = new SingleLiveEvent();

    public PropertyPermissionViewModel(SettingsRepository settingsRepository, CheckPropertyPermissionRepository checkPropertyPermissionRepository, UniqueIdDeviceRepository uniqueIdDeviceRepository) {
        // The checks run in parameter order, and all of them finish before any field is assigned.
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        KotlinIntrinsics.checkNotNullParameter(checkPropertyPermissionRepository, "checkPropertyPermissionRepository");
        KotlinIntrinsics.checkNotNullParameter(uniqueIdDeviceRepository, "uniqueIdDeviceRepository");
        this.settingsRepository = settingsRepository;
        this.checkPropertyPermissionRepository = checkPropertyPermissionRepository;
        this.uniqueIdDeviceRepository = uniqueIdDeviceRepository;
    }
}
