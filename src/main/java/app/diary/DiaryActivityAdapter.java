/*
 * Shows diary entries in a RecyclerView, one inflated row per entry, filling name, date, hour,
 * image and status, and attaching a click listener chosen by the entry's action id.
 * onCreateViewHolder inflates the row and binds its child views, failing fast if any is absent.
 * onBindViewHolder formats date and time in the zone from the supplied TimeZoneData and passes the
 * shared NavigationController, through the view holder, to the listener. Activity and wait-queue
 * rows get a listener that does nothing; induction, service, web-activity and video-call rows get
 * a DiaryActionClickListener variant that navigates.
 */
package app.diary;

import app.workout.ui.KotlinIntrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnerix.R;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityData;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;

import databinding.DiaryItemBinding;
import navigation.NavigationController;

import ui.util.ChatUtils;
import ui.util.DateFormatter;

public final class DiaryActivityAdapter extends RecyclerView.Adapter {
    /**
     * Indexed list of entries; its size drives getItemCount, and the element at each position is
     * cast to DiaryActivityDataItem on bind.
     */
    public final DiaryActivityData activities;
    public final NavigationController navController;
    /**
     * Not checked here, but onBindViewHolder requires it to be non-null and throws on the first
     * bind otherwise.
     */
    public final TimeZoneData timeZoneData;

    /**
     * Constructor de la classe
     *
     * @param listActivities les activitats a mostrar
     * @param navController Utilitzat per navegar a altres pantalles
     * @param getTimeZoneData les dades de zona horària
     */
    public DiaryActivityAdapter(DiaryActivityData listActivities, NavigationController navController, TimeZoneData getTimeZoneData) {
        KotlinIntrinsics.checkNotNullParameter(listActivities, "listActivities");
        KotlinIntrinsics.checkNotNullParameter(navController, "navController");
        this.activities = listActivities;
        this.navController = navController;
        this.timeZoneData = getTimeZoneData;
    }

    @Override
    public int getItemCount() {
        return this.activities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiaryActivityViewHolder diaryHolder = (DiaryActivityViewHolder) holder;
        // The element must be a non-null DiaryActivityDataItem: a null fails the check below, and
        // another type fails the cast.
        Object obj = this.activities.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(obj, "get(...)");
        DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) obj;
        TimeZoneData timeZoneData = this.timeZoneData;

        KotlinIntrinsics.checkNotNullParameter(timeZoneData, "timeZoneData");

        // Date and hour are formatted separately from the same timestamp, using the day and hour
        // format strings, both in the IANA zone of timeZoneData. Only the date also receives
        // localized labels from ChatUtils.
        DiaryItemBinding binding = diaryHolder.binding;
        ((TextView) binding.nameText).setText(diaryActivityData.getName());
        ((TextView) binding.dateText).setText(DateFormatter.formatDate(diaryActivityData.getDate(), diaryHolder.itemView.getContext().getString(R.string.day_calendar_format), timeZoneData.getTimeZoneByIana(), ChatUtils.getDateLabels(binding.getRoot().getContext())));
        ((TextView) binding.hourText).setText(DateFormatter.formatTime(diaryActivityData.getDate(), diaryHolder.itemView.getContext().getString(R.string.hour_calendar_format), timeZoneData.getTimeZoneByIana()));

