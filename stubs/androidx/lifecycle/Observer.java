// Stand-in for androidx.lifecycle.Observer (Android-only, not served): the callback of LiveData.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
