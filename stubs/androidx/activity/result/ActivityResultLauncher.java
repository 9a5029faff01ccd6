// Stand-in for androidx.activity.result.ActivityResultLauncher (not served): starts what it was
// made for, with the input it is given.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
