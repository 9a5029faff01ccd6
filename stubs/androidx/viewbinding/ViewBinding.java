// Stand-in for androidx.viewbinding.ViewBinding (not served): a layout's views, with its root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
