package fragment;

import androidx.fragment.app.Fragment;

/** The base of the training screens. */
public abstract class BaseFragment extends Fragment {
}