        // A null or empty URL shows the bundled placeholder drawable. Otherwise the URL is loaded
        // with automatic disk caching, plus an error request for a null model if loading fails.
        if (diaryActivityData.getUrlImage() == null || diaryActivityData.getUrlImage().length() == 0) {
            AppCompatImageView imageIB = (AppCompatImageView) binding.imageView;
            KotlinIntrinsics.checkNotNullExpressionValue(imageIB, "ivDiaryItemDiaryActivityImage");
            Glide.with(imageIB).load(Integer.valueOf(R.drawable.ic_placeholder_img)).into(imageIB);
        } else {
            AppCompatImageView imageIB2 = (AppCompatImageView) binding.imageView;
            KotlinIntrinsics.checkNotNullExpressionValue(imageIB2, "ivDiaryItemDiaryActivityImage");
            ((RequestBuilder) Glide.with(imageIB2).load(diaryActivityData.getUrlImage()).error(Glide.with(imageIB2).load((String) null)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageIB2);
        }

        ((TextView) binding.statusText).setText(diaryActivityData.getAction() == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.getId() ? diaryActivityData.getOrderBookingWaitText() != null ? diaryActivityData.getOrderBookingWaitText() : diaryHolder.itemView.getContext().getString(R.string.TTB_wait_list_item_label) : diaryHolder.itemView.getContext().getString(R.string.booking));

        // Before this point, a wait-queue row has shown its orderBookingWaitText, or the wait-list
        // label when that text is null, and every other row has shown the booking label. Listener
        // choice tests action ids in order and returns after the first two matches. Activity and
        // wait-queue rows get DiaryItemClickListener, whose onClick does nothing.
        if (diaryActivityData.getAction() == DiaryActivityActions.ACTIVITY.getId() || diaryActivityData.getAction() == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.getId()) {
            binding.getRoot().setOnClickListener(new DiaryItemClickListener(0));
            return;
        }
        if (diaryActivityData.getAction() == DiaryActivityActions.INDUCTION_TASK.getId()) {
            // Variant numbers must match the branches of DiaryActionClickListener.onClick: 0
            // induction, 1 service, 2 web activity, 3 video call.
            binding.getRoot().setOnClickListener(new DiaryActionClickListener(diaryActivityData, diaryHolder, 0));
            return;
        }
        if (diaryActivityData.getAction() == DiaryActivityActions.SERVICE.getId()) {
            binding.getRoot().setOnClickListener(new DiaryActionClickListener(diaryActivityData, diaryHolder, 1));
        } else if (diaryActivityData.getAction() == DiaryActivityActions.ACTIVITY_TO_WEB.getId()) {
            // itemView is the binding root passed to the holder's super constructor, so this sets
            // the listener on the same view as the branches above.
            diaryHolder.itemView.setOnClickListener(new DiaryActionClickListener(diaryActivityData, diaryHolder, 2));
        } else if (diaryActivityData.getAction() == DiaryActivityActions.VIDEO_CALL_DIARY.getId()) {
            // An action id matching none of these checks leaves the row without a newly set
            // listener.
            diaryHolder.itemView.setOnClickListener(new DiaryActionClickListener(diaryActivityData, diaryHolder, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diary_item, viewGroup, false);

        // missingId is updated before each lookup so the exception below names the first view not
        // found. For example, if the image is found but the start-date text is not, the message
        // names tv_diaryItem_ActivityStartDate.
        int missingId = R.id.iv_diaryItem_DiaryActivityImage;
        AppCompatImageView ivDiaryItemDiaryActivityImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_diaryItem_DiaryActivityImage);
        if (ivDiaryItemDiaryActivityImage != null) {
            missingId = R.id.tv_diaryItem_ActivityStartDate;
            TextView tvDiaryItemActivityStartDate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_diaryItem_ActivityStartDate);
            if (tvDiaryItemActivityStartDate != null) {
                missingId = R.id.tv_diaryItem_ActivityStartDateV2;
                TextView tvDiaryItemActivityStartDateV2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_diaryItem_ActivityStartDateV2);
                if (tvDiaryItemActivityStartDateV2 != null) {
                    missingId = R.id.tv_diaryItem_ActivityStartHour;
                    TextView tvDiaryItemActivityStartHour = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_diaryItem_ActivityStartHour);
                    if (tvDiaryItemActivityStartHour != null) {
                        missingId = R.id.tv_diaryItem_ActivityStartName;
                        TextView tvDiaryItemActivityStartName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_diaryItem_ActivityStartName);
                        if (tvDiaryItemActivityStartName != null) {
                            // Reached only when all five children exist; the holder receives the
                            // adapter's controller for the row's listeners.
                            DiaryItemBinding binding = new DiaryItemBinding((FrameLayout) inflate, ivDiaryItemDiaryActivityImage, tvDiaryItemActivityStartDate, tvDiaryItemActivityStartDateV2, tvDiaryItemActivityStartHour, tvDiaryItemActivityStartName);
                            return new DiaryActivityViewHolder(binding, this.navController);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
