/*
 * Turns a click on a diary row into navigation to the screen that handles that row's booking. The
 * adapter picks a variant from the item's action id and binds one listener per row. On click, the
 * listener copies fields of the held item into a BookingAction marked CANCEL_APPOINTMENT, wraps it
 * in the direction for the target screen and navigates through the holder's controller. Navigation
 * happens only while the current destination exposes the action id that branch checks, so a click
 * made elsewhere does nothing.
 */
package app.diary;

import android.view.View;

import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingAction;
import com.zalnerix.common.entities.uimodel.timetablebooking.BookingActionType;

import directions.BookingActionDirection;
import directions.InductionAssistantDirection;
import directions.VideoCallBookingDirection;

import navigation.NavigationController;
import navigation.NavigationDestination;

public final class DiaryActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is an induction task, 1 a service and 2 a web activity; any
     * other value, such as the adapter's 3, takes the video call branch.
     */
    public final int variant;
    public final DiaryActivityDataItem item;
    /**
     * Supplies the NavigationController that is read at click time, not at construction.
     */
    public final DiaryActivityViewHolder holder;

    public DiaryActionClickListener(DiaryActivityDataItem diaryActivityDataItem, DiaryActivityViewHolder diaryActivityViewHolder, int i) {
        this.variant = i;
        this.item = diaryActivityDataItem;
        this.holder = diaryActivityViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        DiaryActivityViewHolder diaryActivityViewHolder = this.holder;
        DiaryActivityDataItem diaryActivityDataItem = this.item;
        // Each navigation only happens when the current destination offers the matching action.
        switch (i) {
            // Induction tasks put the integer id and action id getters in the third and fifth
            // BookingAction slots and leave the V2 id slots null. They navigate through
            // InductionAssistantConfigData rather than a bare booking direction.
            case 0: {
                // Induction task
                BookingAction action = new BookingAction(null, null, Integer.valueOf(diaryActivityDataItem.getId()), null,
                        Integer.valueOf(diaryActivityDataItem.getIdAction()), diaryActivityDataItem.getName(), null,
                        BookingActionType.CANCEL_APPOINTMENT, null, null, diaryActivityDataItem.getDuration(), null, null, null,
                        null, DiaryActivityActions.INDUCTION_TASK.getId());
                InductionAssistantConfigData data = new InductionAssistantConfigData(false, action, null);
                InductionAssistantDirection direction = new InductionAssistantDirection(data);
                NavigationController navController = diaryActivityViewHolder.navController;
                NavigationDestination destination = navController.getCurrentDestination();
                // A null current destination drops the click the same way a destination without
                // this action does.
                if (destination != null && destination.getAction(2131361956) != null) {
                    navController.navigate(direction);
                }
                return;
            }
            // Uses the V2 id pair, name, image URL and duration; room, URL, staff and date stay
            // null.
            case 1: {
                // Service
                BookingAction action = new BookingAction(diaryActivityDataItem.getIdV2(), diaryActivityDataItem.getIdActionV2(), null, null, null,
                        diaryActivityDataItem.getName(), null, BookingActionType.CANCEL_APPOINTMENT, diaryActivityDataItem.getUrlImage(), null,
                        diaryActivityDataItem.getDuration(), null, null, null, null, DiaryActivityActions.SERVICE.getId());
                BookingActionDirection direction = new BookingActionDirection(action);
                NavigationController navController = diaryActivityViewHolder.navController;
                NavigationDestination destination = navController.getCurrentDestination();
                // Service and web-activity rows check this same action id and both navigate with a
                // BookingActionDirection; they differ only in which item fields fill the action.
                if (destination != null && destination.getAction(2131361971) != null) {
                    navController.navigate(direction);
                }
                return;
            }
            // Carries room, URL, staff and date on top of the fields the service branch passes.
            case 2: {
                // Activity booked on the web
                BookingAction action = new BookingAction(diaryActivityDataItem.getIdV2(), diaryActivityDataItem.getIdActionV2(), null, null, null,
                        diaryActivityDataItem.getName(), null, BookingActionType.CANCEL_APPOINTMENT, diaryActivityDataItem.getUrlImage(),
                        diaryActivityDataItem.getRoom(), diaryActivityDataItem.getDuration(), null, diaryActivityDataItem.getUrl(),
                        diaryActivityDataItem.getStaff(), diaryActivityDataItem.getDate(),
                        DiaryActivityActions.ACTIVITY_TO_WEB.getId());
                BookingActionDirection direction = new BookingActionDirection(action);
                NavigationController navController = diaryActivityViewHolder.navController;
                NavigationDestination destination = navController.getCurrentDestination();
                if (destination != null && destination.getAction(2131361971) != null) {
                    navController.navigate(direction);
                }
                return;
            }
            // Reached for every variant other than 0 to 2. It is the only branch that also passes
            // the item's description, and it checks its own action id before navigating with a
            // VideoCallBookingDirection.
            default: {
                // Video call
                BookingAction action = new BookingAction(diaryActivityDataItem.getIdV2(), diaryActivityDataItem.getIdActionV2(), null, null, null,
                        diaryActivityDataItem.getName(), diaryActivityDataItem.getDescription(), BookingActionType.CANCEL_APPOINTMENT,
                        diaryActivityDataItem.getUrlImage(), diaryActivityDataItem.getRoom(), diaryActivityDataItem.getDuration(), null,
                        diaryActivityDataItem.getUrl(), diaryActivityDataItem.getStaff(), diaryActivityDataItem.getDate(),
                        DiaryActivityActions.VIDEO_CALL_DIARY.getId());
                VideoCallBookingDirection direction = new VideoCallBookingDirection(action);
                NavigationController navController = diaryActivityViewHolder.navController;
                NavigationDestination destination = navController.getCurrentDestination();
                if (destination != null && destination.getAction(2131361897) != null) {
                    navController.navigate(direction);
                }
                return;
            }
        }
    }
}
