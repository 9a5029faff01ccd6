// Stand-in for androidx.core.util.Pools (not served; Glide uses it): pools of reusable objects.
package androidx.core.util;

import java.util.ArrayDeque;

public final class Pools {
    private Pools() {
    }

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        private final ArrayDeque<T> pool = new ArrayDeque<>();
        private final int maxPoolSize;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.maxPoolSize = maxPoolSize;
        }

        @Override
        public T acquire() {
            return pool.poll();
        }

        @Override
        public boolean release(T instance) {
            if (pool.contains(instance)) {
                throw new IllegalStateException("Already in the pool!");
            }
            return pool.size() < maxPoolSize && pool.add(instance);
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public synchronized T acquire() {
            return super.acquire();
        }

        @Override
        public synchronized boolean release(T instance) {
            return super.release(instance);
        }
    }
}
