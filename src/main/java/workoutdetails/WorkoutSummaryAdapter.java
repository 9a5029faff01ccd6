/*
 * Builds a workout summary list. The header holder gets the resume's goal image, title and workout
 * name, plus a back button that reports action 1. Each session holder gets a state icon, a
 * duration in minutes, the session number and an optional completion date. Each card gets a
 * SessionClickListener holding its row and this adapter. Parsing uses new SimpleDateFormat objects
 * on every bind, and any checked exception that escapes is rethrown unchanged through
 * sneakyThrow().
 */
package workoutdetails;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;

import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;

import workoutresume.ResumeActionsCallback;

import workoutactions.ResumeActions;

import resumeholders.ResumeActionClickListener;
import resumeholders.WorkoutResumeViewHolder;
import resumeholders.WorkoutSessionViewHolder;

import workoutbinding.WorkoutHeaderBinding;

import cardbinding.CardItemBinding;

import sessionclick.SessionClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one header row followed by one card per session. Row 0 is the header and row p (p ≥ 1)
 * shows sessions.get(p - 1). The session list is stored as passed in, so its size must match what
 * getItemCount() reports.
 */
public final class WorkoutSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ResumeActions actions;
    public final String dateFormat;
    public final String defaultImageUrl;
    /**
     * Computed once in the constructor, so later changes to the sessions list do not update it.
     */
    public final int firstCompletedIndex;
    public final List<MemberWorkoutSession> sessions;
    public final MemberWorkoutResume resume;

    public WorkoutSummaryAdapter(MemberWorkoutResume resume, List<MemberWorkoutSession> listSessions, ResumeActionsCallback actions, String formatDate, String defaultImageUrl) {
        this.resume = resume;
        this.sessions = listSessions;
        this.actions = actions;
        this.dateFormat = formatDate;
        this.defaultImageUrl = defaultImageUrl;
        // Index of the first session whose state is not 0, shifted by one for the header row (0 when there is none).
        int firstIndex = -1;
        int size = listSessions.size();
        for (int index = 0; index < size; index++) {
            if (listSessions.get(index).getSessionState() != 0) {
                firstIndex = index;
                break;
            }
        }
        // With states 0, 0, 2 the loop stops at index 2, giving 3, the row of that session; with
        // all states 0, firstIndex stays -1 and the field is 0.
        this.firstCompletedIndex = firstIndex + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets a session card; getItemViewType() only returns 0 or 1.
        if (viewType == 0) {
            WorkoutHeaderBinding bindingHeader = WorkoutHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            String str = this.defaultImageUrl;
            return new WorkoutResumeViewHolder(bindingHeader, str);
        }
        CardItemBinding bindingCard = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new WorkoutSessionViewHolder(bindingCard);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Starts at 0, so a duration that fails to parse shows as 0 minutes.
            int minutes = 0;
            if (holder instanceof WorkoutResumeViewHolder) {
                WorkoutResumeViewHolder workoutResumeViewHolder = (WorkoutResumeViewHolder) holder;
                MemberWorkoutResume resume = this.resume;
                ResumeActions actions = this.actions;
                WorkoutHeaderBinding binding = workoutResumeViewHolder.binding;
                binding.toolbar.getToolbarBinding().backButton.setOnClickListener(new ResumeActionClickListener(actions, 1));
                String title = binding.root.getContext().getString(2131953130);
                binding.title.setText(title);
                String urlImageGoal = resume.getUrlImageGoal();
                AppCompatImageView imageTraining = binding.imageTraining;
                String urlImageGoalBackground = resume.getUrlImageGoalBackground();
                // The holder's default URL is used only when the background URL is null.
                String fallbackUrl = urlImageGoalBackground == null ? workoutResumeViewHolder.defaultImageUrl : urlImageGoalBackground;
                // Glide shows the goal image and, if that load fails, runs the fallback request
                // instead.
                Glide.with(imageTraining).load(urlImageGoal)
                        .error(Glide.with(imageTraining).load(fallbackUrl)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageTraining);
                String nameWorkout = resume.getNameWorkout();
                TextView workoutName = binding.workoutName;
                workoutName.setText(nameWorkout);
                workoutName.setVisibility(0);
            } else {
                WorkoutSessionViewHolder workoutSessionViewHolder = (WorkoutSessionViewHolder) holder;
                MemberWorkoutSession session = this.sessions.get(position - 1);
                String dateFormat = this.dateFormat;
                int sessionState = session.getSessionState();
                View itemView = workoutSessionViewHolder.itemView;
                CardItemBinding binding = workoutSessionViewHolder.binding;
                // State 0 uses getTotalTimeSessionMade() and a tinted icon; any other state uses
                // getTotalTimeSession() and an untinted icon.
                if (sessionState == 0) {
                    ((ImageView) binding.content).setImageResource(2131231014);
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other images sharing the same resource.
                    Drawable drawable = ((ImageView) binding.content).getDrawable().mutate();
                    Context context = ((CardView) binding.card).getContext();
                    drawable.setTint(ContextCompat.getColor(context, 2131100360));
                    TextView durationText = (TextView) binding.durationText;
                    Context itemContext = itemView.getContext();
                    String totalTimeSessionMade = session.getTotalTimeSessionMade();
                    // Only hours and minutes count: "01:25:40" gives 60 + 25 = 85, and the seconds
                    // are dropped.
                    DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    try {
                        Date date = format.parse(totalTimeSessionMade);
                        if (date != null) {
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(date);
                            int hoursInMinutes = instance.get(Calendar.HOUR_OF_DAY) * 60;
                            minutes = instance.get(Calendar.MINUTE) + hoursInMinutes;
                        }
                    } catch (ParseException ignored) {}
                    durationText.setText(itemContext.getString(2131953487, Integer.valueOf(minutes)));
                } else {
                    ((ImageView) binding.content).setImageResource(2131231165);
                    TextView durationText = (TextView) binding.durationText;
                    Context context = itemView.getContext();
                    String totalTimeSession = session.getTotalTimeSession();
                    DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    try {
                        Date date = format.parse(totalTimeSession);
                        if (date != null) {
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(date);
                            int hoursInMinutes = instance.get(Calendar.HOUR_OF_DAY) * 60;
                            minutes = instance.get(Calendar.MINUTE) + hoursInMinutes;
                        }
                    } catch (ParseException ignored) {}
                    durationText.setText(context.getString(2131953487, Integer.valueOf(minutes)));
                }
                TextView titleText = (TextView) binding.titleText;
                View card = (CardView) binding.card;
                // The title is a string resource formatted with the session number.
                titleText.setText(card.getContext().getString(2131953489, Integer.valueOf(session.getNumberSession())));
                String dateCompleted = session.getDateCompleted();
                View dateView = binding.dateText;
                // dateShown only flags whether the date branch ran; null means there is no
                // completion date.
                Unit dateShown;
                if (dateCompleted != null) {
                    TextView view = (TextView) dateView;
                    Context context = card.getContext();
                    Object[] args = new Object[1];
                    // dateCompleted must match yyyy-MM-dd'T'HH:mm:ss. Otherwise parse throws
                    // ParseException, which is rethrown out of onBindViewHolder instead of leaving the date
                    // blank. The output pattern is the dateFormat given to the constructor.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    DateFormat outputFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
                    Date date = inputFormat.parse(dateCompleted);
                    args[0] = outputFormat.format(date);
                    view.setText(context.getString(2131953690, args));
                    dateShown = Unit.INSTANCE;
                } else {
                    dateShown = null;
                }
                // Holders are recycled, so without this a session with no date would keep the
                // previous session's date text.
                if (dateShown == null) {
                    ((TextView) dateView).setText(null);
                }
                // The listener gets the adapter row, header included, not the list index.
                holder.itemView.setOnClickListener(new SessionClickListener(position, this));
            }
        } catch (Throwable thrown) {
            // Only the completion-date parse can raise a checked exception here, since the
            // duration parses catch theirs.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 0 for the header row and 1 for every session row, matching the types onCreateViewHolder builds.
     */
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.sessions.size() + 1;
    }

    // Rethrows any throwable, including checked ones such as ParseException, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared. The
        // method never returns normally; the caller's throw only satisfies the compiler.
        throw (T) thrown;
    }
}
