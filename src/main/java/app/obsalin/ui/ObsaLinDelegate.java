package app.obsalin.ui;

import com.zalnerix.common.entities.api.obsalin.Template;

/** The routines screen, which opens the routine picked. */
public interface ObsaLinDelegate {
    /**
     * Called with the template of the row tapped.
     */
    void onTemplateSelected(Template template);
}
