// Stand-in for desktop Compose's GlobalSnapshotManager, which sends the snapshot apply
// notifications on the AWT event thread while the compositions run on Android's main thread (the
// two deadlock): as on Android, they are sent on the main thread.
package androidx.compose.ui.platform;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class GlobalSnapshotManager {
    public static final GlobalSnapshotManager INSTANCE = new GlobalSnapshotManager();
    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean sent = new AtomicBoolean(true);

    public void ensureStarted() {
        if (started.compareAndSet(false, true)) {
            Handler main = new Handler(Looper.getMainLooper());
            Snapshot.Companion.registerGlobalWriteObserver(state -> {
                if (sent.compareAndSet(true, false)) {
                    main.post(() -> {
                        sent.set(true);
                        Snapshot.Companion.sendApplyNotifications();
                    });
                }
                return Unit.INSTANCE;
            });
        }
    }
}
