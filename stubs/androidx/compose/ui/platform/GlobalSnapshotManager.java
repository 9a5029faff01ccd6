// Stand-in for desktop Compose's GlobalSnapshotManager, which sends the snapshot apply
// notifications on the AWT event thread while the compositions run on Android's main thread (the
// two deadlock): as on Android, they are sent on the main thread, posted again whenever none is
// queued (a queue that was cleared loses no notification).
package androidx.compose.ui.platform;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class GlobalSnapshotManager {
    public static final GlobalSnapshotManager INSTANCE = new GlobalSnapshotManager();
    private final AtomicBoolean started = new AtomicBoolean();

    public void ensureStarted() {
        if (started.compareAndSet(false, true)) {
            Handler main = new Handler(Looper.getMainLooper());
            Runnable send = Snapshot.Companion::sendApplyNotifications;
            Snapshot.Companion.registerGlobalWriteObserver(state -> {
                if (!main.hasCallbacks(send)) {
                    main.post(send);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
