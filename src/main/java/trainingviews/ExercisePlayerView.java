package trainingviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** An exercise's media: its picture, and a tap plays its video in the device's player. */
public class ExercisePlayerView extends FrameLayout {
    private final ImageView image;
    private String videoUrl;

    public ExercisePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap does nothing until setVideo has given a url.
        setOnClickListener(view -> {
            if (videoUrl != null) {
                // If no installed app handles the url, startActivity throws
                // ActivityNotFoundException.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
            }
        });
    }

    /** Shows the alternative image, or else the main one. */
    public void setImage(String alternative, String main) {
        // Glide replaces any earlier request on this view, so only the latest image shows. An
        // empty alternative still wins; only null falls back to main.
        Glide.with(image).load(alternative != null ? alternative : main).into(image);
    }

    /** Plays the alternative video, or else the main one, on a tap. */
    public void setVideo(String alternative, String main) {
        // Only null falls back to main. An empty alternative is kept and used as the url.
        videoUrl = alternative != null ? alternative : main;
    }
}
