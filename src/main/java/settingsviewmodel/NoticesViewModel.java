/*
 * View model that stores a context with the notification-notices, polls and settings repositories.
 * It also has a flag recording whether polls were loaded and separate single-shot events for polls
 * and notices. All dependencies are null-checked before they are stored.
 */
package settingsviewmodel;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import repository.NotificationNoticesSettingsRepository;
import repository.SettingsRepository;

import polls.PollsRepository;

import ui.util.SingleLiveEvent;

public final class NoticesViewModel extends ViewModel {
    public final Context context;
    public final NotificationNoticesSettingsRepository notificationNoticesSettingsRepository;
    public final PollsRepository pollsRepository;
    public final SettingsRepository settingsRepository;
    /**
     * Starts false because the constructor never sets it. Unlike the other fields it is not final,
     * so it can change after construction.
     */
    public boolean pollsLoaded;
    /**
     * Polls and notices use separate events, so their observers are notified independently.
     */
    public final SingleLiveEvent pollsEvent = new SingleLiveEvent();
    public final SingleLiveEvent noticesEvent = new SingleLiveEvent();

    public NoticesViewModel(Context context, NotificationNoticesSettingsRepository notificationNoticesSettingsRepository, PollsRepository pollsRepository, SettingsRepository settingsRepository) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(notificationNoticesSettingsRepository, "notificationNoticesSettingsRepository");
        KotlinIntrinsics.checkNotNullParameter(pollsRepository, "pollsRepository");
        KotlinIntrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.context = context;
        this.notificationNoticesSettingsRepository = notificationNoticesSettingsRepository;
        this.pollsRepository = pollsRepository;
        this.settingsRepository = settingsRepository;
    }
}
